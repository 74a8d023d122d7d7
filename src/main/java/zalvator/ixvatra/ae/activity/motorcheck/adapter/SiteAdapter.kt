/*
 * Shows a list of MCSitesDataModel entries in a RecyclerView, one text row per entry holding its
 * name. RecyclerView inflates rows through onCreateViewHolder, fills each one for a position in
 * onBindViewHolder, and asks getItemCount how many positions exist.
 */
package zalvator.ixvatra.ae.activity.motorcheck.adapter

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.model.mc.MCSitesDataModel
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class SiteAdapter(val types: List<MCSitesDataModel>?, var context: Context) :
    RecyclerView.Adapter<SiteAdapter.ViewHolder>() {

    private val mTypes: List<MCSitesDataModel>?
    private val mContext: Context

    /**
     * Both fields refer to the same list as the constructor's types, so the count from types and
     * the rows bound from mTypes always agree.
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
     * RecyclerView binds only positions below getItemCount, so a null list never reaches this
     * method.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = mTypes?.get(position)!!
        holder.title.text = model.name
    }

    override fun getItemCount(): Int {
        // A null list counts as zero rows, so the RecyclerView shows nothing.
        return types?.size ?: 0
    }
}
