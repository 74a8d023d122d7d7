/*
 * Lets the user pick a vehicle type from a bottom sheet and passes the chosen entry to the
 * listener given in the constructor. The vehicle-type list and the listener are held only as
 * constructor fields. initView runs after the view is created: it sets the heading, binds
 * VehicleTypeAdapter when the list has entries, and hooks row taps through the private
 * RecyclerView extension. A tapped row's adapter position selects the entry that is reported. A
 * blocking progress dialog can also be shown and later hidden through one stored field.
 */
package zalvator.ixvatra.ae.activity.motorcheck.bottomsheet

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.activity.motorcheck.adapter.VehicleTypeAdapter
import zalvator.ixvatra.ae.activity.motorcheck.listener.OnVehicleSelectedListener
import zalvator.ixvatra.ae.interfaces.RecyclerViewItemClickListener
import zalvator.ixvatra.ae.model.mc.export.MCExportVehicleTypeData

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

class VehicleTypeBottomSheetFragment(private val listener: OnVehicleSelectedListener? = null, private val emirates: List<MCExportVehicleTypeData>? = null) : BottomSheetDialogFragment() {

    private lateinit var fragmentView: View
    /**
     * Set by showProgressDialog and read by hideProgressDialog. It is never reset to null, so
     * after a hide it still points at the closed dialog.
     */
    private var mProgressBar: Dialog? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = BottomSheetDialog(requireContext(), theme)
    override fun onCreate(savedInstanceState : Bundle ?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system after a recreation, without the caller's listener and list: closed,
        // to be opened again from the screen.
        if (savedInstanceState != null) dismiss()
    }
    override fun onCreateView(inflater : LayoutInflater, container : ViewGroup ?, savedInstanceState : Bundle ?) : View ? {
        fragmentView = inflater.inflate(R.layout.bottom_sheet_emirates, container, false)
        return fragmentView
    }

    override fun onViewCreated(view : View, savedInstanceState : Bundle ?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }
    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    private fun initView() {
        requireView().findViewById<TextView>(R.id.emirate_type_heading_tv).text =
            getString(R.string.mc_select_vehicle_type)

        if (emirates != null)
        {
            // A null or empty list skips binding, leaving an empty RecyclerView that produces no
            // row clicks.
            if (emirates.isNotEmpty()) {
                requireView().findViewById<RecyclerView>(R.id.emirates_type_rv).layoutManager = LinearLayoutManager(context)
                requireView().findViewById<RecyclerView>(R.id.emirates_type_rv).adapter =
                    VehicleTypeAdapter(emirates,requireContext())
            }
        }

        requireView().findViewById<RecyclerView>(R.id.emirates_type_rv).addOnItemClickListener(object : RecyclerViewItemClickListener {
            override fun onItemClicked(position: Int, view: View) {
                // With four vehicle types, tapping the second row gives adapter position 1, so
                // emirates[1] goes to onVehicleTypeSelected. The sheet stays open here.
                listener?.onVehicleTypeSelected(emirates!![position])
            }
        })
    }
    /**
     * Acts only when a dialog exists and is showing. An IllegalArgumentException from dismissing a
     * dialog whose window is gone is ignored.
     */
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
    /**
     * Each call creates a new dialog, starts the bounce animation on its inner layout, and shows
     * it. The field is replaced only once show() succeeds, and every exception is ignored.
     */
    fun showProgressDialog(context : Context) {

        try {
            val dialog = Dialog(context, R.style.CustomDialogTheme)
            dialog.setCancelable(false)
            val layout = View.inflate(context, R.layout.progress_layout, null)
            val animSlideUp = AnimationUtils.loadAnimation(context, R.anim.scale_with_bounce)
            val progressAnimLayout = layout.findViewById<LinearLayout>(R.id.progress_anim_ll)
            progressAnimLayout.startAnimation(animSlideUp)
            dialog.setContentView(layout)
            dialog.show()
            mProgressBar = dialog
        } catch (e: Exception) {
        }

    }
    private fun RecyclerView.addOnItemClickListener(onClickListener: RecyclerViewItemClickListener) {
        // Row handlers follow attach and detach, so only rows currently attached have one. The
        // position is resolved from the view holder at the moment of the tap.
        this.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewDetachedFromWindow(view: View) {
                view.setOnClickListener(null)
            }

            override fun onChildViewAttachedToWindow(view: View) {
                view.setOnClickListener {
                    val holder = getChildViewHolder(view)
                    onClickListener.onItemClicked(holder.adapterPosition, view)
                }
            }
        })
    }
}
