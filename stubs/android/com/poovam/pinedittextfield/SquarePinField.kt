// Stand-in for SquarePinField (com.poovam:pin-edittext-field, not served by the registry): an
// edit text for a numeric PIN, read and set as its text.
package com.poovam.pinedittextfield

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * Unlike the library, this draws no box for each digit and does not cap the number of digits.
 */
class SquarePinField(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {
    init {
        inputType = InputType.TYPE_CLASS_NUMBER
    }
}
