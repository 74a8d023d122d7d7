/*
 * Binds the fragment_display_image layout, a FrameLayout root with one required ImageView,
 * imagesToDisplay. inflate builds the tree and passes it to bind. bind looks up the image and
 * either returns the binding or throws with the missing id's name.
 */
package zalvator.ixvatra.ae.databinding;

import zalvator.ixvatra.ae.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentDisplayImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imagesToDisplay;

  private FragmentDisplayImageBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imagesToDisplay) {
    this.rootView = rootView;
    this.imagesToDisplay = imagesToDisplay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDisplayImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDisplayImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No attachment is requested from the inflater; a non-null parent still supplies layout params
    // for the root.
    View root = inflater.inflate(R.layout.fragment_display_image, parent, false);
    if (attachToParent) {
      // This requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDisplayImageBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error message.
    int id;
    missingId: {
      // findChildViewById does not match the root itself, so the ImageView must be a descendant of
      // the FrameLayout.
      ImageView imagesToDisplay = ViewBindings.findChildViewById(rootView, R.id.imagesToDisplay);
      if (imagesToDisplay == null) {
        id = R.id.imagesToDisplay;
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new FragmentDisplayImageBinding((FrameLayout) rootView, imagesToDisplay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
