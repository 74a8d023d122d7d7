/*
 * Feeds source entries into a spinner and shows each entry's Arabic or English description, chosen
 * by the language stored under appLanguage in Paper's default book. The closed spinner uses
 * spinner_item and the drop-down uses dropdpwn_item; both read values directly instead of
 * ArrayAdapter's own storage.
 */
package zalvator.ixvatra.ae.adapters

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.model.SourceModel
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import io.paperdb.Paper

class SourceListSpinnerAdapter(
    context: Context?,
    textViewResourceId: Int,
    var values: ArrayList<SourceModel>
) :
    ArrayAdapter<SourceModel>(context!!, textViewResourceId) {
    var appContext: Context? = context

    override fun getCount(): Int {
        return values.size
    }

    override fun getItem(position: Int): SourceModel {
        return values[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val itemView = (convertView
            ?: LayoutInflater.from(appContext)
                .inflate(R.layout.spinner_item, parent, false)) as TextView
        val model = values[position]
        // The language is read from storage on every call, so a change to appLanguage shows on the
        // next redraw; a missing key counts as en, and any value other than ar shows
        // englishSourceCodeDesc.
        if (Paper.book().read<String>("appLanguage", "en") == "ar") {
            itemView.text = model.arabicSourceCodeDesc
        } else {
            itemView.text = model.englishSourceCodeDesc
        }

        return itemView
    }

    override fun getDropDownView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        val itemView =
            (convertView ?: LayoutInflater.from(appContext)
                .inflate(R.layout.dropdpwn_item, parent, false)) as TextView
        val model = values[position]
        if (Paper.book().read<String>("appLanguage", "en") == "ar") {
            itemView.text = model.arabicSourceCodeDesc
        } else {
            itemView.text = model.englishSourceCodeDesc
        }
        return itemView
    }

}
