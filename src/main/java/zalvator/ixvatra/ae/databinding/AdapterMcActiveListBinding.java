/*
 * Holds typed references to the eight views of R.layout.adapter_mc_active_list under its
 * ConstraintLayout root: two image views, two LinearLayouts and four text views. Callers get an
 * instance through inflate, which inflates the layout and passes its root to bind, or by calling
 * bind on a view they inflated themselves. bind resolves every child by id in a fixed sequence.
 * The private constructor runs only once all eight are found, so every public field is non-null
 * for the holder's life.
 */
package zalvator.ixvatra.ae.databinding;

import zalvator.ixvatra.ae.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdapterMcActiveListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView carIv;

  @NonNull
  public final AppCompatImageView detailArrowIv;

  @NonNull
  public final LinearLayout mcExportDetail1Ll;

  @NonNull
  public final LinearLayout mcExportDetailLl;

  @NonNull
  public final AppCompatTextView reportDetailTv;

  @NonNull
  public final AppCompatTextView reportNameTv;

  @NonNull
  public final AppCompatTextView reportPaymentTv;

  @NonNull
  public final AppCompatTextView reportStatusTv;

  private AdapterMcActiveListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView carIv, @NonNull AppCompatImageView detailArrowIv,
      @NonNull LinearLayout mcExportDetail1Ll, @NonNull LinearLayout mcExportDetailLl,
      @NonNull AppCompatTextView reportDetailTv, @NonNull AppCompatTextView reportNameTv,
      @NonNull AppCompatTextView reportPaymentTv, @NonNull AppCompatTextView reportStatusTv) {
    this.rootView = rootView;
    this.carIv = carIv;
    this.detailArrowIv = detailArrowIv;
    this.mcExportDetail1Ll = mcExportDetail1Ll;
    this.mcExportDetailLl = mcExportDetailLl;
    this.reportDetailTv = reportDetailTv;
    this.reportNameTv = reportNameTv;
    this.reportPaymentTv = reportPaymentTv;
    this.reportStatusTv = reportStatusTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMcActiveListBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload for callers with no parent. The root is then neither attached nor given layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMcActiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the layout root itself. With true
    // it would return the parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.adapter_mc_active_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMcActiveListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single exit for all eight lookups: each null result breaks out with
    // id holding the id that failed.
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

      // The two LinearLayout ids differ only by the _1 segment. Swapping them here would bind each
      // field to the other container without any error.
      id = R.id.mc_export_detail_1_ll;
      LinearLayout mcExportDetail1Ll = ViewBindings.findChildViewById(rootView, id);
      if (mcExportDetail1Ll == null) {
        break missingId;
      }

      id = R.id.mc_export_detail_ll;
      LinearLayout mcExportDetailLl = ViewBindings.findChildViewById(rootView, id);
      if (mcExportDetailLl == null) {
        break missingId;
      }

      id = R.id.report_detail_tv;
      AppCompatTextView reportDetailTv = ViewBindings.findChildViewById(rootView, id);
      if (reportDetailTv == null) {
        break missingId;
      }

      id = R.id.report_name_tv;
      AppCompatTextView reportNameTv = ViewBindings.findChildViewById(rootView, id);
      if (reportNameTv == null) {
        break missingId;
      }

      id = R.id.report_payment_tv;
      AppCompatTextView reportPaymentTv = ViewBindings.findChildViewById(rootView, id);
      if (reportPaymentTv == null) {
        break missingId;
      }

      id = R.id.report_status_tv;
      AppCompatTextView reportStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (reportStatusTv == null) {
        break missingId;
      }

      return new AdapterMcActiveListBinding((ConstraintLayout) rootView, carIv, detailArrowIv,
          mcExportDetail1Ll, mcExportDetailLl, reportDetailTv, reportNameTv, reportPaymentTv,
          reportStatusTv);
    }
    // Only the first missing id is reported. For example, if car_iv and report_status_tv were both
    // absent, the message would name car_iv, because the lookups stop at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
