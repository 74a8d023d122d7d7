/*
 * Wraps the photo_floating_layout layout, a RelativeLayout root with one ImageView found by
 * imvFloatingView. inflate passes the inflated tree to bind, which builds the holder or throws if
 * the image is missing.
 */
package zalvator.ixvatra.ae.databinding;

import zalvator.ixvatra.ae.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PhotoFloatingLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imvFloatingView;

  private PhotoFloatingLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imvFloatingView) {
    this.rootView = rootView;
    this.imvFloatingView = imvFloatingView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoFloatingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoFloatingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done by addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.photo_floating_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoFloatingLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imvFloatingView;
      // Looks among the root's descendants only; a null result sends control to the exception
      // below.
      ImageView imvFloatingView = ViewBindings.findChildViewById(rootView, id);
      if (imvFloatingView == null) {
        break missingId;
      }

      return new PhotoFloatingLayoutBinding((RelativeLayout) rootView, imvFloatingView);
    }
    // The only lookup, so the message always names imvFloatingView; a non-RelativeLayout root
    // fails earlier at the cast.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
