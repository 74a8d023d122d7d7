/*
 * RecyclerView touch listener that turns a mostly horizontal drag on a row into a swipe.
 * ACTION_DOWN records the row, its foreground view and the start point. ACTION_MOVE starts the
 * swipe once the drag passes its checks, then moves the foreground with the finger. ACTION_UP
 * either slides the row out and calls onDismissedBySwipe, or slides it back. Intercept and touch
 * calls share handle, so the fields carry state across them until reset.
 */
package zalvator.ixvatra.ae.helper;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

// Slides a row's foreground view sideways over its background view; a swipe past half the row
// width dismisses the row and reports its position.
public class SwipeableRecyclerViewTouchListener implements RecyclerView.OnItemTouchListener {

    private final RecyclerView recyclerView;
    private final int foregroundId;
    private final int backgroundId;
    private final SwipeListener swipeListener;
    /**
     * System touch slop in pixels; smaller moves never start a swipe.
     */
    private final int touchSlop;

    private float downX;
    private float downY;
    /**
     * Adapter position of the touched row, or NO_POSITION when the down landed on no row.
     */
    private int downPosition = RecyclerView.NO_POSITION;
    private View foregroundView;
    private boolean swiping;

    public SwipeableRecyclerViewTouchListener(Context context, RecyclerView recyclerView, int foregroundId, int backgroundId, SwipeListener swipeListener) {
        this.recyclerView = recyclerView;
        this.foregroundId = foregroundId;
        this.backgroundId = backgroundId;
        this.swipeListener = swipeListener;
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        return handle(rv, e);
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        handle(rv, e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    private boolean handle(RecyclerView rv, MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                // Each gesture starts clean. Returning false lets taps and scrolling reach the
                // list as usual.
                reset();
                View child = rv.findChildViewUnder(e.getX(), e.getY());
                if (child != null) {
                    downPosition = rv.getChildAdapterPosition(child);
                    foregroundView = child.findViewById(foregroundId);
                    if (foregroundView == null) {
                        // Rows without a view of foregroundId move as a whole.
                        foregroundView = child;
                    }
                    downX = e.getRawX();
                    downY = e.getRawY();
                }
                return false;
            }
            case MotionEvent.ACTION_MOVE: {
                if (foregroundView == null || downPosition == RecyclerView.NO_POSITION) {
                    return false;
                }
                float deltaX = e.getRawX() - downX;
                float deltaY = e.getRawY() - downY;
                // Example with a slop of 24: a drag of 40 across and 15 down starts a swipe, since
                // 15 is under half of 40; a drag of 40 across and 25 down does not. canSwipe can
                // still refuse the row.
                if (!swiping && Math.abs(deltaX) > touchSlop && Math.abs(deltaY) < Math.abs(deltaX) / 2
                        && swipeListener.canSwipe(downPosition)) {
                    swiping = true;
                    // Keeps the list's parent from taking over the gesture while the row moves,
                    // and reveals the background view behind the foreground.
                    rv.getParent().requestDisallowInterceptTouchEvent(true);
                    View parent = (View) foregroundView.getParent();
                    View background = parent != null ? parent.findViewById(backgroundId) : null;
                    if (background != null) {
                        background.setVisibility(View.VISIBLE);
                    }
                }
                if (swiping) {
                    foregroundView.setTranslationX(deltaX);
                    // Returning true makes RecyclerView send the rest of the gesture to
                    // onTouchEvent instead of scrolling.
                    return true;
                }
                return false;
            }
            case MotionEvent.ACTION_UP: {
                if (swiping) {
                    float deltaX = e.getRawX() - downX;
                    // The view, position and list are copied to finals, because reset clears the
                    // fields before the end action runs.
                    final View swiped = foregroundView;
                    final int position = downPosition;
                    final RecyclerView target = recyclerView != null ? recyclerView : rv;
                    // Example with a row 600 wide: a release at +320 passes 300, so the row slides
                    // out to +600 and is reported. A release at -200 slides back to 0.
                    if (Math.abs(deltaX) > swiped.getWidth() / 2f) {
                        swiped.animate().translationX(deltaX > 0 ? swiped.getWidth() : -swiped.getWidth())
                                .withEndAction(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The translation is restored before the listener is told,
                                        // so the view is back in place when the list changes.
                                        swiped.setTranslationX(0f);
                                        swipeListener.onDismissedBySwipe(target, new int[]{position});
                                    }
                                });
                    } else {
                        swiped.animate().translationX(0f);
                    }
                    reset();
                    return true;
                }
                reset();
                return false;
            }
            case MotionEvent.ACTION_CANCEL: {
                // A cancelled gesture slides a moved row back without reporting it.
                if (swiping && foregroundView != null) {
                    foregroundView.animate().translationX(0f);
                }
                reset();
                return false;
            }
            default:
                return false;
        }
    }

    /**
     * downX and downY are left as they are; the next ACTION_DOWN overwrites them.
     */
    private void reset() {
        swiping = false;
        foregroundView = null;
        downPosition = RecyclerView.NO_POSITION;
    }

    public interface SwipeListener {
        boolean canSwipe(int position);

        /**
         * Receives a one-element array holding the swiped row's adapter position.
         */
        void onDismissedBySwipe(RecyclerView recyclerView, int[] reverseSortedPositions);
    }
}
