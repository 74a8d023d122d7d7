/*
 * Shows a nullable list of RSAActiveDataModel entries in a RecyclerView, one row per entry. Each
 * row has a progress-status title and a readable date added. onCreateViewHolder inflates
 * adapter_rsa_active_list, the ViewHolder holds the title and detail views, and onBindViewHolder
 * fills them using the language stored under the Paper key "appLanguage".
 */
package zalvator.ixvatra.ae.activity.rsa.adapter

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.model.rsa.active.RSAActiveDataModel
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.paperdb.Paper

class RSAActiveListAdapter(val types: List<RSAActiveDataModel>?, var context: Context) :
    RecyclerView.Adapter<RSAActiveListAdapter.ViewHolder>() {

    private val mTypes: List<RSAActiveDataModel>? = types

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.service_title)
        val detail: TextView = itemView.findViewById(R.id.rsa_details_tv)

    }

    override fun getItemCount(): Int {
        // A null list yields zero rows, so binding is reached only when the list is non-null.
        return types?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // With no stored language the default "en" selects progressStatus; "ar" selects
        // progressStatusAr and "ur" selects progressStatusUr. Each branch needs jobLogStatusDesc
        // to be non-null.
        if (Paper.book().read("appLanguage","en") == "ar") {
            holder.title.text = mTypes!![position].jobLogStatusDesc!!.progressStatusAr
        } else if (Paper.book().read("appLanguage","en") == "ur") {
            holder.title.text = mTypes!![position].jobLogStatusDesc!!.progressStatusUr
        } else {
            holder.title.text = mTypes!![position].jobLogStatusDesc!!.progressStatus
        }
        // The detail text is not localized and shows data.dateAddedReadable in every language.
        holder.detail.text = mTypes[position]!!.data.dateAddedReadable
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.adapter_rsa_active_list,
            parent, false
        )
        return ViewHolder(view)
    }

}
