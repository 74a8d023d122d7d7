package zalvator.ixvatra.ae.fragments

/**
 * Declares the callback SummaryDialog implements to learn that the payment dialog closed.
 */
interface SetOnPaymentDismissListener {
    fun onPaymentDialogDismiss()
}
