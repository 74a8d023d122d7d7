/*
 * Callback that receives a clicked item's position and the clicked view.
 */
package zalvator.ixvatra.ae.interfaces

import android.view.View

interface RecyclerViewItemClickListener {

    fun onItemClicked(position: Int, view: View)
}
