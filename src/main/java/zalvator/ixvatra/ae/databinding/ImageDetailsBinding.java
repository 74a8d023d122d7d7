/*
 * Binds the image details layout, a LinearLayout root with three ImageViews: a main image plus two
 * whose ids mark close and delete. inflate passes the inflated view to bind, which finds the three
 * images in the order main, close, delete and builds the binding only when all three exist. An
 * instance holds nothing beyond these final references, so each inflated tree needs its own
 * binding.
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

public final class ImageDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageDetailsImv;

  @NonNull
  public final ImageView imageDetailsImvClose;

  @NonNull
  public final ImageView imageDetailsImvDelete;

  private ImageDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageDetailsImv, @NonNull ImageView imageDetailsImvClose,
      @NonNull ImageView imageDetailsImvDelete) {
    this.rootView = rootView;
    this.imageDetailsImv = imageDetailsImv;
    this.imageDetailsImvClose = imageDetailsImvClose;
    this.imageDetailsImvDelete = imageDetailsImvDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always happens detached. When attachToParent is true, the view is added to parent
    // afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.image_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageDetailsBinding bind(@NonNull View rootView) {
    int id;
    // If both the close and delete images are missing, the message names only
    // image_details_imv_close, because the block stops at the first null.
    missingId: {
      id = R.id.image_details_imv;
      ImageView imageDetailsImv = ViewBindings.findChildViewById(rootView, id);
      if (imageDetailsImv == null) {
        break missingId;
      }

      id = R.id.image_details_imv_close;
      ImageView imageDetailsImvClose = ViewBindings.findChildViewById(rootView, id);
      if (imageDetailsImvClose == null) {
        break missingId;
      }

      id = R.id.image_details_imv_delete;
      ImageView imageDetailsImvDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageDetailsImvDelete == null) {
        break missingId;
      }

      return new ImageDetailsBinding((LinearLayout) rootView, imageDetailsImv, imageDetailsImvClose,
          imageDetailsImvDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
