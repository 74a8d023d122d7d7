/*
 * Binds the twelve child views of the activity_login_otp layout, plus the root under the name
 * baseView, to typed final fields. The inflate overloads inflate the layout and pass its root to
 * bind. bind looks up each id in a fixed order, casts the root partway through, and throws naming
 * the first id it cannot find. Only a full set of views reaches the private constructor, and
 * getRoot returns the root ConstraintLayout.
 */
package zalvator.ixvatra.ae.databinding;

import zalvator.ixvatra.ae.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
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

public final class ActivityLoginOtpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  /**
   * The root itself cast to ConstraintLayout, not a child lookup, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout baseView;

  @NonNull
  public final AppCompatImageView bgImage;

  /**
   * A country code picker from the com.hbb20 library; bind requires a view of that class under
   * getOtp_countryCodePicker.
   */
  @NonNull
  public final CountryCodePicker getOtpCountryCodePicker;

  @NonNull
  public final AppCompatEditText mobileNumberEt;

  @NonNull
  public final AppCompatImageView ixvatraIv;

  @NonNull
  public final AppCompatButton sendButton;

  @NonNull
  public final AppCompatImageView signUpUaepassButton;

  @NonNull
  public final AppCompatTextView signUpUaepassLabel;

  /**
   * Looked up on its own, like signUpUaepassButton and signUpUaepassLabel; bind checks only that
   * each id exists beneath the root, not how these views nest.
   */
  @NonNull
  public final LinearLayout signUpUaepassLl;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final RelativeLayout topBarRl;

  /**
   * Private, so a binding exists only after bind has found all twelve children; the constructor
   * only stores them.
   */
  private ActivityLoginOtpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull ConstraintLayout baseView,
      @NonNull AppCompatImageView bgImage, @NonNull CountryCodePicker getOtpCountryCodePicker,
      @NonNull AppCompatEditText mobileNumberEt, @NonNull AppCompatImageView ixvatraIv,
      @NonNull AppCompatButton sendButton, @NonNull AppCompatImageView signUpUaepassButton,
      @NonNull AppCompatTextView signUpUaepassLabel, @NonNull LinearLayout signUpUaepassLl,
      @NonNull AppCompatTextView titleTv, @NonNull RelativeLayout topBarRl) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.baseView = baseView;
    this.bgImage = bgImage;
    this.getOtpCountryCodePicker = getOtpCountryCodePicker;
    this.mobileNumberEt = mobileNumberEt;
    this.ixvatraIv = ixvatraIv;
    this.sendButton = sendButton;
    this.signUpUaepassButton = signUpUaepassButton;
    this.signUpUaepassLabel = signUpUaepassLabel;
    this.signUpUaepassLl = signUpUaepassLl;
    this.titleTv = titleTv;
    this.topBarRl = topBarRl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the returned root stands alone without parent
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout's own root; when attachToParent is set, the root
    // is added to parent just below.
    View root = inflater.inflate(R.layout.activity_login_otp, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginOtpBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A null lookup breaks out of this labelled block to the error path after it; the block
    // otherwise ends in a return.
    missingId: {
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // Cast after the back_button lookup, so a missing back button is reported before a root of
      // the wrong class would throw ClassCastException here.
      ConstraintLayout baseView = (ConstraintLayout) rootView;

      id = R.id.bgImage;
      AppCompatImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.getOtp_countryCodePicker;
      // The generic lookup is cast on assignment, so another view class under this id throws
      // ClassCastException rather than returning null.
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

      id = R.id.send_button;
      AppCompatButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.sign_up_uaepass_button;
      AppCompatImageView signUpUaepassButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpUaepassButton == null) {
        break missingId;
      }

      id = R.id.sign_up_uaepass_label;
      AppCompatTextView signUpUaepassLabel = ViewBindings.findChildViewById(rootView, id);
      if (signUpUaepassLabel == null) {
        break missingId;
      }

      id = R.id.sign_up_uaepass_ll;
      LinearLayout signUpUaepassLl = ViewBindings.findChildViewById(rootView, id);
      if (signUpUaepassLl == null) {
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

      // Reached only when all twelve lookups have succeeded; rootView is cast again for the root
      // field, so it and baseView refer to one layout.
      return new ActivityLoginOtpBinding((ConstraintLayout) rootView, backButton, baseView, bgImage,
          getOtpCountryCodePicker, mobileNumberEt, ixvatraIv, sendButton, signUpUaepassButton,
          signUpUaepassLabel, signUpUaepassLl, titleTv, topBarRl);
    }
    // For example, if send_button is absent, id is left at R.id.send_button, the message shows
    // that resource's full name, and the four lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
