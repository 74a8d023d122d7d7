/*
 * Two callbacks for a selection screen: one delivers the chosen vehicle type, the other the chosen
 * inspection type.
 */
package zalvator.ixvatra.ae.activity.motorcheck.listener

import zalvator.ixvatra.ae.model.mc.export.MCExportInspectionTypeData
import zalvator.ixvatra.ae.model.mc.export.MCExportVehicleTypeData

interface OnVehicleSelectedListener {

    fun onVehicleTypeSelected(selectedEmirate: MCExportVehicleTypeData)
    fun onInspectionTypeSelected(selectedEmirate: MCExportInspectionTypeData)

}
