/*
 * Gives typed access to the close icon, three linear containers and eight AppCompatTextView
 * children of the vehicle_listview_layout layout. The children are brand, model, VIN and year,
 * each with a matching …Text view. The inflate overloads inflate the layout unattached, optionally
 * add it to a parent, and then delegate to bind. bind resolves each child by id in a fixed order.
 * It returns a fully populated binding or throws NullPointerException naming the first id it could
 * not find. getRoot exposes the ConstraintLayout root so a caller can place or reuse the whole
 * row.
 */
package zalvator.ixvatra.ae.databinding;

import zalvator.ixvatra.ae.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every public field is final and is set once by the private constructor, so a binding stays tied
 * to the one view tree it was built from.
 */
public final class VehicleListviewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field and the ones below are references into the view tree under rootView, not copies of
   * it. Changing their text or visibility changes what is shown on screen.
   */
  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final AppCompatTextView vehicleBrand;

  @NonNull
  public final AppCompatTextView vehicleBrandText;

  @NonNull
  public final AppCompatTextView vehicleModel;

  @NonNull
  public final AppCompatTextView vehicleModelText;

  @NonNull
  public final AppCompatTextView vehicleVIN;

  @NonNull
  public final AppCompatTextView vehicleVINText;

  @NonNull
  public final AppCompatTextView vehicleYear;

  @NonNull
  public final AppCompatTextView vehicleYearText;

  private VehicleListviewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIcon, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4,
      @NonNull AppCompatTextView vehicleBrand, @NonNull AppCompatTextView vehicleBrandText,
      @NonNull AppCompatTextView vehicleModel, @NonNull AppCompatTextView vehicleModelText,
      @NonNull AppCompatTextView vehicleVIN, @NonNull AppCompatTextView vehicleVINText,
      @NonNull AppCompatTextView vehicleYear, @NonNull AppCompatTextView vehicleYearText) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.vehicleBrand = vehicleBrand;
    this.vehicleBrandText = vehicleBrandText;
    this.vehicleModel = vehicleModel;
    this.vehicleModelText = vehicleModelText;
    this.vehicleVIN = vehicleVIN;
    this.vehicleVINText = vehicleVINText;
    this.vehicleYear = vehicleYear;
    this.vehicleYearText = vehicleYearText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleListviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout parameters from a parent are applied during inflation and nothing
    // is attached. The caller has to add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleListviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the call return the inflated root itself. If
    // attachToParent is true, the root is added by hand afterwards, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.vehicle_listview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleListviewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported.
    int id;
    // Leaving this labeled block early skips the constructor and falls through to the error path.
    // At that point id still holds the id that was being looked up.
    missingId: {
      id = R.id.closeIcon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      // The brand, model, VIN and year views are each checked before their …Text partner. For
      // example, if vehicleModel exists but vehicleModelText does not, id ends at
      // R.id.vehicleModelText and that name is reported.
      id = R.id.vehicleBrand;
      AppCompatTextView vehicleBrand = ViewBindings.findChildViewById(rootView, id);
      if (vehicleBrand == null) {
        break missingId;
      }

      id = R.id.vehicleBrandText;
      AppCompatTextView vehicleBrandText = ViewBindings.findChildViewById(rootView, id);
      if (vehicleBrandText == null) {
        break missingId;
      }

      id = R.id.vehicleModel;
      AppCompatTextView vehicleModel = ViewBindings.findChildViewById(rootView, id);
      if (vehicleModel == null) {
        break missingId;
      }

      id = R.id.vehicleModelText;
      AppCompatTextView vehicleModelText = ViewBindings.findChildViewById(rootView, id);
      if (vehicleModelText == null) {
        break missingId;
      }

      id = R.id.vehicleVIN;
      AppCompatTextView vehicleVIN = ViewBindings.findChildViewById(rootView, id);
      if (vehicleVIN == null) {
        break missingId;
      }

      id = R.id.vehicleVINText;
      AppCompatTextView vehicleVINText = ViewBindings.findChildViewById(rootView, id);
      if (vehicleVINText == null) {
        break missingId;
      }

      id = R.id.vehicleYear;
      AppCompatTextView vehicleYear = ViewBindings.findChildViewById(rootView, id);
      if (vehicleYear == null) {
        break missingId;
      }

      id = R.id.vehicleYearText;
      AppCompatTextView vehicleYearText = ViewBindings.findChildViewById(rootView, id);
      if (vehicleYearText == null) {
        break missingId;
      }

      // Only reached when all twelve lookups succeeded. The cast assumes the layout's top-level
      // view is a ConstraintLayout and throws ClassCastException otherwise.
      return new VehicleListviewLayoutBinding((ConstraintLayout) rootView, closeIcon,
          linearLayout2, linearLayout3, linearLayout4, vehicleBrand, vehicleBrandText, vehicleModel,
          vehicleModelText, vehicleVIN, vehicleVINText, vehicleYear, vehicleYearText);
    }
    // Converts the numeric id left by the failed lookup into its resource name, so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
