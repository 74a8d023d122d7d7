package zalvator.ixvatra.ae.activity.motorcheck

/**
 * A new customer's confirmation submits the appointment the same way as an existing customer's.
 */
typealias ConfirmNewCustomer = ConfirmExistingCustomer
