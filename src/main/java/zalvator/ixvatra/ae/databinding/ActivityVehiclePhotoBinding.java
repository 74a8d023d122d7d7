/*
 * Holds typed references to the views of the activity_vehicle_photo layout, so callers reach them
 * without repeated lookups. A caller either uses an inflate overload, which builds the layout and
 * passes its root to bind, or calls bind on a root it already has. bind looks up twenty-one child
 * views by id in a fixed order and throws at the first one that is absent. baseView is not looked
 * up but is the root itself. A returned binding has every view field set and final, and getRoot
 * returns the root ConstraintLayout.
 */
package zalvator.ixvatra.ae.databinding;

import zalvator.ixvatra.ae.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
 * A view binding class for the layout/activity_vehicle_photo.xml file.
 *
 * Provides direct access to the passed through layout file's view elements directly from the
 * binding class.
 */
@SuppressWarnings({"unused", "RedundantSuppression"})
public final class ActivityVehiclePhotoBinding implements ViewBinding {
  // The root of the bound hierarchy, kept private and returned by getRoot; it is the same object
  // as baseView.
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView backPlateNumberText;

  // Not found by a child lookup: bind fills it with the root view cast to ConstraintLayout, so it
  // and rootView refer to one object.
  @NonNull
  public final ConstraintLayout baseView;

  @NonNull
  public final AppCompatImageView bgImage;

  @NonNull
  public final TextView frontPlateNumberText;

  @NonNull
  public final RecyclerView imagesRecyclerView;

  @NonNull
  public final ConstraintLayout lineCl;

  @NonNull
  public final AppCompatButton nextButton;

  @NonNull
  public final LinearLayout optionsLl;

  // The back-plate image and its container come from ids in two spelling styles,
  // photo_form_imv_back_plate and photoForm_imvBackPlate_ll; the front-plate pair follows the same
  // pattern.
  @NonNull
  public final ImageView photoFormImvBackPlate;

  @NonNull
  public final ConstraintLayout photoFormImvBackPlateLl;

  @NonNull
  public final ImageView photoFormImvFrontPlate;

  @NonNull
  public final ConstraintLayout photoFormImvFrontPlateLl;

  @NonNull
  public final AppCompatImageView ixvatraIv;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final RelativeLayout topBarRl;

  @NonNull
  public final ImageView uploadBackIv;

  @NonNull
  public final ImageView uploadFrontIv;

  @NonNull
  public final ConstraintLayout vehicleDamageCl;

  @NonNull
  public final ImageView vehicleDamageIv;

  @NonNull
  public final TextView vehicleDamageTv;

  @NonNull
  public final ImageView vehicleUploadDamageIv;

