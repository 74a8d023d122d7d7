package zalvator.ixvatra.ae.activity.vehicle.bottomsheet

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.control.addOnItemClickListener
import zalvator.ixvatra.ae.interfaces.RecyclerViewItemClickListener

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
 * What the plate source, plate code and plate colour sheets share: the list under [heading] in
 * bottom_sheet_emirates, where a tap passes the chosen item to [onSelected]. The list may still be
 * null when the caller's request has not answered yet; the sheet is then empty. The caller
 * dismisses the sheet from its listener.
 */
abstract class PlateListBottomSheetFragment<T>(private val list: List<T>?, private val heading: Int) : BottomSheetDialogFragment() {

    private lateinit var fragmentView: View

    /** The adapter that shows [list]. */
    protected abstract fun adapter(list: List<T>?): RecyclerView.Adapter<*>

    /** Passes the tapped item to the caller's listener. */
    protected abstract fun onSelected(item: T)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system after a recreation, without the caller's listener and list: closed,
        // to be opened again from the screen.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = BottomSheetDialog(requireContext(), theme)

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        fragmentView = inflater.inflate(R.layout.bottom_sheet_emirates, container, false)
        return fragmentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.emirate_type_heading_tv).text = getString(heading)

        val recyclerView = view.findViewById<RecyclerView>(R.id.emirates_type_rv)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter(list)
        recyclerView.addOnItemClickListener(object : RecyclerViewItemClickListener {
            override fun onItemClicked(position: Int, view: View) {
                // -1 while the adapter is updating
                if (list != null && position in list.indices) {
                    onSelected(list[position])
                }
            }
        })
    }
}
