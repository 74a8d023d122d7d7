/*
 * Holds typed references to R.layout.adapter_rsa_services: the ConstraintLayout root and two text
 * views. inflate creates the layout and passes its root to bind, which finds both text views by id
 * and builds the holder, or throws naming the first one missing.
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

public final class AdapterRsaServicesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from the view with id name_amount_tv. Like serviceAmountTv it is an AppCompatTextView,
   * so the layout's view must be that type or a subclass.
   */
  @NonNull
  public final AppCompatTextView nameAmountTv;

  @NonNull
  public final AppCompatTextView serviceAmountTv;

  private AdapterRsaServicesBinding(@NonNull ConstraintLayout rootView,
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
  public static AdapterRsaServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRsaServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the return value the row root rather than the parent,
    // as bind requires.
    View root = inflater.inflate(R.layout.adapter_rsa_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRsaServicesBinding bind(@NonNull View rootView) {
    int id;
    // name_amount_tv is tried first. A null from either lookup leaves the block with id holding
    // the id that failed, so only that one is reported.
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

      return new AdapterRsaServicesBinding((ConstraintLayout) rootView, nameAmountTv,
          serviceAmountTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
