/*
 * Shows a file handed over in the launching intent: a "pdf" type renders it in the PDFView, and
 * any other type hides that view and shows the WebView instead. Layout direction is set from the
 * stored language before the layout is inflated, and both back and up just finish the activity.
 */
package zalvator.ixvatra.ae.activity.chating

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.activity.BaseActivity
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import com.github.barteksc.pdfviewer.PDFView
import io.paperdb.Paper
import java.io.File

class PDFViewerActivity : BaseActivity() {
  override fun onSupportNavigateUp(): Boolean {
    finish()
    return true
  }

  override fun onBackPressed() {
    finish()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // apply layout direction according to the language stored in Paper
    if (Paper.book().read<Any>("appLanguage", "en") as String == "ar") {
      // Only a stored "ar" gives right-to-left; a missing key reads as "en".
      window.decorView.layoutDirection = View.LAYOUT_DIRECTION_RTL
    } else {
      window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
    }

    setContentView(R.layout.activity_pdfviewer)
    this.title = ""

    // set toolbar as action bar
    val pdfViewerToolbar = findViewById<Toolbar>(R.id.pdfViewerToolbar)
    setSupportActionBar(pdfViewerToolbar)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    supportActionBar?.setDisplayShowHomeEnabled(true)

    // The caller must supply a serializable File under "file"; without it this cast throws.
    val file = intent.getSerializableExtra("file") as File

    // Case is ignored, so "PDF" also matches; a null type falls to the else branch.
    if (intent.getStringExtra("type").equals("pdf", true)) {
      findViewById<PDFView>(R.id.pdfViewer).fromFile(file)
        .enableSwipe(true)
        .swipeHorizontal(false)
        .enableDoubletap(true)
        .defaultPage(0)
        .enableAnnotationRendering(false) // render annotations (such as comments,colors or forms)
        .enableAntialiasing(true) // improve rendering a little bit on low-res screens
        .load()
    } else {
      findViewById<PDFView>(R.id.pdfViewer).visibility = View.GONE
      findViewById<WebView>(R.id.officeViewer).visibility = View.VISIBLE

      findViewById<WebView>(R.id.officeViewer).loadUrl("www.google.com")
    }
  }
}
