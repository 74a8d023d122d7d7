/*
 * Binds the adapter_damage_images layout: a ConstraintLayout root, held privately as rootView and
 * publicly as baseView, plus two ImageView children, image_details_imv_delete and panel_iv.
 * inflate creates the layout and passes its root to bind. bind casts the root first, then looks up
 * the two children in order and throws, naming the first one missing, before any binding is built.
 */
package zalvator.ixvatra.ae.databinding;

import zalvator.ixvatra.ae.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout/adapter_damage_images.xml file.
 *
 * Provides direct access to the passed through layout file's view elements directly from the
 * binding class.
 */
@SuppressWarnings({"unused", "RedundantSuppression"})
public final class AdapterDamageImagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  // The root itself, not a child: bind casts rootView to fill it, so baseView and getRoot return
  // the same object.
  @NonNull
  public final ConstraintLayout baseView;

  @NonNull
  public final ImageView imageDetailsImvDelete;

  @NonNull
  public final ImageView panelIv;

  // Private; bind is the sole caller and passes the root twice, once as rootView and once as
  // baseView.
  private AdapterDamageImagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout baseView, @NonNull ImageView imageDetailsImvDelete,
      @NonNull ImageView panelIv) {
    this.rootView = rootView;
    this.baseView = baseView;
    this.imageDetailsImvDelete = imageDetailsImvDelete;
    this.panelIv = panelIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDamageImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDamageImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout's own root comes back; addView attaches it only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.adapter_damage_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDamageImagesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Runs before id is first assigned, which is allowed because this step has no break; a root
      // that is not a ConstraintLayout throws ClassCastException here, before either child is
      // searched.
      ConstraintLayout baseView = (ConstraintLayout) rootView;

      id = R.id.image_details_imv_delete;
      ImageView imageDetailsImvDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageDetailsImvDelete == null) {
        break missingId;
      }

      id = R.id.panel_iv;
      ImageView panelIv = ViewBindings.findChildViewById(rootView, id);
      if (panelIv == null) {
        break missingId;
      }

      // Reached only when both images were found; the repeated cast cannot fail because the one
      // above already succeeded.
      return new AdapterDamageImagesBinding((ConstraintLayout) rootView, baseView,
          imageDetailsImvDelete, panelIv);
    }
    // Example: with image_details_imv_delete present and panel_iv absent, id holds R.id.panel_iv
    // and the message ends with id/panel_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
