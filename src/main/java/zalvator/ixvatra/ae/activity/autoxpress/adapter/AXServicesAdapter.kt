/*
 * Lists services in a RecyclerView, one row per AXServiceDataModel, with the name chosen by the
 * language stored under "appLanguage" in Paper and the row styled by each item's isSelected flag.
 * onCreateViewHolder inflates a row, and ViewHolder finds its name and amount TextViews;
 * onBindViewHolder fills them for each position. The amount view is never hidden in this adapter.
 */
package zalvator.ixvatra.ae.activity.autoxpress.adapter

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.model.ax.AXServiceDataModel
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.paperdb.Paper
import org.jetbrains.anko.textColor

class AXServicesAdapter(
    val types: List<AXServiceDataModel>?,
    var context: Context
) : RecyclerView.Adapter<AXServicesAdapter.ViewHolder>() {

    private val mContext: Context = context
    private val mTypes: List<AXServiceDataModel>? = types

    /**
     * Returns 0 for a null list, which keeps onBindViewHolder, with its force-unwrapped mTypes,
     * from running without one.
     */
    override fun getItemCount() = types?.size ?: 0

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // The language defaults to "en" when unset. Only "ar" and "ur" select a translated name,
        // and any other value uses serviceName.
        when {
            Paper.book().read("appLanguage","en") ==  "ar" -> {
                holder.serviceNameTextView.text = mTypes?.get(position)!!.serviceNameAr
            }
            Paper.book().read("appLanguage","en")  ==  "ur" -> {
                holder.serviceNameTextView.text = mTypes?.get(position)!!.serviceNameUr
            }
            else -> {holder.serviceNameTextView.text = mTypes?.get(position)!!.serviceName}
        }


        // Every row shows the same fixed amount text, whatever the item.
        holder.serviceAmountTextView.text= "100 AED"

        // Both branches set all backgrounds and colours so that a recycled holder never keeps a
        // previous row's selected look.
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
            .inflate(R.layout.adapter_ax_services, parent, false)
        return ViewHolder(
            itemView
        )
    }

    /**
     * The views are looked up once per holder and reused on each bind.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val serviceNameTextView: TextView = itemView.findViewById(R.id.name_amount_tv)
        val serviceAmountTextView: TextView = itemView.findViewById(R.id.service_amount_tv)

    }
}
