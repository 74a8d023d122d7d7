/*
 * Binds the views of the activity_faulty_vehicle_photo layout to typed, final, non-null fields, so
 * callers get each child without looking it up again. Both inflate overloads inflate the layout
 * and pass its root to bind. A caller may also hand an already inflated root straight to bind.
 * bind looks up each required id beneath the root in a fixed order and stops at the first one
 * missing, throwing an exception that names it. Only when every view is found does the private
 * constructor store them, and getRoot then returns the root ConstraintLayout.
 */
package zalvator.ixvatra.ae.databinding;

import zalvator.ixvatra.ae.R;
import zalvator.ixvatra.ae.helper.TouchOnCar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityFaultyVehiclePhotoBinding implements ViewBinding {
  /**
   * The inflated root, reachable from outside only through getRoot; baseView holds the same
   * object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView backPlateNumberText;

  /**
   * Not a separate child: bind fills this with the root itself cast to ConstraintLayout, so it and
   * rootView are one object.
   */
  @NonNull
  public final ConstraintLayout baseView;

  @NonNull
  public final AppCompatImageView bgImage;

  @NonNull
  public final TextView frontPlateNumberText;

  @NonNull
  public final AppCompatButton nextButton;

  @NonNull
  public final ImageView photoFormImvBackPlate;

  @NonNull
  public final ConstraintLayout photoFormImvBackPlateLl;

  /**
   * The only view here whose class comes from the app rather than the platform or AndroidX, so the
   * layout must declare a TouchOnCar under photoForm_imvCarImage.
   */
  @NonNull
  public final TouchOnCar photoFormImvCarImage;

  @NonNull
  public final ImageView photoFormImvFrontPlate;

  @NonNull
  public final ConstraintLayout photoFormImvFrontPlateLl;

  @NonNull
  public final ImageView photoFormImvMask;

  @NonNull
  public final RelativeLayout photoFormRlPrent;

  @NonNull
  public final AppCompatImageView ixvatraIv;

  @NonNull
  public final TextView tapOnVehiclePhotoText;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final RelativeLayout topBarRl;

  @NonNull
  public final ImageView uploadBackIv;

  @NonNull
  public final ImageView uploadFrontIv;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor just stores the references.
   */
  private ActivityFaultyVehiclePhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull TextView backPlateNumberText,
      @NonNull ConstraintLayout baseView, @NonNull AppCompatImageView bgImage,
      @NonNull TextView frontPlateNumberText, @NonNull AppCompatButton nextButton,
      @NonNull ImageView photoFormImvBackPlate,
      @NonNull ConstraintLayout photoFormImvBackPlateLl,
      @NonNull TouchOnCar photoFormImvCarImage, @NonNull ImageView photoFormImvFrontPlate,
      @NonNull ConstraintLayout photoFormImvFrontPlateLl, @NonNull ImageView photoFormImvMask,
      @NonNull RelativeLayout photoFormRlPrent, @NonNull AppCompatImageView ixvatraIv,
      @NonNull TextView tapOnVehiclePhotoText, @NonNull AppCompatTextView titleTv,
      @NonNull RelativeLayout topBarRl, @NonNull ImageView uploadBackIv,
      @NonNull ImageView uploadFrontIv) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.backPlateNumberText = backPlateNumberText;
    this.baseView = baseView;
    this.bgImage = bgImage;
    this.frontPlateNumberText = frontPlateNumberText;
    this.nextButton = nextButton;
    this.photoFormImvBackPlate = photoFormImvBackPlate;
    this.photoFormImvBackPlateLl = photoFormImvBackPlateLl;
    this.photoFormImvCarImage = photoFormImvCarImage;
    this.photoFormImvFrontPlate = photoFormImvFrontPlate;
    this.photoFormImvFrontPlateLl = photoFormImvFrontPlateLl;
    this.photoFormImvMask = photoFormImvMask;
    this.photoFormRlPrent = photoFormRlPrent;
    this.ixvatraIv = ixvatraIv;
    this.tapOnVehiclePhotoText = tapOnVehiclePhotoText;
    this.titleTv = titleTv;
    this.topBarRl = topBarRl;
    this.uploadBackIv = uploadBackIv;
    this.uploadFrontIv = uploadFrontIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaultyVehiclePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaultyVehiclePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater can still use parent to build layout parameters
    // but returns the layout's own root, which bind needs; with true it would return parent
    // instead. Attaching is done by hand just below.
    View root = inflater.inflate(R.layout.activity_faulty_vehicle_photo, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaultyVehiclePhotoBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block to the error path after it; the block
    // ends in a return, so the error path runs only after a break.
    missingId: {
      id = R.id.back_button;
      // findChildViewById searches beneath the root and yields null when no view has the id.
      // Assigning the result to a typed local also casts it, so a view of another class under this
      // id throws ClassCastException.
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.backPlateNumberText;
      TextView backPlateNumberText = ViewBindings.findChildViewById(rootView, id);
      if (backPlateNumberText == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose root is not a ConstraintLayout fails
      // here with ClassCastException rather than with the missing-view error.
      ConstraintLayout baseView = (ConstraintLayout) rootView;

      id = R.id.bgImage;
      AppCompatImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.frontPlateNumberText;
      TextView frontPlateNumberText = ViewBindings.findChildViewById(rootView, id);
      if (frontPlateNumberText == null) {
        break missingId;
      }

      id = R.id.next_button;
      AppCompatButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.photoForm_imvBackPlate;
      ImageView photoFormImvBackPlate = ViewBindings.findChildViewById(rootView, id);
      if (photoFormImvBackPlate == null) {
        break missingId;
      }

      id = R.id.photoForm_imvBackPlate_ll;
      ConstraintLayout photoFormImvBackPlateLl = ViewBindings.findChildViewById(rootView, id);
      if (photoFormImvBackPlateLl == null) {
        break missingId;
      }

      id = R.id.photoForm_imvCarImage;
      TouchOnCar photoFormImvCarImage = ViewBindings.findChildViewById(rootView, id);
      if (photoFormImvCarImage == null) {
        break missingId;
      }

      id = R.id.photoForm_imvFrontPlate;
      ImageView photoFormImvFrontPlate = ViewBindings.findChildViewById(rootView, id);
      if (photoFormImvFrontPlate == null) {
        break missingId;
      }

      id = R.id.photoForm_imvFrontPlate_ll;
      ConstraintLayout photoFormImvFrontPlateLl = ViewBindings.findChildViewById(rootView, id);
      if (photoFormImvFrontPlateLl == null) {
        break missingId;
      }

      id = R.id.photoForm_imvMask;
      ImageView photoFormImvMask = ViewBindings.findChildViewById(rootView, id);
      if (photoFormImvMask == null) {
        break missingId;
      }

      id = R.id.photoForm_rlPrent;
      RelativeLayout photoFormRlPrent = ViewBindings.findChildViewById(rootView, id);
      if (photoFormRlPrent == null) {
        break missingId;
      }

      id = R.id.ixvatraIv;
      AppCompatImageView ixvatraIv = ViewBindings.findChildViewById(rootView, id);
      if (ixvatraIv == null) {
        break missingId;
      }

      id = R.id.tapOnVehiclePhotoText;
      TextView tapOnVehiclePhotoText = ViewBindings.findChildViewById(rootView, id);
      if (tapOnVehiclePhotoText == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.top_bar_rl;
      RelativeLayout topBarRl = ViewBindings.findChildViewById(rootView, id);
      if (topBarRl == null) {
        break missingId;
      }

      id = R.id.uploadBackIv;
      ImageView uploadBackIv = ViewBindings.findChildViewById(rootView, id);
      if (uploadBackIv == null) {
        break missingId;
      }

      id = R.id.uploadFrontIv;
      ImageView uploadFrontIv = ViewBindings.findChildViewById(rootView, id);
      if (uploadFrontIv == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups have succeeded; rootView is cast again for the root
      // field, so it and baseView point at the same layout.
      return new ActivityFaultyVehiclePhotoBinding((ConstraintLayout) rootView, backButton,
          backPlateNumberText, baseView, bgImage, frontPlateNumberText, nextButton,
          photoFormImvBackPlate, photoFormImvBackPlateLl, photoFormImvCarImage,
          photoFormImvFrontPlate, photoFormImvFrontPlateLl, photoFormImvMask, photoFormRlPrent,
          ixvatraIv, tapOnVehiclePhotoText, titleTv, topBarRl, uploadBackIv, uploadFrontIv);
    }
    // id still holds the lookup that failed. If back_button is found but backPlateNumberText is
    // not, the break leaves id at R.id.backPlateNumberText and the message carries that resource's
    // full name. Later ids are never checked, so only the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
