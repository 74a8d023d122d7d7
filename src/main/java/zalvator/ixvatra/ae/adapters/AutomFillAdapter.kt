/*
 * Supplies nationality suggestions to an auto-complete field by matching typed text against each
 * model's English or Arabic description, chosen by the stored appLanguage value. Matches are built
 * off the main thread, then publishResults replaces the adapter's own items and the suggestions
 * list together. getView draws rows from suggestions, and convertResultToString inserts the same
 * language's description into the field.
 */
package zalvator.ixvatra.ae.adapters

import zalvator.ixvatra.ae.model.NationalityModel

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView

import io.paperdb.Paper

import java.util.ArrayList

class AutomFillAdapter(context: Context, private val viewResourceId: Int, items: ArrayList<NationalityModel>) :
    ArrayAdapter<NationalityModel>(context, viewResourceId) {

    /**
     * Full list searched on every filter pass; it is the caller's list, assigned in init, and
     * nothing here changes it.
     */
    private var itemsAll: ArrayList<NationalityModel> = ArrayList()
    /**
     * Rows shown now; getView reads from here rather than from getItem, so this list must match
     * the adapter's items in order.
     */
    private val suggestions: ArrayList<NationalityModel> = ArrayList()

    init {
        itemsAll = items
    }

    /**
     * The layout root must be a TextView, because the view is cast to one below.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var converterView = convertView
        if (converterView == null) {
            val inflater =
                context.getSystemService (Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            converterView = inflater.inflate(viewResourceId, null)
        }
        var nationality: NationalityModel? = null
        // A position past the end of suggestions is caught, and the recycled view keeps its
        // existing text.
        try {
            nationality = suggestions[position]
        }catch (ex:IndexOutOfBoundsException){

        }
        if (nationality != null) {
            (converterView as TextView).apply {
                // Language is read on every bind, and any value other than ar falls back to
                // English.
                if (Paper.book().read("appLanguage","en") == "ar"){
                    text = nationality.arabicDescription
                }else{
                    text = nationality.englishDescription
                }

            }
        }
        return converterView!!
    }

    override fun getFilter(): Filter {
        return nameFilter
    }

    private val nameFilter = object : Filter() {
        override fun convertResultToString(resultValue: Any): String {
            return if (Paper.book().read("appLanguage","en") == "ar"){
                (resultValue as NationalityModel).arabicDescription
            }else{
                (resultValue as NationalityModel).englishDescription
            }
        }

        // A null constraint gives empty results with count 0, which publishResults ignores, so the
        // previous suggestions stay shown.
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            return if (constraint != null) {
                // Filtering runs off the main thread, so matches are collected in a local list and
                // the shared suggestions are only replaced in publishResults.
                val suggestions = ArrayList<NationalityModel>()
                for (model in itemsAll) {
                    val str = if (Paper.book().read("appLanguage","en") == "ar"){
                        model.arabicDescription.lowercase()
                    }else{
                        model.englishDescription.lowercase()
                    }

                    // Case-insensitive prefix match: typing "jo" keeps "Jordan" but not "South
                    // Jordan".
                    if (str.startsWith(constraint.toString().lowercase())) {
                        suggestions.add(model)
                    }
                }
                val filterResults = FilterResults()
                filterResults.values = suggestions
                filterResults.count = suggestions.size
                filterResults
            } else {
                FilterResults()
            }
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            val filterList = results?.values as ArrayList<NationalityModel>?
            if (results != null && results.count > 0) {
                // Both lists are cleared and refilled from the same filterList so that positions
                // stay aligned.
                clear()
                suggestions.clear()
                if (filterList != null) {
                    suggestions.addAll(filterList)
                    for (countryModel in filterList) {
                        add(countryModel)
                    }
                }
                notifyDataSetChanged()
            }
        }
    }

    override fun areAllItemsEnabled(): Boolean {
        // enable the clicks on all item
        return true
    }
}
