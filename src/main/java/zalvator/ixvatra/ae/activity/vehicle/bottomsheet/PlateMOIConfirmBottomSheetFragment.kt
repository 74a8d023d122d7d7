/*
 * Shows a bottom sheet of confirmation buttons for a vehicle, where the type string passed to the
 * constructor decides which optional buttons are visible. With "no" only the save button is
 * visible among the three optional ones, and with "mc" only the select button is visible. Any
 * other value, including null, leaves the visibility set in the layout. Each of the four buttons
 * calls one callback on the listener, and these handlers do not close the sheet. Separate helpers
 * show and hide a progress dialog kept in mProgressBar.
 */
package zalvator.ixvatra.ae.activity.vehicle.bottomsheet

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.activity.vehicle.listener.OnVehicleConfirmMOIListener
import zalvator.ixvatra.ae.interfaces.RecyclerViewItemClickListener

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class PlateMOIConfirmBottomSheetFragment
    (private val type: String? = null, private val listener: OnVehicleConfirmMOIListener? = null) :
    BottomSheetDialogFragment() {

    private var fragmentView: View? = null
    // Null until showProgressDialog succeeds; hideProgressDialog dismisses whatever dialog this
    // holds.
    private var mProgressBar: Dialog? = null

    // There is no show listener here, so the sheet opens with the default BottomSheetDialog sizing
    // instead of being forced to full height.
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = BottomSheetDialog(requireContext(), theme)
        return bottomSheetDialog
    }

    // The theme getter passed to the dialog above reads this override, so the sheet always uses
    // BottomSheetDialogTheme.
    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system after a recreation, without the caller's type and listener:
        // closed, to be opened again from the screen.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        fragmentView =
            inflater.inflate(R.layout.bottom_sheet_plate_moi_confirm, container, false)
        return fragmentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {

        // The veh_no_button visibility is never changed, so it keeps whatever the layout sets in
        // both cases.
        if (type == "no"){
            requireView().findViewById<AppCompatButton>(R.id.veh_select_button).visibility = View.GONE
            requireView().findViewById<AppCompatButton>(R.id.veh_select_save_button).visibility = View.GONE
            requireView().findViewById<AppCompatButton>(R.id.veh_save_button).visibility = View.VISIBLE
        }
        else if (type == "mc"){
            requireView().findViewById<AppCompatButton>(R.id.veh_select_button).visibility = View.VISIBLE
            requireView().findViewById<AppCompatButton>(R.id.veh_select_save_button).visibility = View.GONE
            requireView().findViewById<AppCompatButton>(R.id.veh_save_button).visibility = View.GONE
        }

        // Handlers are attached whether or not their button is visible; a GONE button cannot be
        // tapped. With a null listener, taps do nothing.
        requireView().findViewById<AppCompatButton>(R.id.veh_no_button).setOnClickListener {
            listener?.onConfirmNo()
        }
        requireView().findViewById<AppCompatButton>(R.id.veh_save_button).setOnClickListener {
            listener?.onConfirmSave()
        }
        requireView().findViewById<AppCompatButton>(R.id.veh_select_button).setOnClickListener {
            listener?.onConfirmSelect()
        }
        requireView().findViewById<AppCompatButton>(R.id.veh_select_save_button).setOnClickListener {
            listener?.onConfirmSelectSave()
        }
    }

    // Does nothing if no dialog was shown or it is already hidden. An IllegalArgumentException
    // thrown by dismiss is swallowed.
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

    // Builds a new non-cancelable animated dialog on each call. The reference is stored only after
    // show returns, and exceptions are swallowed.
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

        // Clears handlers on detach and sets them on attach, and reads the adapter position at
        // click time.
        this.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {

            override fun onChildViewDetachedFromWindow(view: View) {

                view?.setOnClickListener(null)
            }

            override fun onChildViewAttachedToWindow(view: View) {

                view?.setOnClickListener {

                    val holder = getChildViewHolder(view)
                    onClickListener.onItemClicked(holder.adapterPosition, view)

                } }
        })
    }
}
