/*
 * A LinearLayout that reads its styled attributes and then, in every constructor, inflates
 * edit_text_layout and adds it as a child. The attributes supply a string, a color, a dimension
 * and an optional drawable. Setting the string, color or dimension reapplies size and color to a
 * shared TextPaint and re-measures the string's width and its font's bottom metric.
 */
package zalvator.ixvatra.ae.control

import zalvator.ixvatra.ae.R

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

class IxvatraEditText : LinearLayout {

    private var _exampleString: String? = null
    private var _exampleColor: Int = Color.RED
    private var _exampleDimension = 0.0f
    var exampleDrawable: Drawable? = null

    private lateinit var textPaint: TextPaint
    private var textWidth = 0f
    private var textHeight = 0f

    constructor(context: Context) : super(context) {
        init(null, 0)

        val mInflater = LayoutInflater.from(context)
        // With a null parent the inflated root's own layout params are dropped, so addView gives
        // it the layout's default params.
        val rootView = mInflater!!.inflate(R.layout.edit_text_layout, null)

        addView(rootView)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs, 0)

        val mInflater = LayoutInflater.from(context)
        val rootView = mInflater!!.inflate(R.layout.edit_text_layout, null)

        addView(rootView)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(attrs, defStyle)

        val mInflater = LayoutInflater.from(context)
        val rootView = mInflater!!.inflate(R.layout.edit_text_layout, null)

        addView(rootView)
    }

    /**
     * This creates textPaint, so it must run before any property setter; a setter called earlier
     * would hit an uninitialized lateinit.
     */
    private fun init(attrs: AttributeSet?, defStyle: Int) {
        // Load attributes
        val a = context.obtainStyledAttributes(
            attrs, R.styleable.IxvatraEditText, defStyle, 0
        )

        _exampleString = a.getString(
            R.styleable.IxvatraEditText_exampleString1
        )
        // The fallback is the current value, which is Color.RED from the field initializer when
        // the attribute is absent; the dimension falls back to 0f the same way.
        _exampleColor = a.getColor(
            R.styleable.IxvatraEditText_exampleColor1,
            exampleColor
        )
        // Use getDimensionPixelSize or getDimensionPixelOffset when dealing with
        // values that should fall on pixel boundaries.
        _exampleDimension = a.getDimension(
            R.styleable.IxvatraEditText_exampleDimension1,
            exampleDimension
        )

        if (a.hasValue(R.styleable.IxvatraEditText_exampleDrawable1)) {
            exampleDrawable = a.getDrawable(
                R.styleable.IxvatraEditText_exampleDrawable1
            )
            // With this view as callback, the drawable can ask this view to redraw when it
            // changes.
            exampleDrawable?.callback = this
        }

        // Recycling must follow every read, since the TypedArray can't be used after it.
        a.recycle()

        // Set up a default TextPaint object
        textPaint = TextPaint().apply {
            flags = Paint.ANTI_ALIAS_FLAG
            textAlign = Paint.Align.LEFT
        }

        // Update TextPaint and text measurements from attributes
        invalidateTextPaintAndMeasurements()
    }

    private fun invalidateTextPaintAndMeasurements() {
        textPaint.let {
            it.textSize = exampleDimension
            it.color = exampleColor
            // A null string is measured as empty, which gives a width of 0.
            textWidth = it.measureText(exampleString ?: "")
            // fontMetrics.bottom is the furthest the font reaches below the baseline, not a full
            // line height.
            textHeight = it.fontMetrics.bottom
        }
    }

    /**
     * Each setter stores its value and then re-measures, so textWidth and textHeight follow the
     * latest string, color and size.
     */
    var exampleString: String?
        get() = _exampleString
        set(exampleString) {
            _exampleString = exampleString
            invalidateTextPaintAndMeasurements()
        }
    var exampleColor: Int
        get() = _exampleColor
        set(exampleColor) {
            _exampleColor = exampleColor
            invalidateTextPaintAndMeasurements()
        }
    var exampleDimension: Float
        get() = _exampleDimension
        set(exampleDimension) {
            _exampleDimension = exampleDimension
            invalidateTextPaintAndMeasurements()
        }
}
