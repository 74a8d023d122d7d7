package zalvator.ixvatra.ae.activity.motorcheck.export

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.fragments.SetOnPaymentDismissListener

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.DialogFragment

/**
 * Payment page of an export request. The caller sets the request number, the mobile number, the
 * URL and the listener before show(); closing the dialog always calls the listener.
 */
object MCExportPaymentDialogFragment : DialogFragment() {

    var requestNumber: String = ""
    var mobileNumber: String = ""
    var paymentUrl: String = ""
    var setOnPaymentDismissListener: SetOnPaymentDismissListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.FullScrrenDailogWithBack)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val containView = inflater.inflate(R.layout.dialog_payment_fragment, container, false)
        val webView = containView.findViewById<WebView>(R.id.WV)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = WebViewClient()
        webView.loadUrl(paymentUrl)

        containView.findViewById<AppCompatButton>(R.id.payment_close_btn).setOnClickListener {
            dismiss()
        }
        return containView
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        setOnPaymentDismissListener?.onPaymentDialogDismiss()
    }
}
