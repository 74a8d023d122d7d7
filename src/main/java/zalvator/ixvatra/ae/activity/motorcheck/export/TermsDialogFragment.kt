/*
 * Full-screen dialog that shows the export terms string as HTML in a web view, using the payment
 * dialog's layout for its web view and close button; the companion's show() creates a new instance
 * each time.
 */
package zalvator.ixvatra.ae.activity.motorcheck.export

import zalvator.ixvatra.ae.R

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Shows the terms of the export certificate request; the close button dismisses it.
 */
class TermsDialogFragment : DialogFragment() {

    companion object {
        fun show(manager: FragmentManager, tag: String?) {
            TermsDialogFragment().show(manager, tag)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.FullScrrenDailogWithBack)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val containView = inflater.inflate(R.layout.dialog_payment_fragment, container, false)
        // With no base URL, relative links or images in the terms HTML have nothing to resolve
        // against.
        containView.findViewById<WebView>(R.id.WV)
            .loadDataWithBaseURL(null, getString(R.string.mc_export_terms), "text/html", "utf-8", null)
        // The layout's payment close button serves as this dialog's close button.
        containView.findViewById<AppCompatButton>(R.id.payment_close_btn).setOnClickListener {
            dismiss()
        }
        return containView
    }
}
