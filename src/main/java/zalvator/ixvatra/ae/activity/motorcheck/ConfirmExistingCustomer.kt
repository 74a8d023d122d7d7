/*
 * Handles the yes and no of the appointment confirm dialog. Yes submits the collected parameters
 * through the activity; a "success" status shows a one-button dialog whose OK closes the activity,
 * and any other status shows a short snackbar on the given view.
 */
package zalvator.ixvatra.ae.activity.motorcheck

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.helper.Dialogs
import zalvator.ixvatra.ae.model.DataClasses

import android.view.View

import com.google.android.material.snackbar.Snackbar

/**
 * Confirm listener of the appointment form. Yes submits the appointment; on success the
 * confirmation closes the form.
 */
class ConfirmExistingCustomer(
    private val activity: MotorcheckMakeAppointmentActivity,
    private val parameters: ArrayList<DataClasses.SubmitAppointmentParameter>,
    private val view: View
) : Dialogs.Companion.PositiveNegativeClickListener {

    override fun onPositiveButtonClick() {
        // The completion runs when the submit answers; only the exact string "success" counts as
        // done.
        activity.submitAppointmentApi(parameters) { status ->
            if (status == "success") {
                Dialogs.singleButtonDialog(activity, R.string.succesfullySubmitted, R.string.ok,
                    R.drawable.checkbox_marked_circle_green, object : Dialogs.Companion.CustomDialogCallback {
                        override fun onOkClick() {
                            activity.finish()
                        }
                    })
            } else {
                Snackbar.make(view, activity.getString(R.string.something_went_wrong), Snackbar.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Declining sends nothing and leaves the form open.
     */
    override fun onNegativeButtonClick() {
    }
}
