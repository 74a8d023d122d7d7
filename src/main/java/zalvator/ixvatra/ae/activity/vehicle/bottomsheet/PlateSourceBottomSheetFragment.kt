package zalvator.ixvatra.ae.activity.vehicle.bottomsheet

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.activity.vehicle.adapter.EmirateAdapter
import zalvator.ixvatra.ae.activity.vehicle.listener.OnPlateSourceSelectedListener
import zalvator.ixvatra.ae.model.vehicle.PlateSourceDataModel

import androidx.recyclerview.widget.RecyclerView

/**
 * Bottom sheet listing the plate sources (emirates); a tap passes the chosen source to the listener (see [PlateListBottomSheetFragment]).
 */
class PlateSourceBottomSheetFragment(private val listener: OnPlateSourceSelectedListener? = null, list: List<PlateSourceDataModel>? = null) :
    PlateListBottomSheetFragment<PlateSourceDataModel>(list, R.string.please_select_a_plate_source) {

    override fun adapter(list: List<PlateSourceDataModel>?): RecyclerView.Adapter<*> = EmirateAdapter(list, requireContext())

    override fun onSelected(item: PlateSourceDataModel) {
        listener?.onPlateSourceSelected(item)
    }
}
