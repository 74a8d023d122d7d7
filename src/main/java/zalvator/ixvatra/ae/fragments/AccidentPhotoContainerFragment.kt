/*
 * Shows one photo form per vehicle in a non-swipable pager and keeps each page's photos in a
 * shared static list of maps, one entry per page. onCreate reads the vehicle count from Paper
 * storage and builds the pages once. onViewCreated rebuilds the list from the saved map by
 * splitting keys on their "-<page>" suffix. Pages then update it through addVehicleData and
 * removeVehicleImage. onPause, and the last page's next step, merge every page map back into one
 * map and save it under the same key.
 */
package zalvator.ixvatra.ae.fragments

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.activity.ContainerActivity
import zalvator.ixvatra.ae.adapters.VehicleDeatailsPagerAdapter
import zalvator.ixvatra.ae.helper.Logger
import zalvator.ixvatra.ae.helper.NonSwipableViewPager
import zalvator.ixvatra.ae.model.CaptureImageModel
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import io.paperdb.Paper
import kotlin.jvm.JvmStatic

class AccidentPhotoContainerFragment : Fragment() {
    private lateinit var adapter: VehicleDeatailsPagerAdapter
    private var containView: View? = null
    private var totalFragments: ArrayList<Fragment> = ArrayList()

    private var numberOfvehicle: Int = 1

    companion object {

        // Photo data per vehicle page; a null entry means the vehicle has no photos
        var mapArray: ArrayList<HashMap<String, CaptureImageModel>?>? = null
        var totalData: HashMap<String, CaptureImageModel>? = null

        @JvmStatic
        fun addVehicleData(map: HashMap<String, CaptureImageModel>, pos: Int) {
            // The list must already hold one entry per vehicle, which onViewCreated provides; a
            // pos past its size throws.
            mapArray!!.set(pos, map)
            Logger.showErrorLog(mapArray.toString())
        }

        @JvmStatic
        fun removeVehicleImage(key: String, pos: Int) {
            mapArray!!.get(pos)!!.remove(key)
            // An emptied map becomes null, so it has the same meaning as a page that never had
            // photos and is skipped by the merge.
            if (mapArray!!.get(pos)!!.isEmpty()) {
                mapArray!!.set(pos, null)
            }
            Log.e("###", "REMOVED" + mapArray!!.get(pos))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to two vehicles when no count is stored; a non-numeric stored value makes
        // toInt throw.
        numberOfvehicle = (Paper.book().read("numberOfVehicle", "2")!!).toInt()
        mapArray = ArrayList()
        totalData = HashMap()
        Logger.showErrorLog("On create Total Fragment-------------${totalFragments.size}")

        // The page list outlives view recreation on the same instance, so this check keeps pages
        // from being added twice.
        if (totalFragments.isEmpty()) {
            for (x in 1..numberOfvehicle) {
                totalFragments.add(FragmentVehiclePhotoForm(x - 1))
            }
        }
        adapter = VehicleDeatailsPagerAdapter(childFragmentManager, totalFragments)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The inflated view is kept and returned again when the view is recreated, instead of
        // inflating a second copy.
        if (containView == null) {
            containView =
                inflater.inflate(R.layout.accident_form_container_fragment, container, false)
        }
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
        setupViewPager(requireView().findViewById<NonSwipableViewPager>(R.id.viewpager))

        // Clearing first keeps the list length equal to numberOfvehicle. For example, with 2
        // vehicles and saved keys "front-0" and "rear-1", the result is [{front-0}, {rear-1}].
        mapArray!!.clear()
        val userMap: HashMap<String, CaptureImageModel> = Paper.book()
            .read("vehicle_photo_details", HashMap())!!
        for (x in 0 until numberOfvehicle) {
            if (userMap.isNotEmpty()) {
                // Each page gets its own saved photos (keys ending in "-<page>"), else null.
                if (userMap.keys.any { it.endsWith("-$x") }) {
                    mapArray!!.add(HashMap(userMap.filterKeys { it.endsWith("-$x") }))
                } else {
                    mapArray!!.add(null)
                }
            } else {
                mapArray!!.add(null)
            }
        }
    }

    fun goToNextVehicle(pos: Int) {
        // With 3 vehicles, pos 1 moves to the third page, while pos 2 saves all photos and opens
        // the summary.
        if ((pos + 1) < numberOfvehicle) {
            val pager = requireView().findViewById<NonSwipableViewPager>(R.id.viewpager)
            pager.currentItem = pager.currentItem + 1

        } else {
            totalData!!.clear()
            // Page keys carry their page suffix, so putAll from different pages does not overwrite
            // one another's photos.
            val count = mapArray!!.size - 1
            for (x in 0..count) {
                mapArray!!.get(x)?.let { totalData!!.putAll(it) }
            }
            Logger.showErrorLog("#######allowGoNext###########$totalData")
            Paper.book().write("vehicle_photo_details", totalData)

            (activity as ContainerActivity).moveNext(
                HashMap(),
                SummaryDialog(),
                "Summary"
            )
        }
    }

    override fun onPause() {
        super.onPause()
        // Uses the same merge as goToNextVehicle, so leaving the screen also saves the current
        // photos.
        totalData!!.clear()
        val count = mapArray!!.size - 1
        for (x in 0..count) {
            mapArray!!.get(x)?.let { totalData!!.putAll(it) }
        }
        Logger.showErrorLog("#######onPause###########$totalData")
        Paper.book().write("vehicle_photo_details", totalData)
    }

    fun allowGoPrevious(pos: Int) {
        // On the first page, going back leaves the pager and goes to the activity's back handling.
        if (pos > 0) {
            val pager = requireView().findViewById<NonSwipableViewPager>(R.id.viewpager)
            pager.currentItem = pager.currentItem - 1
        } else {
            (activity as ContainerActivity).onBackPressed()
        }
    }
}
