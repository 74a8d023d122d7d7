/*
 * Binds the not_agreed_popup layout, a ConstraintLayout root with a call_button AppCompatButton
 * and a messageTv AppCompatTextView, to final fields. The constraintLayout field and the root are
 * the same object. inflate passes the new tree to bind, which finds the two children and throws if
 * either is missing.
 */
package zalvator.ixvatra.ae.databinding;

import zalvator.ixvatra.ae.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NotAgreedPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton callButton;

  /**
   * The root itself, cast in bind rather than looked up, so it is always the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final AppCompatTextView messageTv;

  private NotAgreedPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton callButton, @NonNull ConstraintLayout constraintLayout,
      @NonNull AppCompatTextView messageTv) {
    this.rootView = rootView;
    this.callButton = callButton;
    this.constraintLayout = constraintLayout;
    this.messageTv = messageTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotAgreedPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotAgreedPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the addView below attaches it and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.not_agreed_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotAgreedPopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.call_button;
      AppCompatButton callButton = ViewBindings.findChildViewById(rootView, id);
      if (callButton == null) {
        break missingId;
      }

      // Cast instead of a lookup because findChildViewById searches only below the root and would
      // not return the root itself.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.messageTv;
      AppCompatTextView messageTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTv == null) {
        break missingId;
      }

      return new NotAgreedPopupBinding((ConstraintLayout) rootView, callButton, constraintLayout,
          messageTv);
    }
    // Only a failed child lookup gets here, e.g. R.id.messageTv when call_button was found; the
    // root needs no check because it is cast, not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
