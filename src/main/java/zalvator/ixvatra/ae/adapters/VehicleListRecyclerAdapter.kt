/*
 * Fills rows inflated from row_vehicles with VehicleModel data, showing the plate number and a
 * line that joins insurance name and expiry. A tap on a row's inner LinearLayout is passed to an
 * optional listener as that row's index. notifyMyAdapter swaps in a whole new list and redraws
 * every row.
 */
package zalvator.ixvatra.ae.adapters

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.model.VehicleModel

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

class VehicleListRecyclerAdapter(var mContext : Context,var views: ArrayList<VehicleModel>,var listener: SetOnItemClick?) :
    RecyclerView.Adapter<VehicleViewHolder>() {

    lateinit var layoutInflater: LayoutInflater


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VehicleViewHolder {
        layoutInflater = LayoutInflater.from(parent.context)
        val view: View = layoutInflater!!.inflate(R.layout.row_vehicles, parent, false)
        return VehicleViewHolder(view)
    }

    override fun getItemCount(): Int {
        return views!!.size
    }

    override fun onBindViewHolder(holder: VehicleViewHolder, position: Int) {
        val data = views!![position]
        holder.itemView.findViewById<TextView>(R.id.rowVehicle_tvPlateNumber).text = data!!.vehiclePlateNumber
        // Name and expiry are joined with a comma and a space, so name A and expiry B show as "A,
        // B".
        holder.itemView.findViewById<TextView>(R.id.rowVehicle_tvInsuDetails).text = data!!.insuranceName + ", " + data!!.insuranceExpiry

        // The index handed to the listener is the position captured when this row was bound. A
        // null listener makes the tap do nothing.
        holder.itemView.findViewById<LinearLayout>(R.id.rowVehicle_ll).setOnClickListener {
            listener?.onItemClick(position)
        }
    }

    /**
     * Keeps the passed list itself as the backing data and refreshes all rows, since no per-item
     * changes are worked out.
     */
    fun notifyMyAdapter(vehicles: ArrayList<VehicleModel>) {
        this.views = vehicles
        notifyDataSetChanged()
    }

}
