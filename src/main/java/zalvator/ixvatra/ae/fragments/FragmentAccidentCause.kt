/*
 * Shows a fixed list of seven accident causes, each an image with a label, in a RecyclerView, and
 * moves the flow forward when one is picked. onCreate fills the list once, onViewCreated binds it
 * to a SingleImageRecyclerAdapter with this fragment as the click listener, and onItemClick stores
 * the chosen item's tag under "accidentCause" before handing the map and a prebuilt
 * AccidentFormContainerFragment to ContainerActivity.moveNext. Taps less than two seconds after
 * the last accepted tap are dropped. Activity results reaching this fragment are passed on to its
 * child fragments.
 */
package zalvator.ixvatra.ae.fragments

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.activity.ContainerActivity
import zalvator.ixvatra.ae.adapters.SetOnItemClick
import zalvator.ixvatra.ae.adapters.SingleImageRecyclerAdapter
import zalvator.ixvatra.ae.model.SingleValueModelWithTag
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class FragmentAccidentCause : BaseFragment(), SetOnItemClick {

    /**
     * Inflated once and kept, so a later onCreateView on the same instance returns the same view
     * instead of building a new one.
     */
    private var containView: View? = null
    /**
     * Starts at 0, so the first tap is measured against 0.
     */
    var mLastClickTime: Long = 0
    private val causes: ArrayList<SingleValueModelWithTag> = ArrayList()
    /**
     * Reused across taps, so a second pick overwrites the same key.
     */
    private val data = HashMap<String, String>()
    /**
     * Built once with this fragment, so every moveNext call passes the same instance.
     */
    private val nextFrgment = AccidentFormContainerFragment()

    override fun onItemClick(pos: Int) {
        // Ignore repeated taps within two seconds
        if (SystemClock.elapsedRealtime() - mLastClickTime < 2000)
            // Rejected taps don't update the timer. For example, a tap at 10,000 ms is accepted,
            // one at 11,500 ms is dropped (1,500 < 2,000), and one at 12,100 ms is accepted.
            return
        mLastClickTime = SystemClock.elapsedRealtime()
        // pos is the adapter position and indexes the same list the adapter shows, so positions
        // match the order of the adds in onCreate.
        data["accidentCause"] = causes[pos].tag
        (activity as ContainerActivity).moveNext(data, nextFrgment, "CurrentLocation")
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fields live as long as the instance, so without this guard a repeated onCreate would
        // append the seven causes a second time.
        if (causes.isNotEmpty())
            return
        causes.add(
            SingleValueModelWithTag(
                R.drawable.v_lane_decipline,
                getString(R.string.vehicleLaneDiscipline)
            )
        )
        causes.add(SingleValueModelWithTag(R.drawable.v_failure, getString(R.string.failureToLeave)))
        causes.add(SingleValueModelWithTag(R.drawable.v_not_giving, getString(R.string.notGivingWay)))
        causes.add(SingleValueModelWithTag(R.drawable.v_prohibited_entry, getString(R.string.prohibitedEntry)))
        causes.add(SingleValueModelWithTag(R.drawable.v_entering, getString(R.string.enteringRoad)))
        causes.add(SingleValueModelWithTag(R.drawable.v_reversing, getString(R.string.reversingWithoutAttention)))
        causes.add(SingleValueModelWithTag(R.drawable.v_due, getString(R.string.dueToTyre)))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (containView == null)
            containView = inflater.inflate(R.layout.accident_cause_fragment, container, false)
        return containView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new adapter is attached on each view creation, but it wraps the same causes list.
        view.findViewById<RecyclerView>(R.id.accidentCause_recyclerView).adapter = SingleImageRecyclerAdapter(causes, this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Each child fragment gets the same request code, result code and intent.
        for (fragment in childFragmentManager.fragments) {
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }
}
