// Stand-in for ImageCarousel (org.imaginativeworld.whynotimagecarousel, not served by the
// registry): the layout's carousel container; the app gives it no images.
package org.imaginativeworld.whynotimagecarousel

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class ImageCarousel(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
