/*
 * Binds an item layout whose MaterialCardView root wraps one ImageView. inflate passes the
 * inflated root to bind, which requires the image_view id and builds the binding with the card as
 * its root.
 */
package zalvator.ixvatra.ae.databinding;

import zalvator.ixvatra.ae.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

public final class ItemCustomFixedSizeLayout3Binding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Found by R.id.image_view. bind throws naming that id when the card contains no such view.
   */
  @NonNull
  public final ImageView imageView;

  private ItemCustomFixedSizeLayout3Binding(@NonNull MaterialCardView rootView,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomFixedSizeLayout3Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the card's layout params are not generated from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomFixedSizeLayout3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_custom_fixed_size_layout_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomFixedSizeLayout3Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Casting to MaterialCardView requires the Material Components card as the layout's top
      // element. Any other root throws ClassCastException.
      return new ItemCustomFixedSizeLayout3Binding((MaterialCardView) rootView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
