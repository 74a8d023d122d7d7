/*
 * Gives typed access to the views of the activity_onboarding layout, whose root is a MotionLayout.
 * inflate builds the layout with a LayoutInflater and passes the new root to bind, which can also
 * be called on an existing tree. bind resolves eighteen children by resource id in a fixed order.
 * It builds the holder only when all of them are present, and otherwise throws with the name of
 * the first missing id. Every field is final and is assigned once by the private constructor.
 */
package zalvator.ixvatra.ae.databinding;

import zalvator.ixvatra.ae.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

public final class ActivityOnboardingBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; no public field aliases the root. Its type is MotionLayout
   * because bind casts the supplied root to that class.
   */
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final AppCompatButton buttonGetStarted;

  /**
   * The four LottieAnimationView fields require views of that class under their ids. A different
   * class makes the typed assignment in bind throw ClassCastException instead of the missing-view
   * error.
   */
  @NonNull
  public final LottieAnimationView carViewFirst;

  @NonNull
  public final LottieAnimationView carVinCodeViewSecond;

  /**
   * The indicator fields are typed as plain View, so a view of any class under these ids satisfies
   * the lookup.
   */
  @NonNull
  public final View indicatorViewActive;

  @NonNull
  public final View indicatorViewFirst;

  @NonNull
  public final View indicatorViewForth;

  @NonNull
  public final View indicatorViewSecond;

  @NonNull
  public final View indicatorViewThird;

  @NonNull
  public final LottieAnimationView orderBoxViewForth;

  @NonNull
  public final LottieAnimationView orderBoxViewThird;

  @NonNull
  public final AppCompatImageView subtitleViewFirst;

  @NonNull
  public final AppCompatImageView subtitleViewForth;

  @NonNull
  public final AppCompatImageView subtitleViewSecond;

  @NonNull
  public final AppCompatImageView subtitleViewThird;

  @NonNull
  public final AppCompatTextView titleViewFirst;

  @NonNull
  public final AppCompatTextView titleViewForth;

  @NonNull
  public final AppCompatTextView titleViewSecond;

  @NonNull
  public final AppCompatTextView titleViewThird;

  /**
   * Private, so instances come only from bind after every child has been found; the values are
   * stored as given.
   */
  private ActivityOnboardingBinding(@NonNull MotionLayout rootView,
      @NonNull AppCompatButton buttonGetStarted, @NonNull LottieAnimationView carViewFirst,
      @NonNull LottieAnimationView carVinCodeViewSecond, @NonNull View indicatorViewActive,
      @NonNull View indicatorViewFirst, @NonNull View indicatorViewForth,
      @NonNull View indicatorViewSecond, @NonNull View indicatorViewThird,
      @NonNull LottieAnimationView orderBoxViewForth, @NonNull LottieAnimationView orderBoxViewThird,
      @NonNull AppCompatImageView subtitleViewFirst,
      @NonNull AppCompatImageView subtitleViewForth,
      @NonNull AppCompatImageView subtitleViewSecond,
      @NonNull AppCompatImageView subtitleViewThird, @NonNull AppCompatTextView titleViewFirst,
      @NonNull AppCompatTextView titleViewForth, @NonNull AppCompatTextView titleViewSecond,
      @NonNull AppCompatTextView titleViewThird) {
    this.rootView = rootView;
    this.buttonGetStarted = buttonGetStarted;
    this.carViewFirst = carViewFirst;
    this.carVinCodeViewSecond = carVinCodeViewSecond;
    this.indicatorViewActive = indicatorViewActive;
    this.indicatorViewFirst = indicatorViewFirst;
    this.indicatorViewForth = indicatorViewForth;
    this.indicatorViewSecond = indicatorViewSecond;
    this.indicatorViewThird = indicatorViewThird;
    this.orderBoxViewForth = orderBoxViewForth;
    this.orderBoxViewThird = orderBoxViewThird;
    this.subtitleViewFirst = subtitleViewFirst;
    this.subtitleViewForth = subtitleViewForth;
    this.subtitleViewSecond = subtitleViewSecond;
    this.subtitleViewThird = subtitleViewThird;
    this.titleViewFirst = titleViewFirst;
    this.titleViewForth = titleViewForth;
    this.titleViewSecond = titleViewSecond;
    this.titleViewThird = titleViewThird;
  }

  /**
   * Returns the MotionLayout itself, so callers need no cast to use MotionLayout methods on it.
   */
  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent-generated LayoutParams and stays
   * detached.
   */
  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the inflater returns the layout root, which bind needs,
    // rather than the parent. A given parent is used only to create matching LayoutParams.
    View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    // A true attachToParent needs a non-null parent; a null parent makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup. After a break out of this labeled block it still names
    // the view that failed, and nothing after that point is searched.
    missingId: {
      // First in the order. If button_get_started is absent, the error names it even when other
      // views are missing too.
      id = R.id.button_get_started;
      AppCompatButton buttonGetStarted = ViewBindings.findChildViewById(rootView, id);
      if (buttonGetStarted == null) {
        break missingId;
      }

      id = R.id.car_view_first;
      LottieAnimationView carViewFirst = ViewBindings.findChildViewById(rootView, id);
      if (carViewFirst == null) {
        break missingId;
      }

      id = R.id.car_vin_code_view_second;
      LottieAnimationView carVinCodeViewSecond = ViewBindings.findChildViewById(rootView, id);
      if (carVinCodeViewSecond == null) {
        break missingId;
      }

      id = R.id.indicator_view_active;
      View indicatorViewActive = ViewBindings.findChildViewById(rootView, id);
      if (indicatorViewActive == null) {
        break missingId;
      }

      id = R.id.indicator_view_first;
      View indicatorViewFirst = ViewBindings.findChildViewById(rootView, id);
      if (indicatorViewFirst == null) {
        break missingId;
      }

      id = R.id.indicator_view_forth;
      View indicatorViewForth = ViewBindings.findChildViewById(rootView, id);
      if (indicatorViewForth == null) {
        break missingId;
      }

      id = R.id.indicator_view_second;
      View indicatorViewSecond = ViewBindings.findChildViewById(rootView, id);
      if (indicatorViewSecond == null) {
        break missingId;
      }

      id = R.id.indicator_view_third;
      View indicatorViewThird = ViewBindings.findChildViewById(rootView, id);
      if (indicatorViewThird == null) {
        break missingId;
      }

      id = R.id.order_box_view_forth;
      LottieAnimationView orderBoxViewForth = ViewBindings.findChildViewById(rootView, id);
      if (orderBoxViewForth == null) {
        break missingId;
      }

      id = R.id.order_box_view_third;
      LottieAnimationView orderBoxViewThird = ViewBindings.findChildViewById(rootView, id);
      if (orderBoxViewThird == null) {
        break missingId;
      }

      id = R.id.subtitle_view_first;
      AppCompatImageView subtitleViewFirst = ViewBindings.findChildViewById(rootView, id);
      if (subtitleViewFirst == null) {
        break missingId;
      }

      id = R.id.subtitle_view_forth;
      AppCompatImageView subtitleViewForth = ViewBindings.findChildViewById(rootView, id);
      if (subtitleViewForth == null) {
        break missingId;
      }

      id = R.id.subtitle_view_second;
      AppCompatImageView subtitleViewSecond = ViewBindings.findChildViewById(rootView, id);
      if (subtitleViewSecond == null) {
        break missingId;
      }

      id = R.id.subtitle_view_third;
      AppCompatImageView subtitleViewThird = ViewBindings.findChildViewById(rootView, id);
      if (subtitleViewThird == null) {
        break missingId;
      }

      id = R.id.title_view_first;
      AppCompatTextView titleViewFirst = ViewBindings.findChildViewById(rootView, id);
      if (titleViewFirst == null) {
        break missingId;
      }

      id = R.id.title_view_forth;
      AppCompatTextView titleViewForth = ViewBindings.findChildViewById(rootView, id);
      if (titleViewForth == null) {
        break missingId;
      }

      id = R.id.title_view_second;
      AppCompatTextView titleViewSecond = ViewBindings.findChildViewById(rootView, id);
      if (titleViewSecond == null) {
        break missingId;
      }

      id = R.id.title_view_third;
      AppCompatTextView titleViewThird = ViewBindings.findChildViewById(rootView, id);
      if (titleViewThird == null) {
        break missingId;
      }

      // The root is cast to MotionLayout only after every lookup succeeds. A missing child is
      // therefore reported before a wrong root type would raise ClassCastException.
      return new ActivityOnboardingBinding((MotionLayout) rootView, buttonGetStarted, carViewFirst,
          carVinCodeViewSecond, indicatorViewActive, indicatorViewFirst, indicatorViewForth,
          indicatorViewSecond, indicatorViewThird, orderBoxViewForth, orderBoxViewThird,
          subtitleViewFirst, subtitleViewForth, subtitleViewSecond, subtitleViewThird,
          titleViewFirst, titleViewForth, titleViewSecond, titleViewThird);
    }
    // If only title_view_third were missing, seventeen lookups would pass and id would hold
    // R.id.title_view_third at the break. The message would then end with a name of the form
    // package:id/title_view_third.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
