/*
 * Holds typed references to the views of the activity_non_faulty_vehicle_photo layout so callers
 * can reach them without repeated lookups. Callers either use inflate, which builds the layout
 * through a LayoutInflater and then passes the new root to bind, or call bind directly on a view
 * tree they already have. bind looks up eighteen required children by resource id in a fixed
 * order. It constructs the holder only when every lookup succeeds, and otherwise throws with the
 * name of the first missing id. All view fields are final and are set once by the private
 * constructor.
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

public final class ActivityNonFaultyVehiclePhotoBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is the same object as baseView, because bind assigns both from the
   * one rootView argument.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView backPlateNumberText;

  /**
   * This is not a child lookup. bind casts the root itself to ConstraintLayout, so this field and
   * getRoot() return the same instance.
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
   * Declared as TouchOnCar, so the view the layout places under this id must be of that class;
   * otherwise the typed assignment in bind throws ClassCastException instead of the missing-view
   * error.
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
   * Private, so instances come only from bind, which passes views it has already checked for null;
   * the constructor stores the references without further checks.
   */
  private ActivityNonFaultyVehiclePhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull TextView backPlateNumberText,
      @NonNull ConstraintLayout baseView, @NonNull AppCompatImageView bgImage,
      @NonNull TextView frontPlateNumberText, @NonNull AppCompatButton nextButton,
      @NonNull ImageView photoFormImvBackPlate,
      @NonNull ConstraintLayout photoFormImvBackPlateLl, @NonNull TouchOnCar photoFormImvCarImage,
      @NonNull ImageView photoFormImvFrontPlate,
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

  /**
   * Returns the root that was inflated or passed to bind, already cast to ConstraintLayout there.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the layout root gets no LayoutParams generated from a parent and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityNonFaultyVehiclePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNonFaultyVehiclePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the inflater uses parent, when one is given, only to
    // build matching LayoutParams. Attaching is done by hand below, so bind receives the layout
    // root rather than the parent that a true flag would return.
    View root = inflater.inflate(R.layout.activity_non_faulty_vehicle_photo, parent, false);
    // A true attachToParent requires a non-null parent; with a null parent the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNonFaultyVehiclePhotoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id into id before searching. Breaking out of this labeled block
    // therefore leaves id holding the first missing view's id for the message below, and no later
    // lookups run.
    missingId: {
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.back_plate_number_text;
      TextView backPlateNumberText = ViewBindings.findChildViewById(rootView, id);
      if (backPlateNumberText == null) {
        break missingId;
      }

      // The root is cast here rather than searched for. A root that is not a ConstraintLayout
      // throws ClassCastException at this point, before the remaining lookups run.
      ConstraintLayout baseView = (ConstraintLayout) rootView;

      id = R.id.bgImage;
      AppCompatImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.front_plate_number_text;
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

      id = R.id.upload_back_iv;
      ImageView uploadBackIv = ViewBindings.findChildViewById(rootView, id);
      if (uploadBackIv == null) {
        break missingId;
      }

      id = R.id.upload_front_iv;
      ImageView uploadFrontIv = ViewBindings.findChildViewById(rootView, id);
      if (uploadFrontIv == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned a view.
      return new ActivityNonFaultyVehiclePhotoBinding((ConstraintLayout) rootView, backButton,
          backPlateNumberText, baseView, bgImage, frontPlateNumberText, nextButton,
          photoFormImvBackPlate, photoFormImvBackPlateLl, photoFormImvCarImage,
          photoFormImvFrontPlate, photoFormImvFrontPlateLl, photoFormImvMask, photoFormRlPrent,
          ixvatraIv, tapOnVehiclePhotoText, titleTv, topBarRl, uploadBackIv, uploadFrontIv);
    }
    // Suppose upload_front_iv is the only absent view. All earlier lookups pass, id is
    // R.id.upload_front_iv at the break, and the message ends with a resource name of the form
    // package:id/upload_front_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
