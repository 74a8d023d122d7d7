/*
 * Base ViewPager transformer. With paging disabled, each page is shifted back by its width times
 * its offset, so it stays in place (width 1000 at 0.5 gives -500). onTransform then animates it.
 */
package zalvator.ixvatra.ae.helper;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public abstract class ABaseTransformer implements ViewPager.PageTransformer {

    protected abstract void onTransform(View view, float position);

    @Override
    public void transformPage(View page, float position) {
        page.setTranslationX(isPagingEnabled() ? 0f : -page.getWidth() * position);
        onTransform(page, position);
    }

    public boolean isPagingEnabled() {
        return false;
    }
}
