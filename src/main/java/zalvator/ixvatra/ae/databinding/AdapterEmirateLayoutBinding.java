/*
 * Binds the adapter_emirate_layout layout, exposing an emirate_title_tv TextView and a
 * right_arrow_iv ImageView from a ConstraintLayout root. inflate creates the layout and hands its
 * root to bind, and bind may also be called on an existing root. bind looks up the title first and
 * the arrow second, throwing with the resource name of the first one missing, so a returned
 * binding has both fields set.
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

/**
 * A view binding class for the layout/adapter_emirate_layout.xml file.
 *
 * Provides direct access to the passed through layout file's view elements directly from the
 * binding class.
 */
@SuppressWarnings({"unused", "RedundantSuppression"})
public final class AdapterEmirateLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emirateTitleTv;

  @NonNull
  public final ImageView rightArrowIv;

  // Private; bind calls it only after both views are found, and the arguments go straight into the
  // matching fields.
  private AdapterEmirateLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emirateTitleTv, @NonNull ImageView rightArrowIv) {
    this.rootView = rootView;
    this.emirateTitleTv = emirateTitleTv;
    this.rightArrowIv = rightArrowIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterEmirateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterEmirateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded: inflating unattached returns the layout's root instead of
    // the parent, and addView attaches it afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_emirate_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterEmirateLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If both children are missing, only emirate_title_tv is reported, because the block is left
    // at its check before right_arrow_iv is searched.
    missingId: {
      id = R.id.emirate_title_tv;
      TextView emirateTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (emirateTitleTv == null) {
        break missingId;
      }

      id = R.id.right_arrow_iv;
      ImageView rightArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowIv == null) {
        break missingId;
      }

      // The root cast runs last, so a root of another type shows up as ClassCastException only
      // after both children are found.
      return new AdapterEmirateLayoutBinding((ConstraintLayout) rootView, emirateTitleTv,
          rightArrowIv);
    }
    // Example: with emirate_title_tv present and right_arrow_iv absent, id holds
    // R.id.right_arrow_iv and the message ends with id/right_arrow_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
