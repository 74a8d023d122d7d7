/*
 * Wraps one inflated adapter_vehicle_list layout, holding its ConstraintLayout root and four child
 * views so callers reach them without repeated lookups. Both inflate overloads end in bind, which
 * resolves every child by ID and either builds the holder through the private constructor or
 * throws naming the first ID not found. All fields are final, so an instance's views are fixed
 * once it is built.
 */
package zalvator.ixvatra.ae.databinding;

import zalvator.ixvatra.ae.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View Binder for {@link AdapterVehicleListBinding}
 */
public final class AdapterVehicleListBinding implements ViewBinding {
  public final AppCompatTextView carDetailsTv;

  public final AppCompatImageView carIv;

  public final AppCompatTextView carNameTv;

  public final ImageView deleteCarIv;

  /**
   * Kept private and exposed only through getRoot, which returns this same instance on every call.
   */
  private final ConstraintLayout rootView;

  private AdapterVehicleListBinding(ConstraintLayout rootView,
      AppCompatTextView carDetailsTv, AppCompatImageView carIv, AppCompatTextView carNameTv,
      ImageView deleteCarIv) {
    this.rootView = rootView;
    this.carDetailsTv = carDetailsTv;
    this.carIv = carIv;
    this.carNameTv = carNameTv;
    this.deleteCarIv = deleteCarIv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent, so the inflater has no container to take layout parameters from and
   * the root is never attached.
   */
  public static AdapterVehicleListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdapterVehicleListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater shape the root for that parent while
    // attaching happens below; parent must be non-null when attachToParent is true, since addView
    // is called on it.
    View root = inflater.inflate(R.layout.adapter_vehicle_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdapterVehicleListBinding bind(View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.listdetail_tv;
      // The field carDetailsTv is filled from the ID listdetail_tv. Lookups run in a fixed order:
      // with listdetail_tv present but car_iv and delete_iv absent, the error names car_iv, the
      // earlier of the two checked.
      AppCompatTextView carDetailsTv = ViewBindings.findChildViewById(rootView, id);
      if (carDetailsTv == null) {
        break missingId;
      }

      id = R.id.car_iv;
      AppCompatImageView carIv = ViewBindings.findChildViewById(rootView, id);
      if (carIv == null) {
        break missingId;
      }

      id = R.id.listtitle_tv;
      AppCompatTextView carNameTv = ViewBindings.findChildViewById(rootView, id);
      if (carNameTv == null) {
        break missingId;
      }

      id = R.id.delete_iv;
      ImageView deleteCarIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteCarIv == null) {
        break missingId;
      }

      return new AdapterVehicleListBinding((ConstraintLayout) rootView, carDetailsTv, carIv,
          carNameTv, deleteCarIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
