package zalvator.ixvatra.ae.activity.motorcheck

import zalvator.ixvatra.ae.activity.autoxpress.VehicleBrandSelected

/**
 * The brand spinner listener of the AutoXpress form ([VehicleBrandSelected]), loading the models
 * through this form's Motorcheck calls.
 */
class BrandSelected(
    vehicleBrandIds: ArrayList<String>,
    activity: MotorcheckMakeAppointmentActivity
) : VehicleBrandSelected(vehicleBrandIds, activity, { brandId, completion ->
    activity.apiClass.getVehicleModelApi(brandId, completion)
})
