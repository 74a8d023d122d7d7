/*
 * Gives typed access to the views of the activity_vehicle_list_new layout: a RecyclerView, two
 * buttons, two text views, two image views and a RelativeLayout. inflate builds the layout and
 * hands its root to bind. bind resolves each child by id under that root and returns the binding
 * only when all of them are found. Otherwise it throws with the first missing id.
 */
package zalvator.ixvatra.ae.databinding;

import zalvator.ixvatra.ae.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the views of activity_vehicle_list_new. It shares several ids (backButton, bgImage,
 * ixvatra_iv, titleTv, top_bar_rl) with other screens, but each binding looks them up only inside
 * its own tree.
 */
public final class ActivityVehicleListNewBinding implements ViewBinding {
  /**
   * Same object as baseView; both hold the root passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton addCarButton;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ConstraintLayout baseView;

  @NonNull
  public final AppCompatImageView bgImage;

  @NonNull
  public final AppCompatTextView noAddedVehicleTv;

  @NonNull
  public final AppCompatImageView ixvatraIv;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final RelativeLayout topBarRl;

  @NonNull
  public final RecyclerView vehicleRv;

  private ActivityVehicleListNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton addCarButton, @NonNull ImageButton backButton,
      @NonNull ConstraintLayout baseView, @NonNull AppCompatImageView bgImage,
      @NonNull AppCompatTextView noAddedVehicleTv, @NonNull AppCompatImageView ixvatraIv,
      @NonNull AppCompatTextView titleTv, @NonNull RelativeLayout topBarRl,
      @NonNull RecyclerView vehicleRv) {
    this.rootView = rootView;
    this.addCarButton = addCarButton;
    this.backButton = backButton;
    this.baseView = baseView;
    this.bgImage = bgImage;
    this.noAddedVehicleTv = noAddedVehicleTv;
    this.ixvatraIv = ixvatraIv;
    this.titleTv = titleTv;
    this.topBarRl = topBarRl;
    this.vehicleRv = vehicleRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVehicleListNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVehicleListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout params. Attaching happens separately, needs a non-null
    // parent when attachToParent is true, and leaves bind working on the layout's own root.
    View root = inflater.inflate(R.layout.activity_vehicle_list_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVehicleListNewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in "id".
    int id;
    // Lookups run from add_car_button to vehicle_rv. The first one that finds no view ends the
    // block, and its id is what the exception reports.
    missingId: {
      id = R.id.add_car_button;
      AppCompatButton addCarButton = ViewBindings.findChildViewById(rootView, id);
      if (addCarButton == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // Taken from the root by a cast, not by a lookup, so a root of another type throws
      // ClassCastException here before bgImage is searched.
      ConstraintLayout baseView = (ConstraintLayout) rootView;

      id = R.id.bgImage;
      AppCompatImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.no_added_vehicle_tv;
      AppCompatTextView noAddedVehicleTv = ViewBindings.findChildViewById(rootView, id);
      if (noAddedVehicleTv == null) {
        break missingId;
      }

      id = R.id.ixvatra_iv;
      AppCompatImageView ixvatraIv = ViewBindings.findChildViewById(rootView, id);
      if (ixvatraIv == null) {
        break missingId;
      }

      // This lookup uses the id titleTv, so the layout must declare exactly that id. The field
      // name alone does not show which spelling the code expects.
      id = R.id.titleTv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.top_bar_rl;
      RelativeLayout topBarRl = ViewBindings.findChildViewById(rootView, id);
      if (topBarRl == null) {
        break missingId;
      }

      id = R.id.vehicle_rv;
      RecyclerView vehicleRv = ViewBindings.findChildViewById(rootView, id);
      if (vehicleRv == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view.
      return new ActivityVehicleListNewBinding((ConstraintLayout) rootView, addCarButton, backButton,
          baseView, bgImage, noAddedVehicleTv, ixvatraIv, titleTv, topBarRl, vehicleRv);
    }
    // Runs only after a break and turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
