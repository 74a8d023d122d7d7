/*
 * Binds the adapter_dashbaord_option layout, exposing an ImageView and a TextView from a
 * ConstraintLayout root. inflate builds the layout and calls bind, which finds option_iv and then
 * tvTitle and throws, naming the first one missing. The text view is stored in a field named
 * titleTv even though its id is tvTitle.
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
 * A view binding class for the layout/adapter_dashbaord_option.xml file.
 *
 * Provides direct access to the passed through layout file's view elements directly from the
 * binding class.
 */
@SuppressWarnings({"unused", "RedundantSuppression"})
public final class AdapterDashbaordOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView optionIv;

  // Filled from the id tvTitle, not title_tv, so the field name and the layout id differ.
  @NonNull
  public final TextView titleTv;

  // Private, so an instance exists only after bind has found both views.
  private AdapterDashbaordOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView optionIv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.optionIv = optionIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDashbaordOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDashbaordOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attachToParent is applied by hand below so the
    // returned view is the layout's root, and true requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_dashbaord_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDashbaordOptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.option_iv;
      ImageView optionIv = ViewBindings.findChildViewById(rootView, id);
      if (optionIv == null) {
        break missingId;
      }

      // Because the id is tvTitle, a missing text view is reported with a message ending in
      // id/tvTitle, not a name matching titleTv.
      id = R.id.tvTitle;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new AdapterDashbaordOptionBinding((ConstraintLayout) rootView, optionIv, titleTv);
    }
    // getResourceName maps the id held at the break to its package:id/entry form, and the message
    // is thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
