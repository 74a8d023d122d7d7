/*
 * Lists AXSiteDataModel items in a RecyclerView, inflating one row layout per holder and binding
 * each item's name into its single TextView. No click handling or selection styling is set here.
 */
package zalvator.ixvatra.ae.activity.autoxpress.adapter

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.model.ax.AXSiteDataModel
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class AXSiteAdapter (
    val types: List<AXSiteDataModel>?,
    var context: Context
) : RecyclerView.Adapter<AXSiteAdapter.ViewHolder>() {

    private val mContext: Context = context
    private val mTypes: List<AXSiteDataModel>? = types

    /**
     * A null list yields zero rows, so the force-unwrap in onBindViewHolder runs only on a given
     * list.
     */
    override fun getItemCount() = types?.size ?: 0

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.title.text = mTypes?.get(position)!!.name
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        // This adapter shares its row layout and title view with AXTimeSlotAdapter.
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_emirate_layout, parent, false)
        return ViewHolder(
            itemView
        )
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.emirate_title_tv)
    }
}
