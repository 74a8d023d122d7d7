/*
 * Holds typed references to the seven child views of the activity_verify_otp layout, among them a
 * SquarePinField from the com.poovam.pinedittextfield package. inflate builds the layout and hands
 * its root to bind, and bind can also be called on a root the caller already has. bind looks the
 * views up in field order and stops at the first one absent, throwing with that view's resource
 * name, so a returned binding has all fields set.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.poovam.pinedittextfield.SquarePinField;

/**
 * A view binding class for the layout/activity_verify_otp.xml file.
 *
 * Provides direct access to the passed through layout file's view elements directly from the
 * binding class.
 */
@SuppressWarnings({"unused", "RedundantSuppression"})
public final class ActivityVerifyOtpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bgImage;

  // The view found under otp_line_field must be a SquarePinField or a subclass, otherwise the
  // assignment in bind throws ClassCastException.
  @NonNull
  public final SquarePinField otpLineField;

  @NonNull
  public final AppCompatImageView ixvatraIv;

  @NonNull
  public final AppCompatButton resendButton;

  @NonNull
  public final TextView timer;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final AppCompatButton verifyButton;

  // Private; bind is its only caller and passes views it has already checked for null.
  private ActivityVerifyOtpBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bgImage, @NonNull SquarePinField otpLineField,
      @NonNull AppCompatImageView ixvatraIv, @NonNull AppCompatButton resendButton,
      @NonNull TextView timer, @NonNull AppCompatTextView titleTv,
      @NonNull AppCompatButton verifyButton) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.otpLineField = otpLineField;
    this.ixvatraIv = ixvatraIv;
    this.resendButton = resendButton;
    this.timer = timer;
    this.titleTv = titleTv;
    this.verifyButton = verifyButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching happens separately so the
    // returned view is the layout's root, and with attachToParent true the parent must not be
    // null.
    View root = inflater.inflate(R.layout.activity_verify_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyOtpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // No field here is the root itself, so the root is cast only when constructing, after all
    // seven lookups; a root that is not a ConstraintLayout throws ClassCastException only at that
    // point.
    missingId: {
      id = R.id.bg_image;
      AppCompatImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.otp_line_field;
      SquarePinField otpLineField = ViewBindings.findChildViewById(rootView, id);
      if (otpLineField == null) {
        break missingId;
      }

      id = R.id.ixvatra_iv;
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
      TextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.verify_button;
      AppCompatButton verifyButton = ViewBindings.findChildViewById(rootView, id);
      if (verifyButton == null) {
        break missingId;
      }

      return new ActivityVerifyOtpBinding((ConstraintLayout) rootView, bgImage, otpLineField,
          ixvatraIv, resendButton, timer, titleTv, verifyButton);
    }
    // Example: if bg_image, otp_line_field, ixvatra_iv and resend_button are found but timer is
    // not, id holds R.id.timer and the message ends with id/timer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
