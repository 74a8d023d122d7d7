/*
 * Gives typed access to the four required children of the activity_near_by_accident layout, with
 * the root ConstraintLayout held separately for getRoot. Inflating routes through bind, which
 * checks back_button, flPoliceStationMap, ixvatra_iv and top_bar_rl in that order and throws a
 * NullPointerException naming the first absent one.
 */
package zalvator.ixvatra.ae.databinding;

import zalvator.ixvatra.ae.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityNearByAccidentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  /**
   * Its ID, flPoliceStationMap, is camel case rather than underscored, so the field name equals
   * the ID; the binding puts no content into this frame.
   */
  @NonNull
  public final FrameLayout flPoliceStationMap;

  @NonNull
  public final AppCompatImageView ixvatraIv;

  @NonNull
  public final RelativeLayout topBarRl;

  private ActivityNearByAccidentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull FrameLayout flPoliceStationMap,
      @NonNull AppCompatImageView ixvatraIv, @NonNull RelativeLayout topBarRl) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.flPoliceStationMap = flPoliceStationMap;
    this.ixvatraIv = ixvatraIv;
    this.topBarRl = topBarRl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNearByAccidentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNearByAccidentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches separately below, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_near_by_accident, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNearByAccidentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress, so leaving the block by break keeps the failing ID for the
    // message below.
    missingId: {
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.flPoliceStationMap;
      FrameLayout flPoliceStationMap = ViewBindings.findChildViewById(rootView, id);
      if (flPoliceStationMap == null) {
        break missingId;
      }

      id = R.id.ixvatra_iv;
      AppCompatImageView ixvatraIv = ViewBindings.findChildViewById(rootView, id);
      if (ixvatraIv == null) {
        break missingId;
      }

      id = R.id.top_bar_rl;
      RelativeLayout topBarRl = ViewBindings.findChildViewById(rootView, id);
      if (topBarRl == null) {
        break missingId;
      }

      // No baseView alias is created here, but the root is still cast, so a root that is not a
      // ConstraintLayout throws ClassCastException.
      return new ActivityNearByAccidentBinding((ConstraintLayout) rootView, backButton,
          flPoliceStationMap, ixvatraIv, topBarRl);
    }
    // For a missing ixvatra_iv, the message ends with :id/ixvatra_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
