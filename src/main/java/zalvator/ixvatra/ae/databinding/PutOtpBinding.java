/*
 * Wraps the put_otp view tree, whose root is a ScrollView, in a typed object holding its two
 * buttons, the mobile-number text and the OTP input field. inflate builds the tree and passes it
 * to bind, which looks up the four children in field order and builds the binding only when every
 * one is found. Any absent child aborts with a NullPointerException naming that child's resource,
 * so a returned binding never holds a null field.
 */
package zalvator.ixvatra.ae.databinding;

import zalvator.ixvatra.ae.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PutOtpBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton putOtpBtnResend;

  @NonNull
  public final AppCompatButton putOtpBtnVerify;

  @NonNull
  public final TextView putOtpTvMobileNumber;

  @NonNull
  public final AppCompatEditText putOtpTvOtp1;

  private PutOtpBinding(@NonNull ScrollView rootView, @NonNull AppCompatButton putOtpBtnResend,
      @NonNull AppCompatButton putOtpBtnVerify, @NonNull TextView putOtpTvMobileNumber,
      @NonNull AppCompatEditText putOtpTvOtp1) {
    this.rootView = rootView;
    this.putOtpBtnResend = putOtpBtnResend;
    this.putOtpBtnVerify = putOtpBtnVerify;
    this.putOtpTvMobileNumber = putOtpTvMobileNumber;
    this.putOtpTvOtp1 = putOtpTvOtp1;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PutOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PutOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The actual attach is the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.put_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PutOtpBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run resend, verify, mobile number, OTP. The first null ends the block with id
    // still naming that view. For example, if putOtp_btnVerify is absent, the resend lookup has
    // already passed and the message names putOtp_btnVerify.
    missingId: {
      id = R.id.putOtp_btnResend;
      AppCompatButton putOtpBtnResend = ViewBindings.findChildViewById(rootView, id);
      if (putOtpBtnResend == null) {
        break missingId;
      }

      id = R.id.putOtp_btnVerify;
      AppCompatButton putOtpBtnVerify = ViewBindings.findChildViewById(rootView, id);
      if (putOtpBtnVerify == null) {
        break missingId;
      }

      id = R.id.putOtp_tvMobileNumber;
      TextView putOtpTvMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (putOtpTvMobileNumber == null) {
        break missingId;
      }

      id = R.id.putOtp_tvOtp1;
      AppCompatEditText putOtpTvOtp1 = ViewBindings.findChildViewById(rootView, id);
      if (putOtpTvOtp1 == null) {
        break missingId;
      }

      // The root is cast to ScrollView only after all four children are found. A root of another
      // type therefore throws ClassCastException here rather than the NullPointerException below.
      return new PutOtpBinding((ScrollView) rootView, putOtpBtnResend, putOtpBtnVerify,
          putOtpTvMobileNumber, putOtpTvOtp1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return contract for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
