/*
 * Pages through picked image files, creating a TabsFragment for each file and showing no page
 * titles.
 */
package zalvator.ixvatra.ae.adapters

import zalvator.ixvatra.ae.fragments.TabsFragment
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.vincent.filepicker.filter.entity.ImageFile

class TabsPagerAdapter(
    val manager: FragmentManager,
    val c: Context,
    val paths: ArrayList<ImageFile>
) :
    FragmentStatePagerAdapter(
        manager
    ) {
    private var fragment: Fragment? = null
    /**
     * The match is kept in the shared fragment field. A position outside paths leaves that field
     * unchanged, so !! throws if no fragment has been stored yet.
     */
    override fun getItem(position: Int): Fragment {
        for (i in paths.indices) {
            if (i == position) {
                val file = paths[i]
                fragment = TabsFragment(file)
                break
            }
        }
        return fragment!!
    }

    override fun getCount(): Int {
        return paths.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return null
    }

}
