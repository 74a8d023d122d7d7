/*
 * Lists MCExportVehicleTypeData entries as text rows in a RecyclerView. The description field each
 * row shows depends on the "appLanguage" value stored with Paper. onBindViewHolder reads that
 * value on every bind, so a changed setting shows on rows as they are rebound.
 */
package zalvator.ixvatra.ae.activity.motorcheck.adapter

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.model.mc.export.MCExportVehicleTypeData
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.paperdb.Paper

class VehicleTypeAdapter(val types: List<MCExportVehicleTypeData>?, var context: Context) :
    RecyclerView.Adapter<VehicleTypeAdapter.ViewHolder>() {

    private val mTypes: List<MCExportVehicleTypeData>?
    private val mContext: Context

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.emirate_title_tv) as TextView
    }

    init {
        mContext = context
        mTypes = types
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.adapter_emirate_layout, parent, false)
        return ViewHolder(itemView)
    }

    /**
     * A stored "ar" picks vehicleTypeDescAR and "ur" picks vehicleTypeDescUR. Any other value, or
     * no stored value (the read then defaults to "en"), falls through to vehicleTypeDesc, so a
     * stored "fr" shows vehicleTypeDesc.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (Paper.book().read<String?>("appLanguage", "en") == "ar") {
            holder.title.text = mTypes?.get(position)!!.vehicleTypeDescAR
        } else if (Paper.book().read<String?>("appLanguage", "en") == "ur") {
            holder.title.text = mTypes?.get(position)!!.vehicleTypeDescUR
        } else {
            holder.title.text = mTypes?.get(position)!!.vehicleTypeDesc
        }
    }

    override fun getItemCount(): Int {
        // A null list gives zero rows, so onBindViewHolder is never called for it.
        return types?.size ?: 0
    }
}
