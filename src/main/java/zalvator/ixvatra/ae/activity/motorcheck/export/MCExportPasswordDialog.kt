/*
 * Shows a dialog that takes a six-character code and passes it to the listener set by the caller.
 * The check button tests only the length: six characters go to onValidateButtonClicked, anything
 * else opens an error dialog, and this dialog closes in both cases. onResume sizes and centres the
 * window from the display each time the dialog comes to the front.
 */
package zalvator.ixvatra.ae.activity.motorcheck.export

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.activity.motorcheck.listener.OnMCPasswordDialogListener
import zalvator.ixvatra.ae.helper.Dialogs
import android.content.DialogInterface
import android.graphics.Point
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import kotlinx.android.synthetic.main.dialog_mc_password.view.*

class MCExportPasswordDialog : DialogFragment() {
    // Set by the caller before showing; a dialog the system rebuilds after a recreation has none.
    var listener: OnMCPasswordDialogListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.FullScrrenDailogWithBack)
        // Rebuilt by the system after a recreation, without the caller's listener: closed, to be
        // opened again from the screen.
        if (savedInstanceState != null) dismiss()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {


        val containView = inflater.inflate(R.layout.dialog_mc_password, container, false)

        containView.mc_check_iv.setOnClickListener {
            // Example: "12345" shows the pass code error; "123456" is passed on as it is, with no
            // check on which characters it holds.
            if ((containView.mc_otp_line_field.text?.length)!! == 6) {
                listener?.onValidateButtonClicked(containView.mc_otp_line_field.text.toString())
            } else {
                Dialogs.singleButtonDialog(
                    requireContext(),
                    R.string.pass_code_title_error_1,
                    R.string.ok,
                    R.drawable.alert_red,
                    null
                )
            }
            // Runs after both branches, so a wrong-length entry closes this dialog and leaves only
            // the error dialog on screen.
            dismiss()
        }

        containView.imageDetails_imvClose.setOnClickListener {
            dismiss()
        }
        return containView
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onResume() {
        super.onResume()
        val dialog = dialog!!
        val window = dialog.window
        val size = Point()

        // getSize fills size in pixels; if the window or the display is null, size stays at 0 by
        // 0.
        val display = window?.windowManager?.defaultDisplay
        display?.getSize(size)

        val width = size.x
        val height = size.x
        // Both sides are taken from the display width: a display 1080 pixels wide gives a layout
        // of 880 by 1080.
        window?.setLayout(width - 200, height)

        if (window != null) {
            window.setBackgroundDrawableResource(R.drawable.app_alert_back)
        }
        if (window != null) {
            window.setGravity(Gravity.CENTER)
        }
    }


}
