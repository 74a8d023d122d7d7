package zalvator.ixvatra.ae.activity.motorcheck

/**
 * The time slot spinner listener is the same for both appointment forms.
 */
typealias TimeSlotSelectedListener = zalvator.ixvatra.ae.activity.autoxpress.TimeSlotSelectedListener
