/*
 * Binds the activity_uaepass_otp_verify layout, exposing seven typed views, including a
 * SquarePinField pin entry field and a TextView with the id timer, under a ConstraintLayout root.
 * inflate builds the tree and calls bind, and bind looks up the seven ids in order. If each one is
 * found, bind passes them to the private constructor; otherwise it stops at the first absent id.
 * That id is reported by resource name in a NullPointerException, so a constructed binding never
 * has a null field.
 */
package zalvator.ixvatra.ae.databinding;

import zalvator.ixvatra.ae.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.poovam.pinedittextfield.SquarePinField;

/**
 * A view binding wrapper generated from the layout {@code R.layout.activity_uaepass_otp_verify}.
 *
 * <p>The variable names for each view with an ID are used in the fields below.
 */
@SuppressWarnings("unused")
public final class ActivityUaepassOtpVerifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  /**
   * SquarePinField comes from the pinedittextfield library; bind casts the lookup result to it, so
   * a view of another class with this id throws ClassCastException.
   */
  @NonNull
  public final SquarePinField otpLineField;

  @NonNull
  public final AppCompatImageView ixvatraIv;

  @NonNull
  public final AppCompatButton resendButton;

  @NonNull
  public final TextView timer;

  @NonNull
  public final RelativeLayout topBarRl;

  @NonNull
  public final AppCompatButton verifyButton;

  private ActivityUaepassOtpVerifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull SquarePinField otpLineField,
      @NonNull AppCompatImageView ixvatraIv, @NonNull AppCompatButton resendButton,
      @NonNull TextView timer, @NonNull RelativeLayout topBarRl,
      @NonNull AppCompatButton verifyButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.otpLineField = otpLineField;
    this.ixvatraIv = ixvatraIv;
    this.resendButton = resendButton;
    this.timer = timer;
    this.topBarRl = topBarRl;
    this.verifyButton = verifyButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUaepassOtpVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the root gets no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUaepassOtpVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_uaepass_otp_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUaepassOtpVerifyBinding bind(@NonNull View rootView) {
    int id;
    // Failure exit for all seven lookups. Example: if back_button and otp_line_field are found but
    // ixvatraIv is not, id is R.id.ixvatraIv when control breaks, and resend_button, timer,
    // top_bar_rl and verify_button are never searched.
    missingId: {
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.otp_line_field;
      SquarePinField otpLineField = ViewBindings.findChildViewById(rootView, id);
      if (otpLineField == null) {
        break missingId;
      }

      id = R.id.ixvatraIv;
      AppCompatImageView ixvatraIv = ViewBindings.findChildViewById(rootView, id);
      if (ixvatraIv == null) {
        break missingId;
      }

      id = R.id.resend_button;
      AppCompatButton resendButton = ViewBindings.findChildViewById(rootView, id);
      if (resendButton == null) {
        break missingId;
      }

      id = R.id.timer;
      // Typed as plain TextView, so any TextView subclass with this id is accepted.
      TextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.top_bar_rl;
      RelativeLayout topBarRl = ViewBindings.findChildViewById(rootView, id);
      if (topBarRl == null) {
        break missingId;
      }

      id = R.id.verify_button;
      AppCompatButton verifyButton = ViewBindings.findChildViewById(rootView, id);
      if (verifyButton == null) {
        break missingId;
      }

      // Reached only when all seven views were found; the root must be a ConstraintLayout, or the
      // cast throws.
      return new ActivityUaepassOtpVerifyBinding((ConstraintLayout) rootView, backButton,
          otpLineField, ixvatraIv, resendButton, timer, topBarRl, verifyButton);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
