/*
 * Holds typed references to R.layout.adapter_plate_source_color_layout: the ConstraintLayout root,
 * an ImageView and a TextView. inflate passes the inflated root to bind, which finds both children
 * by id and builds the holder, or throws naming the first missing id.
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

public final class AdapterPlateSourceColorLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView rightArrowIv;

  /**
   * titleTv is bound from the view whose id is plate_color_title_tv, not from an id named after
   * the field.
   */
  @NonNull
  public final TextView titleTv;

  private AdapterPlateSourceColorLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView rightArrowIv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.rightArrowIv = rightArrowIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPlateSourceColorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPlateSourceColorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the layout root. addView attaches it only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_plate_source_color_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPlateSourceColorLayoutBinding bind(@NonNull View rootView) {
    int id;
    // right_arrow_iv is checked before plate_color_title_tv, so if both are missing the exception
    // names right_arrow_iv.
    missingId: {
      id = R.id.right_arrow_iv;
      ImageView rightArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowIv == null) {
        break missingId;
      }

      id = R.id.plate_color_title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reaching this line means both lookups succeeded, but the root cast still requires the
      // layout's root to be a ConstraintLayout.
      return new AdapterPlateSourceColorLayoutBinding((ConstraintLayout) rootView, rightArrowIv,
          titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
