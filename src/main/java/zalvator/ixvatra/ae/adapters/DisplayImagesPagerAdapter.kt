/*
 * Pages through image file paths with one page per path and no titles, building a new
 * DisplayImageFragment for each requested page.
 */
package zalvator.ixvatra.ae.adapters

import zalvator.ixvatra.ae.fragments.DisplayImageFragment

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import java.util.ArrayList

class DisplayImagesPagerAdapter(
    val manager: FragmentManager,
    val c: Context,
    val bitmapPaths: ArrayList<String>
) : FragmentStatePagerAdapter(manager) {

    private var fragment: Fragment? = null

    override fun getItem(position: Int): Fragment {

        // Looks for the index equal to position and builds the fragment for that path; the field
        // keeps the last fragment built.
        for (i in bitmapPaths.indices) {
            if (i == position) {
                val imagePath = bitmapPaths[i]
                fragment = DisplayImageFragment(imagePath)
                break
            }
        }
        return fragment!!
    }

    override fun getCount(): Int {
        return bitmapPaths.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return null;
    }
}
