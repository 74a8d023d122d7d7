/*
 * Feeds saved vehicles into a spinner and shows each vehicle's plate number, both in the closed
 * spinner and in its drop-down list. Items come from values, not from ArrayAdapter's own storage,
 * which is why getCount and getItem are overridden to read values.
 */
package zalvator.ixvatra.ae.adapters

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.model.VehicleModel
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

/**
 * context must not be null, because it is forced with !! before it reaches ArrayAdapter.
 */
class SavedVehicleListSpinnerAdapter(
    context: Context?,
    textViewResourceId: Int,
    var values: ArrayList<VehicleModel>
) :
    ArrayAdapter<VehicleModel>(context!!, textViewResourceId) {
    var appContext: Context? = context

    override fun getCount(): Int {
        return values.size
    }

    override fun getItem(position: Int): VehicleModel {
        return values[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Reuses convertView when the spinner offers one and otherwise inflates spinner_item; the
        // cast requires that layout's root to be a TextView.
        val itemView = (convertView
            ?: LayoutInflater.from(appContext)
                .inflate(R.layout.spinner_item, parent, false)) as TextView
        val model = values[position]
        itemView.text = model.vehiclePlateNumber
        return itemView
    }

    override fun getDropDownView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        val itemView =
            (convertView ?: LayoutInflater.from(appContext)
                .inflate(R.layout.dropdpwn_item, parent, false)) as TextView
        val model = values[position]
        itemView.text = model.vehiclePlateNumber
        return itemView
    }

}
