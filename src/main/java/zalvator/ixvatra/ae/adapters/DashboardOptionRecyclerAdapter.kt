/*
 * Binds dashboard options, each with an icon drawable id and a title, into RecyclerView rows
 * inflated from adapter_dashbaord_option.
 */
package zalvator.ixvatra.ae.adapters

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.model.DashboardOptionModelWithTag

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

class DashboardOptionRecyclerAdapter(
    val views: ArrayList<DashboardOptionModelWithTag>?,
    var context: Context
) : RecyclerView.Adapter<DashboardOptionRecyclerAdapter.ViewHolder>() {
    private val mContext: Context = context
    /**
     * This is the same list as views under another name; the icon is read through views and the
     * title through mTypes.
     */
    private val mTypes:ArrayList<DashboardOptionModelWithTag>? = views

    override fun getItemCount(): Int {
        // A null list shows zero rows, so onBindViewHolder's non-null assertions are reached only
        // when the list exists.
        return if (views != null) {
            views.size
        } else 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Forces left-to-right layout and clears the old drawable before setting the new one, so a
        // recycled row never shows the previous option's image.
        holder.icon.layoutDirection = View.LAYOUT_DIRECTION_LTR
        holder.icon.setImageDrawable(null)
        holder.icon.setImageResource(views!![position].drawableId)
        holder.icon.invalidate()
        holder.title.text = mTypes!![position].title
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.adapter_dashbaord_option, parent, false)
        return ViewHolder(view)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: ImageView = itemView.findViewById(R.id.option_iv)
        val title: TextView = itemView.findViewById(R.id.tvTitle)
    }
}
