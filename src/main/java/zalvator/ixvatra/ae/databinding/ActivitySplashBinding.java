/*
 * Binds the activity_splash layout, exposing its ConstraintLayout root plus five views: three
 * animation views, a text view and a button. Either inflate overload inflates the layout and
 * passes the root to bind, and bind looks up the five views in a fixed order. It builds the object
 * only if all five are present, so every public field is non-null. A failed lookup ends in a
 * NullPointerException that names the first id not found.
 */
package zalvator.ixvatra.ae.databinding;

import zalvator.ixvatra.ae.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

/**
 * A view binding wrapper generated from the layout {@code R.layout.activity_splash}.
 *
 * <p>The variable names for each view with an ID are used in the fields below.
 */
@SuppressWarnings("unused")
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView cloudLottieAnim;

  @NonNull
  public final TextView errorTv;

  @NonNull
  public final LottieAnimationView logoLottieAnim;

  @NonNull
  public final LottieAnimationView lottieAnim;

  @NonNull
  public final AppCompatButton updateButton;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView cloudLottieAnim, @NonNull TextView errorTv,
      @NonNull LottieAnimationView logoLottieAnim, @NonNull LottieAnimationView lottieAnim,
      @NonNull AppCompatButton updateButton) {
    this.rootView = rootView;
    this.cloudLottieAnim = cloudLottieAnim;
    this.errorTv = errorTv;
    this.logoLottieAnim = logoLottieAnim;
    this.lottieAnim = lottieAnim;
    this.updateButton = updateButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the root gets no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params; attaching happens below, and attachToParent true
    // with a null parent throws in addView.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // Any null result breaks out of this block with id still set. Example: if cloud_lottie_anim
    // and error_tv are found but logo_lottie_anim is not, id is R.id.logo_lottie_anim, and
    // lottie_anim and update_button are never searched.
    missingId: {
      id = R.id.cloud_lottie_anim;
      LottieAnimationView cloudLottieAnim = ViewBindings.findChildViewById(rootView, id);
      if (cloudLottieAnim == null) {
        break missingId;
      }

      id = R.id.error_tv;
      // Typed as plain TextView, so a view of any TextView subclass with this id passes the cast.
      TextView errorTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTv == null) {
        break missingId;
      }

      id = R.id.logo_lottie_anim;
      LottieAnimationView logoLottieAnim = ViewBindings.findChildViewById(rootView, id);
      if (logoLottieAnim == null) {
        break missingId;
      }

      id = R.id.lottie_anim;
      LottieAnimationView lottieAnim = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnim == null) {
        break missingId;
      }

      id = R.id.update_button;
      AppCompatButton updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; a root that is not a ConstraintLayout fails
      // this cast with ClassCastException.
      return new ActivitySplashBinding((ConstraintLayout) rootView, cloudLottieAnim, errorTv,
          logoLottieAnim, lottieAnim, updateButton);
    }
    // The resource name, not the raw integer, goes into the message so the failing view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
