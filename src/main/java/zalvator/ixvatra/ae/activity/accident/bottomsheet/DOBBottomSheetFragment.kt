/*
 * Shows a bottom sheet with a date picker that only allows dates from 120 years ago up to 18 years
 * ago, and passes the chosen day to an OnDOBSelectedListener when the confirm button is tapped.
 * onCreateView inflates the layout and onViewCreated then calls initView, so initView can only run
 * once the view exists. The picker's change callback and initView both write selectedDate as
 * day-month-year text, and the confirm button reads it at tap time. A separate progress dialog can
 * be shown and hidden through the mProgressBar field, which holds the last dialog that was shown.
 */
package zalvator.ixvatra.ae.activity.accident.bottomsheet

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.activity.accident.listener.OnDOBSelectedListener

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.DatePicker
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatButton

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DOBBottomSheetFragment(private var listener:
                             OnDOBSelectedListener? = null) :
    BottomSheetDialogFragment() {

    private var fragmentView: View? = null
    /**
     * Day-month-year joined by dashes, with no zero padding. The month is the picker's zero-based
     * month plus one, so picker month 2 with day 5 is written as "5-3-…".
     */
    var selectedDate: String = ""

    private var mProgressBar: Dialog? = null

    /**
     * The dialog is built with the theme that getTheme returns, so the sheet uses
     * R.style.BottomSheetDialogTheme.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system after a recreation, without the caller's listener: closed, to
        // be opened again from the screen.
        if (savedInstanceState != null) dismiss()
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        fragmentView =
            inflater.inflate(R.layout.bottom_sheet_dob,
                container, false)

        return fragmentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()

    }

    /**
     * Parses dash-separated day-month-year text. If the text does not match, the ParseException is
     * printed and null is returned.
     */
    @SuppressLint("SimpleDateFormat")
    fun parseStringToDate(time: String): Date? {
        val inputFormat = SimpleDateFormat("dd-MM-yyyy")
        var parsed: Date? = null

        try {
            parsed = inputFormat.parse(time)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return parsed
    }

    @SuppressLint("SimpleDateFormat")
    private fun initView() {
        val today = Calendar.getInstance()
        requireView().findViewById<DatePicker>(R.id.date_picker).init(
            today[Calendar.YEAR], today[Calendar.MONTH],
            today[Calendar.DAY_OF_MONTH]
        ) { _, year, month, day ->
            val month = month + 1
            selectedDate = "$day-$month-$year"
        }

        // Seeds selectedDate from today's calendar before the picker has moved, adding one because
        // Calendar months start at zero.
        selectedDate = ""+today[Calendar.DAY_OF_MONTH] +
                "-"+(today[Calendar.MONTH] + 1)+
                "-"+today[Calendar.YEAR]+""

        val min = Calendar.getInstance()
        // Lower bound: the current moment minus 120 years, using the same day and month.
        min.add(Calendar.YEAR, -120)

        val max = Calendar.getInstance()
        // Upper bound: 18 years before now, so no day within the last 18 years can be chosen.
        max.add(Calendar.YEAR, -18)

        val fmt = SimpleDateFormat("dd-MM-yyyy", Locale.US)
        val maxText = fmt.format(max.time)
        val maxDate: Date? = parseStringToDate(maxText)

        // One second (1000 ms) is taken off each bound before it is set on the picker.
        requireView().findViewById<DatePicker>(R.id.date_picker)
            .minDate = min.timeInMillis - 1000
        requireView().findViewById<DatePicker>(R.id.date_picker)
            .maxDate = max.timeInMillis - 1000

        val picker = requireView().findViewById<DatePicker>(R.id.date_picker)
        // The picker starts on today, which is past maxDate, and setting the bounds moves it into
        // range. Reading the picker back here makes selectedDate match what it actually shows,
        // replacing the earlier value built from today.
        selectedDate = ""+picker.dayOfMonth +
                "-"+(picker.month + 1)+
                "-"+picker.year+""

        requireView().findViewById<AppCompatButton>(
            R.id.dob_confirm_button
        ).setOnClickListener{
            // This sends whatever selectedDate holds at tap time, which includes the date that
            // setting minDate and maxDate moved the picker to.
            listener?.onDobSelected(selectedDate)
        }
    }

    /**
     * Dismisses the dialog last stored by showProgressDialog, and only if it is showing. An
     * IllegalArgumentException thrown while dismissing is caught and dropped.
     */
    fun hideProgressDialog() {
        mProgressBar?.let {
            if (it.isShowing) {
                try {
                    mProgressBar!!.dismiss()
                } catch (e: IllegalArgumentException) {
                }

            }
        }
    }

    @SuppressLint("InflateParams")
    fun showProgressDialog(context: Context) {
        try {
            val dialog = Dialog(context, R.style.CustomDialogTheme)
            dialog.setCancelable(false)
            val v = View.inflate(context, R.layout.progress_layout, null)

            val anim: Animation = AnimationUtils.loadAnimation(context, R.anim.scale_with_bounce)

            v.findViewById<LinearLayout>(R.id.progress_bar_linear_layout).startAnimation(anim)
            dialog.setContentView(v)
            dialog.show()
            mProgressBar = dialog
        } catch (ignored: Exception) {
        }

    }
}
