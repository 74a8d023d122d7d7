/*
 * Pairs a ViewPager.PageTransformer class with its simple class name, which toString returns as
 * the item's text.
 */
package zalvator.ixvatra.ae.activity

import androidx.viewpager.widget.ViewPager

internal class TransformerItem(clazz: Class<out ViewPager.PageTransformer>) {
    internal val title: String
    internal val clazz: Class<out ViewPager.PageTransformer>

    init {
        title = clazz.simpleName
        this.clazz = clazz
    }

    override fun toString(): String {
        return title
    }
}
