package zalvator.ixvatra.ae.activity.motorcheck.export

import zalvator.ixvatra.ae.fragments.PaymentPageDialogFragment
import zalvator.ixvatra.ae.fragments.SetOnPaymentDismissListener

/**
 * Payment page of an export request ([PaymentPageDialogFragment]). The caller sets the request
 * number, the mobile number, the URL and the listener before show().
 */
class MCExportPaymentDialogFragment : PaymentPageDialogFragment() {

    var requestNumber: String = ""
    var mobileNumber: String = ""
    var paymentUrl: String = ""
    var setOnPaymentDismissListener: SetOnPaymentDismissListener? = null

    override fun pageUrl(): String = paymentUrl

    override fun dismissListener(): SetOnPaymentDismissListener? = setOnPaymentDismissListener
}
