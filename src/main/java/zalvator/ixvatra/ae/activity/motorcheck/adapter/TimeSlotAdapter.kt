/*
 * Lists MCTimeSlotDataModel entries in a RecyclerView as single text rows showing each entry's
 * label. It uses the same row layout and text view id as the site list. RecyclerView inflates rows
 * in onCreateViewHolder, fills them in onBindViewHolder and asks getItemCount for the number of
 * positions.
 */
package zalvator.ixvatra.ae.activity.motorcheck.adapter

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.model.mc.MCTimeSlotDataModel
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class TimeSlotAdapter(val types: List<MCTimeSlotDataModel>?, var context: Context) :
    RecyclerView.Adapter<TimeSlotAdapter.ViewHolder>() {

    private val mTypes: List<MCTimeSlotDataModel>?
    private val mContext: Context

    /**
     * The fields point at the same list as types, so the count read from types matches the rows
     * bound from mTypes.
     */
    init {
        mContext = context
        mTypes = types
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.emirate_title_tv) as TextView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.adapter_emirate_layout, parent, false)
        return ViewHolder(itemView)
    }

    /**
     * Called only for positions below getItemCount, so with a null list there are no positions and
     * this is never reached.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = mTypes?.get(position)!!
        holder.title.text = model.label
    }

    override fun getItemCount(): Int {
        // Null is treated as an empty list of zero rows.
        return types?.size ?: 0
    }
}
