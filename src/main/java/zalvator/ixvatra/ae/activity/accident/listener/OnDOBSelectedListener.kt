/*
 * Callback through which the date-of-birth sheet reports the chosen day-month-year text.
 */
package zalvator.ixvatra.ae.activity.accident.listener

interface OnDOBSelectedListener {
    fun onDobSelected(selectedDate: String)
}
