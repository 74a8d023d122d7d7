package zalvator.ixvatra.ae.activity.vehicle.bottomsheet

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.activity.vehicle.adapter.PlateSourceColorAdapter
import zalvator.ixvatra.ae.activity.vehicle.listener.OnPlateSourceColorSelectedListener
import zalvator.ixvatra.ae.model.vehicle.PlateSourceColorDataModel

import androidx.recyclerview.widget.RecyclerView

/**
 * Bottom sheet listing the plate colours of a source; a tap passes the chosen colour to the listener (see [PlateListBottomSheetFragment]).
 */
class PlateSourceColorBottomSheetFragment(private val listener: OnPlateSourceColorSelectedListener? = null, list: List<PlateSourceColorDataModel>? = null) :
    PlateListBottomSheetFragment<PlateSourceColorDataModel>(list, R.string.please_select_a_plate_color) {

    override fun adapter(list: List<PlateSourceColorDataModel>?): RecyclerView.Adapter<*> = PlateSourceColorAdapter(list, requireContext())

    override fun onSelected(item: PlateSourceColorDataModel) {
        listener?.onPlateSourceColorSelected(item)
    }
}
