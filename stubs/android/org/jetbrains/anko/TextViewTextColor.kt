// Stand-in for Anko's textColor property (org.jetbrains.anko, not served by the registry).
package org.jetbrains.anko

import android.widget.TextView

/**
 * Reading this gives currentTextColor here, whereas Anko's getter throws because the property has
 * no getter there.
 */
var TextView.textColor: Int
    get() = currentTextColor
    set(value) = setTextColor(value)
