/*
 * Binds the custom_tab layout in the same shape as the selected-tab binding: a LinearLayout root
 * and one required image view with id customTab. The inflate overloads route through bind. bind
 * looks up that image view and throws a NullPointerException naming the id when it is absent. It
 * then stores the root a second time as customTabLL.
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

public final class CustomTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView customTab;

  /**
   * References the root view itself, so it is always the same object that getRoot() returns.
   */
  @NonNull
  public final LinearLayout customTabLL;

  private CustomTabBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView customTab,
      @NonNull LinearLayout customTabLL) {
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
  public static CustomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root; attaching, when asked, happens on the next
    // step.
    View root = inflater.inflate(R.layout.custom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTabBinding bind(@NonNull View rootView) {
    // findChildViewById yields null when no child has this id; that one case is what the check
    // below reports.
    AppCompatImageView customTab = ViewBindings.findChildViewById(rootView, R.id.customTab);
    if (customTab == null) {
      String missingId = rootView.getResources().getResourceName(R.id.customTab);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Cast of the root, not a lookup; a root of another type throws a ClassCastException here.
    LinearLayout customTabLL = (LinearLayout) rootView;

    return new CustomTabBinding((LinearLayout) rootView, customTab, customTabLL);
  }
}
