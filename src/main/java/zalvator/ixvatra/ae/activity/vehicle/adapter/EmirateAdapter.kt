/*
 * Fills RecyclerView rows with plate source names from PlateSourceDataModel, using the same
 * adapter_emirate_layout row as the country list. Each bind checks the "appLanguage" entry in
 * Paper storage and writes sourceNameAr for "ar", otherwise sourceNameEn.
 */
package zalvator.ixvatra.ae.activity.vehicle.adapter

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.model.vehicle.PlateSourceDataModel
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.paperdb.Paper

class EmirateAdapter(val types: List<PlateSourceDataModel?>?, var context: Context) :
    RecyclerView.Adapter<EmirateAdapter.ViewHolder>() {
    private val mTypes: List<PlateSourceDataModel?>?

    private val mContext: Context?

    init {
        mContext = context
        mTypes = types
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.adapter_emirate_layout, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // For example, a stored value of "ar" shows sourceNameAr, while "en", any other value or
        // no entry at all shows sourceNameEn. The element at position must not be null, or !!
        // throws.
        if (Paper.book().read("appLanguage", "en") == "ar") holder.title.setText(
            mTypes?.get(
                position
            )!!.sourceNameAr
        ) else holder.title.setText(mTypes?.get(position)!!.sourceNameEn)
    }

    override fun getItemCount(): Int {
        // With a null list the count is 0 and no row is bound.
        return mTypes?.size ?: 0
    }

    class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val title: TextView

        init {
            // The inflated row must contain emirate_title_tv. A missing view would leave this
            // non-null property null and fail on first use.
            title = itemView.findViewById(R.id.emirate_title_tv)
        }
    }
}
