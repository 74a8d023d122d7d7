package zalvator.ixvatra.ae.fragments

import zalvator.ixvatra.ae.R

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.DialogFragment

import com.bumptech.glide.Glide

/**
 * Shows one captured photo with a close and a delete button. Callers set the image path and the
 * listener of a new dialog (as fields or through the setters) before show().
 */
class DialogImageDetails : DialogFragment() {

    @JvmField
    var imagePath: String? = null

    @JvmField
    var listener: SetOnImageAction? = null

    fun setImagePath(path: String?) {
        imagePath = path
    }

    fun setListener(imageAction: SetOnImageAction?) {
        listener = imageAction
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.FullScrrenDailogWithBack)
        // Rebuilt by the system after a recreation, without what the caller set: closed, to be
        // opened again from the screen.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val containView = inflater.inflate(R.layout.image_details, container, false)
        Glide.with(requireContext()).load(imagePath)
            .into(containView.findViewById<ImageView>(R.id.image_details_imv))

        containView.findViewById<ImageView>(R.id.image_details_imv_close).setOnClickListener {
            dismiss()
        }
        containView.findViewById<ImageView>(R.id.image_details_imv_delete).setOnClickListener {
            listener?.onImageDelete()
            dismiss()
        }
        return containView
    }
}
