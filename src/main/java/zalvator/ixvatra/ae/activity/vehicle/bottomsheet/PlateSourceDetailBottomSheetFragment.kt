package zalvator.ixvatra.ae.activity.vehicle.bottomsheet

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.activity.vehicle.adapter.PlateSourceDetailAdapter
import zalvator.ixvatra.ae.activity.vehicle.listener.OnPlateSourceDetailSelectedListener
import zalvator.ixvatra.ae.model.vehicle.PlateSourceDetailDataModel

import androidx.recyclerview.widget.RecyclerView

/**
 * Bottom sheet listing the plate codes of a source; a tap passes the chosen code to the listener (see [PlateListBottomSheetFragment]).
 */
class PlateSourceDetailBottomSheetFragment(private val listener: OnPlateSourceDetailSelectedListener? = null, list: List<PlateSourceDetailDataModel>? = null) :
    PlateListBottomSheetFragment<PlateSourceDetailDataModel>(list, R.string.please_select_a_plate_code) {

    override fun adapter(list: List<PlateSourceDetailDataModel>?): RecyclerView.Adapter<*> = PlateSourceDetailAdapter(list, requireContext())

    override fun onSelected(item: PlateSourceDetailDataModel) {
        listener?.onPlateSourceDetailSelected(item)
    }
}
