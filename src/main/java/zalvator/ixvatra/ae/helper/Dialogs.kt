/*
 * Collects static helpers for alert dialogs, phone dial intents and the listener interfaces they
 * call back. Each dialog helper builds an AlertDialog in AlertDialogStyle that back or an outside
 * tap cannot cancel, so the user must press a button. Each one also sets a window animation on the
 * created dialog before showing it. The appointment listeners connect MakeAppointmentActivity's
 * submit call to these dialogs and to a Snackbar.
 */
package zalvator.ixvatra.ae.helper

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.activity.autoxpress.MakeAppointmentActivity
import zalvator.ixvatra.ae.model.DataClasses

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View

import androidx.appcompat.app.AlertDialog

import com.google.android.material.snackbar.Snackbar

class Dialogs {
    companion object {

        /**
         * Receives the yes and no presses from showTwoButtonDialog.
         */
        interface PositiveNegativeClickListener {
            fun onPositiveButtonClick()
            fun onNegativeButtonClick()
        }

        /**
         * Message and button text are string resource ids; with a null listener the button only
         * closes the dialog, since AlertDialog buttons dismiss by default.
         */
        fun singleButtonDialog(
            ctx: Context,
            message: Int,
            btnTxt: Int,
            icon: Int,
            listener: CustomDialogCallback?
        ) {


            val dialog =
                AlertDialog.Builder(ctx, R.style.AlertDialogStyle)
            dialog.setTitle(R.string.alert).setMessage(message)
                .setCancelable(false)
                .setPositiveButton(
                    btnTxt
                ) { _, _ -> listener?.onOkClick() }
                .setIcon(icon)
            with(dialog.create()) {
                // The window exists once create returns, so its animation can be set before show;
                // this variant uses DialogAnimationNew.
                window!!.attributes.windowAnimations = R.style.DialogAnimationNew
                show()
            }
        }

        /**
         * Same as the dialog above but with an empty title and no icon.
         */
        fun singleButtonDialogIUAEPASS(
            ctx: Context,
            message: Int,
            btnTxt: Int,
            listener: CustomDialogCallback?
        ) {

            val dialog =
                AlertDialog.Builder(ctx, R.style.AlertDialogStyle)
            dialog.setTitle("").setMessage(message)
                .setCancelable(false)
                .setPositiveButton(
                    btnTxt
                ) { _, _ -> listener?.onOkClick() }
            with(dialog.create()) {
                window!!.attributes.windowAnimations = R.style.DialogAnimationNew
                show()
            }
        }

        /**
         * Takes the message as a String instead of a resource id and animates with
         * DialogAnimation.
         */
        fun singleButtonDialog(
            ctx: Context,
            message: String,
            btnTxt: Int,
            icon: Int,
            listener: CustomDialogCallback?
        ) {

            val dialog =
                AlertDialog.Builder(ctx, R.style.AlertDialogStyle)
            dialog.setTitle(R.string.alert).setMessage(message)
                .setCancelable(false)
                .setPositiveButton(
                    btnTxt
                ) { _, _ -> listener?.onOkClick() }
                .setIcon(icon)
            with(dialog.create()) {
                window!!.attributes.windowAnimations = R.style.DialogAnimation
                show()
            }
        }

        /**
         * Positive and negative presses reach the listener's matching method, and both buttons
         * close the dialog.
         */
        fun showTwoButtonDialog(
            ctx: Context,
            message: Int,
            positiveButtonTxt: Int,
            negativeButtonTxt: Int,
            icon: Int,
            listener: PositiveNegativeClickListener?
        ) {
            val dialog = AlertDialog.Builder(ctx, R.style.AlertDialogStyle)
            dialog.setTitle(R.string.alert).setMessage(message)
                .setCancelable(false)
                .setPositiveButton(
                    positiveButtonTxt
                ) { _, _ -> listener?.onPositiveButtonClick() }
                .setNegativeButton(
                    negativeButtonTxt
                ) { dialog, _ ->
                    listener?.onNegativeButtonClick()
                    dialog?.dismiss()
                }.setIcon(icon)


            with(dialog.create()) {
                window!!.attributes.windowAnimations = R.style.DialogAnimation
                show()
            }

        }

        /**
         * ACTION_DIAL only opens the dialer with R.string.ixvatraNumber filled in; the user still
         * places the call, so no call permission is needed.
         */
        fun callIxvatra(ctx: Context){
            val intent = Intent()
            intent.action = "android.intent.action.DIAL"
            intent.data = Uri.parse("tel: "+ctx.getString(R.string.ixvatraNumber))
            ctx.startActivity(intent)
        }

        fun callIxvatra(ctx: Context,policeNumber: String){
            val intent = Intent()
            intent.action = "android.intent.action.DIAL"
            intent.data = Uri.parse("tel: "+ctx.getString(R.string.ixvatraNumber))
            ctx.startActivity(intent)
        }

        /**
         * Confirm listener of the appointment form for a customer on record: yes submits the
         * appointment; on success the confirmation closes the form, otherwise the server's message
         * is shown.
         */
        fun vehicleAppointmentListener(
            activity: MakeAppointmentActivity,
            parameters: ArrayList<DataClasses.SubmitAppointmentParameter>,
            view: View
        ): PositiveNegativeClickListener = object : PositiveNegativeClickListener {
            override fun onPositiveButtonClick() {
                // The callback gets a status string: exactly "has_data" counts as success, and any
                // other value is shown as the Snackbar text.
                activity.submitAppointmentApi(parameters) { status ->
                    if (status == "has_data") {
                        singleButtonDialog(activity, R.string.succesfullySubmitted, R.string.ok,
                            R.drawable.checkbox_marked_circle_green, object : CustomDialogCallback {
                                override fun onOkClick() {
                                    // Closing the activity on OK ends the form after a confirmed
                                    // submission.
                                    activity.finish()
                                }
                            })
                    } else {
                        // view anchors the Snackbar, so it must be attached to the activity's
                        // layout.
                        Snackbar.make(view, status, Snackbar.LENGTH_SHORT).show()
                    }
                }
            }

            // No action on no; showTwoButtonDialog's no button still closes the dialog.
            override fun onNegativeButtonClick() {}
        }

        /**
         * The same confirm listener for a new customer, who gave a name and e-mail.
         */
        fun emailAppointmentListener(
            activity: MakeAppointmentActivity,
            parameters: ArrayList<DataClasses.SubmitAppointmentParameter>,
            view: View
        ): PositiveNegativeClickListener = vehicleAppointmentListener(activity, parameters, view)

        /**
         * Called when the single button of singleButtonDialog or singleButtonDialogIUAEPASS is
         * pressed.
         */
        interface CustomDialogCallback {
            fun onOkClick()
        }


        /**
         * Receives presses of positive, neutral and negative buttons.
         */
        interface ThreeButtonClickListener {
            fun onPositivieButtonClick()
            fun onNeutraleButtonClick()
            fun onNegativeButtonClick()
        }

    }


}
