package zalvator.ixvatra.ae.fragments

import zalvator.ixvatra.ae.R

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.vincent.filepicker.filter.entity.ImageFile

/**
 * Private to this file and not read by any code here.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * The image is a constructor argument rather than a bundle argument, so it is not kept when the
 * system recreates the fragment.
 */
class TabsFragment(val imgPath: ImageFile) : Fragment() {

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view =inflater.inflate(R.layout.fragment_tabs, container, false)
        val imageView=view.findViewById<ImageView>(R.id.imageViewDisplay)

        // Needs an attached context here; Glide loads the file path asynchronously into the view.
        Glide.with(context!!).load(imgPath.path).into(imageView)

        return view
    }
}
