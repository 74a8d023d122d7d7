/*
 * Shows notifications in a RecyclerView, one row per item with its date and message text. The list
 * is held in views: getItemCount and onBindViewHolder both read it, and notifyMyAdapter swaps in a
 * new list and redraws every row.
 */
package zalvator.ixvatra.ae.adapters

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.model.NotificationModel
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class NotificationListRecyclerAdapter(
    var mContext: Context,
    var views: ArrayList<NotificationModel>,
    var listener: SetOnItemClick
) : RecyclerView.Adapter<NotificationViewHolder>() {
    lateinit var layoutInflater: LayoutInflater
    override fun onCreateViewHolder(p0: ViewGroup, p1: Int): NotificationViewHolder {
        layoutInflater = LayoutInflater.from(p0.context)
        return NotificationViewHolder(layoutInflater.inflate(R.layout.row_notification, p0, false))
    }

    override fun getItemCount(): Int {
        return views.size
    }

    /**
     * Both TextViews are looked up on each bind, so the holder caches nothing; p1 must be below
     * views.size.
     */
    override fun onBindViewHolder(p0: NotificationViewHolder, p1: Int) {
        val details = views[p1]
        p0.itemView.findViewById<TextView>(R.id.rowNotification_tvDate).text = details.dateAdded
        p0.itemView.findViewById<TextView>(R.id.rowNotification_tvMsg).text = details.message
    }

    fun notifyMyAdapter(myModels: ArrayList<NotificationModel>) {
        this.views = myModels
        notifyDataSetChanged()
    }
}
