package zalvator.ixvatra.ae.fragments

/**
 * Payment page of an accident or report ([PaymentPageDialogFragment]). Callers set the URL and the
 * listener (as fields or through the setters) before show().
 */
class PaymentDialogFragment : PaymentPageDialogFragment() {

    @JvmField
    var paymentUrl: String? = null

    @JvmField
    var setOnPaymentDismissListener: SetOnPaymentDismissListener? = null

    fun setPaymentUrl(url: String?) {
        paymentUrl = url
    }

    fun setSetOnPaymentDismissListener(listener: SetOnPaymentDismissListener?) {
        setOnPaymentDismissListener = listener
    }

    override fun pageUrl(): String = paymentUrl.orEmpty()

    override fun dismissListener(): SetOnPaymentDismissListener? = setOnPaymentDismissListener
}
