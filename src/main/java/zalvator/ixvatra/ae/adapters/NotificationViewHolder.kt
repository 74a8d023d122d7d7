/*
 * Wraps a notification row view; the adapter finds its TextViews itself on every bind.
 */
package zalvator.ixvatra.ae.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class NotificationViewHolder(view:View) :
    RecyclerView.ViewHolder(view) {

}
