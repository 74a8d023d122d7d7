/*
 * Asks a yes/no question with two image buttons. Yes stores the tapped view's tag under "agreed"
 * and moves to a FragmentAccidentCause through ContainerActivity.moveNext. No opens a two-button
 * dialog whose positive button calls Dialogs.callIxvatra. Click listeners are attached in
 * onCreateView each time it runs, on the cached view.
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

class FragmentAgreement : BaseFragment(), View.OnClickListener {

    private var containView: View? = null
    /**
     * Reused map, so a repeated Yes overwrites the same key.
     */
    private val data = HashMap<String, String>()
    /**
     * Created with this fragment and passed to moveNext on every Yes.
     */
    private val nextFragment = FragmentAccidentCause()
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.agreementFragment_imvYes ->{
                // The stored value is whatever tag the layout set on the Yes image, turned into a
                // string.
                data["agreed"] = view.tag.toString()
                (activity as ContainerActivity).moveNext(data, nextFragment, "AccidentCause")
            }
            R.id.agreementFragment_imvNo ->{
                onCallIxvatraClick()
            }
        }
    }

    /**
     * The negative callback is empty, so Cancel takes no action in this fragment and the flow
     * stays on this screen.
     */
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

                override fun onNegativeButtonClick() {

                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (containView == null)
            containView = inflater.inflate(R.layout.fragment_agreement, container, false)
        // Runs even when the cached view is returned, so the listeners are set again on the same
        // views.
        initViews()
        return containView
    }

    private fun initViews() {
        containView?.findViewById<ImageView>(R.id.agreementFragment_imvYes)?.setOnClickListener(this)
        containView?.findViewById<ImageView>(R.id.agreementFragment_imvNo)?.setOnClickListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
