/*
 * Binds the adapter_ax_mobile_services layout, a ConstraintLayout root with two AppCompatTextView
 * children, name_amount_tv and service_amount_tv. inflate creates the views and passes the root to
 * bind. bind looks up both children, throws with the resource name of the first one missing, and
 * otherwise returns a binding whose two fields are non-null.
 */
package zalvator.ixvatra.ae.databinding;

import zalvator.ixvatra.ae.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout/adapter_ax_mobile_services.xml file.
 *
 * Provides direct access to the passed through layout file's view elements directly from the
 * binding class.
 */
@SuppressWarnings({"unused", "RedundantSuppression"})
public final class AdapterAxMobileServicesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView nameAmountTv;

  @NonNull
  public final AppCompatTextView serviceAmountTv;

  // Private, so bind is the only way to get an instance.
  private AdapterAxMobileServicesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView nameAmountTv, @NonNull AppCompatTextView serviceAmountTv) {
    this.rootView = rootView;
    this.nameAmountTv = nameAmountTv;
    this.serviceAmountTv = serviceAmountTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAxMobileServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAxMobileServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout's root; addView below attaches it
    // only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_ax_mobile_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAxMobileServicesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The same two ids are used by the adapter_ax_services binding; each lookup searches only
    // under this root, so matching ids in other layouts do not interfere.
    missingId: {
      id = R.id.name_amount_tv;
      AppCompatTextView nameAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (nameAmountTv == null) {
        break missingId;
      }

      id = R.id.service_amount_tv;
      AppCompatTextView serviceAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (serviceAmountTv == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a root of another type ends in
      // ClassCastException and not in the missing-view error.
      return new AdapterAxMobileServicesBinding((ConstraintLayout) rootView, nameAmountTv,
          serviceAmountTv);
    }
    // If only service_amount_tv is absent, id still holds R.id.service_amount_tv from the last
    // assignment and the message ends with id/service_amount_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
