/*
 * Shows feedback options in a RecyclerView, each row labelled in the language stored in Paper
 * under "appLanguage" and tinted by whether the option is selected. onCreateViewHolder inflates
 * the row layout, ViewHolder looks up the label and background views once, and onBindViewHolder
 * fills them for each position.
 */
package zalvator.ixvatra.ae.activity.feedback.adapter

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.model.feedback.FeedbackQuestionDataModel
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import io.paperdb.Paper

class FeedbackListAdapter(
    val types: List<FeedbackQuestionDataModel>?,
    var context: Context
) : RecyclerView.Adapter<FeedbackListAdapter.ViewHolder>() {
    private val mContext: Context = context
    private val mTypes: List<FeedbackQuestionDataModel>? = types

    override fun getItemCount(): Int {
        // A null list gives zero rows, so onBindViewHolder is never asked for a position.
        return types?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // "ar" picks valueAR and "ur" picks valueUr; any other stored language, including the "en"
        // default when nothing is stored, falls back to value.
        if (Paper.book().read("appLanguage", "en") == "ar") {
            holder.title.text = mTypes!![position].valueAR
        } else if (Paper.book().read("appLanguage", "en") == "ur") {
            holder.title.text = mTypes!![position].valueUr
        } else {
            holder.title.text = mTypes!![position].value
        }

        // setTint changes the row background itself, so both branches must set a colour, or a
        // recycled row would keep the tint of the option it showed before.
        if (mTypes!![position].isSelected) {
            holder.backgroudCL.background.setTint(mContext.resources.getColor(R.color.colorBlue))
        } else {
            holder.backgroudCL.background.setTint(mContext.resources.getColor(R.color.colorBlueLite))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_feedback_list, parent, false)
        return ViewHolder(view)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.feedback_option_tv)
        val backgroudCL:ConstraintLayout = itemView.findViewById(R.id.feedback_option_bg_cl)
    }
}
