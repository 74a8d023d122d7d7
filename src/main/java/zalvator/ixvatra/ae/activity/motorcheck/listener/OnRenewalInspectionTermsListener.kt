/*
 * Callbacks fired when a terms dialog is accepted or closed.
 */
package zalvator.ixvatra.ae.activity.motorcheck.listener

interface OnRenewalInspectionTermsListener {

    fun onAcceptTerms()
    fun onCloseTermsDialog()

}
