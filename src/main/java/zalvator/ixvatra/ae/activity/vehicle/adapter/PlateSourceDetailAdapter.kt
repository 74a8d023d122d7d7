/*
 * Lists PlateSourceDetailDataModel kinds in a RecyclerView, one text row each, inflated from
 * adapter_plate_source_detail_layout. Binding reads the "appLanguage" value from Paper storage and
 * writes arabicKindDesc when it is "ar", otherwise englishKindDesc.
 */
package zalvator.ixvatra.ae.activity.vehicle.adapter

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.model.vehicle.PlateSourceDetailDataModel
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.paperdb.Paper

class PlateSourceDetailAdapter(
    val types: List<PlateSourceDetailDataModel?>?,
    var context: Context
) :
    RecyclerView.Adapter<PlateSourceDetailAdapter.ViewHolder>() {
    private val mTypes: List<PlateSourceDetailDataModel?>?

    private val mContext: Context?

    init {
        mContext = context
        mTypes = types
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.adapter_plate_source_detail_layout, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The preference is read again on every bind, so already visible rows keep their old
        // language until they are rebound. Elements must be non-null here, since !! throws
        // otherwise.
        if (Paper.book().read("appLanguage", "en") == "ar") holder.title.setText(
            mTypes?.get(
                position
            )!!.arabicKindDesc
        ) else holder.title.setText(mTypes?.get(position)!!.englishKindDesc)
    }

    override fun getItemCount(): Int {
        // Null input is treated as an empty list: 0 rows and no bind calls.
        return mTypes?.size ?: 0
    }

    class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val title: TextView

        init {
            // The detail layout must contain a view with the id plate_color_title_tv, the same id
            // the color rows use. Otherwise findViewById returns null for this non-null property.
            title = itemView.findViewById(R.id.plate_color_title_tv)
        }
    }
}
