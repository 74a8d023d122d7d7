/*
 * Shows a list of CountryDataModel entries as one-line text rows in a RecyclerView, each row
 * inflated from adapter_emirate_layout. On every bind it reads "appLanguage" from Paper storage
 * and picks the Arabic or the English description to match.
 */
package zalvator.ixvatra.ae.activity.vehicle.adapter

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.model.accident.CountryDataModel
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.paperdb.Paper

class CountryAdapter(val types: List<CountryDataModel?>?, var context: Context) :
    RecyclerView.Adapter<CountryAdapter.ViewHolder>() {
    private val mTypes: List<CountryDataModel?>?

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
        // The language is read at bind time, so only rows bound after the stored value changes
        // show the new language. A missing key counts as "en", and any value other than "ar" falls
        // back to English. Items must be non-null, because !! throws on a null element.
        if (Paper.book().read("appLanguage", "en") == "ar") holder.title.setText(
            mTypes?.get(
                position
            )!!.arabicDescription
        ) else holder.title.setText(mTypes?.get(position)!!.englishDescription)
    }

    override fun getItemCount(): Int {
        // A null list gives zero rows, so onBindViewHolder is never called with it.
        return mTypes?.size ?: 0
    }

    class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val title: TextView

        init {
            title = itemView.findViewById(R.id.emirate_title_tv)
        }
    }
}
