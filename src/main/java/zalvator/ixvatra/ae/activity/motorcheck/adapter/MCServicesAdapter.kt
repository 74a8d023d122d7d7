/*
 * Lists selectable motor-check services with their name and price, and styles each row as selected
 * or not from the model's isSelected flag. Only Arabic has its own name field; every other stored
 * language, Urdu included, shows serviceName. The selection flag is read at bind time. After the
 * flag changes, a row shows the new style only once it is bound again.
 */
package zalvator.ixvatra.ae.activity.motorcheck.adapter

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.model.mc.MCServiceDataModel

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import io.paperdb.Paper

import org.jetbrains.anko.textColor

class MCServicesAdapter(val types: ArrayList<MCServiceDataModel>?, var context: Context) : androidx.recyclerview.widget.RecyclerView.Adapter<MCServicesAdapter.ViewHolder>() {

    private val mContext = context
    private val mTypes: List<MCServiceDataModel>? = types
    override fun getItemCount(): Int {
        return if (types != null) {
            types.size
        } else {
            0
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        if (Paper.book().read("appLanguage", "en") == "ar") {
            holder.serviceNameTextView.text = mTypes!![position].serviceNameAr

        } else {
            holder.serviceNameTextView.text = mTypes!![position].serviceName

        }
        // Shows the string form of the price followed by a fixed " AED" suffix, with no locale
        // formatting and no translation of the suffix.
        holder.serviceAmountTextView.text = "${mTypes!![position].price} AED"

        // Selected services are highlighted
        if (mTypes!![position].isSelected) {
            // Both branches set the background and text colour of both views, because a recycled
            // ViewHolder would otherwise keep the styling of a previous row. The amount text stays
            // white either way; only its background changes.
            holder.serviceNameTextView.background = context.getDrawable(R.drawable.background_button_dark)
            holder.serviceAmountTextView.background = context.getDrawable(R.drawable.background_round_border_blue)
            holder.serviceNameTextView.textColor = context.resources.getColor(R.color.colorWhite)
            holder.serviceAmountTextView.textColor = context.resources.getColor(R.color.colorWhite)

        } else {
            holder.serviceNameTextView.background = context.getDrawable(R.drawable.background_button_white)
            holder.serviceAmountTextView.background = context.getDrawable(R.drawable.background_button_grey)
            holder.serviceNameTextView.textColor = context.resources.getColor(R.color.colorGreyDarker)
            holder.serviceAmountTextView.textColor = context.resources.getColor(R.color.colorWhite)

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_ax_mobile_services, parent, false)
        return ViewHolder(view)
    }

    class ViewHolder(itemView: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {
        val serviceNameTextView: TextView = itemView.findViewById(R.id.name_amount_tv)
        val serviceAmountTextView: TextView = itemView.findViewById(R.id.service_amount_tv)

    }
}
