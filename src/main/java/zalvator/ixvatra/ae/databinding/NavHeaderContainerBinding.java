/*
 * Binds the nav_header_container layout: a LinearLayout root with one ImageView found by
 * navHeader_iv. inflate passes the new tree to bind, which throws if the image is missing.
 */
package zalvator.ixvatra.ae.databinding;

import zalvator.ixvatra.ae.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NavHeaderContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView navHeaderIv;

  private NavHeaderContainerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView navHeaderIv) {
    this.rootView = rootView;
    this.navHeaderIv = navHeaderIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; attaching happens through addView below and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.nav_header_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup, so a missing view always reports navHeader_iv.
      id = R.id.navHeader_iv;
      ImageView navHeaderIv = ViewBindings.findChildViewById(rootView, id);
      if (navHeaderIv == null) {
        break missingId;
      }

      return new NavHeaderContainerBinding((LinearLayout) rootView, navHeaderIv);
    }
    // Reached only when navHeader_iv is absent under the root; a root that is not a LinearLayout
    // fails earlier at the cast with ClassCastException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
