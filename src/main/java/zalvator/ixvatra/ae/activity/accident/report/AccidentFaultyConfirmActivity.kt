/*
 * Offers a yes/no choice. Yes stores the text "known" under SELECTED_FAULTY_AGREE in the default
 * Paper book and then opens ConfirmLocationActivity. The write comes before the start, so the
 * value is already saved when the next screen opens. No shows a popup whose call button closes the
 * popup first and then hands off to Dialogs.callIxvatra; nothing is stored on that path. The back
 * button goes through onBackPressed.
 */
package zalvator.ixvatra.ae.activity.accident.report

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.activity.BaseActivity
import zalvator.ixvatra.ae.helper.Dialogs

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageButton

import androidx.appcompat.widget.AppCompatButton

import io.paperdb.Paper

class AccidentFaultyConfirmActivity: BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_accident_faulty_confirm)
        initViews()
    }

    private fun initViews() {
        findViewById<AppCompatButton>(R.id.yes_button)
            .setOnClickListener {
                val intent = Intent(this, ConfirmLocationActivity::class.java)
                Paper.book().write("SELECTED_FAULTY_AGREE", "known")
                startActivity(intent)
            }

        findViewById<AppCompatButton>(R.id.no_button)
            .setOnClickListener {

                val builder =
                    AlertDialog
                        .Builder(this)
                // Inflated with a null parent because the AlertDialog supplies its own container
                // through setView.
                val datePickerView =
                    LayoutInflater
                        .from(this)
                        .inflate(R.layout.not_agreed_popup, null)
                builder.setView(datePickerView)
                val alertDialog = builder.create()
                alertDialog.show()

                val callButton = datePickerView.findViewById<AppCompatButton>(
                    R.id.call_button
                )

                // The popup is dismissed before the call is started, so it does not stay open
                // behind whatever the call opens.
                callButton.setOnClickListener{
                    alertDialog.dismiss()
                    Dialogs.callIxvatra(this, "")
                }

            }

        findViewById<ImageButton>(R.id.back_button)
            .setOnClickListener {
                onBackPressed()
            }
    }
}
