/*
 * Binds the activity_uaepass_mobile_number layout, holding typed references to eight views under
 * its ConstraintLayout root. These are an image button, two buttons, a country code picker, a text
 * field, an image view, a text view and a relative layout. Both inflate overloads funnel into
 * bind, which resolves each id in declaration order. bind constructs the binding only after every
 * lookup succeeds, so callers can use each field without a null check. The first absent id aborts
 * the lookups and is reported by resource name in a NullPointerException.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hbb20.CountryCodePicker;

/**
 * A view binding wrapper generated from the layout {@code R.layout.activity_uaepass_mobile_number}.
 *
 * <p>The variable names for each view with an ID are used in the fields below.
 */
@SuppressWarnings("unused")
public final class ActivityUaepassMobileNumberBinding implements ViewBinding {
  /**
   * The view bind was given, narrowed to ConstraintLayout and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final CountryCodePicker getOtpCountryCodePicker;

  @NonNull
  public final AppCompatEditText mobileNumberEt;

  @NonNull
  public final AppCompatImageView ixvatraIv;

  @NonNull
  public final AppCompatTextView registerNowTv;

  @NonNull
  public final RelativeLayout topBarRl;

  /**
   * Private; bind is the only caller, and it passes views whose lookups all returned non-null.
   */
  private ActivityUaepassMobileNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull AppCompatButton cancelButton,
      @NonNull AppCompatButton confirmButton,
      @NonNull CountryCodePicker getOtpCountryCodePicker,
      @NonNull AppCompatEditText mobileNumberEt, @NonNull AppCompatImageView ixvatraIv,
      @NonNull AppCompatTextView registerNowTv, @NonNull RelativeLayout topBarRl) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.getOtpCountryCodePicker = getOtpCountryCodePicker;
    this.mobileNumberEt = mobileNumberEt;
    this.ixvatraIv = ixvatraIv;
    this.registerNowTv = registerNowTv;
    this.topBarRl = topBarRl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUaepassMobileNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUaepassMobileNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; it must be non-null when attachToParent is true, because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.activity_uaepass_mobile_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUaepassMobileNumberBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks here with id naming that view. Example: if back_button,
    // cancel_button and confirm_button are found but getOtp_countryCodePicker is not, id holds
    // R.id.getOtp_countryCodePicker and the remaining four ids are skipped.
    missingId: {
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      AppCompatButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // The same id name appears in the sign-up binding; each binding searches only its own
      // rootView, so the two bindings resolve it within separate trees.
      id = R.id.getOtp_countryCodePicker;
      CountryCodePicker getOtpCountryCodePicker = ViewBindings.findChildViewById(rootView, id);
      if (getOtpCountryCodePicker == null) {
        break missingId;
      }

      id = R.id.mobile_number_et;
      AppCompatEditText mobileNumberEt = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberEt == null) {
        break missingId;
      }

      id = R.id.ixvatraIv;
      AppCompatImageView ixvatraIv = ViewBindings.findChildViewById(rootView, id);
      if (ixvatraIv == null) {
        break missingId;
      }

      id = R.id.register_now_tv;
      AppCompatTextView registerNowTv = ViewBindings.findChildViewById(rootView, id);
      if (registerNowTv == null) {
        break missingId;
      }

      id = R.id.top_bar_rl;
      // Lookups search the whole subtree of rootView, so views nested inside this container are
      // still found directly by their own ids.
      RelativeLayout topBarRl = ViewBindings.findChildViewById(rootView, id);
      if (topBarRl == null) {
        break missingId;
      }

      // Reached only after all eight lookups; the cast throws ClassCastException if the layout
      // root is not a ConstraintLayout.
      return new ActivityUaepassMobileNumberBinding((ConstraintLayout) rootView, backButton,
          cancelButton, confirmButton, getOtpCountryCodePicker, mobileNumberEt, ixvatraIv,
          registerNowTv, topBarRl);
    }
    // The resource name makes the thrown message identify the view, instead of showing a numeric
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
