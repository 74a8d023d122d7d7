/*
 * Declares plain data holders for vehicle-service appointments: recovery types, plate sources and
 * codes, vehicles with brands and models, services, time slots, and appointment lists and details.
 * Every property is a mutable String except one Boolean in the submission holder. Being data
 * classes, each gets equals, hashCode, copy and toString from its constructor properties.
 */
package zalvator.ixvatra.ae.model

/**
 * The outer class has no members of its own, and the nested classes are not inner, so code can
 * build one directly, e.g. DataClasses.Services(id, name, price).
 */
class DataClasses {

    /**
     * Equality and hashCode follow the var fields, so an instance changed while it is a HashMap
     * key or HashSet element can no longer be found there.
     */
    data class recoveryTypes(
        var recoveryTypeId: String,
        var recoveryType: String
    )

    data class plateSource(
        var sourceCode: String,
        var arabicSourceCodeDesc: String,
        var englishSourceCodeDesc: String
    )

    data class plateCode(
        var trfPlateCombinationId: String,
        var comb_dets: String,
        var comb_dets_arabic: String
    )

    data class Vehicles(
        var vehicleId: String,
        var vehicleBrand: String,
        var vehicleModel: String,
        var vehicleYear: String,
        var VIN: String
    )
    data class VehicleBrand(
        var makeId: String,
        var makeDisplay: String
    )
    data class VehicleModel(
        var modelName: String,
        var modelMakeId: String,
    )

    data class Services(
        var serviceId: String,
        var serviceName: String,
        var servicePrice: String
    )

    /**
     * slotLeft is a String, so numeric checks on remaining capacity must parse it first.
     */
    data class TimeSlots(
        var appointmentTime: String,
        var label: String,
        var slotLeft: String
    )

    /**
     * Combines customer, service, vehicle and slot values in one flat object; isCustomerExist is
     * its only non-String field.
     */
    data class SubmitAppointmentParameter(
        var isCustomerExist: Boolean,
        var customerId: String,
        var customerName: String,
        var customerEmail: String,
        var customerMobileNumber: String,
        var serviceId: String,
        var vehicleId: String,
        var vehicleBrand: String,
        var vehicleModel: String,
        var vehicleYear: String,
        var vehicleVIN: String,
        var appointmentDate: String,
        var timeSlot: String,
        var additionalDetails: String
    )

    data class AppointmentList(
        var appointmentToken: String,
        var serviceName: String,
        var serviceStatus: String
    )

    data class AppointmentDetails(
        var appointmentToken: String,
        var appointmentDate: String,
        var appointmentTime: String,
        var brand: String,
        var model: String,
        var year: String,
        var VIN: String
    )
}
