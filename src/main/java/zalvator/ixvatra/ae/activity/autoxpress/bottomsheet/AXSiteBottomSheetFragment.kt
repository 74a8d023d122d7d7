/*
 * Shows a bottom sheet listing sites and passes the tapped AXSiteDataModel to an
 * OnAXSiteSelectedListener; the listener and the list both come through the constructor. initView
 * sets the heading and attaches an AXSiteAdapter only when the list is non-null and non-empty. It
 * then installs a tap hook through addOnItemClickListener. The hook reads the tapped row's adapter
 * position, and the callback uses that number as an index into the same list the adapter was built
 * from, so the two must hold the same items in the same order. A separate non-cancelable progress
 * dialog is shown and hidden through mProgressBar.
 */
package zalvator.ixvatra.ae.activity.autoxpress.bottomsheet

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.activity.autoxpress.adapter.AXSiteAdapter
import zalvator.ixvatra.ae.activity.autoxpress.listener.OnAXSiteSelectedListener
import zalvator.ixvatra.ae.interfaces.RecyclerViewItemClickListener
import zalvator.ixvatra.ae.model.ax.AXSiteDataModel

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class AXSiteBottomSheetFragment(
    private var listener: OnAXSiteSelectedListener? = null,
    private var emirates: List<AXSiteDataModel>? = null
) : BottomSheetDialogFragment() {
    private var fragmentView: View? = null
    private var mProgressBar: Dialog? = null

    /**
     * Uses the style returned by getTheme, so the dialog is built with BottomSheetDialogTheme.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetDialog(requireContext(), theme)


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
        fragmentView =
            inflater.inflate(R.layout.bottom_sheet_country, container, false)
        return fragmentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        requireView().findViewById<TextView>(R.id.emirate_type_heading_tv)
            .setText(getString(R.string.ax_select_site))

        // With a null or empty list no adapter is set and the list stays blank, while the tap hook
        // below is still installed.
        if (emirates != null) {
            if (emirates!!.isNotEmpty()) {
                requireView().findViewById<RecyclerView>(R.id.countries_type_rv).apply {
                    layoutManager = LinearLayoutManager(this@AXSiteBottomSheetFragment.context)
                    adapter = AXSiteAdapter(
                        emirates!!,
                        requireContext()
                    )
                }
            }
        }

        addOnItemClickListener(
            requireView().findViewById<RecyclerView>(
                R.id.countries_type_rv
            ),
            object : RecyclerViewItemClickListener {
                override fun onItemClicked(
                    position: Int,
                    view: View
                ) {
                    // Without a listener a tap does nothing; the position picks the item from
                    // emirates, e.g. the third row gives index 2.
                    if(listener != null)
                    listener!!.onSiteSelected(emirates!![position])
                }
            })
    }

    /**
     * Dismisses only a showing dialog; an IllegalArgumentException from dismiss is swallowed.
     */
    fun hideProgressDialog() {
        if (mProgressBar != null) {
            if (mProgressBar!!.isShowing) {
                try {
                    mProgressBar!!.dismiss()
                } catch (ignored: IllegalArgumentException) {
                }
            }
        }
    }

    /**
     * Any exception leaves mProgressBar unchanged; a second call replaces the reference, so only
     * the newest dialog can be hidden.
     */
    fun showProgressDialog(context: Context) {
        try {
            val builder =
                Dialog(context, R.style.CustomDialogTheme)
            builder.setCancelable(
                false
            )
            val viewAlert = View.inflate(
                context, R.layout.progress_layout,
                null
            )
            val progressLayout = viewAlert.findViewById<LinearLayout>(R.id.MainProgress)
            progressLayout.startAnimation(
                AnimationUtils.loadAnimation(
                    context,
                    R.anim.scale_with_bounce
                )
            )
            builder.setContentView(viewAlert)
            builder.show()
            mProgressBar = builder
        } catch (ex: Exception) {
        }
    }

    private fun addOnItemClickListener(
        recyclerView: RecyclerView,
        onClickListener: RecyclerViewItemClickListener
    ) {

        // attaches a click listener to each child as it is attached to the list
        recyclerView.addOnChildAttachStateChangeListener(object :
            RecyclerView.OnChildAttachStateChangeListener {

            // Clears the click listener so a row leaving the window no longer reports taps.
            override fun onChildViewDetachedFromWindow(view: View) {
                view.setOnClickListener(null)
            }

            // The position is read at tap time rather than attach time, so a row rebound to
            // another item reports its current index.
            override fun onChildViewAttachedToWindow(view: View) {
                // set click listener
                view.setOnClickListener { v ->
                    onClickListener.onItemClicked(
                        recyclerView.getChildViewHolder(
                            view
                        ).adapterPosition, view
                    )
                }
            }
        })
    }


    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }
}
