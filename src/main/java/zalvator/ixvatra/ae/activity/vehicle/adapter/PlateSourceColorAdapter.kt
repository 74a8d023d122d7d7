/*
 * Binds PlateSourceColorDataModel items to single-text rows inflated from
 * adapter_plate_source_color_layout. At bind time the stored "appLanguage" preference in Paper
 * decides whether arabicColorDesc or englishColorDesc fills the row's title, so the list has no
 * language state of its own.
 */
package zalvator.ixvatra.ae.activity.vehicle.adapter

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.model.vehicle.PlateSourceColorDataModel
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.paperdb.Paper

class PlateSourceColorAdapter(
    val types: List<PlateSourceColorDataModel?>?,
    var context: Context
) :
    RecyclerView.Adapter<PlateSourceColorAdapter.ViewHolder>() {
    private val mTypes: List<PlateSourceColorDataModel?>?

    private val mContext: Context?

    init {
        mContext = context
        mTypes = types
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.adapter_plate_source_color_layout, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The Arabic text is used only when the stored value is exactly "ar". An absent key reads
        // as "en" and gives the English text. A null element at position throws through !!.
        if (Paper.book().read("appLanguage", "en") == "ar") holder.title.setText(
            mTypes?.get(
                position
            )!!.arabicColorDesc
        ) else holder.title.setText(mTypes?.get(position)!!.englishColorDesc)
    }

    override fun getItemCount(): Int {
        // A null list reports 0 items, which keeps the bind code from dereferencing it.
        return mTypes?.size ?: 0
    }

    class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val title: TextView

        init {
            // Looks up the title once per holder, so recycled rows reuse this reference instead of
            // searching again.
            title = itemView.findViewById(R.id.plate_color_title_tv)
        }
    }
}
