/*
 * Shows a bottom sheet with a date picker and passes the chosen date, as month/day/year text, to
 * the OnAXDateSelectedListener given to the constructor. Once the view exists, initView sets the
 * heading and limits the picker to the span from now to two years ahead. It then seeds
 * selectedDate with today and wires the confirm button. The picker callback and that seed both
 * write selectedDate, so confirm sends whichever value was written last. Helpers parse a
 * dash-separated date and show or hide a separate non-cancelable progress dialog.
 */
package zalvator.ixvatra.ae.activity.autoxpress.bottomsheet

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.activity.autoxpress.listener.OnAXDateSelectedListener

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class AXDateBottomSheetFragment(
    private var listener: OnAXDateSelectedListener? = null
) : BottomSheetDialogFragment() {
    private var fragmentView: View? = null
    private var mProgressBar: Dialog? = null
    /**
     * Starts as today padded as MM/dd/yyyy; each picker change rewrites it unpadded as M/d/yyyy.
     */
    var selectedDate = ""

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetDialog(requireContext(), theme)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system after a recreation, without the caller's listener: closed, to
        // be opened again from the screen.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        fragmentView =
            inflater.inflate(R.layout.bottom_sheet_dob, container, false)
        return fragmentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * Reads month-day-year text separated by dashes; on a ParseException the trace is printed and
     * null is returned.
     */
    fun parseStringToDate(time: String?): Date? {
        val inputPattern = "MM-dd-yyyy"
        val inputFormat = SimpleDateFormat(inputPattern)
        var date: Date? = null
        try {
            date = inputFormat.parse(time)

        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return date
    }

    private fun initView() {

        requireView().findViewById<TextView>(R.id.heading_tv)
            .setText(getString(R.string.ax_select_date))
        val d = Calendar.getInstance()

        // The picker opens on today; the callback adds 1 to the zero-based month, so month index 2
        // with day 5 gives text starting "3/5/".
        requireView().findViewById<DatePicker>(R.id.date_picker).init(
            d[Calendar.YEAR],
            d[Calendar.MONTH],
            d[Calendar.DAY_OF_MONTH]
        ) { view, year1, monthOfYear, dayOfMonth ->
            selectedDate =
                "${monthOfYear + 1}/${dayOfMonth}/${year1}"
        }

        val d1 = Calendar.getInstance()
        val d2 = Calendar.getInstance()

        // selectable range: today up to two years ahead
        d2.add(Calendar.YEAR, 2)

        // Seeded after init, whose callback fires only on later changes, so confirming without
        // touching the picker sends today.
        val format = SimpleDateFormat("MM/dd/yyyy")
        try {
            selectedDate = format.format(d1.time)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Each bound is one second before its instant: just before now, and just before the same
        // moment two years on.
        requireView().findViewById<DatePicker>(R.id.date_picker)
            .minDate = d1.timeInMillis - 1000
        requireView().findViewById<DatePicker>(R.id.date_picker)
            .maxDate = d2.timeInMillis - 1000


        // The sheet is not closed here; without a listener the tap does nothing.
        requireView().findViewById<AppCompatButton>(R.id.dob_confirm_button)
            .setOnClickListener {
                listener?.onDateSelected(selectedDate)
            }

    }

    /**
     * Dismisses only a showing dialog; an IllegalArgumentException from dismiss is swallowed.
     */
    fun hideProgressDialog() {
        if (mProgressBar != null) {
            if (mProgressBar!!.isShowing) {
                try {
                    mProgressBar!!.dismiss()
                } catch (ignored: IllegalArgumentException) {
                }
            }
        }
    }

    /**
     * Any exception leaves mProgressBar unchanged; a second call replaces the reference, so only
     * the newest dialog can be hidden.
     */
    fun showProgressDialog(context: Context) {
        try {
            val builder =
                Dialog(context, R.style.CustomDialogTheme)
            builder.setCancelable(
                false
            )
            val viewAlert = View.inflate(
                context, R.layout.progress_layout,
                null
            )
            val progressLayout = viewAlert.findViewById<LinearLayout>(R.id.MainProgress)
            progressLayout.startAnimation(
                AnimationUtils.loadAnimation(
                    context,
                    R.anim.scale_with_bounce
                )
            )
            builder.setContentView(viewAlert)
            builder.show()
            mProgressBar = builder
        } catch (ex: Exception) {
        }
    }


    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }
}
