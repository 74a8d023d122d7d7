/*
 * Fixes the image compression constraints in one reusable function object: invoking it on a
 * Compression limits resolution to 1024 by 1024, sets quality 50 and selects JPEG output.
 */
package zalvator.ixvatra.ae.activity.motorcheck.export

import android.graphics.Bitmap
import id.zelory.compressor.constraint.Compression
import id.zelory.compressor.constraint.format
import id.zelory.compressor.constraint.quality
import id.zelory.compressor.constraint.resolution

object CompressionSettings : (Compression) -> Unit {

    override fun invoke(compress: Compression) {
        compress.apply {
            resolution(
                1024,
                1024
            )
            quality(
                50
            )
            format(Bitmap.CompressFormat.JPEG)
        }
    }
}
