package zalvator.ixvatra.ae.activity.motorcheck.export

import zalvator.ixvatra.ae.R

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.fragment.app.DialogFragment

import com.github.barteksc.pdfviewer.PDFView

import java.io.File

/**
 * Shows a supporting document: a PDF on the device in the PDF view, anything else (an image, or a
 * document on the server) in the web view. The caller sets the url before show().
 */
class MCExportPDFDialogFragment : DialogFragment() {

    var url: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.FullScrrenDailogWithBack)
        // Rebuilt by the system after a recreation, without what the caller set: closed, to be
        // opened again from the screen.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val containView = inflater.inflate(R.layout.activity_pdfviewer, container, false)
        val pdfView = containView.findViewById<PDFView>(R.id.pdfViewer)
        val webView = containView.findViewById<WebView>(R.id.officeViewer)
        val file = File(url)
        if (file.exists() && url.endsWith(".pdf", true)) {
            webView.visibility = View.GONE
            pdfView.visibility = View.VISIBLE
            pdfView.fromFile(file)
                .enableSwipe(true)
                .swipeHorizontal(false)
                .enableDoubletap(true)
                .defaultPage(0)
                .load()
        } else {
            pdfView.visibility = View.GONE
            webView.visibility = View.VISIBLE
            webView.settings.allowFileAccess = true
            webView.webViewClient = WebViewClient()
            webView.loadUrl(if (file.exists()) "file://" + file.absolutePath else url)
        }
        return containView
    }
}
