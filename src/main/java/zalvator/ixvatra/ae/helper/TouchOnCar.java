/*
 * Turns touches on a car image into callbacks that name the touched car part. setListener supplies
 * the listener and a root view. When the finger lifts, the touch point is looked up in a mask
 * image found under that root, and the pixel's colour is compared with one reference colour per
 * part. Each part whose colour is close enough gets its OnCarClick method called with the touch
 * coordinates.
 */
package zalvator.ixvatra.ae.helper;

import zalvator.ixvatra.ae.R;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public class TouchOnCar extends ImageView {
    public TouchOnCar(Context context) {
        super(context);
    }

    public TouchOnCar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchOnCar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    OnCarClick onCarClick = null;
    View view;

    /**
     * Must be called first; until then onTouchEvent declines every event. The view is the root
     * that is searched for the mask image.
     */
    public void setListener(OnCarClick onCarClick, View view) {
        this.onCarClick = onCarClick;
        this.view = view;
    }


    /**
     * Touch coordinates are relative to this view and are used unchanged as pixel coordinates in
     * the mask, so the two views are expected to line up.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Logger.showDebugLog("OnTOUCH....." + onCarClick);
        if (onCarClick == null) {
            return false;
        }

        int eventaction = event.getAction();
        int mX = ((int) event.getX());
        int mY = ((int) event.getY());

        switch (eventaction) {

            case MotionEvent.ACTION_UP:
                if (mX < 0 || mY < 0) {
                    return false;
                }
                // The mask image encodes each car part as a distinct colour
                int pixel = getHotspotColor(R.id.photoForm_imvMask, mX, mY);
                // Zero means a fully transparent mask pixel or a point outside the mask, so
                // nothing fires. The checks are independent, so a pixel near several reference
                // colours triggers each matching callback.
                if (pixel != 0) {
                    if (closeMatch(Color.parseColor("#959034"), pixel, 25)) {
                        onCarClick.frontLeft(mX, mY);
                    }
                    if (closeMatch(Color.parseColor("#427dc0"), pixel, 25)) {
                        onCarClick.front(mX, mY);
                    }
                    if (closeMatch(Color.parseColor("#e81b3e"), pixel, 25)) {
                        onCarClick.frontRight(mX, mY);
                    }

                    //Side
                    if (closeMatch(Color.parseColor("#63c3a9"), pixel, 25)) {
                        onCarClick.left(mX, mY);
                    }

                    //RoofTop
                    if (closeMatch(Color.parseColor("#3a3a17"), pixel, 25)) {
                        onCarClick.top(mX, mY);
                    }

                    if (closeMatch(Color.parseColor("#2a9c47"), pixel, 25)) {
                        onCarClick.rightSide(mX, mY);
                    }


                    //back side
                    if (closeMatch(Color.parseColor("#bab9b1"), pixel, 25)) {
                        onCarClick.leftBack(mX, mY);
                    }
                    if (closeMatch(Color.parseColor("#3e54a5"), pixel, 25)) {
                        onCarClick.back(mX, mY);
                    }
                    if (closeMatch(Color.parseColor("#065b51"), pixel, 25)) {
                        onCarClick.rightBack(mX, mY);
                    }
                }
                break;
        }
        // Other actions, ACTION_DOWN included, are consumed so that Android keeps delivering the
        // gesture through to ACTION_UP.
        return true;
    }

    /**
     * Checks red, green and blue separately and ignores alpha. For example, reds of 100 and 120
     * pass a tolerance of 25, while 100 and 130 fail.
     */
    public boolean closeMatch(int color1, int color2, int tolerance) {
        if ((int) Math.abs(Color.red(color1) - Color.red(color2)) > tolerance)
            return false;
        if ((int) Math.abs(Color.green(color1) - Color.green(color2)) > tolerance)
            return false;
        if ((int) Math.abs(Color.blue(color1) - Color.blue(color2)) > tolerance)
            return false;
        return true;
    }

    public int getHotspotColor(int hotspotId, int x, int y) {
        ImageView img = (ImageView) view.findViewById(hotspotId);
        img.setDrawingCacheEnabled(true);
        // Copies the mask view's whole drawing cache into a bitmap before the cache is switched
        // off.
        Bitmap hotspots = Bitmap.createBitmap(img.getDrawingCache(), 0, 0, img.getWidth(), img.getHeight());
        img.setDrawingCacheEnabled(false);
        // Only upper bounds are checked here; onTouchEvent rejects negative coordinates first.
        if (x < img.getWidth() && y < img.getHeight())
            return hotspots.getPixel(x, y);
        else
            return 0;
    }

    public interface OnCarClick {
        public void frontLeft(int x, int y);
        public void frontRight(int x, int y);
        public void front(int x, int y);
        public void leftBack(int x, int y);
        public void rightBack(int x, int y);
        public void back(int x, int y);
        public void left(int x, int y);
        public void top(int x, int y);
        public void rightSide(int x, int y);
    }
}
