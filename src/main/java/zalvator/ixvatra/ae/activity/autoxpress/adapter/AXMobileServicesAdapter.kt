/*
 * Lists mobile services in a RecyclerView, one row per AXMobileServiceDataModel, showing a name in
 * the language stored under "appLanguage" in Paper and styling each row by its isSelected flag.
 * onCreateViewHolder inflates a row, and ViewHolder finds its two TextViews once; onBindViewHolder
 * fills them for each position. The list is kept by reference, so callers that change isSelected
 * must notify the adapter for the rows to restyle.
 */
package zalvator.ixvatra.ae.activity.autoxpress.adapter

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.model.ax.AXMobileServiceDataModel
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.paperdb.Paper
import org.jetbrains.anko.textColor

class AXMobileServicesAdapter(
    val types: List<AXMobileServiceDataModel>?,
    var context: Context
) : RecyclerView.Adapter<AXMobileServicesAdapter.ViewHolder>() {

    private val mContext: Context = context
    private val mTypes: List<AXMobileServiceDataModel>? = types

    /**
     * A null list counts as zero rows, so onBindViewHolder, which force-unwraps mTypes, runs only
     * when a list was given.
     */
    override fun getItemCount() = types?.size ?: 0

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // The amount view is hidden on every row, though it still gets its text and colours below.
        holder.serviceAmountTextView.visibility = View.GONE

        // The stored language defaults to "en". "ar" and "ur" pick the matching name field, and
        // any other value, such as "fr", falls back to serviceName.
        when {
            Paper.book().read("appLanguage","en") ==  "ar" -> {
                holder.serviceNameTextView.text = mTypes?.get(position)!!.serviceNameAr
            }
            Paper.book().read("appLanguage","en")  ==  "ur" -> {
                holder.serviceNameTextView.text = mTypes?.get(position)!!.serviceNameUr
            }
            else -> {holder.serviceNameTextView.text = mTypes?.get(position)!!.serviceName}
        }



        // For example, a price of 50 shows as "50 AED".
        holder.serviceAmountTextView.text= "${mTypes?.get(position)!!.price} AED"

        // Both branches set every background and colour because a recycled holder keeps the look
        // of the row it showed before.
        if (mTypes?.get(position)!!.isSelected){
            holder.serviceNameTextView.background = context.getDrawable(R.drawable.background_button_dark)
            holder.serviceAmountTextView.background = context.getDrawable(R.drawable.background_round_border_blue)
            holder.serviceNameTextView.textColor = context.resources.getColor(R.color.colorWhite)
            holder.serviceAmountTextView.textColor = context.resources.getColor(R.color.colorWhite)
        }else{
            holder.serviceNameTextView.background = context.getDrawable(R.drawable.background_button_white)
            holder.serviceAmountTextView.background = context.getDrawable(R.drawable.background_button_grey)
            holder.serviceNameTextView.textColor = context.resources.getColor(R.color.colorGreyDarker)
            holder.serviceAmountTextView.textColor = context.resources.getColor(R.color.colorWhite)
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_ax_mobile_services, parent, false)
        return ViewHolder(
            itemView
        )
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val serviceNameTextView: TextView = itemView.findViewById(R.id.name_amount_tv)
        val serviceAmountTextView: TextView = itemView.findViewById(R.id.service_amount_tv)

    }
}
