/*
 * Callback that receives the chosen date, passed as a plain string.
 */
package zalvator.ixvatra.ae.activity.autoxpress.listener

interface OnAXDateSelectedListener {
  fun onDateSelected(selectedDate: String)
}
