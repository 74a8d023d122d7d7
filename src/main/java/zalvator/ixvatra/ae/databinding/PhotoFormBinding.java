/*
 * Binds the photo_form layout, a RelativeLayout root with plate text views and images, a
 * TouchOnCar view, a mask image, next and previous FloatingActionButtons and header and hint text
 * views, to final fields. inflate creates the tree and hands it to bind, which checks the ten
 * children in a fixed order and throws NullPointerException naming the first that is absent.
 * photoFormRlPrent is not looked up: it is the root itself, cast, so it and getRoot return the
 * same object.
 */
package zalvator.ixvatra.ae.databinding;

import zalvator.ixvatra.ae.R;
import zalvator.ixvatra.ae.helper.TouchOnCar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class PhotoFormBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView backPlateNumberText;

  @NonNull
  public final TextView frontPlateNumberText;

  @NonNull
  public final ImageView photoFormImvBackPlate;

  /**
   * The view under photoForm_imv_carImage must be a TouchOnCar or subclass; the implicit cast in
   * bind throws ClassCastException otherwise.
   */
  @NonNull
  public final TouchOnCar photoFormImvCarImage;

  @NonNull
  public final ImageView photoFormImvFrontPlate;

  @NonNull
  public final ImageView photoFormImvMask;

  @NonNull
  public final FloatingActionButton photoFormImvNext;

  @NonNull
  public final FloatingActionButton photoFormImvPrevious;

  /**
   * Same object as rootView, taken by casting the root in bind because the child lookup never
   * returns the root.
   */
  @NonNull
  public final RelativeLayout photoFormRlPrent;

  @NonNull
  public final TextView photoFormTvHeader;

  @NonNull
  public final TextView tapOnVehiclePhotoText;

  /**
   * Private, called only from bind, whose argument order must match this parameter list; the two
   * RelativeLayout parameters both receive the root.
   */
  private PhotoFormBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView backPlateNumberText, @NonNull TextView frontPlateNumberText,
      @NonNull ImageView photoFormImvBackPlate, @NonNull TouchOnCar photoFormImvCarImage,
      @NonNull ImageView photoFormImvFrontPlate, @NonNull ImageView photoFormImvMask,
      @NonNull FloatingActionButton photoFormImvNext,
      @NonNull FloatingActionButton photoFormImvPrevious,
      @NonNull RelativeLayout photoFormRlPrent, @NonNull TextView photoFormTvHeader,
      @NonNull TextView tapOnVehiclePhotoText) {
    this.rootView = rootView;
    this.backPlateNumberText = backPlateNumberText;
    this.frontPlateNumberText = frontPlateNumberText;
    this.photoFormImvBackPlate = photoFormImvBackPlate;
    this.photoFormImvCarImage = photoFormImvCarImage;
    this.photoFormImvFrontPlate = photoFormImvFrontPlate;
    this.photoFormImvMask = photoFormImvMask;
    this.photoFormImvNext = photoFormImvNext;
    this.photoFormImvPrevious = photoFormImvPrevious;
    this.photoFormRlPrent = photoFormRlPrent;
    this.photoFormTvHeader = photoFormTvHeader;
    this.tapOnVehiclePhotoText = tapOnVehiclePhotoText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching so its layout params apply; attaching is left to
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.photo_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoFormBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break carries the failing id out: with the front
    // plate text present but photoForm_imv_backPlate absent, the message names
    // photoForm_imv_backPlate and the later lookups never run.
    missingId: {
      id = R.id.back_plate_number_text;
      TextView backPlateNumberText = ViewBindings.findChildViewById(rootView, id);
      if (backPlateNumberText == null) {
        break missingId;
      }

      id = R.id.front_plate_number_text;
      TextView frontPlateNumberText = ViewBindings.findChildViewById(rootView, id);
      if (frontPlateNumberText == null) {
        break missingId;
      }

      id = R.id.photoForm_imv_backPlate;
      ImageView photoFormImvBackPlate = ViewBindings.findChildViewById(rootView, id);
      if (photoFormImvBackPlate == null) {
        break missingId;
      }

      id = R.id.photoForm_imv_carImage;
      // Assigning to a TouchOnCar variable casts the found view, so a view of another class under
      // this id throws ClassCastException instead of breaking out.
      TouchOnCar photoFormImvCarImage = ViewBindings.findChildViewById(rootView, id);
      if (photoFormImvCarImage == null) {
        break missingId;
      }

      id = R.id.photoForm_imv_frontPlate;
      ImageView photoFormImvFrontPlate = ViewBindings.findChildViewById(rootView, id);
      if (photoFormImvFrontPlate == null) {
        break missingId;
      }

      id = R.id.photoForm_imvMask;
      ImageView photoFormImvMask = ViewBindings.findChildViewById(rootView, id);
      if (photoFormImvMask == null) {
        break missingId;
      }

      id = R.id.photoForm_imv_next;
      // Both navigation buttons must be FloatingActionButton instances or subclasses for the
      // implicit casts to succeed.
      FloatingActionButton photoFormImvNext = ViewBindings.findChildViewById(rootView, id);
      if (photoFormImvNext == null) {
        break missingId;
      }

      id = R.id.photoForm_imv_previous;
      FloatingActionButton photoFormImvPrevious = ViewBindings.findChildViewById(rootView, id);
      if (photoFormImvPrevious == null) {
        break missingId;
      }

      // Cast rather than looked up, since findChildViewById searches only below the root; sits
      // between lookups, but id keeps photoForm_imv_previous until the next assignment.
      RelativeLayout photoFormRlPrent = (RelativeLayout) rootView;

      id = R.id.photoForm_tvHeader;
      TextView photoFormTvHeader = ViewBindings.findChildViewById(rootView, id);
      if (photoFormTvHeader == null) {
        break missingId;
      }

      id = R.id.tapOnVehiclePhotoText;
      TextView tapOnVehiclePhotoText = ViewBindings.findChildViewById(rootView, id);
      if (tapOnVehiclePhotoText == null) {
        break missingId;
      }

      // The root is cast a second time here for the rootView parameter, so it fills both
      // RelativeLayout slots.
      return new PhotoFormBinding((RelativeLayout) rootView, backPlateNumberText,
          frontPlateNumberText, photoFormImvBackPlate, photoFormImvCarImage, photoFormImvFrontPlate,
          photoFormImvMask, photoFormImvNext, photoFormImvPrevious, photoFormRlPrent,
          photoFormTvHeader, tapOnVehiclePhotoText);
    }
    // Reached only by a break; e.g. if every child but tapOnVehiclePhotoText exists, id holds that
    // id and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
