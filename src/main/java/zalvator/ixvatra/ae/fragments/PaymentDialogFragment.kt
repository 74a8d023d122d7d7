package zalvator.ixvatra.ae.fragments

import zalvator.ixvatra.ae.R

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
 * Full-screen web page of the payment gateway. Callers set the URL and the listener (as fields or
 * through the setters) before show(); closing the dialog always calls the listener.
 */
object PaymentDialogFragment : DialogFragment() {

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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.FullScrrenDailogWithBack)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val containView = inflater.inflate(R.layout.dialog_payment_fragment, container, false)
        val webView = containView.findViewById<WebView>(R.id.WV)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // keeps the gateway's redirects inside the dialog
        webView.webViewClient = WebViewClient()
        webView.loadUrl(paymentUrl.orEmpty())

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
