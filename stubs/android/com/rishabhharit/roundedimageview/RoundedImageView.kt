// Stand-in for RoundedImageView by rishabhharit (JitPack com.github.Rishabh876:RoundedImageView,
// not served by the registry): an image view, here without the rounded corners.
package com.rishabhharit.roundedimageview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class RoundedImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs)
