/*
 * Bare RecyclerView holder; HistoryListRecyclerAdapter looks up each row's views through itemView.
 */
package zalvator.ixvatra.ae.adapters

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class HistoryViewHolder(view: View): RecyclerView.ViewHolder(view) {
}
