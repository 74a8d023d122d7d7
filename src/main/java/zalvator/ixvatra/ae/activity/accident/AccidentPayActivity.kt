/*
 * Shows the reference number of the accident submission that was stored in Paper under
 * ACC_SUBMIT_RESPONSE, plus payment choices. PAYMENT_PAGE_TYPE picks between pay-now/pay-later
 * buttons and a single home button with a message. Pay now opens PaymentDialogFragment with this
 * activity as its dismiss listener. Every exit, including dismissing the dialog, clears back to
 * ContainerActivity and finishes this screen.
 */
package zalvator.ixvatra.ae.activity.accident

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.activity.BaseActivity
import zalvator.ixvatra.ae.activity.ContainerActivity
import zalvator.ixvatra.ae.fragments.PaymentDialogFragment
import zalvator.ixvatra.ae.fragments.SetOnPaymentDismissListener
import zalvator.ixvatra.ae.model.accident.AccidentSubmitRespModel

import android.content.Intent
import android.os.Bundle
import android.view.View

import io.paperdb.Paper

import kotlinx.android.synthetic.main.activity_accident_pay.*

class AccidentPayActivity : BaseActivity(), SetOnPaymentDismissListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_accident_pay)
        // The submission response must already be stored under this key when the activity starts.
        val response: AccidentSubmitRespModel = Paper.book().read<AccidentSubmitRespModel>("ACC_SUBMIT_RESPONSE")
        ref_value_tv.text = response.accidentNo
        // A missing key defaults to "1", and only the exact string "2" selects the home-only
        // layout; "1", absent, or any other value shows both pay buttons.
        if(Paper.book().read<String>("PAYMENT_PAGE_TYPE","1")!!.equals("2")){
            pay_now_button.visibility = View.GONE
            pay_later_button.visibility = View.GONE
            pay_later_home.visibility = View.VISIBLE
            msg_tv.visibility = View.VISIBLE
        }else {
            pay_now_button.visibility = View.VISIBLE
            pay_later_button.visibility = View.VISIBLE
            pay_later_home.visibility = View.GONE
            msg_tv.visibility = View.GONE
        }
        initViews()
    }

    private fun initViews() {
        pay_now_button.setOnClickListener {
            // The response is read again at click time, so the URL is whatever is stored then.
            val response: AccidentSubmitRespModel = Paper.book().read<AccidentSubmitRespModel>("ACC_SUBMIT_RESPONSE")
            // The URL and listener are set on the new PaymentDialogFragment rather than passed as
            // arguments, so they must be set before show().
            val paymentDialog = PaymentDialogFragment()
            paymentDialog.paymentUrl = response.paymentUrl
            paymentDialog.setOnPaymentDismissListener = this
            paymentDialog.show(supportFragmentManager, "PaymentDialog")
        }
        pay_later_button.setOnClickListener {
            val intent = Intent(this, ContainerActivity::class.java)
            // CLEAR_TOP removes activities above an existing ContainerActivity in the task, and
            // finish also drops this screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            finish()
        }
        pay_later_home.setOnClickListener {
            val intent = Intent(this, ContainerActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            finish()
        }
    }

    // The dialog calls this on dismiss, and it navigates exactly like the pay-later buttons.
    override fun onPaymentDialogDismiss() {
     val intent = Intent(this, ContainerActivity::class.java)
     intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
     startActivity(intent)
     finish()
    }
}
