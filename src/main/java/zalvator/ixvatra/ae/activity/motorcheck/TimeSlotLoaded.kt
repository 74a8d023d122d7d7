package zalvator.ixvatra.ae.activity.motorcheck

/**
 * The time slot callback of the appointment form.
 */
typealias TimeSlotLoaded = OnDateSetTimeSlotsCallback
