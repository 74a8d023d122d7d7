/*
 * Pages through SummaryFragment instances, one per map in the list given to the constructor. Each
 * tab's title is chosen from a flag stored under SELECTED_FAULTY_AGREE in Paper's default book.
 * The init block stores the list, and getCount and getItem both read it.
 */
package zalvator.ixvatra.ae.adapters

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.fragments.SummaryFragment
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import io.paperdb.Paper

class SummaryViewPagerAdapter(
    context: Context,
    fragmentManager: FragmentManager,
    title: ArrayList<HashMap<String, String>>
) :
    FragmentPagerAdapter(
        fragmentManager
    ) {
    private var mFragmentTitleList: ArrayList<HashMap<String, String>> = ArrayList()
    private val context: Context = context
    private val fm: FragmentManager = fragmentManager

    override fun getCount(): Int {
        return mFragmentTitleList.size
    }


    /**
     * Builds a new SummaryFragment for each call and passes it the position and that position's
     * map.
     */
    override fun getItem(pos: Int): Fragment {
        val fragment: Fragment =
            SummaryFragment().newInstance(pos, mFragmentTitleList[pos])
        return fragment
    }

    override fun getPageTitle(position: Int): CharSequence? {
        val selectedText =
            Paper.book().read("SELECTED_FAULTY_AGREE", "unknown") as String
        // Only position 0 gets its own title. A missing key reads as unknown, which gives
        // add_veh_detail_1 for 0 and add_veh_detail_2 otherwise; any other flag value gives
        // faulty_car for 0 and non_faulty_car otherwise.
        return if (selectedText == "unknown") {
            if (position == 0) context.getString(R.string.add_veh_detail_1) else context.getString(
                R.string.add_veh_detail_2
            )
        } else if (selectedText == "known") {
            if (position == 0) context.getString(R.string.faulty_car) else context.getString(R.string.non_faulty_car)
        } else {
            if (position == 0) context.getString(R.string.faulty_car) else context.getString(R.string.non_faulty_car)
        }
    }

    init {
        mFragmentTitleList = title
    }
}
