/*
 * Shows drawable images in a RecyclerView and reports a tap on an image to the listener by its
 * position.
 */
package zalvator.ixvatra.ae.adapters

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.model.SingleValueModelWithTag
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

class SingleImageRecyclerAdapter(
    var views: ArrayList<SingleValueModelWithTag>,
    var listener: SetOnItemClick
) : RecyclerView.Adapter<AccidentViewHandler>() {
    lateinit var layoutInflater: LayoutInflater
    override fun onCreateViewHolder(p0: ViewGroup, p1: Int): AccidentViewHandler {
        layoutInflater = LayoutInflater.from(p0.context)
        return AccidentViewHandler(layoutInflater.inflate(R.layout.single_image_row, p0, false))
    }

    override fun getItemCount(): Int {

        return views.size
    }

    override fun onBindViewHolder(p0: AccidentViewHandler, p1: Int) {
        // The row layout's root view itself must be an ImageView for this cast to succeed.
        val imageView = p0.itemView as ImageView
        imageView.setImageResource(views[p1].drawableId)
        // p1 is captured when the row is bound, so the position sent to onItemClick is the one the
        // row had at its last bind.
        imageView.setOnClickListener {
            listener.onItemClick(p1)
        }
    }
}
