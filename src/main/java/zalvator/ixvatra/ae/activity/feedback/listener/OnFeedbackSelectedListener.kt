/*
 * Declares a callback that receives the feedback option a user selected.
 */
package zalvator.ixvatra.ae.activity.feedback.listener

interface OnFeedbackSelectedListener {
    fun onOptionSelected(selectedOption: String)
}
