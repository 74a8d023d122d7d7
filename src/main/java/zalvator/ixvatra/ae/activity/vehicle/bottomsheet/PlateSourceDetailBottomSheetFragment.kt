package zalvator.ixvatra.ae.activity.vehicle.bottomsheet

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.activity.vehicle.adapter.PlateSourceDetailAdapter
import zalvator.ixvatra.ae.activity.vehicle.listener.OnPlateSourceDetailSelectedListener
import zalvator.ixvatra.ae.control.addOnItemClickListener
import zalvator.ixvatra.ae.interfaces.RecyclerViewItemClickListener
import zalvator.ixvatra.ae.model.vehicle.PlateSourceDetailDataModel

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet listing the plate codes of a source; a tap passes the chosen code to the listener. The list may still be null when the caller's request has not answered yet; the sheet is
 * then empty. The caller dismisses the sheet from its listener.
 */
class PlateSourceDetailBottomSheetFragment(private val listener: OnPlateSourceDetailSelectedListener, private val list: List<PlateSourceDetailDataModel>?) : BottomSheetDialogFragment() {

    private lateinit var fragmentView: View

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = BottomSheetDialog(requireContext(), theme)

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        fragmentView = inflater.inflate(R.layout.bottom_sheet_emirates, container, false)
        return fragmentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.emirate_type_heading_tv).text = getString(R.string.please_select_a_plate_code)

        val recyclerView = view.findViewById<RecyclerView>(R.id.emirates_type_rv)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = PlateSourceDetailAdapter(list, requireContext())
        recyclerView.addOnItemClickListener(object : RecyclerViewItemClickListener {
            override fun onItemClicked(position: Int, view: View) {
                // -1 while the adapter is updating
                if (list != null && position in list.indices) {
                    listener.onPlateSourceDetailSelected(list[position])
                }
            }
        })
    }
}
