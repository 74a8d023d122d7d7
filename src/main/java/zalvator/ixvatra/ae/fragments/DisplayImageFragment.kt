package zalvator.ixvatra.ae.fragments

import zalvator.ixvatra.ae.R

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide

/**
 * One page of the image viewer; the path is a file path or a URL, kept in the fragment's arguments
 * so that a recreation keeps it.
 */
class DisplayImageFragment() : Fragment() {

    constructor(imagePath: String) : this() {
        arguments = Bundle().apply { putString("imagePath", imagePath) }
    }

    val imagePath: String get() = requireArguments().getString("imagePath")!!

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_display_image, container, false)
        val imageView = view.findViewById<ImageView>(R.id.imagesToDisplay)
        Glide.with(requireContext()).load(imagePath).into(imageView)
        return view
    }
}
