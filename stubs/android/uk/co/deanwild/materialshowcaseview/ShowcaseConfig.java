// Stand-in for MaterialShowcaseView's ShowcaseConfig (uk.co.deanwild:materialshowcaseview, not
// served by the registry): the pause before each hint, and the padding of the highlight (kept;
// the stand-in's hints are dialogs, with no highlight).
package uk.co.deanwild.materialshowcaseview;

public class ShowcaseConfig {

    private long delay;
    private int shapePadding;

    public long getDelay() {
        return delay;
    }

    public void setDelay(long delay) {
        this.delay = delay;
    }

    public int getShapePadding() {
        return shapePadding;
    }

    public void setShapePadding(int shapePadding) {
        this.shapePadding = shapePadding;
    }
}
