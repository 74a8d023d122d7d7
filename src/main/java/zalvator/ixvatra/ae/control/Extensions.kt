/*
 * Adds a RecyclerView extension that turns a tap on any attached child view into an item-click
 * callback with the holder's adapter position and the tapped view.
 */
package zalvator.ixvatra.ae.control

import zalvator.ixvatra.ae.interfaces.RecyclerViewItemClickListener

import android.annotation.SuppressLint
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class Extensions

@SuppressLint("ClickableViewAccessibility")
fun RecyclerView.addOnItemClickListener(onClickListener: RecyclerViewItemClickListener) {
    this.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
        // Clearing the handler when a view leaves the window stops detached or recycled views from
        // firing item clicks.
        override fun onChildViewDetachedFromWindow(view: View) {
            view?.setOnClickListener(null)
        }
        override fun onChildViewAttachedToWindow(view: View) {
            // This replaces any click listener already set on the child's root view itself.
            view.setOnClickListener {
                // The position is read at tap time, so it reflects where the holder sits in the
                // adapter then.
                val holder = getChildViewHolder(view)
                onClickListener.onItemClicked(holder.adapterPosition, view)
            }
        }
    })
}
