/*
 * Binds a list of CaptureImageModel items to a RecyclerView, showing each item's path as a
 * rounded, center-cropped image loaded through Glide. onCreateViewHolder inflates one row layout
 * per holder. onBindViewHolder loads the image for the given position into that holder's
 * ImageView. The Glide request options are built once per adapter and reused for every row.
 */
package zalvator.ixvatra.ae.activity.accident.photo

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.model.CaptureImageModel

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

import java.util.ArrayList

class DamageImagesAdapter(val types: ArrayList<CaptureImageModel>,
var context: Context) : RecyclerView.Adapter<DamageImagesAdapter.ViewHolder>() {
    /**
     * Built from the context's resources: images are requested at the portrait image-height size,
     * center-cropped, then given rounded corners with the portrait radius.
     */
    val options: RequestOptions =
            RequestOptions()
                    .override(context.resources.getDimension(R.dimen.image_height_portrait).toInt())
                    .transform(CenterCrop(), RoundedCorners(context.resources.getDimension(R.dimen.image_radius_portrait).toInt()))
    private var mTypes = ArrayList<CaptureImageModel>()
    init {
        mTypes = types
    }

    override fun getItemCount(): Int {
        return if(types != null) types.size else 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        Glide.with(holder.panelImageView.context).asBitmap()
            .load(types[position].path)
            .apply(options)
            .into(holder.panelImageView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.adapter_damage_images, parent, false))
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val panelImageView: ImageView = itemView.findViewById(R.id.panel_iv)
    }
}
