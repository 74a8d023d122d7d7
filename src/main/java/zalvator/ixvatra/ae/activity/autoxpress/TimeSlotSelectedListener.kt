/*
 * Spinner listener that writes the value at the chosen position to Paper under TIME_SLOT.
 */
package zalvator.ixvatra.ae.activity.autoxpress

import zalvator.ixvatra.ae.interfaces.Constant

import android.view.View
import android.widget.AdapterView

import io.paperdb.Paper

/**
 * Stores the appointment time of the chosen slot; index 0 is the placeholder, stored as "".
 */
class TimeSlotSelectedListener(
    private val labelsList: ArrayList<String>,
    private val valuesList: ArrayList<String>
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // valuesList must line up with the spinner's entries by position; a position past its end
        // throws here.
        Paper.book().write(Constant.PAPER_TAG.TIME_SLOT, valuesList[position])
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
