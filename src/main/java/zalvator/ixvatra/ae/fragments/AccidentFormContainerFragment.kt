/*
 * Shows one vehicle form page per vehicle in a pager and collects each vehicle's details into the
 * shared mapArray list. onCreate reads the vehicle count from Paper storage and builds one
 * FragmentVehicleForm per index. onViewCreated then refills mapArray from the saved
 * "vehicleDetails" list, with one slot per vehicle. The companion functions replace slots by
 * position. goToNextVehicle and allowGoPrevious step the pager; after the last vehicle,
 * goToNextVehicle saves mapArray and opens the photo screen. onPause writes mapArray to storage.
 */
package zalvator.ixvatra.ae.fragments

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.activity.ContainerActivity
import zalvator.ixvatra.ae.adapters.VehicleDeatailsPagerAdapter
import zalvator.ixvatra.ae.helper.Logger
import zalvator.ixvatra.ae.helper.NonSwipableViewPager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import io.paperdb.Paper

class AccidentFormContainerFragment : Fragment() {

    private var containView: View? = null
    private lateinit var adapter: VehicleDeatailsPagerAdapter
    private val totalFragments = ArrayList<Fragment>()
    private var numberOfvehicle = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The count is stored as a string: it defaults to "2" when unset, and toInt throws if the
        // stored value is not numeric.
        numberOfvehicle = Paper.book().read("numberOfVehicle", "2").toInt()
        // mapArray lives in the companion object, so every instance shares it; it is reset here
        // and again in onViewCreated.
        mapArray = ArrayList<HashMap<String, String>?>()
        if (totalFragments.isEmpty()) {

            // For example, a count of 3 gives forms with indices 0, 1 and 2.
            for (j in (1..numberOfvehicle)) {
                totalFragments.add(FragmentVehicleForm(j - 1))

            }

        }
        // childFragmentManager nests the pages under this fragment.
        adapter = VehicleDeatailsPagerAdapter(childFragmentManager, totalFragments)


    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (containView == null)
            containView = inflater.inflate(R.layout.accident_form_container_fragment, container, false)
        return containView
    }

    override fun onResume() {

        super.onResume()


    }


    private fun setupViewPager(viewPager: ViewPager) {
        viewPager.adapter = adapter

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViewPager(getView()!!.findViewById<NonSwipableViewPager>(R.id.viewpager))


        var map: HashMap<String, String>?

        mapArray = ArrayList<HashMap<String, String>?>()

        // The saved list can be shorter than the vehicle count and can hold null entries written
        // by onPause.
        val savedDetails = Paper.book().read("vehicleDetails", ArrayList<HashMap<String, String>>())
        for (i in (0 until numberOfvehicle)) {

            // Indices past the saved list's end become null; 1 saved entry and 3 vehicles give
            // [saved0, null, null].
            map = if (savedDetails.size - 1 >= i) {
                savedDetails!![i]
            } else null


            // mapArray ends with exactly numberOfvehicle slots, which the companion functions
            // index into.
            mapArray!!.add(map)


        }


    }


    companion object {
        /**
         * Per-vehicle detail maps by position; a null slot means that vehicle has no data, and the
         * list itself is null until onCreate runs.
         */
        var mapArray: ArrayList<HashMap<String, String>?>? = null

        @JvmStatic
        fun addVehicleData(map: HashMap<String, String>, pos: Int) {
            // Replaces an existing slot only: pos must be below the list size, or set throws
            // IndexOutOfBoundsException.
            mapArray!![pos] = map
            Logger.showErrorLog(mapArray.toString())
        }

        @JvmStatic
        fun removeVehicleImage(pos: Int) {
            mapArray!![pos] = null
            Logger.showErrorLog(" VEHICLE REMOVED" + mapArray!![pos])
        }
    }

    fun goToNextVehicle(pos: Int) {
        Logger.showErrorLog("$pos MOVE NEXT $numberOfvehicle")
        // With 2 vehicles, pos 0 moves the pager to page 1, and pos 1 saves the list and opens the
        // photo container.
        if (pos + 1 < numberOfvehicle) {
            view!!.findViewById<NonSwipableViewPager>(R.id.viewpager).currentItem =
                view!!.findViewById<NonSwipableViewPager>(R.id.viewpager).currentItem + 1
        } else {
            Logger.showErrorLog("MOVE NEXT")
            Paper.book().write("vehicleDetails", mapArray)

            (activity as ContainerActivity?)!!.moveNext(
                HashMap<String, String>(),
                AccidentPhotoContainerFragment(),
                "PhotoProcess"
            )
        }


    }

    override fun onPause() {
        super.onPause()
        // Null slots are kept as null before saving, so each entry stays at its vehicle's
        // position on reload.
        val savedDetails: ArrayList<HashMap<String, String>?> = ArrayList(mapArray!!)
        Logger.showErrorLog("#######onPause###########$savedDetails")
        Paper.book().write("vehicleDetails", savedDetails)


    }

    /**
     * Past the first vehicle this moves the pager back one page; at pos 0 it hands off to the
     * activity's back handling.
     */
    fun allowGoPrevious(pos: Int) {

        if (pos > 0) {
            view!!.findViewById<NonSwipableViewPager>(R.id.viewpager).currentItem =
                view!!.findViewById<NonSwipableViewPager>(R.id.viewpager).currentItem - 1
        } else
            (activity as ContainerActivity?)!!.onBackPressed()

    }

}
