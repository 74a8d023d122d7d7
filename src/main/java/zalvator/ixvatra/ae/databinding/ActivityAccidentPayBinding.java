/*
 * Binds the activity_accident_pay layout and holds eleven required views: three buttons
 * (payNowButton, payLaterButton, payLaterHome), four text views, a background image, an image
 * view, a back button and a top bar. inflate builds the tree and passes it to bind, which checks
 * each ID in a fixed order. bind constructs the binding only when all eleven are present;
 * otherwise it throws a NullPointerException naming the first missing ID.
 */
package zalvator.ixvatra.ae.databinding;

import zalvator.ixvatra.ae.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityAccidentPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final AppCompatImageView bgImage;

  @NonNull
  public final AppCompatTextView msgTv;

  @NonNull
  public final AppCompatButton payLaterButton;

  /**
   * Declared as AppCompatButton like payLaterButton and payNowButton; only the ID pay_later_home
   * links it to its view.
   */
  @NonNull
  public final AppCompatButton payLaterHome;

  @NonNull
  public final AppCompatButton payNowButton;

  @NonNull
  public final AppCompatImageView ixvatraIv;

  @NonNull
  public final AppCompatTextView refTv;

  @NonNull
  public final AppCompatTextView refValueTv;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final RelativeLayout topBarRl;

  /**
   * Eleven positional parameters with repeated types (three buttons, four text views, two image
   * views) mean the argument order in bind alone decides which view each field gets. A swap among
   * same-typed arguments compiles without error.
   */
  private ActivityAccidentPayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull AppCompatImageView bgImage,
      @NonNull AppCompatTextView msgTv, @NonNull AppCompatButton payLaterButton,
      @NonNull AppCompatButton payLaterHome, @NonNull AppCompatButton payNowButton,
      @NonNull AppCompatImageView ixvatraIv, @NonNull AppCompatTextView refTv,
      @NonNull AppCompatTextView refValueTv, @NonNull AppCompatTextView titleTv,
      @NonNull RelativeLayout topBarRl) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bgImage = bgImage;
    this.msgTv = msgTv;
    this.payLaterButton = payLaterButton;
    this.payLaterHome = payLaterHome;
    this.payNowButton = payNowButton;
    this.ixvatraIv = ixvatraIv;
    this.refTv = refTv;
    this.refValueTv = refValueTv;
    this.titleTv = titleTv;
    this.topBarRl = topBarRl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccidentPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the full form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccidentPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent, when non-null, only lends layout parameters to
    // the inflated root.
    View root = inflater.inflate(R.layout.activity_accident_pay, parent, false);
    // attachToParent true requires a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccidentPayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Eleven lookups follow, each assigning id before searching. Any break leaves id at the ID
    // whose view was not found and skips all later lookups.
    missingId: {
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bg_image;
      AppCompatImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.msg_tv;
      AppCompatTextView msgTv = ViewBindings.findChildViewById(rootView, id);
      if (msgTv == null) {
        break missingId;
      }

      id = R.id.pay_later_button;
      AppCompatButton payLaterButton = ViewBindings.findChildViewById(rootView, id);
      if (payLaterButton == null) {
        break missingId;
      }

      id = R.id.pay_later_home;
      AppCompatButton payLaterHome = ViewBindings.findChildViewById(rootView, id);
      if (payLaterHome == null) {
        break missingId;
      }

      id = R.id.pay_now_button;
      AppCompatButton payNowButton = ViewBindings.findChildViewById(rootView, id);
      if (payNowButton == null) {
        break missingId;
      }

      id = R.id.ixvatra_iv;
      AppCompatImageView ixvatraIv = ViewBindings.findChildViewById(rootView, id);
      if (ixvatraIv == null) {
        break missingId;
      }

      // ref_tv and ref_value_tv are separate IDs, and both must exist in the layout for the
      // binding to be built.
      id = R.id.ref_tv;
      AppCompatTextView refTv = ViewBindings.findChildViewById(rootView, id);
      if (refTv == null) {
        break missingId;
      }

      id = R.id.ref_value_tv;
      AppCompatTextView refValueTv = ViewBindings.findChildViewById(rootView, id);
      if (refValueTv == null) {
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

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new ActivityAccidentPayBinding((ConstraintLayout) rootView, backButton, bgImage, msgTv,
          payLaterButton, payLaterHome, payNowButton, ixvatraIv, refTv, refValueTv, titleTv,
          topBarRl);
    }
    // For example, if pay_now_button is absent, the first five lookups succeed, id equals
    // R.id.pay_now_button, and ixvatra_iv through top_bar_rl are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
