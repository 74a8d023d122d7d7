/*
 * Declares a single no-argument callback for reporting a date error.
 */
package zalvator.ixvatra.ae.fragments

interface SetOnDateCheck {
    fun onDateError()
}
