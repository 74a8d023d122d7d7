/*
 * Binds a layout whose FrameLayout root contains one required ImageView, and exposes both through
 * final fields. inflate delegates to bind, which either finds the image view by id and builds the
 * binding or throws with the missing id's resource name.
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

public final class FragmentTabsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageViewDisplay;

  private FragmentTabsBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageViewDisplay) {
    this.rootView = rootView;
    this.imageViewDisplay = imageViewDisplay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tabs, parent, false);
    // Calling this with attachToParent true and a null parent fails at this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one lookup, the failure path can only ever report R.id.imageViewDisplay.
      id = R.id.imageViewDisplay;
      ImageView imageViewDisplay = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDisplay == null) {
        break missingId;
      }

      // Casting the root to FrameLayout throws ClassCastException if the layout's top element is
      // any other view type.
      return new FragmentTabsBinding((FrameLayout) rootView, imageViewDisplay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
