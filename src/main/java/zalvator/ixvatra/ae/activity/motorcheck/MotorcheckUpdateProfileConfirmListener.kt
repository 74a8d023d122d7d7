/*
 * Handles the confirm dialog for the profile form. On confirm it sends the captured values through
 * the activity's submitProfileData. On success it saves them to Paper storage and shows a message,
 * and on failure it shows an error; cancelling does nothing.
 */
package zalvator.ixvatra.ae.activity.motorcheck

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.helper.Dialogs
import android.view.View
import android.widget.RelativeLayout
import com.google.android.material.snackbar.Snackbar
import io.paperdb.Paper

/**
 * The form values and the clicked view are captured at construction. The nationality is not
 * captured; it is read from activity.custNation when the user confirms.
 */
class MotorcheckUpdateProfileConfirmListener(private val activity: MotorcheckUpdateProfileActivity,
                                             private val custName: String,
                                             private val custEmail: String,
                                             private val custDOB: String,
                                             private val custGender: String,
                                             private val view: View
) : Dialogs.Companion.PositiveNegativeClickListener {

    override fun onPositiveButtonClick() {
        // The loader is shown for the duration of the request. It is hidden again on either
        // branch below.
        activity.findViewById<RelativeLayout>(R.id.saveLoader)?.visibility = View.VISIBLE
        activity.submitProfileData(custName, custEmail, custDOB, custGender, activity.custNation, ){response ->
            if(response == "has_data"){
                activity.findViewById<RelativeLayout>(R.id.saveLoader)?.visibility = View.GONE

                // These values are written only after a successful reply, so a failed request
                // leaves storage unchanged.
                Paper.book().write("autoCustomerName",custName)
                Paper.book().write("autoCustomerEmail",custEmail)
                Paper.book().write("autoCustomerDOB",custDOB)
                Paper.book().write("autoCustomerGender",custGender)
                Paper.book().write("autoCustomerNationality",activity.custNation)



                Snackbar.make(view, "Profile Updated", Snackbar.LENGTH_SHORT).show()
            } else {
                activity.findViewById<RelativeLayout>(R.id.saveLoader)?.visibility = View.GONE
                Snackbar.make(view, "Something went wrong. Please try later.", Snackbar.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Cancelling sends nothing, and the form keeps its current values.
     */
    override fun onNegativeButtonClick() {

    }
}
