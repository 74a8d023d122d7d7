/*
 * Wraps the row_vehicles view tree, a FrameLayout root, in a typed object holding an inner
 * LinearLayout and three TextViews. inflate builds the tree and passes it to bind, which resolves
 * the children in field order. bind builds a RowVehiclesBinding only when all four are present and
 * otherwise throws a NullPointerException naming the first absent resource.
 */
package zalvator.ixvatra.ae.databinding;

import zalvator.ixvatra.ae.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RowVehiclesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout rowVehicleLl;

  @NonNull
  public final TextView rowVehicleTvBack;

  @NonNull
  public final TextView rowVehicleTvInsuDetails;

  @NonNull
  public final TextView rowVehicleTvPlateNumber;

  private RowVehiclesBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout rowVehicleLl,
      @NonNull TextView rowVehicleTvBack, @NonNull TextView rowVehicleTvInsuDetails,
      @NonNull TextView rowVehicleTvPlateNumber) {
    this.rootView = rootView;
    this.rowVehicleLl = rowVehicleLl;
    this.rowVehicleTvBack = rowVehicleTvBack;
    this.rowVehicleTvInsuDetails = rowVehicleTvInsuDetails;
    this.rowVehicleTvPlateNumber = rowVehicleTvPlateNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowVehiclesBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowVehiclesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. The addView step attaches the view, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_vehicles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowVehiclesBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the first absent child. For example,
    // if rowVehicle_tvInsuDetails is absent, the layout and back views have already been found,
    // the exception names rowVehicle_tvInsuDetails, and the plate number is never searched.
    missingId: {
      id = R.id.rowVehicle_ll;
      LinearLayout rowVehicleLl = ViewBindings.findChildViewById(rootView, id);
      if (rowVehicleLl == null) {
        break missingId;
      }

      id = R.id.rowVehicle_tvBack;
      TextView rowVehicleTvBack = ViewBindings.findChildViewById(rootView, id);
      if (rowVehicleTvBack == null) {
        break missingId;
      }

      id = R.id.rowVehicle_tvInsuDetails;
      TextView rowVehicleTvInsuDetails = ViewBindings.findChildViewById(rootView, id);
      if (rowVehicleTvInsuDetails == null) {
        break missingId;
      }

      id = R.id.rowVehicle_tvPlateNumber;
      TextView rowVehicleTvPlateNumber = ViewBindings.findChildViewById(rootView, id);
      if (rowVehicleTvPlateNumber == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only once all four children are found. A root of another
      // type throws ClassCastException here.
      return new RowVehiclesBinding((FrameLayout) rootView, rowVehicleLl, rowVehicleTvBack,
          rowVehicleTvInsuDetails, rowVehicleTvPlateNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the @NonNull return contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
