/*
 * Callback that receives one chosen CountryDataModel from its caller.
 */
package zalvator.ixvatra.ae.activity.vehicle.listener

import zalvator.ixvatra.ae.model.accident.CountryDataModel

interface OnCountrySelectedListener {
    fun onCountrySelected(selectedEmirate: CountryDataModel)
}
