/*
 * Supplies a pager with a fixed list of fragments given at construction. Each position returns the
 * fragment at that index, and the page count is the list's size.
 */
package zalvator.ixvatra.ae.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import java.util.ArrayList

class VehicleDeatailsPagerAdapter(fragmentManager: FragmentManager, title : ArrayList<Fragment>): FragmentPagerAdapter(fragmentManager) {
    private var mFragmentTitleList : ArrayList<Fragment> = title

    /**
     * The position must lie inside the list, because an index outside it throws from the list
     * lookup.
     */
    override fun getItem(position: Int): Fragment {
        return mFragmentTitleList!![position]
    }

    override fun getCount(): Int {
        return mFragmentTitleList!!.size
    }

    /**
     * Every page gets an empty title, whatever its position.
     */
    override fun getPageTitle(position: Int): CharSequence {
        return ""
    }
}
