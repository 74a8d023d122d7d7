/*
 * Rotates each page about its vertical axis by 90 degrees per unit of position. Each page pivots
 * on the edge facing the centred page, which gives an outward cube effect.
 */
package zalvator.ixvatra.ae.helper;

import android.view.View;

public class CubeOutTransformer extends ABaseTransformer {

    @Override
    protected void onTransform(View view, float position) {
        view.setPivotX(position < 0.0f? view.getWidth() : 0.0f);
        view.setPivotY(0.5f * view.getHeight());
        view.setRotationY(90.0f * position);
    }

    @Override
    public boolean isPagingEnabled() {
        return true;
    }

}
