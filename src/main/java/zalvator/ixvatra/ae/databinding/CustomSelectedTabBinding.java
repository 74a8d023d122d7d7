/*
 * Binds the custom_selected_tab layout, whose root is a LinearLayout holding an image view with id
 * customTab. bind makes only that one lookup. The second field, customTabLL, is the root itself,
 * so customTabLL and getRoot() give the same object.
 */
package zalvator.ixvatra.ae.databinding;

import zalvator.ixvatra.ae.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CustomSelectedTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView customTab;

  /**
   * The same instance as rootView, not a separate child, so changes made through either reference
   * affect the one view.
   */
  @NonNull
  public final LinearLayout customTabLL;

  private CustomSelectedTabBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView customTab, @NonNull LinearLayout customTabLL) {
    this.rootView = rootView;
    this.customTab = customTab;
    this.customTabLL = customTabLL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSelectedTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSelectedTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so bind receives the layout root instead of the parent.
    View root = inflater.inflate(R.layout.custom_selected_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSelectedTabBinding bind(@NonNull View rootView) {
    // The only child lookup; if customTab is missing, bind ends at once with a
    // NullPointerException naming that id.
    AppCompatImageView customTab = ViewBindings.findChildViewById(rootView, R.id.customTab);
    if (customTab == null) {
      String missingId = rootView.getResources().getResourceName(R.id.customTab);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Not looked up: the root fills this field through a cast, which throws a ClassCastException
    // if the root is not a LinearLayout.
    LinearLayout customTabLL = (LinearLayout) rootView;

    // rootView is passed twice, once as the root and once as customTabLL.
    return new CustomSelectedTabBinding((LinearLayout) rootView, customTab, customTabLL);
  }
}
