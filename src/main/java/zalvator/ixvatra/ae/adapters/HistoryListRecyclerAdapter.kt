/*
 * Shows accident history rows with the accident number, a status icon chosen from isApproved, the
 * address, the receipt reference and the payment date. The icon placement is mirrored for Arabic.
 * A download icon, shown only for some statuses, reports the row's position to the SetOnItemClick
 * listener.
 */
package zalvator.ixvatra.ae.adapters

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.helper.Logger
import zalvator.ixvatra.ae.model.HistoryModel

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import io.paperdb.Paper

import java.util.ArrayList

class HistoryListRecyclerAdapter(
    var mContext: Context,
    var views: ArrayList<HistoryModel>,
    var listener: SetOnItemClick
) : RecyclerView.Adapter<HistoryViewHolder>() {

    lateinit var layoutInflater: LayoutInflater
    /**
     * Read once when the adapter is created, so a language change applies only to a new adapter.
     */
    var language: String? = Paper.book().read("appLanguage", "en")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        layoutInflater = LayoutInflater.from(parent.context)
        val itemView = layoutInflater.inflate(R.layout.row_history, parent, false)
        return HistoryViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return views.size
    }

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        val item = views[position]
        val itemView = holder.itemView
        //set accident number
        itemView.findViewById<TextView>(R.id.history_tvAccidentNo).text = item.accidentNo
        // Status "0" shows an hourglass and "1" a green check; any other value, null included,
        // shows a red close icon.
        var checkBoxDrawable =when(item.isApproved){
            "0" ->R.drawable.ic_hourglass
            "1" ->R.drawable.checkbox_marked_circle_green
            else ->{R.drawable.close_circle_red}
        }
        // English puts the ticket icon at the start and the status icon at the end, Arabic swaps
        // them, and any other language uses the English order.
        if (language == "en") {
            itemView.findViewById<TextView>(R.id.history_tvAccidentNo).setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ticket_confirmation, 0, checkBoxDrawable, 0
            )
        } else if(language == "ar"){
            itemView.findViewById<TextView>(R.id.history_tvAccidentNo).setCompoundDrawablesWithIntrinsicBounds(
               checkBoxDrawable, 0, R.drawable.ticket_confirmation, 0
            )
        }else{
            itemView.findViewById<TextView>(R.id.history_tvAccidentNo).setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ticket_confirmation, 0, checkBoxDrawable, 0
            )
        }
        itemView.findViewById<TextView>(R.id.history_tvAddress).text = item.accidentAddress
        // Receipt R12 with payment date D shows as "R12, D"; the next row repeats the date on its
        // own.
        itemView.findViewById<TextView>(R.id.history_tvRefNo).text = item.TP_ReceiptNo+", "+item.TP_PaymentDate
        itemView.findViewById<TextView>(R.id.history_tvAccidentDate).text = item.TP_PaymentDate


        // no download for status "0" or "2"
        itemView.findViewById<ImageView>(R.id.history_tvDownload).visibility =
            if (item.isApproved == "0" || item.isApproved == "2") View.GONE else View.VISIBLE
        // The listener receives the position from this bind, not the holder's current adapter
        // position.
        itemView.findViewById<ImageView>(R.id.history_tvDownload).setOnClickListener {
            Logger.showErrorLog("Clicked")
            listener.onItemClick(position)
        }
    }
}
