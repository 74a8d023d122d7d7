/*
 * Binds a nullable list of RSAServiceModel items into a RecyclerView. Each row shows the item's
 * recovery type name in the language stored under the Paper key "appLanguage", and is styled by
 * the item's isSelected flag. onCreateViewHolder inflates adapter_rsa_services, the ViewHolder
 * looks up its two text views once, and onBindViewHolder fills them for each position.
 */
package zalvator.ixvatra.ae.activity.rsa

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.model.rsa.RSAServiceModel
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.paperdb.Paper
import org.jetbrains.anko.textColor

class RSAServicesAdapter(val types: List<RSAServiceModel>?, var context: Context) :
    RecyclerView.Adapter<RSAServicesAdapter.ViewHolder>() {

    private val mContext: Context = context
    /**
     * This is the same list reference as types, so the count from getItemCount and the items read
     * during binding come from one list.
     */
    private val mTypes: List<RSAServiceModel>? = types

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val serviceNameTextView: TextView = itemView.findViewById(R.id.name_amount_tv)
        val serviceAmountTextView: TextView = itemView.findViewById(R.id.service_amount_tv)

    }

    override fun getItemCount(): Int {
        // A null list counts as empty, so RecyclerView never asks onBindViewHolder to bind a row
        // when the list is null.
        return types?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The language is read with a default of "en", so when nothing is stored the English
        // recoveryType is shown; "ar" picks recoveryTypeArabic and "ur" picks recoveryTypeUrdu.
        if (Paper.book().read("appLanguage","en") == "ar") {
            holder.serviceNameTextView.text = mTypes!![position].recoveryTypeArabic
        } else if (Paper.book().read("appLanguage","en") == "ur") {
            holder.serviceNameTextView.text = mTypes!![position].recoveryTypeUrdu
        } else {
            holder.serviceNameTextView.text = mTypes!![position].recoveryType
        }
        // Both branches set all four background and colour properties, so a recycled holder does
        // not keep the previous row's selected styling.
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

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.adapter_rsa_services,
            parent, false
        )
        return ViewHolder(view)
    }

}
