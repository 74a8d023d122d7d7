/*
 * Binds the six child views of the activity_login_option layout, plus the root under the name
 * baseView, to typed final fields. Both inflate overloads inflate the layout and pass the root to
 * bind. bind casts the root first, then looks up each child in order and throws naming the first
 * one missing; getRoot returns the root ConstraintLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityLoginOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set by bind to the root itself, not to a child, so it is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout baseView;

  @NonNull
  public final AppCompatImageView bgImage;

  @NonNull
  public final AppCompatButton clearUaepassButton;

  @NonNull
  public final AppCompatImageView logoIv;

  @NonNull
  public final AppCompatButton signInButton;

  /**
   * Held as an AppCompatImageView, so the layout must declare an image view of that class or a
   * subclass under sign_in_uaepass_button.
   */
  @NonNull
  public final AppCompatImageView signInUaepassButton;

  @NonNull
  public final AppCompatButton signUpButton;

  /**
   * Private; bind calls it only after every lookup has returned non-null.
   */
  private ActivityLoginOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout baseView, @NonNull AppCompatImageView bgImage,
      @NonNull AppCompatButton clearUaepassButton, @NonNull AppCompatImageView logoIv,
      @NonNull AppCompatButton signInButton, @NonNull AppCompatImageView signInUaepassButton,
      @NonNull AppCompatButton signUpButton) {
    this.rootView = rootView;
    this.baseView = baseView;
    this.bgImage = bgImage;
    this.clearUaepassButton = clearUaepassButton;
    this.logoIv = logoIv;
    this.signInButton = signInButton;
    this.signInUaepassButton = signInUaepassButton;
    this.signUpButton = signUpButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's own root rather than parent; the optional attach is
    // done separately.
    View root = inflater.inflate(R.layout.activity_login_option, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginOptionBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The root cast comes before any child lookup, so a root of the wrong class throws
    // ClassCastException before any missing child is reported.
    missingId: {
      ConstraintLayout baseView = (ConstraintLayout) rootView;

      id = R.id.bgImage;
      // A null result means no view with this id exists beneath the root; a view of another class
      // under it throws ClassCastException on assignment.
      AppCompatImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.clear_uaepass_button;
      AppCompatButton clearUaepassButton = ViewBindings.findChildViewById(rootView, id);
      if (clearUaepassButton == null) {
        break missingId;
      }

      id = R.id.logo_iv;
      AppCompatImageView logoIv = ViewBindings.findChildViewById(rootView, id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.sign_in_button;
      AppCompatButton signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.sign_in_uaepass_button;
      AppCompatImageView signInUaepassButton = ViewBindings.findChildViewById(rootView, id);
      if (signInUaepassButton == null) {
        break missingId;
      }

      id = R.id.sign_up_button;
      AppCompatButton signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      // Reached only when all six lookups have succeeded.
      return new ActivityLoginOptionBinding((ConstraintLayout) rootView, baseView, bgImage,
          clearUaepassButton, logoIv, signInButton, signInUaepassButton, signUpButton);
    }
    // For example, if logo_iv is missing after bgImage and clear_uaepass_button were found, id is
    // R.id.logo_iv and the message names it; sign_in_button and the ids after it are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
