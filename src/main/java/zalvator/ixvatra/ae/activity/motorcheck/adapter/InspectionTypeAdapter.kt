/*
 * Shows inspection types in a RecyclerView, one text row each, with the description picked for
 * Arabic, Urdu or the default language from the app language stored in Paper. The list may be
 * null. In that case getItemCount returns 0, so onBindViewHolder is not called and the !! unwraps
 * are not reached.
 */
package zalvator.ixvatra.ae.activity.motorcheck.adapter

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.model.mc.export.MCExportInspectionTypeData

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import io.paperdb.Paper

class InspectionTypeAdapter(val types: List<MCExportInspectionTypeData>?, var context: Context) : androidx.recyclerview.widget.RecyclerView.Adapter<InspectionTypeAdapter.ViewHolder>() {

    private val mTypes = types
    private val mContext = context
    override fun getItemCount(): Int {
        return if (types != null) {
            types.size
        } else {
            0
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Description follows the app language stored in Paper
        if (Paper.book().read("appLanguage", "en") == "ar") {
            holder.title.text = mTypes!![position].vehInspectionDescAR
        } else if (Paper.book().read("appLanguage", "en") == "ur") {
            holder.title.text = mTypes!![position].vehInspectionDescUR
        } else {
            // Paper returns the "en" default when no language is stored. So this branch serves
            // "en", an unset language and any other stored code such as "fr".
            holder.title.text = mTypes!![position].vehInspectionDesc
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_emirate_layout, parent, false)
        return ViewHolder(view)
    }

    class ViewHolder(itemView: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.emirate_title_tv)

    }
}
