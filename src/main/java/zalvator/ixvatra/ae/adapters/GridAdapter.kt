/*
 * Fills a grid from GridModel entries, showing each entry's image resource and name in a cell
 * inflated from adapter_list_grid_items.
 */
package zalvator.ixvatra.ae.adapters

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.model.GridModel

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import java.util.ArrayList

class GridAdapter(context: Context, private val gridList: ArrayList<GridModel>) : BaseAdapter() {
    private var itemList = ArrayList<GridModel>()
    var context: Context? = context
    override fun getCount(): Int {
        return gridList.size
    }

    override fun getItem(position: Int): Any {
        return gridList[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Inflates a new cell on every call instead of reusing convertView.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val items: GridModel = gridList[position]
        val inflater: LayoutInflater = context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val gridView: View = inflater.inflate(R.layout.adapter_list_grid_items, null)
        val icon: ImageView = gridView.findViewById<View>(R.id.imageIcon) as ImageView
        // Image and name are both asserted non-null, so every GridModel must set them or binding
        // throws.
        icon.setImageResource(items.image!!)
        val name: TextView = gridView.findViewById<View>(R.id.gridTitle) as TextView
        name.text = items.name!!
        return gridView
    }
}
