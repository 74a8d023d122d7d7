/*
 * Shows a country picker as a bottom sheet that opens expanded to full height, narrows the
 * caller's list as the user types, and passes the tapped entry to the listener. The list given to
 * the constructor is copied in initView into two lists: emirates stays complete and is what the
 * search reads, and emiratesCopy is what the adapter shows. filter rebuilds emiratesCopy from
 * emirates on each text change and refreshes the adapter. The click handler reads from the same
 * emiratesCopy, so a row position points to the filtered entry on screen. A separate pair of
 * methods shows and hides a progress dialog kept in mProgressBar.
 */
package zalvator.ixvatra.ae.activity.vehicle.bottomsheet

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.activity.vehicle.adapter.CountryAdapter
import zalvator.ixvatra.ae.activity.vehicle.listener.OnCountrySelectedListener
import zalvator.ixvatra.ae.interfaces.RecyclerViewItemClickListener
import zalvator.ixvatra.ae.model.accident.CountryDataModel

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import java.util.Locale

class CountryBottomSheetFragment
    (private val listener: OnCountrySelectedListener? = null, emirates: ArrayList<CountryDataModel>? = null) :
    BottomSheetDialogFragment() {

    private var fragmentView: View? = null
    // Complete copy of the caller's list, used as the source for every search.
    private val emirates: ArrayList<CountryDataModel> = ArrayList()
    // Filtered list, and the same instance the adapter holds, so edits made in place show up after
    // notifyDataSetChanged.
    private val emiratesCopy: ArrayList<CountryDataModel> = ArrayList()
    // In this initializer, emirates means the constructor parameter, not the property declared
    // above.
    private val emiratesOriginal: ArrayList<CountryDataModel>? = emirates
    // Null until showProgressDialog succeeds; hideProgressDialog dismisses whatever dialog this
    // holds.
    private var mProgressBar: Dialog? = null
    private var countryAdapter: CountryAdapter? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = BottomSheetDialog(requireContext(), theme)
        // The sheet view only exists once the dialog is shown, so its height and state are set in
        // the show listener.
        bottomSheetDialog.setOnShowListener { bottomSheetDialog ->
            val bottomSheet = (bottomSheetDialog as BottomSheetDialog).findViewById<View>(
                com.google.android.material.R.id.design_bottom_sheet
            )
            bottomSheet?.let { sheet ->
                BottomSheetBehavior.from(sheet).apply {
                    // The height must be MATCH_PARENT before expanding; otherwise the expanded
                    // sheet only grows as tall as its content.
                    setupFullHeight(sheet)
                    state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
        return bottomSheetDialog
    }

    // MATCH_PARENT is a layout flag, not a pixel count, so the sheet fills its parent at any
    // screen size.
    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        val windowHeight = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = windowHeight
        bottomSheet.layoutParams = layoutParams
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system after a recreation, without the caller's listener and list: closed,
        // to be opened again from the screen.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        fragmentView = inflater.inflate(R.layout.bottom_sheet_country, container, false)
        return fragmentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        emirates.addAll(emiratesOriginal!!)
        emiratesCopy.addAll(emiratesOriginal!!)
        // The RecyclerView only gets a layout manager and adapter when the list has entries;
        // otherwise countryAdapter stays null and the safe call in filter skips the refresh.
        if (emiratesCopy != null && emiratesCopy.size > 0) {
            requireView().findViewById<RecyclerView>(R.id.countries_type_rv).layoutManager = LinearLayoutManager(context)
            countryAdapter = CountryAdapter(emiratesCopy, requireContext())
            requireView().findViewById<RecyclerView>(R.id.countries_type_rv).adapter = countryAdapter
        }
        requireView().findViewById<AppCompatEditText>(R.id.search_et).addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                // Runs after each edit and filters on the whole current text, not on the changed
                // part.
                override fun afterTextChanged(s: Editable) {
                    filter(s.toString())
                }
            })

        requireView().findViewById<RecyclerView>(R.id.countries_type_rv).addOnItemClickListener(object :
            RecyclerViewItemClickListener {
            override fun onItemClicked(position: Int, view: View) {
                // The position indexes emiratesCopy, the list the adapter shows, so it matches the
                // row that was tapped even after a search.
                listener?.onCountrySelected(emiratesCopy[position])
            }
        })
    }

    // Matches a case-insensitive substring of the English or the Arabic description. For example,
    // with emirates [Dubai, Sharjah] and text "SHA", the pattern becomes "sha", only Sharjah
    // matches, and emiratesCopy becomes [Sharjah]. Empty text restores every entry.
    fun filter(text: String) {
        emiratesCopy.clear()
        if (text.isEmpty()) {
            emiratesCopy.addAll(emirates)
        } else {
            // Both the pattern and each description are lowercased with the device locale, so the
            // comparison ignores case.
            val filterPattern = text.lowercase(Locale.getDefault())
            for (item in emirates) {

                if (item.englishDescription.lowercase(Locale.getDefault()).contains(filterPattern) ||
                    item.arabicDescription.lowercase(Locale.getDefault()).contains(filterPattern)
                ) {
                    emiratesCopy.add(item)
                }
            }
        }
        countryAdapter?.notifyDataSetChanged()
    }


    // Does nothing if no dialog was ever shown or if it is already hidden. An
    // IllegalArgumentException thrown by dismiss is swallowed.
    fun hideProgressDialog() {
        if (mProgressBar != null) {
            if (mProgressBar!!.isShowing) {
                try {
                    mProgressBar!!.dismiss()
                } catch (e: IllegalArgumentException) {

                }
            }
        }
    }

    // Each call builds a new non-cancelable dialog with a bouncing animation. mProgressBar is
    // updated only after show returns, and any exception leaves the previous reference in place.
    fun showProgressDialog(context: Context) {
        try {
            val dialog = Dialog(context, R.style.CustomDialogTheme)
            dialog.setCancelable(false)
            val factory = View.inflate(context, R.layout.progress_layout, null)
            val animation = AnimationUtils.loadAnimation(context, R.anim.scale_with_bounce)
            (factory.findViewById<View>(R.id.progress_animation_layout) as LinearLayout).startAnimation(
                animation
            )
            dialog.setContentView(factory)
            dialog.show()
            mProgressBar = dialog
        } catch (e: java.lang.Exception) {
        }
    }

    // Forwards clicks on attached item views together with their adapter position
    private fun RecyclerView.addOnItemClickListener(onClickListener: RecyclerViewItemClickListener) {

        // A click handler is set when a child attaches and cleared when it detaches, so recycled
        // views do not keep an old handler.
        this.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {

            override fun onChildViewDetachedFromWindow(view: View) {

                view?.setOnClickListener(null)
            }

            override fun onChildViewAttachedToWindow(view: View) {

                view?.setOnClickListener {

                    val holder = getChildViewHolder(view)
                    // The position is read when the click happens, so it reflects the row the view
                    // is bound to at that moment.
                    onClickListener.onItemClicked(holder.adapterPosition, view)

                } }
        })
    }
}
