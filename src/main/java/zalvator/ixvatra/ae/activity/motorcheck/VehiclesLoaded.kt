package zalvator.ixvatra.ae.activity.motorcheck

import zalvator.ixvatra.ae.activity.autoxpress.VehicleListLoaded

import android.widget.LinearLayout
import android.widget.Spinner

/**
 * The vehicle spinner callback of the AutoXpress form ([VehicleListLoaded]); the new vehicle entry
 * opens this form's brand/model/year/VIN part.
 */
class VehiclesLoaded(
    spinner: Spinner,
    activity: MotorcheckMakeAppointmentActivity,
    newVehicleDiv: LinearLayout
) : VehicleListLoaded(spinner, activity, newVehicleDiv, { activity.addNewVehicle() })
