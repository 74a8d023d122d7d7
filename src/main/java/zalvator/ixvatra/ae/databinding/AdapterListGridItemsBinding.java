/*
 * Holds typed references to the views of R.layout.adapter_list_grid_items: the root
 * ConstraintLayout, a title TextView and an ImageView. inflate creates the layout and passes its
 * root to bind, which looks the two children up by id and builds the holder, or throws if either
 * is absent.
 */
package zalvator.ixvatra.ae.databinding;

import zalvator.ixvatra.ae.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdapterListGridItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView gridTitle;

  @NonNull
  public final ImageView imageIcon;

  private AdapterListGridItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView gridTitle, @NonNull ImageView imageIcon) {
    this.rootView = rootView;
    this.gridTitle = gridTitle;
    this.imageIcon = imageIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterListGridItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterListGridItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so that inflate returns the layout root for bind. Attaching,
    // when asked for, is a separate addView.
    View root = inflater.inflate(R.layout.adapter_list_grid_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterListGridItemsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, gridTitle before imageIcon. When one returns null the block is
    // left and id names that view in the exception message.
    missingId: {
      id = R.id.gridTitle;
      TextView gridTitle = ViewBindings.findChildViewById(rootView, id);
      if (gridTitle == null) {
        break missingId;
      }

      id = R.id.imageIcon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new AdapterListGridItemsBinding((ConstraintLayout) rootView, gridTitle, imageIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
