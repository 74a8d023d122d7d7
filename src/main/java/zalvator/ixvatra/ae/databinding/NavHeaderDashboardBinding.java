/*
 * Wraps the nav_header_dashboard layout, a LinearLayout root holding an email TextView, a user
 * ImageView and a username TextView, behind final fields. inflate creates the tree and hands it to
 * bind, and bind can also be used on an existing tree. bind checks the ids in the order email,
 * image, username and builds the holder only when all three are found.
 */
package zalvator.ixvatra.ae.databinding;

import zalvator.ixvatra.ae.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NavHeaderDashboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView userEmailTextView;

  @NonNull
  public final ImageView userImageView;

  @NonNull
  public final TextView usernameTextView;

  /**
   * Private; the arguments arrive only from bind after their null checks, so callers can use the
   * fields without null tests.
   */
  private NavHeaderDashboardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView userEmailTextView, @NonNull ImageView userImageView,
      @NonNull TextView usernameTextView) {
    this.rootView = rootView;
    this.userEmailTextView = userEmailTextView;
    this.userImageView = userImageView;
    this.usernameTextView = usernameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent's layout params still apply; attachToParent true
    // relies on the addView below and a non-null parent.
    View root = inflater.inflate(R.layout.nav_header_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderDashboardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order matters for the message: if both the email and username views were missing,
      // only user_email_textView would be reported because the first failure breaks out.
      id = R.id.user_email_textView;
      TextView userEmailTextView = ViewBindings.findChildViewById(rootView, id);
      if (userEmailTextView == null) {
        break missingId;
      }

      id = R.id.user_imageView;
      ImageView userImageView = ViewBindings.findChildViewById(rootView, id);
      if (userImageView == null) {
        break missingId;
      }

      id = R.id.username_textView;
      TextView usernameTextView = ViewBindings.findChildViewById(rootView, id);
      if (usernameTextView == null) {
        break missingId;
      }

      return new NavHeaderDashboardBinding((LinearLayout) rootView, userEmailTextView,
          userImageView, usernameTextView);
    }
    // id still holds the failed lookup, for example user_imageView when the email view was found,
    // and its resource name becomes part of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
