/*
 * Binds the views of the activity_rsa_track layout to typed, non-null fields. inflate builds the
 * tree from that layout and passes it to bind, and bind can also be called on an existing tree.
 * bind looks up each required id in turn and stops at the first one it cannot find. In that case
 * it throws an exception naming that id, so an instance exists only when every view is present.
 */
package zalvator.ixvatra.ae.databinding;

import zalvator.ixvatra.ae.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Its fields are final and set only by the private constructor. bind and the inflate overloads are
 * therefore the only sources of instances.
 */
public final class ActivityRsaTrackBinding implements ViewBinding {
  /**
   * The root of the tree, cast by bind from the given view. A root that is not a ConstraintLayout
   * fails with a ClassCastException in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ConstraintLayout bottomLl;

  @NonNull
  public final ImageButton callIb;

  @NonNull
  public final ConstraintLayout driverDetailsCl;

  @NonNull
  public final TextView driverDetailsTv;

  @NonNull
  public final TextView driverNameTv;

  @NonNull
  public final FrameLayout dropOffLocationFlContainer;

  @NonNull
  public final TextView headingDriverDetailsTv;

  @NonNull
  public final LottieAnimationView loadingLottieAnim;

  @NonNull
  public final FrameLayout profileImageFl;

  @NonNull
  public final AppCompatImageView ixvatraIv;

  @NonNull
  public final TextView rsaStatusTv;

  @NonNull
  public final RelativeLayout topBarRl;

  @NonNull
  public final ConstraintLayout topCl;

  @NonNull
  public final ImageView userImageView;

  private ActivityRsaTrackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull ConstraintLayout bottomLl,
      @NonNull ImageButton callIb, @NonNull ConstraintLayout driverDetailsCl,
      @NonNull TextView driverDetailsTv, @NonNull TextView driverNameTv,
      @NonNull FrameLayout dropOffLocationFlContainer, @NonNull TextView headingDriverDetailsTv,
      @NonNull LottieAnimationView loadingLottieAnim, @NonNull FrameLayout profileImageFl,
      @NonNull AppCompatImageView ixvatraIv, @NonNull TextView rsaStatusTv,
      @NonNull RelativeLayout topBarRl, @NonNull ConstraintLayout topCl,
      @NonNull ImageView userImageView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bottomLl = bottomLl;
    this.callIb = callIb;
    this.driverDetailsCl = driverDetailsCl;
    this.driverDetailsTv = driverDetailsTv;
    this.driverNameTv = driverNameTv;
    this.dropOffLocationFlContainer = dropOffLocationFlContainer;
    this.headingDriverDetailsTv = headingDriverDetailsTv;
    this.loadingLottieAnim = loadingLottieAnim;
    this.profileImageFl = profileImageFl;
    this.ixvatraIv = ixvatraIv;
    this.rsaStatusTv = rsaStatusTv;
    this.topBarRl = topBarRl;
    this.topCl = topCl;
    this.userImageView = userImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRsaTrackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRsaTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is this layout's root, which bind needs
    // for its lookups and its cast.
    View root = inflater.inflate(R.layout.activity_rsa_track, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    // Attaching happens before bind, so the view stays attached even if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike the home binding, no field aliases the root. The root is cast only once, when the
   * constructor is called.
   */
  @NonNull
  public static ActivityRsaTrackBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block, leaving id set to the id that was not found.
    missingId: {
      id = R.id.back_button;
      // findChildViewById gives null for an absent id. A view of the wrong class throws
      // ClassCastException at this assignment instead of falling into the missing-id path.
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bottom_ll;
      ConstraintLayout bottomLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomLl == null) {
        break missingId;
      }

      id = R.id.call_ib;
      ImageButton callIb = ViewBindings.findChildViewById(rootView, id);
      if (callIb == null) {
        break missingId;
      }

      id = R.id.driver_details_cl;
      ConstraintLayout driverDetailsCl = ViewBindings.findChildViewById(rootView, id);
      if (driverDetailsCl == null) {
        break missingId;
      }

      id = R.id.driver_details_tv;
      TextView driverDetailsTv = ViewBindings.findChildViewById(rootView, id);
      if (driverDetailsTv == null) {
        break missingId;
      }

      id = R.id.driver_name_tv;
      TextView driverNameTv = ViewBindings.findChildViewById(rootView, id);
      if (driverNameTv == null) {
        break missingId;
      }

      id = R.id.dropOffLocation_flContainer;
      FrameLayout dropOffLocationFlContainer = ViewBindings.findChildViewById(rootView, id);
      if (dropOffLocationFlContainer == null) {
        break missingId;
      }

      id = R.id.heading_driver_details_tv;
      TextView headingDriverDetailsTv = ViewBindings.findChildViewById(rootView, id);
      if (headingDriverDetailsTv == null) {
        break missingId;
      }

      id = R.id.loading_lottie_anim;
      LottieAnimationView loadingLottieAnim = ViewBindings.findChildViewById(rootView, id);
      if (loadingLottieAnim == null) {
        break missingId;
      }

      id = R.id.profile_image_fl;
      FrameLayout profileImageFl = ViewBindings.findChildViewById(rootView, id);
      if (profileImageFl == null) {
        break missingId;
      }

      id = R.id.ixvatraIv;
      AppCompatImageView ixvatraIv = ViewBindings.findChildViewById(rootView, id);
      if (ixvatraIv == null) {
        break missingId;
      }

      id = R.id.rsa_status_tv;
      TextView rsaStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (rsaStatusTv == null) {
        break missingId;
      }

      id = R.id.top_bar_rl;
      RelativeLayout topBarRl = ViewBindings.findChildViewById(rootView, id);
      if (topBarRl == null) {
        break missingId;
      }

      id = R.id.top_cl;
      ConstraintLayout topCl = ViewBindings.findChildViewById(rootView, id);
      if (topCl == null) {
        break missingId;
      }

      id = R.id.user_imageView;
      ImageView userImageView = ViewBindings.findChildViewById(rootView, id);
      if (userImageView == null) {
        break missingId;
      }

      // The rootView cast happens here, after all lookups pass. A tree with every id but a root of
      // another type gets past every lookup and fails only at this cast.
      return new ActivityRsaTrackBinding((ConstraintLayout) rootView, backButton, bottomLl, callIb,
          driverDetailsCl, driverDetailsTv, driverNameTv, dropOffLocationFlContainer,
          headingDriverDetailsTv, loadingLottieAnim, profileImageFl, ixvatraIv, rsaStatusTv,
          topBarRl, topCl, userImageView);
    }
    // Runs only after a break, with id holding the first absent id in lookup order; for example, a
    // missing call_ib with back_button and bottom_ll present reports call_ib. The String and the
    // label share a name without conflict, because Java keeps labels and variables apart.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so inflate and bind never hand back a partly bound
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
