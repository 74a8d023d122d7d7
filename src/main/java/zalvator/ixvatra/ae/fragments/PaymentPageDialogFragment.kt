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
 * Full-screen web page of the payment gateway, shared by the accident/report payment and the export
 * payment dialogs: it loads [pageUrl], and closing the dialog always calls [dismissListener].
 */
abstract class PaymentPageDialogFragment : DialogFragment() {

    /** The gateway page the caller set before show(). */
    protected abstract fun pageUrl(): String

    /** The listener the caller set before show(). */
    protected abstract fun dismissListener(): SetOnPaymentDismissListener?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.FullScrrenDailogWithBack)
        // Rebuilt by the system after a recreation, without what the caller set: closed, to be
        // opened again from the screen.
        if (savedInstanceState != null) dismiss()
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
        webView.loadUrl(pageUrl())

        containView.findViewById<AppCompatButton>(R.id.payment_close_btn).setOnClickListener {
            dismiss()
        }
        return containView
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener()?.onPaymentDialogDismiss()
    }
}
