/*
 * Gives an activity typed, non-null handles to the views of the check-report layout, so callers
 * need no per-view lookups. Callers go through inflate, which inflates the layout and hands the
 * root to bind, or call bind directly on a tree that is already inflated. bind resolves every
 * required id in a fixed order and only then calls the private constructor, so a built instance
 * never holds a null view. If any id has no matching view, bind throws a NullPointerException
 * naming the first absent resource instead of returning a partial binding.
 */
package zalvator.ixvatra.ae.databinding;

import zalvator.ixvatra.ae.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCheckReportBinding implements ViewBinding {
/**
 * Root of the inflated tree, returned by getRoot; bind stores this same object here and in
 * baseView.
 */
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final ImageButton backButton;

/**
 * Same object as rootView, because bind casts the root itself rather than looking up a child, so
 * changes made through either field affect one view.
 */
@NonNull
public final ConstraintLayout baseView;

@NonNull
public final AppCompatButton checkReportBtnGetReport;

@NonNull
public final AppCompatButton checkReportBtnPayOrGetReport;

@NonNull
public final TextView checkReportDob;

@NonNull
public final TextView checkReportDriverName;

@NonNull
public final TextView checkReportEmailId;

@NonNull
public final AppCompatEditText checkReportEtPlateNo;

@NonNull
public final TextView checkReportExpirydate;

@NonNull
public final TextView checkReportGenderr;

@NonNull
public final TextView checkReportInsuName;

@NonNull
public final TextView checkReportInsuType;

@NonNull
public final TextView checkReportInsuranceNumber;

@NonNull
public final TextView checkReportIsLiable;

@NonNull
public final TextView checkReportLicenseNumber;

@NonNull
public final LinearLayout checkReportLlSecondaryParent;

@NonNull
public final TextView checkReportMobileNumber;

@NonNull
public final TextView checkReportNationality;

@NonNull
public final TextView checkReportOwnerName;

@NonNull
public final TextView checkReportPlateCodeCategory;

@NonNull
public final TextView checkReportPlateNumber;

@NonNull
public final TextView checkReportSource;

@NonNull
public final TextView checkReportSourceL;

@NonNull
public final AppCompatImageView ixvatraIv;

@NonNull
public final AppCompatTextView reportErrorTv;

@NonNull
public final RelativeLayout topBarRl;

/**
 * Private, so instances come only from bind, which has already checked every argument for null;
 * the constructor only stores the references and does no lookups of its own.
 */
private ActivityCheckReportBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton backButton,
    @NonNull ConstraintLayout baseView, @NonNull AppCompatButton checkReportBtnGetReport,
    @NonNull AppCompatButton checkReportBtnPayOrGetReport, @NonNull TextView checkReportDob,
    @NonNull TextView checkReportDriverName, @NonNull TextView checkReportEmailId,
    @NonNull AppCompatEditText checkReportEtPlateNo, @NonNull TextView checkReportExpirydate,
    @NonNull TextView checkReportGenderr, @NonNull TextView checkReportInsuName,
    @NonNull TextView checkReportInsuType, @NonNull TextView checkReportInsuranceNumber,
    @NonNull TextView checkReportIsLiable, @NonNull TextView checkReportLicenseNumber,
    @NonNull LinearLayout checkReportLlSecondaryParent, @NonNull TextView checkReportMobileNumber,
    @NonNull TextView checkReportNationality, @NonNull TextView checkReportOwnerName,
    @NonNull TextView checkReportPlateCodeCategory, @NonNull TextView checkReportPlateNumber,
    @NonNull TextView checkReportSource, @NonNull TextView checkReportSourceL,
    @NonNull AppCompatImageView ixvatraIv, @NonNull AppCompatTextView reportErrorTv,
    @NonNull RelativeLayout topBarRl) {
  this.rootView = rootView;
  this.backButton = backButton;
  this.baseView = baseView;
  this.checkReportBtnGetReport = checkReportBtnGetReport;
  this.checkReportBtnPayOrGetReport = checkReportBtnPayOrGetReport;
  this.checkReportDob = checkReportDob;
  this.checkReportDriverName = checkReportDriverName;
  this.checkReportEmailId = checkReportEmailId;
  this.checkReportEtPlateNo = checkReportEtPlateNo;
  this.checkReportExpirydate = checkReportExpirydate;
  this.checkReportGenderr = checkReportGenderr;
  this.checkReportInsuName = checkReportInsuName;
  this.checkReportInsuType = checkReportInsuType;
  this.checkReportInsuranceNumber = checkReportInsuranceNumber;
  this.checkReportIsLiable = checkReportIsLiable;
  this.checkReportLicenseNumber = checkReportLicenseNumber;
  this.checkReportLlSecondaryParent = checkReportLlSecondaryParent;
  this.checkReportMobileNumber = checkReportMobileNumber;
  this.checkReportNationality = checkReportNationality;
  this.checkReportOwnerName = checkReportOwnerName;
  this.checkReportPlateCodeCategory = checkReportPlateCodeCategory;
  this.checkReportPlateNumber = checkReportPlateNumber;
  this.checkReportSource = checkReportSource;
  this.checkReportSourceL = checkReportSourceL;
  this.ixvatraIv = ixvatraIv;
  this.reportErrorTv = reportErrorTv;
  this.topBarRl = topBarRl;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  // Returns the view bind received, which is the top of the tree that all the other fields point
  // into.
  return rootView;
}

