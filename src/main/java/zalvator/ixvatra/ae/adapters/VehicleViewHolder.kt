/*
 * Plain holder around a row view; the adapter finds child views through itemView.
 */
package zalvator.ixvatra.ae.adapters

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class VehicleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
}
