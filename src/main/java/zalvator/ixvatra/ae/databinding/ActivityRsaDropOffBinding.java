/*
 * Binds the views of the activity_rsa_drop_off layout, including a FrameLayout container, a pin
 * image and a Guideline, to typed final fields. inflate builds the tree and hands the root to
 * bind. bind checks ten child ids in order and throws a NullPointerException naming the first one
 * it cannot find. Unlike some other bindings there is no baseView field, and the root is cast to
 * ConstraintLayout only when the constructor is called.
 */
package zalvator.ixvatra.ae.databinding;

import zalvator.ixvatra.ae.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Final, with a private constructor, so instances come only from inflate or bind.
 */
public final class ActivityRsaDropOffBinding implements ViewBinding {
  /**
   * The layout root, cast in bind; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressTitleTv;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final LinearLayout bottomLl;

  @NonNull
  public final AppCompatButton confirmLocationButton;

  @NonNull
  public final FrameLayout dropOffLocationFlContainer;

  /**
   * A Guideline is a view, so it is found and null-checked like the others and must exist in the
   * layout.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView pinIv;

  @NonNull
  public final AppCompatImageView ixvatraIv;

  /**
   * Declared as a plain TextView here, so any TextView subclass under title_tv satisfies the
   * lookup.
   */
  @NonNull
  public final TextView titleTv;

  @NonNull
  public final RelativeLayout topBarRl;

  /**
   * Called only from bind after every view has passed its null check.
   */
  private ActivityRsaDropOffBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressTitleTv, @NonNull ImageButton backButton,
      @NonNull LinearLayout bottomLl, @NonNull AppCompatButton confirmLocationButton,
      @NonNull FrameLayout dropOffLocationFlContainer, @NonNull Guideline guideline,
      @NonNull ImageView pinIv, @NonNull AppCompatImageView ixvatraIv, @NonNull TextView titleTv,
      @NonNull RelativeLayout topBarRl) {
    this.rootView = rootView;
    this.addressTitleTv = addressTitleTv;
    this.backButton = backButton;
    this.bottomLl = bottomLl;
    this.confirmLocationButton = confirmLocationButton;
    this.dropOffLocationFlContainer = dropOffLocationFlContainer;
    this.guideline = guideline;
    this.pinIv = pinIv;
    this.ixvatraIv = ixvatraIv;
    this.titleTv = titleTv;
    this.topBarRl = topBarRl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no container layout params are applied and nothing is attached.
   */
  @NonNull
  public static ActivityRsaDropOffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRsaDropOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout root; when attachToParent is true, a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_rsa_drop_off, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRsaDropOffBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the exception can name it.
    int id;
    // Lookups stop at the first null, so with pin_iv and top_bar_rl both absent only pin_iv, the
    // seventh of ten, is reported.
    missingId: {
      id = R.id.address_title_tv;
      TextView addressTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTitleTv == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bottom_ll;
      LinearLayout bottomLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomLl == null) {
        break missingId;
      }

      id = R.id.confirm_location_button;
      AppCompatButton confirmLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmLocationButton == null) {
        break missingId;
      }

      // The id mixes case and underscores; the field name drops the underscore and capitalises the
      // next letter.
      id = R.id.dropOffLocation_flContainer;
      FrameLayout dropOffLocationFlContainer = ViewBindings.findChildViewById(rootView, id);
      if (dropOffLocationFlContainer == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.pin_iv;
      ImageView pinIv = ViewBindings.findChildViewById(rootView, id);
      if (pinIv == null) {
        break missingId;
      }

      id = R.id.ixvatra_iv;
      AppCompatImageView ixvatraIv = ViewBindings.findChildViewById(rootView, id);
      if (ixvatraIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.top_bar_rl;
      RelativeLayout topBarRl = ViewBindings.findChildViewById(rootView, id);
      if (topBarRl == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout throws
      // ClassCastException only after all ten lookups succeed.
      return new ActivityRsaDropOffBinding((ConstraintLayout) rootView, addressTitleTv, backButton,
          bottomLl, confirmLocationButton, dropOffLocationFlContainer, guideline, pinIv, ixvatraIv,
          titleTv, topBarRl);
    }
    // id holds the failed lookup, for example "zalvator.ixvatra.ae:id/pin_iv" when the pin view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
