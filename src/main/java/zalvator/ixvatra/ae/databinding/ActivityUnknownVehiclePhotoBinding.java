/*
 * Gives typed access to the views of the activity_unknown_vehicle_photo layout through one object
 * whose fields never change. An instance comes either from inflate, which builds the layout and
 * hands its root to bind, or from bind on a tree that is already inflated. bind finds each
 * required child by resource id under the root. It calls the private constructor only after every
 * lookup has succeeded, so a caller never holds a binding with a null field. If any child is
 * absent, bind throws instead and names the first missing id in lookup order.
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

public final class ActivityUnknownVehiclePhotoBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot. bind stores the same object in baseView, so the
   * two fields always reference one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView backPlateNumberText;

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
   * Typed as the app's own TouchOnCar view, so the element with this id must be of that class. Any
   * other view type there makes the assignment in bind throw ClassCastException.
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
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null. The fields are not reassigned afterwards.
   */
  private ActivityUnknownVehiclePhotoBinding(@NonNull ConstraintLayout rootView,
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
    // Returns the root given to bind, which is the view to put on screen so the bound fields
    // become visible.
    return rootView;
  }

  @NonNull
  public static ActivityUnknownVehiclePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnknownVehiclePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets LayoutInflater create layout params that
    // suit that parent without adding the view. Attaching is done separately below because inflate
    // with true would return the parent, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.activity_unknown_vehicle_photo, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; with a null parent this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnknownVehiclePhotoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in "id".
    int id;
    // Every successful path returns from inside this block, so the code after it runs only when a
    // lookup breaks out. The order of the lookups decides which id is reported: if both
    // back_button and next_button were missing, the first check breaks and the message names
    // back_button.
    missingId: {
      id = R.id.back_button;
      // findChildViewById searches the views under rootView for the id and returns the match as
      // the declared type, or null if there is none.
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.backPlateNumberText;
      TextView backPlateNumberText = ViewBindings.findChildViewById(rootView, id);
      if (backPlateNumberText == null) {
        break missingId;
      }

      // baseView is not looked up; it is the root itself, cast to ConstraintLayout. A layout with
      // another root type therefore fails here with ClassCastException, not with the missing-view
      // message.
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

      id = R.id.ixvatra_iv;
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

      // Reached only after every lookup above returned a view.
      return new ActivityUnknownVehiclePhotoBinding((ConstraintLayout) rootView, backButton,
          backPlateNumberText, baseView, bgImage, frontPlateNumberText, nextButton,
          photoFormImvBackPlate, photoFormImvBackPlateLl, photoFormImvCarImage,
          photoFormImvFrontPlate, photoFormImvFrontPlateLl, photoFormImvMask, photoFormRlPrent,
          ixvatraIv, tapOnVehiclePhotoText, titleTv, topBarRl, uploadBackIv, uploadFrontIv);
    }
    // id still holds the value of the failing lookup, which is turned into its full resource name
    // for the message. The string can reuse the label's name because Java keeps labels in a
    // separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