  // Private, so instances come only from bind, which passes each view after confirming it was
  // found; each argument is stored unchanged in the field of the same name.
  private ActivityVehiclePhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull TextView backPlateNumberText,
      @NonNull ConstraintLayout baseView, @NonNull AppCompatImageView bgImage,
      @NonNull TextView frontPlateNumberText, @NonNull RecyclerView imagesRecyclerView,
      @NonNull ConstraintLayout lineCl, @NonNull AppCompatButton nextButton,
      @NonNull LinearLayout optionsLl, @NonNull ImageView photoFormImvBackPlate,
      @NonNull ConstraintLayout photoFormImvBackPlateLl,
      @NonNull ImageView photoFormImvFrontPlate,
      @NonNull ConstraintLayout photoFormImvFrontPlateLl, @NonNull AppCompatImageView ixvatraIv,
      @NonNull AppCompatTextView titleTv, @NonNull RelativeLayout topBarRl,
      @NonNull ImageView uploadBackIv, @NonNull ImageView uploadFrontIv,
      @NonNull ConstraintLayout vehicleDamageCl, @NonNull ImageView vehicleDamageIv,
      @NonNull TextView vehicleDamageTv, @NonNull ImageView vehicleUploadDamageIv) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.backPlateNumberText = backPlateNumberText;
    this.baseView = baseView;
    this.bgImage = bgImage;
    this.frontPlateNumberText = frontPlateNumberText;
    this.imagesRecyclerView = imagesRecyclerView;
    this.lineCl = lineCl;
    this.nextButton = nextButton;
    this.optionsLl = optionsLl;
    this.photoFormImvBackPlate = photoFormImvBackPlate;
    this.photoFormImvBackPlateLl = photoFormImvBackPlateLl;
    this.photoFormImvFrontPlate = photoFormImvFrontPlate;
    this.photoFormImvFrontPlateLl = photoFormImvFrontPlateLl;
    this.ixvatraIv = ixvatraIv;
    this.titleTv = titleTv;
    this.topBarRl = topBarRl;
    this.uploadBackIv = uploadBackIv;
    this.uploadFrontIv = uploadFrontIv;
    this.vehicleDamageCl = vehicleDamageCl;
    this.vehicleDamageIv = vehicleDamageIv;
    this.vehicleDamageTv = vehicleDamageTv;
    this.vehicleUploadDamageIv = vehicleUploadDamageIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVehiclePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVehiclePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded: the parent only supplies layout params for the root, and
    // attaching is done by hand below, so the inflater returns the layout's own root and not the
    // parent.
    View root = inflater.inflate(R.layout.activity_vehicle_photo, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVehiclePhotoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before searching, so a break leaves id naming the view just searched for;
    // Java accepts reading id after the block because every break follows an assignment.
    missingId: {
      id = R.id.back_button;
      // findChildViewById returns null when no view with this id is found under rootView; its
      // generic result is assigned to ImageButton, so a view of another type under this id fails
      // with ClassCastException, not the missing-view error.
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.back_plate_number_text;
      TextView backPlateNumberText = ViewBindings.findChildViewById(rootView, id);
      if (backPlateNumberText == null) {
        break missingId;
      }

      // Needs no lookup, so id is not changed here; a root that is not a ConstraintLayout throws
      // ClassCastException at this cast, but only after back_button and back_plate_number_text
      // were found.
      ConstraintLayout baseView = (ConstraintLayout) rootView;

      id = R.id.bg_image;
      AppCompatImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.front_plate_number_text;
      TextView frontPlateNumberText = ViewBindings.findChildViewById(rootView, id);
      if (frontPlateNumberText == null) {
        break missingId;
      }

      // The id mixes styles, images_recyclerView; the layout's id must match this exact spelling
      // or bind throws here.
      id = R.id.images_recyclerView;
      RecyclerView imagesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (imagesRecyclerView == null) {
        break missingId;
      }

      id = R.id.line_cl;
      ConstraintLayout lineCl = ViewBindings.findChildViewById(rootView, id);
      if (lineCl == null) {
        break missingId;
      }

      id = R.id.next_button;
      AppCompatButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.options_ll;
      LinearLayout optionsLl = ViewBindings.findChildViewById(rootView, id);
      if (optionsLl == null) {
        break missingId;
      }

      id = R.id.photo_form_imv_back_plate;
      ImageView photoFormImvBackPlate = ViewBindings.findChildViewById(rootView, id);
      if (photoFormImvBackPlate == null) {
        break missingId;
      }

      id = R.id.photoForm_imvBackPlate_ll;
      ConstraintLayout photoFormImvBackPlateLl = ViewBindings.findChildViewById(rootView, id);
      if (photoFormImvBackPlateLl == null) {
        break missingId;
      }

      id = R.id.photo_form_imv_front_plate;
      ImageView photoFormImvFrontPlate = ViewBindings.findChildViewById(rootView, id);
      if (photoFormImvFrontPlate == null) {
        break missingId;
      }

      id = R.id.photoForm_imvFrontPlate_ll;
      ConstraintLayout photoFormImvFrontPlateLl = ViewBindings.findChildViewById(rootView, id);
      if (photoFormImvFrontPlateLl == null) {
        break missingId;
      }

      id = R.id.ixvatra_iv;
      AppCompatImageView ixvatraIv = ViewBindings.findChildViewById(rootView, id);
      if (ixvatraIv == null) {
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

      id = R.id.vehicle_damage_cl;
      ConstraintLayout vehicleDamageCl = ViewBindings.findChildViewById(rootView, id);
      if (vehicleDamageCl == null) {
        break missingId;
      }

      id = R.id.vehicle_damage_iv;
      ImageView vehicleDamageIv = ViewBindings.findChildViewById(rootView, id);
      if (vehicleDamageIv == null) {
        break missingId;
      }

      id = R.id.vehicle_damage_tv;
      TextView vehicleDamageTv = ViewBindings.findChildViewById(rootView, id);
      if (vehicleDamageTv == null) {
        break missingId;
      }

      id = R.id.vehicle_upload_damage_iv;
      ImageView vehicleUploadDamageIv = ViewBindings.findChildViewById(rootView, id);
      if (vehicleUploadDamageIv == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded; the second cast of rootView cannot
      // fail, because the cast for baseView already succeeded.
      return new ActivityVehiclePhotoBinding((ConstraintLayout) rootView, backButton,
          backPlateNumberText, baseView, bgImage, frontPlateNumberText, imagesRecyclerView, lineCl,
          nextButton, optionsLl, photoFormImvBackPlate, photoFormImvBackPlateLl,
          photoFormImvFrontPlate, photoFormImvFrontPlateLl, ixvatraIv, titleTv, topBarRl,
          uploadBackIv, uploadFrontIv, vehicleDamageCl, vehicleDamageIv, vehicleDamageTv,
          vehicleUploadDamageIv);
    }
    // Turns the numeric id into a resource name of the form package:id/entry, so a missing
    // back_button gives a message ending in id/back_button, thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
