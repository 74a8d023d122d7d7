/*
 * Wraps the views of one layout in a final object with a field per required view. The
 * three-argument inflate builds the tree and hands the new root to bind. bind looks up nine
 * required children by ID in order and, only if all are found, calls the private constructor;
 * otherwise it throws with the name of the first missing ID. The root itself must be a
 * ConstraintLayout, since bind casts it.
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

public final class ActivityAxConfirmLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final LinearLayout bottomLl;

  @NonNull
  public final AppCompatButton confirmLocationButton;

  @NonNull
  public final FrameLayout currentLocationFlContainer;

  @NonNull
  public final AppCompatButton currentLocationReportBtn;

  @NonNull
  public final AppCompatImageView ixvatraIv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final RelativeLayout topBarRl;

  /**
   * Private, so every instance comes from bind with all nine views already checked non-null; the
   * positional order must match the argument list bind passes.
   */
  private ActivityAxConfirmLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressTv, @NonNull ImageButton backButton, @NonNull LinearLayout bottomLl,
      @NonNull AppCompatButton confirmLocationButton,
      @NonNull FrameLayout currentLocationFlContainer,
      @NonNull AppCompatButton currentLocationReportBtn, @NonNull AppCompatImageView ixvatraIv,
      @NonNull TextView titleTv, @NonNull RelativeLayout topBarRl) {
    this.rootView = rootView;
    this.addressTv = addressTv;
    this.backButton = backButton;
    this.bottomLl = bottomLl;
    this.confirmLocationButton = confirmLocationButton;
    this.currentLocationFlContainer = currentLocationFlContainer;
    this.currentLocationReportBtn = currentLocationReportBtn;
    this.ixvatraIv = ixvatraIv;
    this.titleTv = titleTv;
    this.topBarRl = topBarRl;
  }

  /**
   * Returns the same ConstraintLayout object that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAxConfirmLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAxConfirmLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the inflater returns the layout's root rather than parent;
    // parent only contributes layout parameters here.
    View root = inflater.inflate(R.layout.activity_ax_confirm_location, parent, false);
    // Needs a non-null parent when true, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAxConfirmLocationBinding bind(@NonNull View rootView) {
    int id;
    // Every failed null check breaks out of this block with id still set to the ID just searched,
    // so the code after the block can report it. A successful run returns from inside the block
    // and never reaches that code.
    missingId: {
      id = R.id.address_tv;
      TextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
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

      // Resource IDs here mix naming styles, such as currentLocation_flContainer and
      // currentLocationReportBtn. Each lookup must use the exact ID from the layout, or it returns
      // null and bind throws.
      id = R.id.currentLocation_flContainer;
      FrameLayout currentLocationFlContainer = ViewBindings.findChildViewById(rootView, id);
      if (currentLocationFlContainer == null) {
        break missingId;
      }

      id = R.id.currentLocationReportBtn;
      AppCompatButton currentLocationReportBtn = ViewBindings.findChildViewById(rootView, id);
      if (currentLocationReportBtn == null) {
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

      // The root is cast to ConstraintLayout only here, after all lookups; a root of another type
      // throws ClassCastException at this point.
      return new ActivityAxConfirmLocationBinding((ConstraintLayout) rootView, addressTv,
          backButton, bottomLl, confirmLocationButton, currentLocationFlContainer,
          currentLocationReportBtn, ixvatraIv, titleTv, topBarRl);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the exception text
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
