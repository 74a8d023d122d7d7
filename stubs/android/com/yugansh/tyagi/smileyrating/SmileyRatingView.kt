// Stand-in for SmileyRatingView (JitPack com.github.YuganshT79:Smiley-Rating, not served by the
// registry): a face whose mouth goes from sad (rating 0) to happy (rating 5).
package com.yugansh.tyagi.smileyrating

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

class SmileyRatingView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private var rating = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setSmiley(rating: Float) {
        this.rating = rating.coerceIn(0f, 5f)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val size = minOf(width, height).toFloat()
        if (size <= 0f) return
        val cx = width / 2f
        val cy = height / 2f
        val r = size / 2f * 0.9f
        paint.style = Paint.Style.FILL
        paint.color = Color.rgb(255, 204, 51)
        canvas.drawCircle(cx, cy, r, paint)
        paint.color = Color.rgb(80, 50, 20)
        canvas.drawCircle(cx - r * 0.35f, cy - r * 0.25f, r * 0.1f, paint)
        canvas.drawCircle(cx + r * 0.35f, cy - r * 0.25f, r * 0.1f, paint)
        // The middle of the mouth bends down for a low rating and up for a high one.
        val bend = (rating - 2.5f) / 2.5f * r * 0.3f
        val mouth = Path()
        mouth.moveTo(cx - r * 0.45f, cy + r * 0.35f)
        mouth.quadTo(cx, cy + r * 0.35f + 2 * bend, cx + r * 0.45f, cy + r * 0.35f)
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = r * 0.08f
        canvas.drawPath(mouth, paint)
    }
}
