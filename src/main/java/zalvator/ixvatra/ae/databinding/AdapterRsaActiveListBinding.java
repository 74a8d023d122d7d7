/*
 * Holds typed references to the four views of R.layout.adapter_rsa_active_list under a
 * ConstraintLayout root: two image views and two text views. inflate creates the layout and hands
 * its root to bind, which resolves each child by id in field order. The holder is built only when
 * all four exist; otherwise bind throws with the first missing id.
 */
package zalvator.ixvatra.ae.databinding;

import zalvator.ixvatra.ae.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdapterRsaActiveListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView carIv;

  @NonNull
  public final AppCompatImageView detailArrowIv;

  @NonNull
  public final AppCompatTextView rsaDetailsTv;

  /**
   * Bound from the view with id service_title, not from an id named after the field.
   */
  @NonNull
  public final AppCompatTextView rsaStatusTv;

  private AdapterRsaActiveListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView carIv, @NonNull AppCompatImageView detailArrowIv,
      @NonNull AppCompatTextView rsaDetailsTv, @NonNull AppCompatTextView rsaStatusTv) {
    this.rootView = rootView;
    this.carIv = carIv;
    this.detailArrowIv = detailArrowIv;
    this.rsaDetailsTv = rsaDetailsTv;
    this.rsaStatusTv = rsaStatusTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterRsaActiveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRsaActiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the row root that bind casts. Attachment
    // is the separate addView step.
    View root = inflater.inflate(R.layout.adapter_rsa_active_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRsaActiveListBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup exits the block with id set to the failing id. For example, if car_iv and
    // detail_arrow_iv are found but rsa_details_tv is absent, id is left at R.id.rsa_details_tv.
    missingId: {
      id = R.id.car_iv;
      AppCompatImageView carIv = ViewBindings.findChildViewById(rootView, id);
      if (carIv == null) {
        break missingId;
      }

      id = R.id.detail_arrow_iv;
      AppCompatImageView detailArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (detailArrowIv == null) {
        break missingId;
      }

      id = R.id.rsa_details_tv;
      AppCompatTextView rsaDetailsTv = ViewBindings.findChildViewById(rootView, id);
      if (rsaDetailsTv == null) {
        break missingId;
      }

      // service_title is the last id tried, so the message names it only when the first three
      // views were all found.
      id = R.id.service_title;
      AppCompatTextView rsaStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (rsaStatusTv == null) {
        break missingId;
      }

      return new AdapterRsaActiveListBinding((ConstraintLayout) rootView, carIv, detailArrowIv,
          rsaDetailsTv, rsaStatusTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
