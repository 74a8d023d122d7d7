/*
 * Wraps the single_image_row layout, whose root is itself an ImageView, so there is no child
 * lookup. inflate builds the view and hands it to bind. bind checks for null and casts the root
 * twice, once for the private root field and once for the public image field, so getRoot() and
 * accidentCauseImvVehicleLaneDec return the same object.
 */
package zalvator.ixvatra.ae.databinding;

import zalvator.ixvatra.ae.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class SingleImageRowBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView accidentCauseImvVehicleLaneDec;

  private SingleImageRowBinding(@NonNull ImageView rootView,
      @NonNull ImageView accidentCauseImvVehicleLaneDec) {
    this.rootView = rootView;
    this.accidentCauseImvVehicleLaneDec = accidentCauseImvVehicleLaneDec;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleImageRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleImageRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets the parent supply layout params without adding the view.
    // addView below does the attaching, and it throws on a null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.single_image_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleImageRowBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView fails at this cast with ClassCastException.
    ImageView accidentCauseImvVehicleLaneDec = (ImageView) rootView;

    return new SingleImageRowBinding((ImageView) rootView, accidentCauseImvVehicleLaneDec);
  }
}
