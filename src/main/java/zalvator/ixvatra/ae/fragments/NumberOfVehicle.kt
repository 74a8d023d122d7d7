/*
 * Asks whether two vehicles were involved, using two image buttons. Yes stores the button's tag
 * under "involvedTwoVehicle" and hands the map and a FragmentAgreement to
 * ContainerActivity.moveNext with the label "Agreed". No opens a confirmation dialog, and
 * confirming starts a call through Dialogs.callIxvatra. A second overload instead dials the number
 * taken from a view's tag, after checking that a dialer app exists.
 */
package zalvator.ixvatra.ae.fragments

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.activity.ContainerActivity
import zalvator.ixvatra.ae.helper.AppUtilities
import zalvator.ixvatra.ae.helper.Dialogs

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import java.util.HashMap

class NumberOfVehicle : BaseFragment(), View.OnClickListener {
    private var containView: View? = null
    /**
     * Filled on Yes and passed to moveNext, so repeated taps overwrite the same key.
     */
    private val data = HashMap<String, String>()
    /**
     * Created once per instance, so every Yes passes the same FragmentAgreement object.
     */
    private val nextFragment: FragmentAgreement = FragmentAgreement()


    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.numberOfVehicleFragment_imvYes -> {
                // The value sent onward is the tag set on the Yes image, not a fixed string.
                data["involvedTwoVehicle"] = p0!!.tag.toString()
                (activity as ContainerActivity).moveNext(data, nextFragment, "Agreed")
            }
            R.id.numberOfVehicleFragment_imvNo -> {
                onCallIxvatraClick()
            }
        }
    }

    fun onCallIxvatraClick() {
        Dialogs.showTwoButtonDialog(context!!, R.string.make_call, R.string.call, R.string.cancel, R.drawable.phone_forward, object : Dialogs.Companion.PositiveNegativeClickListener {
            override fun onPositiveButtonClick() {
                Dialogs.callIxvatra(context!!)
            }

            override fun onNegativeButtonClick() {
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflation happens only once, but initViews runs on every call and simply sets the same
        // listeners again on the cached view.
        if (containView == null) {
            containView = inflater.inflate(R.layout.fragement_number_vehicle, container, false)
        }
        initViews()
        return containView
    }

    private fun initViews() {
        containView?.findViewById<ImageView>(R.id.numberOfVehicleFragment_imvYes)?.setOnClickListener(this)
        containView?.findViewById<ImageView>(R.id.numberOfVehicleFragment_imvNo)?.setOnClickListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }

    /**
     * The number to dial is taken from the tag of the view passed in.
     */
    fun onCallIxvatraClick(view: View) {
        Dialogs.showTwoButtonDialog(context!!, R.string.make_call, R.string.call, R.string.cancel, R.drawable.phone_forward, object : Dialogs.Companion.PositiveNegativeClickListener {
            override fun onPositiveButtonClick() {
                callIxvatra(view.tag.toString())
            }

            override fun onNegativeButtonClick() {
            }
        })
    }

    private fun callIxvatra(number: String) {
        // Builds a tel: URI, and ACTION_DIAL opens the dialer with that number instead of placing
        // the call.
        val uri = String.format("tel: %s", number)
        val callIntent = Intent(Intent.ACTION_DIAL)
        callIntent.data = Uri.parse(uri)
        //Verify that the intent will resolve to an activity
        if (callIntent.resolveActivity(activity!!.packageManager) != null) {
            startActivity(callIntent)
        } else {
            AppUtilities.cancellableInstructionAlert(context!!, getString(R.string.no_app_found_for_call))
        }
    }

}
