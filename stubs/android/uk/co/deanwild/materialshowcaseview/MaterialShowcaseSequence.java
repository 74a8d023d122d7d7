// Stand-in for MaterialShowcaseView's MaterialShowcaseSequence (uk.co.deanwild:materialshowcaseview,
// not served by the registry). start() shows the hints one after another, each as a dialog with its
// text and dismiss button, after the configured delay. As in the library, a sequence id is shown
// once: how far the user got is kept in SharedPreferences, so a later start() goes on from the
// first hint not yet dismissed, and does nothing once all are.
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class MaterialShowcaseSequence {

    private static final String PREFS = "material_showcaseview_prefs";
    private static final int FINISHED = -1;

    private final Activity activity;
    private final String sequenceId;
    private final List<String[]> items = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ShowcaseConfig config = new ShowcaseConfig();

    public MaterialShowcaseSequence(Activity activity, String sequenceId) {
        this.activity = activity;
        this.sequenceId = sequenceId;
    }

    public void setConfig(ShowcaseConfig config) {
        this.config = config;
    }

    /** The target view is where the library draws its highlight; a dialog needs only the texts. */
    public MaterialShowcaseSequence addSequenceItem(View targetView, String content, String dismissText) {
        items.add(new String[]{content, dismissText});
        return this;
    }

    public void start() {
        int next = prefs().getInt("status_" + sequenceId, 0);
        if (next != FINISHED) {
            showLater(next);
        }
    }

    private void showLater(int index) {
        if (index >= items.size()) {
            prefs().edit().putInt("status_" + sequenceId, FINISHED).apply();
            return;
        }
        handler.postDelayed(() -> {
            if (activity.isFinishing()) {
                return;
            }
            new AlertDialog.Builder(activity)
                    .setMessage(items.get(index)[0])
                    .setPositiveButton(items.get(index)[1], null)
                    .setOnDismissListener(dialog -> {
                        prefs().edit().putInt("status_" + sequenceId, index + 1).apply();
                        showLater(index + 1);
                    })
                    .show();
        }, config.getDelay());
    }

    private SharedPreferences prefs() {
        return activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
