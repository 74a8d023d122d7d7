// Stand-in for the wheel date picker's DatePickerPopUpWindow (io.blackbox_vision wheelview, not
// served by the registry). show() opens Android's DatePickerDialog on the selected date
// ("yyyy-MM-dd"; today when unset), limited to 1 January of the min year through 31 December of
// the max year, with the builder's button texts, colours and text size; confirming reports the
// date with the month counted from 1, as the wheel does. The wheel's own text size and column
// order have no counterpart in the dialog.
package io.blackbox_vision.wheelview.view

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.util.TypedValue
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DatePickerPopUpWindow private constructor(private val builder: Builder) {

    interface OnDateSelectedListener {
        fun onDateSelected(year: Int, month: Int, day: Int)
    }

    fun show(activity: Activity) {
        val selected = Calendar.getInstance()
        builder.selectedDate?.let { selected.time = SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(it)!! }
        val dialog = DatePickerDialog(activity, { _, year, month, day ->
            builder.listener?.onDateSelected(year, month + 1, day)
        }, selected.get(Calendar.YEAR), selected.get(Calendar.MONTH), selected.get(Calendar.DAY_OF_MONTH))
        val min = Calendar.getInstance().apply { clear(); set(builder.minYear, Calendar.JANUARY, 1) }
        val max = Calendar.getInstance().apply { clear(); set(builder.maxYear, Calendar.DECEMBER, 31) }
        dialog.datePicker.minDate = min.timeInMillis
        dialog.datePicker.maxDate = max.timeInMillis
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, builder.confirmText, dialog)
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, builder.cancelText, dialog)
        dialog.show()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.apply {
            builder.confirmTextColor?.let { setTextColor(it) }
            setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.buttonTextSize.toFloat())
        }
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE)?.apply {
            builder.cancelTextColor?.let { setTextColor(it) }
            setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.buttonTextSize.toFloat())
        }
    }

    class Builder(context: Context) {
        internal var minYear = 1900
        internal var maxYear = Calendar.getInstance().get(Calendar.YEAR) + 1
        internal var selectedDate: String? = null
        internal var listener: OnDateSelectedListener? = null
        internal var confirmText = "Confirm"
        internal var cancelText = "Cancel"
        internal var confirmTextColor: Int? = null
        internal var cancelTextColor: Int? = null
        internal var buttonTextSize = 16

        fun setMinYear(minYear: Int): Builder = apply { this.minYear = minYear }

        fun setMaxYear(maxYear: Int): Builder = apply { this.maxYear = maxYear }

        fun setSelectedDate(date: String): Builder = apply { selectedDate = date }

        fun setOnDateSelectedListener(listener: OnDateSelectedListener): Builder = apply { this.listener = listener }

        fun setConfirmButtonText(text: String): Builder = apply { confirmText = text }

        fun setCancelButtonText(text: String): Builder = apply { cancelText = text }

        fun setConfirmButtonTextColor(color: Int): Builder = apply { confirmTextColor = color }

        fun setCancelButtonTextColor(color: Int): Builder = apply { cancelTextColor = color }

        fun setButtonTextSize(size: Int): Builder = apply { buttonTextSize = size }

        /** The wheel's text size; the dialog has no wheel. */
        fun setViewTextSize(size: Int): Builder = this

        /** The wheel's column order; the dialog follows the device's locale. */
        fun setShowDayMonthYear(dayMonthYear: Boolean): Builder = this

        fun build(): DatePickerPopUpWindow = DatePickerPopUpWindow(this)
    }
}
