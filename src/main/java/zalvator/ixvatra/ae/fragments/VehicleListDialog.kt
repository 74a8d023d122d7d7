/*
 * Presents a list of vehicles in a centered dialog and returns the tapped one. The caller sets
 * vehicleList and listener before showing it. onCreateView hands the list to
 * VehicleListRecyclerAdapter with the dialog itself as click handler, and onItemClick passes the
 * chosen vehicle to listener and closes the dialog. onResume sizes and styles the window each time
 * the dialog comes to the front.
 */
package zalvator.ixvatra.ae.fragments

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.adapters.SetOnItemClick
import zalvator.ixvatra.ae.adapters.VehicleListRecyclerAdapter
import zalvator.ixvatra.ae.model.VehicleModel

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Display
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView

/**
 * A new dialog for each show, with the vehicleList and listener its caller assigns.
 */
class VehicleListDialog : DialogFragment(),SetOnItemClick {
    /**
     * Must be set before the view is created, or getListOfVehicle throws on the uninitialized
     * property.
     */
    lateinit var vehicleList: ArrayList<VehicleModel>
    override fun onItemClick(pos: Int) {
        // pos indexes vehicleList, the same list given to the adapter, so the listener gets the
        // vehicle shown at that row.
        listener.onDismiss(vehicleList[pos])
        this.dismiss()
    }

    lateinit var listener: SetOnDismissListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogFragmentTheme)
        // Rebuilt by the system after a recreation, without what the caller set: closed, to be
        // opened again from the screen.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.history_fragment, container, false)
        getListOfVehicle(view)
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        val window: Window? = dialog!!.window
        val size = Point()
        val display: Display? = window?.windowManager?.defaultDisplay
        display?.getSize(size)
        val width: Int = size.x
        // Width is the display width less 150 pixels, for example 1080 gives 930; height follows
        // the content.
        window?.setLayout(size.x - 150, ViewGroup.LayoutParams.WRAP_CONTENT)
        val wlp: WindowManager.LayoutParams? = window?.attributes
        wlp?.windowAnimations = R.style.DialogAnimation
        // A transparent window background leaves only the layout's own drawing visible around the
        // list.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setGravity(Gravity.CENTER)

    }



    private fun getListOfVehicle(view: View?) {

        val dataAdapter = VehicleListRecyclerAdapter(context!!,vehicleList,this@VehicleListDialog)
        view?.findViewById<RecyclerView>(R.id.historyFragment_recyclerView)?.adapter = dataAdapter


    }
}
