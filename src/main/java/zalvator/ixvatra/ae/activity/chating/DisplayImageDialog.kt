package zalvator.ixvatra.ae.activity.chating

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.adapters.DisplayImagesPagerAdapter
import zalvator.ixvatra.ae.model.ImageMessagesModel
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.InflateException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.ViewPager

/**
 * Full-screen pager over every chat image, opened at the index in scrollViewPagerTo when that is
 * non-negative.
 */
class DisplayImageDialog : DialogFragment() {
    // this variable used to store path of image
    var displayImagePath = ArrayList<String>()
    var displayImagePathWithImageInfo = ArrayList<ImageMessagesModel>()

    // viewpager to swipe through the images
    private var displayViewPager: ViewPager? = null

    // display adapter
    private lateinit var displayAdapter: DisplayImagesPagerAdapter

    // this variable used to store the index of clicked image
    @JvmField var scrollViewPagerTo: Int? = null
    fun setScrollViewPagerTo(index: Int?) { scrollViewPagerTo = index }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // set style to this fragment
        setStyle(STYLE_NO_TITLE, R.style.TabsDialog)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        // set cancelable of this dialog to false
        dialog!!.setCanceledOnTouchOutside(false)

        // create object of this view
        var v: View? = null

        try {
            // inflate view
            v = inflater.inflate(R.layout.display_images_layout, container, false)
        } catch (e: InflateException) {
            // inflation errors are ignored; the view stays null
        }

        // get all image messages for display
        displayImagePathWithImageInfo = ChatBotActivity.getAllImages()

        // Paths are appended, so displayImagePath must be empty here or earlier entries would
        // repeat in the pager.
        for (index in 0 until displayImagePathWithImageInfo.size){
            displayImagePath.add(displayImagePathWithImageInfo[index].msgInfo)
        }

        displayViewPager = v?.findViewById(R.id.displayViewPager)
        // this button for closing this dialog
        val displayImageCloseButton = v?.findViewById<ImageView>(R.id.display_image_imvClose)

        // create adapter and set it to view pager
        displayAdapter = DisplayImagesPagerAdapter(childFragmentManager, activity!!,
                displayImagePath)

        // Keeps every page alive so swiping never reloads an image; memory grows with the image
        // count.
        displayViewPager?.offscreenPageLimit = displayImagePath.size
        displayViewPager?.adapter = displayAdapter

        // scroll to the selected image if one is set
        if (scrollViewPagerTo != null) {
            // Negative indexes are skipped and the pager stays on the first page.
            if (scrollViewPagerTo!! >= 0) {
                displayViewPager?.setCurrentItem(scrollViewPagerTo!!, false)
            }
        }

        // close this dialog
        displayImageCloseButton?.setOnClickListener {
            // re-initialize the list of paths
            displayImagePath.clear()
            // New lists are assigned after clearing, so the pager adapter keeps its own cleared
            // reference.
            displayImagePath = ArrayList()
            displayImagePathWithImageInfo.clear()
            displayImagePathWithImageInfo = ArrayList()

            // initialize index to null
            scrollViewPagerTo = null

            // close this dialog
            this.dismiss()
        }

        // May be null when inflation failed, giving the dialog no content.
        return v
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onResume() {
        super.onResume()
        val dialog = dialog!!
        val window = dialog.window
        // Stretches the window to full screen each time the dialog resumes.
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT)
        window?.setGravity(Gravity.CENTER)
    }
}
