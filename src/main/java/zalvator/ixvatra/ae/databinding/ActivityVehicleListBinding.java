/*
 * Binds the two children of the activity_vehicle_list layout, a TextView and a ListView, to final
 * fields. inflate builds the layout and delegates to bind. bind looks up both children by id and
 * returns a binding only if both exist, otherwise it throws with the missing id's resource name.
 */
package zalvator.ixvatra.ae.databinding;

import zalvator.ixvatra.ae.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityVehicleListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView noVehicles;

  @NonNull
  public final ListView vehicleListView;

  private ActivityVehicleListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView noVehicles, @NonNull ListView vehicleListView) {
    this.rootView = rootView;
    this.noVehicles = noVehicles;
    this.vehicleListView = vehicleListView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVehicleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVehicleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Adding the view is done separately so that bind
    // receives the layout root.
    View root = inflater.inflate(R.layout.activity_vehicle_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVehicleListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in "id".
    int id;
    // noVehicles is checked first, so if both views are missing the message names noVehicles.
    missingId: {
      id = R.id.noVehicles;
      TextView noVehicles = ViewBindings.findChildViewById(rootView, id);
      if (noVehicles == null) {
        break missingId;
      }

      id = R.id.vehicleListView;
      ListView vehicleListView = ViewBindings.findChildViewById(rootView, id);
      if (vehicleListView == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityVehicleListBinding((ConstraintLayout) rootView, noVehicles,
          vehicleListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
