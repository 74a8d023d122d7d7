/*
 * Binds export request summaries to list rows: the chassis number, the test purpose and status in
 * the stored app language, and a paid or unpaid label coloured green or red. The data list is
 * nullable. getItemCount returns 0 for null, so binding only happens for a non-null list. Language
 * and payment state are chosen separately on every bind. Each branch sets both text and colour, so
 * a recycled row never keeps the label of a previous item.
 */
package zalvator.ixvatra.ae.activity.motorcheck.adapter

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.model.mc.export.MCExportRequestListDataModel

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import io.paperdb.Paper

class MCExportListAdapter(val types: List<MCExportRequestListDataModel>?, var context: Context) : androidx.recyclerview.widget.RecyclerView.Adapter<MCExportListAdapter.ViewHolder>() {

    private val mTypes = types
    override fun getItemCount(): Int {
        return if (types != null) {
            types.size
        } else {
            0
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.detail.text = mTypes!![position].chassisNumber
        // Each language branch requires its status field to be non-null, as it is unwrapped with
        // !!. The Arabic branch also requires its title, while the Urdu and default titles are
        // assigned as they are.
        if (Paper.book().read("appLanguage", "en") == "ar") {
            holder.title.text = mTypes!![position].mainTestPurposeDescAR!!
            holder.status.text = mTypes!![position].statusAR!!

        } else if (Paper.book().read("appLanguage", "en") == "ur") {
            holder.title.text = mTypes!![position].mainTestPurposeDescUR
            holder.status.text = mTypes!![position].statusUR!!

        } else {
            holder.title.text = mTypes!![position].mainTestPurposeDesc
            holder.status.text = mTypes!![position].status!!

        }


        // isPaid is compared as a string. Only exactly "true" counts as paid; "false", "TRUE",
        // null or any other value shows the unpaid label.
        if (mTypes!![position].isPaid == "true") {
            holder.paymentStatus.text = context.getString(R.string.mc_export_request_paid)
            // Resources.getColor with a Theme argument exists from API 23, so older devices use
            // the single-argument form.
            if (Build.VERSION.SDK_INT >= 23) {
                holder.paymentStatus.setTextColor(context.resources.getColor(R.color.green, context.theme))
            } else {
                holder.paymentStatus.setTextColor(context.resources.getColor(R.color.green))
            }
        } else {
            holder.paymentStatus.text = context.getString(R.string.mc_export_request_unpaid)
            if (Build.VERSION.SDK_INT >= 23) {
                holder.paymentStatus.setTextColor(context.resources.getColor(R.color.colorRed, context.theme))
            } else {
                holder.paymentStatus.setTextColor(context.resources.getColor(R.color.colorRed))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_mc_active_list, parent, false)
        return ViewHolder(view)
    }

    class ViewHolder(itemView: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.report_name_tv)
        val detail: TextView = itemView.findViewById(R.id.report_detail_tv)
        val paymentStatus: TextView = itemView.findViewById(R.id.report_payment_tv)
        val status: TextView = itemView.findViewById(R.id.report_status_tv)

    }
}
