/*
 * Holds the map_custom_infowindow layout, a LinearLayout root with an ImageView and a TextView
 * child, reached through final fields. inflate builds the view tree and hands it to bind, which
 * looks up both children, and bind can also wrap a tree that already exists.
 */
package zalvator.ixvatra.ae.databinding;

import zalvator.ixvatra.ae.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MapCustomInfowindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView infoWindowTCallImv;

  @NonNull
  public final TextView infoWindowTitleTv;

  private MapCustomInfowindowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView infoWindowTCallImv, @NonNull TextView infoWindowTitleTv) {
    this.rootView = rootView;
    this.infoWindowTCallImv = infoWindowTCallImv;
    this.infoWindowTitleTv = infoWindowTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapCustomInfowindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapCustomInfowindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater use the parent's layout params
    // without adding the view; the addView that follows attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.map_custom_infowindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapCustomInfowindowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.infoWindowTCallImv;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when none carries the id.
      ImageView infoWindowTCallImv = ViewBindings.findChildViewById(rootView, id);
      if (infoWindowTCallImv == null) {
        break missingId;
      }

      id = R.id.infoWindowTitleTv;
      TextView infoWindowTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (infoWindowTitleTv == null) {
        break missingId;
      }

      return new MapCustomInfowindowBinding((LinearLayout) rootView, infoWindowTCallImv,
          infoWindowTitleTv);
    }
    // Reached only by a break, with id still holding the lookup that failed, for example
    // infoWindowTitleTv when the image was found; a root that is not a LinearLayout instead fails
    // at the cast above with ClassCastException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
