/*
 * Offers a list of date and time slots in a bottom sheet and passes the chosen slot to the
 * listener given at construction. Both the slot list and the listener are constructor fields, so a
 * sheet rebuilt by the system has neither and is closed at once. Once the view exists, initView
 * sets the heading, attaches TimeSlotAdapter and wires row taps through a private RecyclerView
 * extension. That extension maps the tapped view to its adapter position, and the position is
 * looked up in the slot list. The class also owns an optional blocking progress dialog, kept in
 * one field between show and hide.
 */
package zalvator.ixvatra.ae.activity.motorcheck.bottomsheet

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.activity.motorcheck.adapter.TimeSlotAdapter
import zalvator.ixvatra.ae.activity.motorcheck.listener.OnTimeSlotSelectedListener
import zalvator.ixvatra.ae.interfaces.RecyclerViewItemClickListener
import zalvator.ixvatra.ae.model.mc.MCTimeSlotDataModel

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

class TimeSlotBottomSheetFragment(private val listener: OnTimeSlotSelectedListener? = null, private val emirates:
List<MCTimeSlotDataModel>? = null) : BottomSheetDialogFragment() {



    private lateinit var fragmentView: View
    /**
     * Only the most recent dialog from showProgressDialog is kept here; an earlier one that is
     * replaced can no longer be reached by hideProgressDialog.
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
        requireView().findViewById<TextView>(R.id.emirate_type_heading_tv).text = getString(R.string.ax_select_date_time_slot)

        if (emirates != null)
        {
            // Without slots the RecyclerView gets no layout manager or adapter, so it stays blank
            // and the click hook below never fires.
            if (emirates.size > 0) {
                requireView().findViewById<RecyclerView>(R.id.emirates_type_rv).layoutManager = LinearLayoutManager(context)
                requireView().findViewById<RecyclerView>(R.id.emirates_type_rv).adapter = TimeSlotAdapter(emirates,requireContext())
            }
        }

        requireView().findViewById<RecyclerView>(R.id.emirates_type_rv).addOnItemClickListener(object : RecyclerViewItemClickListener {
            override fun onItemClicked(position: Int, view: View) {
                // The position comes from the adapter built on this same list: with two slots,
                // tapping the first row passes emirates[0] to onTimeSlotSelected.
                listener?.onTimeSlotSelected(emirates!![position])
            }
        })
    }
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
     * The dialog cannot be cancelled by the user and closes only through hideProgressDialog. It is
     * stored only after show() returns, and any exception leaves the previous reference in place.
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
        // Attaching sets a fresh click handler on each row view and detaching clears it, so a view
        // reused for another slot reports its current adapter position.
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
