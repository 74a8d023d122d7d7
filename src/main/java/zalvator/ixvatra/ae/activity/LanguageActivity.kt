/*
 * Lets the user choose Arabic, English or Urdu. Each language button stores its code under
 * "appLanguage" and sets "languageClicked" in Paper storage, then closes this screen and opens
 * ContainerActivity. The stored code is not applied to resources here; setLocale applies a given
 * code to the current configuration.
 */
package zalvator.ixvatra.ae.activity

import zalvator.ixvatra.ae.R
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import androidx.appcompat.widget.AppCompatButton
import io.paperdb.Paper
import java.util.Locale

class LanguageActivity : BaseActivity(), View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_language)
        initViews()
    }

    @SuppressLint("RestrictedApi")
    private fun initViews() {
        findViewById<AppCompatButton>(R.id.language_btnArabic)?.setOnClickListener(this)
        findViewById<AppCompatButton>(R.id.language_btnEnglish)?.setOnClickListener(this)
        findViewById<AppCompatButton>(R.id.language_btnUrdu)?.setOnClickListener(this)
        findViewById<ImageButton>(R.id.back_button).setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * All three language buttons share this listener, and any clicked view, even one with an id
     * matching no branch, still navigates to ContainerActivity.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.language_btnArabic -> {
                Paper.book().write("appLanguage", "ar")
                Paper.book().write("languageClicked",true)
            }
            R.id.language_btnEnglish -> {
                Paper.book().write("appLanguage", "en")
                Paper.book().write("languageClicked",true)
            }
            R.id.language_btnUrdu -> {
                Paper.book().write("appLanguage", "ur")
                Paper.book().write("languageClicked",true)
            }
        }
        val intent = Intent(this, ContainerActivity::class.java)
        // finish() only schedules closing, so startActivity still runs, and the language screen is
        // left off the back stack.
        this.finish()
        startActivity(intent)
    }

    fun setLocale(lang: String) {
        val myLocale = Locale(lang)
        val res = resources
        val dm = res.displayMetrics
        val conf = res.configuration
        conf.setLocale(myLocale)
        // Views that were already inflated keep their old text until they are recreated.
        res.updateConfiguration(conf, dm)
    }
}
