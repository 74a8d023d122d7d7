/*
 * RecyclerView holder that wraps a row view and adds nothing else.
 */
package zalvator.ixvatra.ae.adapters

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class AccidentViewHandler(view: View): RecyclerView.ViewHolder(view) {
}
