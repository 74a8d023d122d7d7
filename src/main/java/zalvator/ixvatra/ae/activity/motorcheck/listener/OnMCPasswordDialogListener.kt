/*
 * Callback a password dialog uses to pass on the entered text.
 */
package zalvator.ixvatra.ae.activity.motorcheck.listener

interface OnMCPasswordDialogListener {
    fun onValidateButtonClicked(password: String)

}
