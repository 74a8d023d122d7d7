/*
 * Gives typed access to the dialog_nearest_police layout, whose one required child is the
 * FrameLayout flPoliceStationMap. Both inflate overloads build the view tree and pass it to bind.
 * bind looks the child up by id and either returns a binding holding it with the root
 * RelativeLayout, or throws naming the missing id.
 */
package zalvator.ixvatra.ae.databinding;

import zalvator.ixvatra.ae.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogNearestPoliceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flPoliceStationMap;

  private DialogNearestPoliceBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flPoliceStationMap) {
    this.rootView = rootView;
    this.flPoliceStationMap = flPoliceStationMap;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNearestPoliceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNearestPoliceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, but a non-null parent still supplies layout params for
    // the root; attaching, if asked for, happens below.
    View root = inflater.inflate(R.layout.dialog_nearest_police, parent, false);
    if (attachToParent) {
      // A true attachToParent also needs a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNearestPoliceBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error message.
    int id;
    missingId: {
      FrameLayout flPoliceStationMap = ViewBindings.findChildViewById(rootView, R.id.flPoliceStationMap);
      if (flPoliceStationMap == null) {
        id = R.id.flPoliceStationMap;
        break missingId;
      }

      // Reached only when the lookup succeeded; the cast throws ClassCastException if the layout
      // root is not a RelativeLayout.
      return new DialogNearestPoliceBinding((RelativeLayout) rootView, flPoliceStationMap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
