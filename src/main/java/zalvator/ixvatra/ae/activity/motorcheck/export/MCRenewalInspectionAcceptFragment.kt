/*
 * Shows a non-cancelable terms dialog in which both checkboxes must be ticked before acceptance is
 * reported. The accept button checks terms_checkbox_1 first and then terms_checkbox, and marks the
 * first unticked one with an error. With both ticked, it asks for confirmation and calls
 * listener.onAcceptTerms only on Yes. listener is lateinit and must be assigned before that Yes,
 * or reading it throws. A key listener takes the back key and steps the WV view back through its
 * history before showing a close prompt.
 */
package zalvator.ixvatra.ae.activity.motorcheck.export

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.activity.motorcheck.listener.OnRenewalInspectionTermsListener
import zalvator.ixvatra.ae.helper.Dialogs
import android.content.DialogInterface
import android.graphics.Point
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import kotlinx.android.synthetic.main.dialog_renewal_inspection_accept_fragment.view.*

class MCRenewalInspectionAcceptFragment : DialogFragment() {
    lateinit var listener: OnRenewalInspectionTermsListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.FullScrrenDailogWithBack)
        // Rebuilt by the system after a recreation, without what the caller set: closed, to be
        // opened again from the screen.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_renewal_inspection_accept_fragment, container, false)
        // With isCancelable false, back presses and touches outside do not close the dialog; the
        // buttons below call dismiss.
        isCancelable = false
        view.dialog_close_btn.setOnClickListener {
            dismiss()
        }

        view.dialog_accept_btn.setOnClickListener {
            if (!view.terms_checkbox_1.isChecked) {
                view.terms_checkbox_1.error = getString(R.string.mc_export_terms_error)
            } else if (!view.terms_checkbox.isChecked) {
                view.terms_checkbox.error = getString(R.string.mc_export_terms_error)
            } else {
                Dialogs.showTwoButtonDialog(
                        requireContext(),
                        R.string.are_you_sure_you_want_to_continue,
                        R.string.yes,
                        R.string.no,
                        R.drawable.alert_red,
                        object : Dialogs.Companion.PositiveNegativeClickListener {
                            override fun onPositiveButtonClick() {
                                listener.onAcceptTerms()
                            }

                            override fun onNegativeButtonClick() {}
                        })
                // This dismisses right after the confirmation is shown, so the Yes callback runs
                // with this dialog already closed, and listener is read only at that moment.
                dismiss()
            }
        }

        // When shown as a dialog, DialogFragment has created the Dialog before onCreateView runs,
        // which dialog!! relies on here.
        val dialog = dialog!!
        dialog.setOnKeyListener(object : DialogInterface.OnKeyListener {

            override fun onKey(v: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
                    // A back press first moves WV back while it has history; the close prompt
                    // appears only when none is left.
                    if (view.WV.canGoBack()) {
                        view.WV.goBack()
                    } else {
                        Dialogs.showTwoButtonDialog(requireContext(), R.string.are_you_sure_want_to_close, R.string.yes, R.string.no,
                                R.drawable.alert_red, object : Dialogs.Companion.PositiveNegativeClickListener {
                            override fun onNegativeButtonClick() {
                            }

                            override fun onPositiveButtonClick() {

                            }

                        })
                    }
                }
                // Returning true for every key consumes all key events before the dialog's views
                // see them, not only back.
                return true
            }
        })

        return view
    }




    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onResume() {
        super.onResume()
        val dialog = dialog!!
        val window = dialog.window
        val size = Point()
        val display = window?.windowManager?.defaultDisplay

        display?.getSize(size)
        // Example: a display of 1080 by 2340 gives a window of 980 by 2140, centred.
        val width = size.x - 100
        val height = size.y - 200
        window?.setLayout(width, height)
        window?.setGravity(Gravity.CENTER)
    }
}
