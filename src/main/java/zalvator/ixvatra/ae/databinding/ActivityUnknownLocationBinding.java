/*
 * Binds the activity_unknown_location layout, holding eight typed views under a ConstraintLayout
 * root. Besides a back button, confirm button, image view and two text views, it exposes three
 * containers: a LinearLayout, a FrameLayout and a RelativeLayout. Either inflate overload inflates
 * the layout and hands the root to bind, which looks up each id in declaration order. bind
 * constructs the binding only after every lookup succeeds. The first absent id stops the lookups
 * and is reported by resource name in a NullPointerException.
 */
package zalvator.ixvatra.ae.databinding;

import zalvator.ixvatra.ae.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding wrapper generated from the layout {@code R.layout.activity_unknown_location}.
 *
 * <p>The variable names for each view with an ID are used in the fields below.
 */
@SuppressWarnings("unused")
public final class ActivityUnknownLocationBinding implements ViewBinding {
  /**
   * The root view passed to bind, narrowed to ConstraintLayout and returned only by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final LinearLayout bottomLl;

  @NonNull
  public final AppCompatButton confirmLocationButton;

  @NonNull
  public final FrameLayout dropOffLocationFlContainer;

  @NonNull
  public final TextView messageTv;

  @NonNull
  public final AppCompatImageView ixvatraIv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final RelativeLayout topBarRl;

  /**
   * Private, so instances come only from bind, after all eight views have been found.
   */
  private ActivityUnknownLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull LinearLayout bottomLl,
      @NonNull AppCompatButton confirmLocationButton,
      @NonNull FrameLayout dropOffLocationFlContainer, @NonNull TextView messageTv,
      @NonNull AppCompatImageView ixvatraIv, @NonNull TextView titleTv,
      @NonNull RelativeLayout topBarRl) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bottomLl = bottomLl;
    this.confirmLocationButton = confirmLocationButton;
    this.dropOffLocationFlContainer = dropOffLocationFlContainer;
    this.messageTv = messageTv;
    this.ixvatraIv = ixvatraIv;
    this.titleTv = titleTv;
    this.topBarRl = topBarRl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnknownLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnknownLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; when attachToParent is true it must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_unknown_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnknownLocationBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id still naming that view. Example: if back_button and
    // bottom_ll are found but confirm_location_button is not, id holds
    // R.id.confirm_location_button, and the five later ids are not searched.
    missingId: {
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

      id = R.id.dropOffLocation_flContainer;
      // Typed as FrameLayout; a view of another class with this id fails the cast rather than
      // breaking out.
      FrameLayout dropOffLocationFlContainer = ViewBindings.findChildViewById(rootView, id);
      if (dropOffLocationFlContainer == null) {
        break missingId;
      }

      id = R.id.message_tv;
      TextView messageTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.ixvatraIv;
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

      // Reached only when all eight lookups return views; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ActivityUnknownLocationBinding((ConstraintLayout) rootView, backButton, bottomLl,
          confirmLocationButton, dropOffLocationFlContainer, messageTv, ixvatraIv, titleTv,
          topBarRl);
    }
    // getResourceName gives the full name of the id that broke the block, so the message
    // identifies which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
