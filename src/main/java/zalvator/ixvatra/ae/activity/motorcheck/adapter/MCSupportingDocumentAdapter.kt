/*
 * Lists supporting documents and decides, from each document's action and isUpdated state, which
 * of the delete, update and status controls a row shows. Clicks on the delete, update and view
 * icons are not handled here. They are forwarded to the OnRemoteInspectionListener with the row's
 * position, so the listener must resolve that position against the same list this adapter holds.
 * Every row shows the same localized documents label; rows differ only in their visible controls.
 */
package zalvator.ixvatra.ae.activity.motorcheck.adapter

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.activity.motorcheck.listener.OnRemoteInspectionListener
import zalvator.ixvatra.ae.activity.motorcheck.model.SupportDocumentModel

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

class MCSupportingDocumentAdapter(val types: ArrayList<SupportDocumentModel>, var context: Context, private var listener: OnRemoteInspectionListener) : androidx.recyclerview.widget.RecyclerView.Adapter<MCSupportingDocumentAdapter.ViewHolder>() {

    private val mTypes = types
    private val delegate = listener
    override fun getItemCount(): Int {
        return if (types != null) {
            types.size
        } else {
            0
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.detail.text = "${context.getString(R.string.documents)}"

        // Only pending documents that were not updated can be deleted
        if (mTypes!![position].action.equals("pending", true)) {
            if (!mTypes!![position].isUpdated() == true) {
                holder.deleteButton.visibility = View.VISIBLE
            } else {
                holder.deleteButton.visibility = View.GONE
            }

        } else {
            holder.deleteButton.visibility = View.GONE
        }


        // The status label and update icon appear together, for a rejected document or for any
        // updated document. A pending document that is not updated shows neither. Every branch
        // sets visibility explicitly because holders are reused.
        if (mTypes!![position].action.equals("rejected", true)) {
            holder.statusLabel.visibility = View.VISIBLE
            holder.updateButton.visibility = View.VISIBLE
        } else {
            if (!mTypes!![position].isUpdated() == true) {
                holder.statusLabel.visibility = View.GONE
                holder.updateButton.visibility = View.GONE
            } else {
                holder.statusLabel.visibility = View.VISIBLE
                holder.updateButton.visibility = View.VISIBLE
            }
        }


        // Listeners are set again on each bind and replace those on a reused holder. Each listener
        // captures the position as it was at bind time.
        holder.deleteButton.setOnClickListener {
            delegate.onDeleteDocument(position)
        }
        holder.updateButton.setOnClickListener {
            delegate.onUpdateDocument(position)
        }
        holder.viewButton.setOnClickListener {
            delegate.onViewDocument(position)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_mc_supporting_document, parent, false)
        return ViewHolder(view)
    }

    class ViewHolder(itemView: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {
        val detail: TextView = itemView.findViewById(R.id.file_details_tv)
        val deleteButton: ImageView = itemView.findViewById(R.id.delete_file_iv)
        val viewButton: ImageView = itemView.findViewById(R.id.view_file_iv)
        val updateButton: ImageView = itemView.findViewById(R.id.update_file_iv)
        val statusLabel: TextView = itemView.findViewById(R.id.file_status_details_tv)

    }
}
