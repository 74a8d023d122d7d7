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
 * Private to this file; ARG_PARAM1 keys the image in the fragment's arguments.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * The image goes into the fragment's arguments, so it is kept when the system recreates the
 * fragment.
 */
class TabsFragment() : Fragment() {

    constructor(imgPath: ImageFile) : this() {
        arguments = Bundle().apply { putParcelable(ARG_PARAM1, imgPath) }
    }

    val imgPath: ImageFile get() = requireArguments().getParcelable(ARG_PARAM1)!!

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