@NonNull
public static ActivityCheckReportBinding inflate(@NonNull LayoutInflater inflater) {
  // Inflates without a parent, so the root gets no layout params from a container and stays
  // detached until the caller adds it somewhere.
  return inflate(inflater, null, false);
}

@NonNull
public static ActivityCheckReportBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Passing attachToRoot as false still lets a given parent supply layout params, while making the
  // call return the inflated root rather than the parent, which bind needs.
  View root = inflater.inflate(R.layout.activity_check_report, parent, false);
  // Attaching is done by hand after inflation, so parent must be non-null whenever attachToParent
  // is true, or addView throws a NullPointerException.
  if (attachToParent) {
    parent.addView(root);
  }
  // bind runs after any attach, so if a view is missing the exception is thrown while the root may
  // already be added to parent.
  return bind(root);
}

@NonNull
public static ActivityCheckReportBinding bind(@NonNull View rootView) {
  // Holds the id being resolved; after a break it still names the lookup that failed, which the
  // error path after the labeled block turns into a message.
  int id;
  // Every failed lookup breaks out of this block, and the only normal exit is the return at its
  // end, so falling past the block always means a view was missing.
  missingId: {
    id = R.id.back_button;
    // ViewBindings.findChildViewById searches below the root for the id and returns null when
    // nothing matches, which triggers the break.
    ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
    if (backButton == null) {
      break missingId;
    }

    // The root is cast, not looked up, so a root that is not a ConstraintLayout fails here with a
    // ClassCastException instead of the missing-id error.
    ConstraintLayout baseView = (ConstraintLayout) rootView;

    // Lookups run in a fixed order and stop at the first failure: a tree that has back_button but
    // not checkReport_btnGetReport breaks here with id set to checkReport_btnGetReport, and the
    // later ids are never checked.
    id = R.id.checkReport_btnGetReport;
    AppCompatButton checkReportBtnGetReport = ViewBindings.findChildViewById(rootView, id);
    if (checkReportBtnGetReport == null) {
      break missingId;
    }

    id = R.id.check_report_btn_pay_or_get_report;
    AppCompatButton checkReportBtnPayOrGetReport = ViewBindings.findChildViewById(rootView, id);
    if (checkReportBtnPayOrGetReport == null) {
      break missingId;
    }

    id = R.id.check_report_dob;
    TextView checkReportDob = ViewBindings.findChildViewById(rootView, id);
    if (checkReportDob == null) {
      break missingId;
    }

    id = R.id.check_report_driver_name;
    TextView checkReportDriverName = ViewBindings.findChildViewById(rootView, id);
    if (checkReportDriverName == null) {
      break missingId;
    }

    id = R.id.check_report_email_id;
    TextView checkReportEmailId = ViewBindings.findChildViewById(rootView, id);
    if (checkReportEmailId == null) {
      break missingId;
    }

    id = R.id.checkReport_etPlateNo;
    AppCompatEditText checkReportEtPlateNo = ViewBindings.findChildViewById(rootView, id);
    if (checkReportEtPlateNo == null) {
      break missingId;
    }

    id = R.id.check_report_expirydate;
    TextView checkReportExpirydate = ViewBindings.findChildViewById(rootView, id);
    if (checkReportExpirydate == null) {
      break missingId;
    }

    id = R.id.check_report_genderr;
    TextView checkReportGenderr = ViewBindings.findChildViewById(rootView, id);
    if (checkReportGenderr == null) {
      break missingId;
    }

    id = R.id.check_report_insu_name;
    TextView checkReportInsuName = ViewBindings.findChildViewById(rootView, id);
    if (checkReportInsuName == null) {
      break missingId;
    }

    id = R.id.check_report_insu_type;
    TextView checkReportInsuType = ViewBindings.findChildViewById(rootView, id);
    if (checkReportInsuType == null) {
      break missingId;
    }

    id = R.id.check_report_insurance_number;
    TextView checkReportInsuranceNumber = ViewBindings.findChildViewById(rootView, id);
    if (checkReportInsuranceNumber == null) {
      break missingId;
    }

    id = R.id.check_report_is_liable;
    TextView checkReportIsLiable = ViewBindings.findChildViewById(rootView, id);
    if (checkReportIsLiable == null) {
      break missingId;
    }

    id = R.id.check_report_license_number;
    TextView checkReportLicenseNumber = ViewBindings.findChildViewById(rootView, id);
    if (checkReportLicenseNumber == null) {
      break missingId;
    }

    // The LinearLayout type comes from the generic return of findChildViewById, so a view with
    // this id but of another type fails with a ClassCastException at this assignment.
    id = R.id.check_report_ll_secondary_parent;
    LinearLayout checkReportLlSecondaryParent = ViewBindings.findChildViewById(rootView, id);
    if (checkReportLlSecondaryParent == null) {
      break missingId;
    }

    id = R.id.check_report_mobile_number;
    TextView checkReportMobileNumber = ViewBindings.findChildViewById(rootView, id);
    if (checkReportMobileNumber == null) {
      break missingId;
    }

    id = R.id.check_report_nationality;
    TextView checkReportNationality = ViewBindings.findChildViewById(rootView, id);
    if (checkReportNationality == null) {
      break missingId;
    }

    id = R.id.check_report_owner_name;
    TextView checkReportOwnerName = ViewBindings.findChildViewById(rootView, id);
    if (checkReportOwnerName == null) {
      break missingId;
    }

    id = R.id.check_report_plate_code_category;
    TextView checkReportPlateCodeCategory = ViewBindings.findChildViewById(rootView, id);
    if (checkReportPlateCodeCategory == null) {
      break missingId;
    }

    id = R.id.check_report_plate_number;
    TextView checkReportPlateNumber = ViewBindings.findChildViewById(rootView, id);
    if (checkReportPlateNumber == null) {
      break missingId;
    }

    id = R.id.check_report_source;
    TextView checkReportSource = ViewBindings.findChildViewById(rootView, id);
    if (checkReportSource == null) {
      break missingId;
    }

    id = R.id.check_report_source_l;
    TextView checkReportSourceL = ViewBindings.findChildViewById(rootView, id);
    if (checkReportSourceL == null) {
      break missingId;
    }

    id = R.id.ixvatra_iv;
    AppCompatImageView ixvatraIv = ViewBindings.findChildViewById(rootView, id);
    if (ixvatraIv == null) {
      break missingId;
    }

    id = R.id.report_error_tv;
    AppCompatTextView reportErrorTv = ViewBindings.findChildViewById(rootView, id);
    if (reportErrorTv == null) {
      break missingId;
    }

    id = R.id.top_bar_rl;
    RelativeLayout topBarRl = ViewBindings.findChildViewById(rootView, id);
    if (topBarRl == null) {
      break missingId;
    }

    // Reached only when every lookup succeeded; the root is cast again for the rootView parameter,
    // so rootView and baseView end up as the same object.
    return new ActivityCheckReportBinding((ConstraintLayout) rootView, backButton, baseView,
        checkReportBtnGetReport, checkReportBtnPayOrGetReport, checkReportDob,
        checkReportDriverName, checkReportEmailId, checkReportEtPlateNo, checkReportExpirydate,
        checkReportGenderr, checkReportInsuName, checkReportInsuType, checkReportInsuranceNumber,
        checkReportIsLiable, checkReportLicenseNumber, checkReportLlSecondaryParent,
        checkReportMobileNumber, checkReportNationality, checkReportOwnerName,
        checkReportPlateCodeCategory, checkReportPlateNumber, checkReportSource,
        checkReportSourceL, ixvatraIv, reportErrorTv, topBarRl);
  }
  // getResourceName gives the full package:type/entry name of the failed id, so the message
  // identifies the view where the int id alone would not.
  String missingId = rootView.getResources().getResourceName(id);
  // An unchecked exception, so callers of inflate and bind need no throws clause; no binding is
  // built on this path.
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
