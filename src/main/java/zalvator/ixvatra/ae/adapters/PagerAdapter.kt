/*
 * Pages through a caller-supplied list of fragments, one page per entry, in list order.
 */
package zalvator.ixvatra.ae.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class PagerAdapter(
    fragmentManager: FragmentManager,
    var fragments: ArrayList<Fragment>
) : FragmentPagerAdapter(fragmentManager) {
    var fm = fragmentManager

    /**
     * Hands back the instance stored in the list, so the same position always yields the same
     * fragment object.
     */
    override fun getItem(p0: Int): Fragment {
        return fragments[p0]
    }

    override fun getCount(): Int {
        return fragments.size
    }


}
