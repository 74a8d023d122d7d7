/*
 * Offers a choice between injured and non-injured. Injured stores the tapped view's tag under
 * "injuryType" and moves to a NumberOfVehicle fragment through ContainerActivity.moveNext.
 * Non-injured stores nothing and instead offers a call dialog whose positive button calls
 * Dialogs.callIxvatra. The view is inflated once and cached, and the click listeners are set again
 * each time onCreateView runs.
 */
package zalvator.ixvatra.ae.fragments

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.activity.ContainerActivity
import zalvator.ixvatra.ae.helper.Dialogs
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

class InjuryTypesFragment : BaseFragment(), View.OnClickListener {
    private var containView: View? = null
    /**
     * Kept for the life of the instance, so a repeated Injured tap overwrites the same key.
     */
    private val data = HashMap<String, String>()
    /**
     * One instance, passed to moveNext on every Injured tap.
     */
    private val nextFragment = NumberOfVehicle()
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.injuryFragment_imvInjured ->{
                data["injuryType"] = view.tag.toString()
                (activity as ContainerActivity).moveNext(data, nextFragment, "NumberOfVehicle")
            }
            // Does not advance the flow. The screen stays until the user picks Injured or leaves.
            R.id.injuryFragment_imvNonInjured -> {
                onCallIxvatraClick()
            }
        }
    }

    fun onCallIxvatraClick() {
        Dialogs.showTwoButtonDialog(
            context!!,
            R.string.make_call,
            R.string.call,
            R.string.cancel,
            R.drawable.phone_forward,
            object : Dialogs.Companion.PositiveNegativeClickListener {
                override fun onPositiveButtonClick() {
                    Dialogs.callIxvatra(context!!)
                }

                // Empty, so Cancel does nothing beyond what Dialogs itself does.
                override fun onNegativeButtonClick() {

                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (containView == null)
            containView = inflater.inflate(R.layout.injury_fragment, container, false)
        // Runs on every call, including when the cached view is reused.
        initViews()
        return containView
    }

    private fun initViews() {
        containView?.findViewById<ImageView>(R.id.injuryFragment_imvInjured)?.setOnClickListener(this)
        containView?.findViewById<ImageView>(R.id.injuryFragment_imvNonInjured)?.setOnClickListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    fun allowGoNext() {

    }

    fun allowGoPrevious() {

    }
}
