/*
 * Callback passing the MCSitesDataModel a user picked from a list.
 */
package zalvator.ixvatra.ae.activity.motorcheck.listener

import zalvator.ixvatra.ae.model.mc.MCSitesDataModel

interface OnSiteSelectedListener {

    fun onSiteSelected(selectedEmirate: MCSitesDataModel)

}
