/*
 * Shows a full-screen dialog that previews a list of picked image files as swipeable pages, each
 * paired with a thumbnail tab, and lets the user close it, send the images or delete one.
 * onCreateView builds one tab per entry of imagePath, hands the same list to TabsPagerAdapter and
 * links the tab strip to the ViewPager. A page-change listener then gives the previous tab the
 * plain thumbnail layout and the new tab the selected layout, with currentTab recording which tab
 * is highlighted. Sending passes the list to the host activity, which onAttach requires to
 * implement SetChatImageAction.
 */
package zalvator.ixvatra.ae.activity.chating

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.adapters.TabsPagerAdapter
import zalvator.ixvatra.ae.fragments.TabsFragment
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.InflateException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.vincent.filepicker.filter.entity.ImageFile
import java.io.IOException

class TabsDialog : DialogFragment() {
    /**
     * Must be set before the view is created; onCreateView dereferences it with !! and builds one
     * tab per entry. Kept in the saved state, so a recreated dialog shows the same images.
     */
    var imagePath: ArrayList<ImageFile>? = null
    /**
     * Index of the highlighted tab and page; the delete button removes this entry, and
     * onPageSelected reads it to un-highlight the old tab before overwriting it.
     */
    var currentTab: Int = 0
    var customTabLayout: TabLayout? = null
    var tabsViewPager: ViewPager? = null
    var fragments: ArrayList<TabsFragment>? = null
    var adapter: TabsPagerAdapter? = null
    private var listener: SetChatImageAction? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.TabsDialog)
        // Restores the list on recreation so it is present again before onCreateView dereferences
        // it.
        if (savedInstanceState != null) imagePath = savedInstanceState.getParcelableArrayList("imagePath")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelableArrayList("imagePath", imagePath)
    }

    /**
     * Inflates the unselected tab layout and loads the image at the given path into its customTab
     * view with Glide; the view has no parent until it is set as a tab's customView.
     */
    private fun getTabView(downloadUrl: String?): View {
        val view = LayoutInflater.from(activity).inflate(R.layout.custom_tab, null)
        val storageReference = view.findViewById<AppCompatImageView>(R.id.customTab)
        try {
            Glide.with(context!!).load(downloadUrl).into(storageReference)
        } catch (ex: IOException) {
            ex.printStackTrace()
        }

        return view
    }

    /**
     * Mirrors getTabView but uses the selected-tab layout, which reuses the customTab id for its
     * image.
     */
    private fun getSelectedTabView(downloadUrl: String?): View {
        val view = LayoutInflater.from(activity).inflate(R.layout.custom_selected_tab, null)

        val storageReference = view.findViewById<AppCompatImageView>(R.id.customTab)
        try {
            Glide.with(context!!).load(downloadUrl).into(storageReference)
        } catch (ex: IOException) {
            ex.printStackTrace()
        }

        return view
    }

    /**
     * Clears the tab's custom view, then sets a selected-layout view for the image at the same
     * index, so position must be valid for both the tab strip and imagePath.
     */
    private fun highLightCurrentTab(position: Int) {
        val tab = customTabLayout!!.getTabAt(position)
        tab!!.customView = null
        val downloadUrl = imagePath!![position].path

        tab.customView = getSelectedTabView(downloadUrl)
    }

    /**
     * Puts the plain thumbnail back on the tab at position, undoing highLightCurrentTab.
     */
    private fun removeHighLightCurrentTab(position: Int) {
        val tab = customTabLayout!!.getTabAt(position)
        tab!!.customView = null
        val downloadUrl = imagePath!![position].path

        tab.customView = getTabView(downloadUrl)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Taps outside the dialog do not dismiss it.
        dialog!!.setCanceledOnTouchOutside(false)
        val view: View? = try {
            inflater.inflate(R.layout.tabs_layout, container, false)
        } catch (ex: InflateException) {
            null
        }

        customTabLayout = view?.findViewById(R.id.customTabLayout)
        tabsViewPager = view?.findViewById(R.id.tabsViewPager)

        for (i in 0 until imagePath!!.size) customTabLayout!!.addTab(customTabLayout!!.newTab())
        adapter = TabsPagerAdapter(childFragmentManager, activity!!, imagePath!!)
        // Keeps every page alive: with 4 images, all 4 page fragments stay built while swiping.
        tabsViewPager?.offscreenPageLimit = imagePath!!.size
        tabsViewPager?.adapter = adapter
        customTabLayout!!.setupWithViewPager(tabsViewPager, true)
        view?.findViewById<ImageView>(R.id.tabsLayout_imvClose)?.setOnClickListener { dismiss() }
        // Hands the whole current list to the host activity, then closes the dialog.
        view?.findViewById<LinearLayout>(R.id.tabsLayout_imvSend)?.setOnClickListener {
            listener?.onImageChatSend(imagePath!!)
            dismiss()
        }
        view?.findViewById<ImageView>(R.id.tabsLayout_imvDelete)?.setOnClickListener {
            // Deletes only while more than one image remains, so the list never becomes empty. For
            // example, with 3 images and currentTab 1, the second image is removed and the adapter
            // is rebuilt over the remaining 2. Every tab gets its plain thumbnail, and the
            // selection resets to index 0.
            if (imagePath!!.size > 1) {
                imagePath?.removeAt(currentTab)
                for (i in 0 until imagePath!!.size) customTabLayout!!.addTab(customTabLayout!!.newTab())
                adapter = TabsPagerAdapter(childFragmentManager, activity!!, imagePath!!)
                tabsViewPager?.adapter = adapter
                customTabLayout!!.setupWithViewPager(tabsViewPager, true)
                adapter?.notifyDataSetChanged()

                for (i in 0 until customTabLayout!!.tabCount) {
                    val tab = customTabLayout!!.getTabAt(i)
                    tab!!.customView = null
                    val downloadUrl = imagePath!![i].path
                    tab.customView = getTabView(downloadUrl)
                    removeHighLightCurrentTab(i)
                }
                highLightCurrentTab(0)
                val tab = customTabLayout!!.getTabAt(0)
                tab?.select()
                currentTab = 0
            }
        }

        // Replaces each tab's default content with its image thumbnail, index by index against
        // imagePath.
        for (i in 0 until customTabLayout!!.tabCount) {
            val tab = customTabLayout!!.getTabAt(i)
            tab!!.customView = null
            val downloadUrl = imagePath!![i].path
            tab.customView = getTabView(downloadUrl)
        }

        // Highlights currentTab, which is 0 when the dialog first opens.
        highLightCurrentTab(currentTab)

        tabsViewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Moving from page 0 to page 2 restores tab 0's plain thumbnail and highlights tab 2.
            // The check skips un-highlighting when there is only one tab or the stored index has
            // no tab.
            override fun onPageSelected(position: Int) {
                if (customTabLayout!!.tabCount > 1 && customTabLayout?.getTabAt(currentTab) != null)
                    removeHighLightCurrentTab(currentTab)

                currentTab = position
                highLightCurrentTab(position)
            }

        })
        return view
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host does not implement SetChatImageAction, this cast throws ClassCastException
        // during attach.
        listener = context as SetChatImageAction
    }

    override fun onResume() {
        super.onResume()
        // Stretches the dialog window to fill the screen in both directions and centres it once
        // the window exists.
        val window = dialog!!.window
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        if (window != null) {
            window.setGravity(Gravity.CENTER)
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

}
