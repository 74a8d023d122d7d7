/*
 * Shows a themed bottom sheet listing MCExportInspectionTypeData entries and passes the tapped
 * entry to the listener's onInspectionTypeSelected. onCreateView inflates the layout, then
 * onViewCreated runs initView to set the heading, attach the adapter and hook up row clicks. Taps
 * are caught by handlers set on each row as it attaches to the window. showProgressDialog and
 * hideProgressDialog share mProgressBar.
 */
package zalvator.ixvatra.ae.activity.motorcheck.bottomsheet

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.activity.motorcheck.adapter.InspectionTypeAdapter
import zalvator.ixvatra.ae.activity.motorcheck.listener.OnVehicleSelectedListener
import zalvator.ixvatra.ae.interfaces.RecyclerViewItemClickListener
import zalvator.ixvatra.ae.model.mc.export.MCExportInspectionTypeData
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

class InspectionTypeBottomSheetFragment(
    listener: OnVehicleSelectedListener? = null,
    private var emirates: List<MCExportInspectionTypeData>? = null
) : BottomSheetDialogFragment() {

    /**
     * May be null; a tapped row then reports to nobody.
     */
    private var listener: OnVehicleSelectedListener? = listener
    /**
     * Set by showProgressDialog only after its dialog has shown, and read by hideProgressDialog.
     */
    private var mProgressBar: Dialog? = null
    private var fragmentView: View? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme)
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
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
        fragmentView = inflater.inflate(R.layout.bottom_sheet_emirates, container, false)
        return fragmentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        requireView().findViewById<TextView>(R.id.emirate_type_heading_tv).text = getString(R.string.mc_select_inspection_type)
        // With a null or empty list no adapter is set, so the sheet shows only its heading and no
        // row exists to tap.
        if (emirates != null && emirates?.isNotEmpty() == true) {
            requireView().findViewById<RecyclerView>(R.id.emirates_type_rv).layoutManager =
                LinearLayoutManager(context)
            requireView().findViewById<RecyclerView>(R.id.emirates_type_rv).adapter =
                InspectionTypeAdapter(emirates!!, requireContext())
        }

        // Attached even when no adapter was set. A tap indexes the list by the row's adapter
        // position, so tapping position 2 reports the third entry.
        addOnItemClickListener(requireView().findViewById<RecyclerView>(R.id.emirates_type_rv),
            object : RecyclerViewItemClickListener {
                override fun onItemClicked(position: Int, view: View) {
                    listener?.onInspectionTypeSelected(emirates!![position])
                }
            })
    }

    fun hideProgressDialog() {
        if (mProgressBar != null) {
            // Any IllegalArgumentException from dismiss is caught and dropped, so callers can hide
            // without guarding against it.
            if (mProgressBar!!.isShowing) {
                try {
                    mProgressBar!!.dismiss()
                } catch (_: IllegalArgumentException) {
                }
            }
        }
    }

    /**
     * Builds a non-cancelable dialog from the progress layout, starts the bounce animation on its
     * inner layout and shows it. Any exception leaves mProgressBar as it was, so a later hide
     * closes the dialog stored earlier, if any.
     */
    fun showProgressDialog(context: Context) {
        try {
            val mDialog = Dialog(context, R.style.CustomDialogTheme)
            mDialog.setCancelable(false)

            val mInflater = View.inflate(context, R.layout.progress_layout, null)
            val animation = AnimationUtils.loadAnimation(context, R.anim.scale_with_bounce)
            val llProgress = mInflater.findViewById<View>(R.id.ll_progress) as LinearLayout
            llProgress.startAnimation(animation)
            mDialog.setContentView(mInflater)
            mDialog.show()
            mProgressBar = mDialog
        } catch (e: Exception) {
        }
    }

    private fun addOnItemClickListener(
        recyclerView: RecyclerView,
        onClickListener: RecyclerViewItemClickListener
    ) {
        recyclerView.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            // Detached rows drop their handler, so only rows on screen respond to taps.
            override fun onChildViewDetachedFromWindow(view: View) {
                view.setOnClickListener(null)
            }

            override fun onChildViewAttachedToWindow(view: View) {
                // The position is read when the tap happens, not when the row attaches, so it
                // follows rows the adapter has moved.
                view.setOnClickListener { onClickListener.onItemClicked(recyclerView.getChildViewHolder(view).adapterPosition, view) }
            }
        })
    }
}
