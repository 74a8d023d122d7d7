/*
 * Lets the user pick Arabic, English or Urdu. Each button writes its language code to Paper under
 * "appLanguage", sets "languageClicked" to true, and then recreates the host activity. The view is
 * cached after the first inflation, and the three button listeners are set again on every
 * onCreateView.
 */
package zalvator.ixvatra.ae.fragments

import zalvator.ixvatra.ae.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import io.paperdb.Paper

class LanguageFragment : BaseFragment(), View.OnClickListener {

    private var containView: View? = null
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.language_btnArabic -> {
                // Both Paper writes finish before recreate is called, so the new code and the flag
                // are stored before the activity is rebuilt.
                Paper.book().write("appLanguage", "ar")
                Paper.book().write("languageClicked", true)
                // The three branches differ only in the code they store ("ar", "en" or "ur").
                // activity!! throws if the fragment is no longer attached.
                activity!!.recreate()
            }
            R.id.language_btnEnglish -> {
                Paper.book().write("appLanguage", "en")
                Paper.book().write("languageClicked", true)
                activity!!.recreate()
            }
            R.id.language_btnUrdu -> {
                Paper.book().write("appLanguage", "ur")
                Paper.book().write("languageClicked", true)
                activity!!.recreate()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated only once per fragment instance. Later calls reuse the same view.
        if (containView == null)
            containView = inflater.inflate(R.layout.language_fragment, container, false)
        // Runs each time, so the same listener is set again on the cached buttons.
        initViews()
        return containView
    }

    private fun initViews() {
        containView?.findViewById<AppCompatButton>(R.id.language_btnArabic)?.setOnClickListener(this)
        containView?.findViewById<AppCompatButton>(R.id.language_btnEnglish)?.setOnClickListener(this)
        containView?.findViewById<AppCompatButton>(R.id.language_btnUrdu)?.setOnClickListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
