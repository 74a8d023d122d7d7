/*
 * Binds display_images_layout, a LinearLayout root holding a close ImageView and a ViewPager.
 * inflate builds the tree and calls bind. bind resolves the close image first and the pager
 * second, and throws with the name of the first absent id. displayImageParentLL is not looked up:
 * it is the root itself, so it and getRoot return the same object.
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
import androidx.viewpager.widget.ViewPager;

public final class DisplayImagesLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView displayImageImvClose;

  @NonNull
  public final LinearLayout displayImageParentLL;

  @NonNull
  public final ViewPager displayViewPager;

  private DisplayImagesLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView displayImageImvClose, @NonNull LinearLayout displayImageParentLL,
      @NonNull ViewPager displayViewPager) {
    this.rootView = rootView;
    this.displayImageImvClose = displayImageImvClose;
    this.displayImageParentLL = displayImageParentLL;
    this.displayViewPager = displayViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisplayImagesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisplayImagesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.display_images_layout, parent, false);
    if (attachToParent) {
      // Attaching is only possible with a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisplayImagesLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error message.
    int id;
    missingId: {
      // The close image is checked first, so a layout missing both views reports
      // display_image_imvClose.
      ImageView displayImageImvClose = ViewBindings.findChildViewById(rootView, R.id.display_image_imvClose);
      if (displayImageImvClose == null) {
        id = R.id.display_image_imvClose;
        break missingId;
      }

      // There is no lookup here, because the field names the root view. If the root is not a
      // LinearLayout, ClassCastException is thrown at this line, before the ViewPager is checked.
      LinearLayout displayImageParentLL = (LinearLayout) rootView;

      // Reached only after the close image was found.
      ViewPager displayViewPager = ViewBindings.findChildViewById(rootView, R.id.displayViewPager);
      if (displayViewPager == null) {
        id = R.id.displayViewPager;
        break missingId;
      }

      return new DisplayImagesLayoutBinding((LinearLayout) rootView, displayImageImvClose,
          displayImageParentLL, displayViewPager);
    }
    // getResourceName yields the full resource name of whichever id was recorded before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
