/*
 * Binds the activity_uaepass_manual_linking layout, giving typed access to one image view and two
 * buttons under a ConstraintLayout root. The inflate overloads produce the view tree and defer to
 * bind, which checks the three ids in order and constructs the binding only when each lookup
 * returns a view. The first id that is not found is turned into its resource name and reported in
 * a NullPointerException.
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

/**
 * A view binding wrapper generated from the layout {@code R.layout.activity_uaepass_manual_linking}.
 *
 * <p>The variable names for each view with an ID are used in the fields below.
 */
@SuppressWarnings("unused")
public final class ActivityUaepassManualLinkingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView logoIv;

  @NonNull
  public final AppCompatButton manualLinkingNoButton;

  @NonNull
  public final AppCompatButton manualLinkingYesButton;

  private ActivityUaepassManualLinkingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView logoIv, @NonNull AppCompatButton manualLinkingNoButton,
      @NonNull AppCompatButton manualLinkingYesButton) {
    this.rootView = rootView;
    this.logoIv = logoIv;
    this.manualLinkingNoButton = manualLinkingNoButton;
    this.manualLinkingYesButton = manualLinkingYesButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUaepassManualLinkingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUaepassManualLinkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; when attachToParent is true the root is added
    // explicitly, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_uaepass_manual_linking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUaepassManualLinkingBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress so the code after this block can report it. For example, if
    // logo_iv exists but manual_linking_no_button does not, control breaks with id set to that
    // button's id, and manual_linking_yes_button is not looked up.
    missingId: {
      id = R.id.logo_iv;
      AppCompatImageView logoIv = ViewBindings.findChildViewById(rootView, id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.manual_linking_no_button;
      AppCompatButton manualLinkingNoButton = ViewBindings.findChildViewById(rootView, id);
      if (manualLinkingNoButton == null) {
        break missingId;
      }

      id = R.id.manual_linking_yes_button;
      AppCompatButton manualLinkingYesButton = ViewBindings.findChildViewById(rootView, id);
      if (manualLinkingYesButton == null) {
        break missingId;
      }

      // Only reached when all three views were found; the cast fails with ClassCastException if
      // the root is not a ConstraintLayout.
      return new ActivityUaepassManualLinkingBinding((ConstraintLayout) rootView, logoIv,
          manualLinkingNoButton, manualLinkingYesButton);
    }
    // Converts the failing id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
