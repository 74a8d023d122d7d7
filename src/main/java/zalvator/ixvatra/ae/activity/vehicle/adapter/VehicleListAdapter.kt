/*
 * Shows the user's vehicles as rows with the plate number, a joined make/model/color line and a
 * delete icon. Each icon tap is handed to the OnVehicleListListener passed in, along with the
 * row's position. The adapter does no removal itself and holds only a read-only List, so updating
 * the data is left to that listener.
 */
package zalvator.ixvatra.ae.activity.vehicle.adapter

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.activity.vehicle.listener.OnVehicleListListener
import zalvator.ixvatra.ae.model.vehicle.VehicleDataModel
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class VehicleListAdapter(
    val types: List<VehicleDataModel?>?,
    var context: Context,
    var listener: OnVehicleListListener
) :
    RecyclerView.Adapter<VehicleListAdapter.ViewHolder>() {
    private val mTypes: List<VehicleDataModel?>?

    private val mContext: Context?

    private val delegate: OnVehicleListListener

    init {
        mContext = context
        mTypes = types
        this.delegate = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.adapter_vehicle_list, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.title.setText(mTypes?.get(position)!!.plateNo)
        // The three English descriptions are joined with " - ". For example, make "Toyota", model
        // "Corolla" and color "White" give "Toyota - Corolla - White". A null value among them
        // appears as the text "null" through string concatenation.
        holder.detail.setText(
            mTypes?.get(position)!!.makeEnglishDesc + " - " + mTypes?.get(position)!!.modelEnglishDesc + " - " + mTypes?.get(position)!!.colorEnglishDesc
        )
        // A new click handler replaces the old one on each bind. A recycled holder therefore
        // reports the position captured when it was last bound, not a value looked up at tap time.
        holder.deleteButton.setOnClickListener { v ->
            delegate.onDeleteVehicle(
                position
            )
        }
    }

    override fun getItemCount(): Int {
        // A null list yields 0 rows, so the !! dereferences in onBindViewHolder are reached only
        // with a list present.
        return mTypes?.size ?: 0
    }

    class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val title: TextView
        val detail: TextView
        val deleteButton: ImageView

        init {
            title = itemView.findViewById(R.id.listtitle_tv)
            detail = itemView.findViewById(R.id.listdetail_tv)
            // All three ids must exist in adapter_vehicle_list. The delete icon is an ImageView
            // used only as a click target.
            deleteButton = itemView.findViewById(R.id.delete_iv)
        }
    }
}
