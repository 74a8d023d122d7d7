/*
 * Both touch hooks return false, so the pager never steals touches from its pages and never
 * scrolls on a drag. Its children still receive their own taps and clicks.
 */
package zalvator.ixvatra.ae.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

// Pages change only through setCurrentItem (the form's next/previous buttons), never by a swipe.
public class NonSwipableViewPager extends ViewPager {

    public NonSwipableViewPager(Context context) {
        super(context);
    }

    public NonSwipableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
