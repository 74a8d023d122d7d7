/*
 * Binds the views of the check_report layout to typed final fields, so callers can reach each view
 * without looking it up again. Both inflate overloads end in bind, and a caller that already has
 * an inflated root can call bind directly. bind looks up 21 child views in a fixed order and
 * reaches the private constructor only when every one was found. Otherwise it throws a
 * NullPointerException naming the first absent id. The root must be a LinearLayout, because bind
 * casts it after the lookups.
 */
package zalvator.ixvatra.ae.databinding;

import zalvator.ixvatra.ae.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CheckReportBinding implements ViewBinding {
  /**
   * The layout root, stored after bind casts the given view to LinearLayout; getRoot hands back
   * this same instance.
   */
  @NonNull
  private final LinearLayout rootView;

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

  /**
   * The only editable view among the fields; the other text fields are plain TextView instances,
   * and two are buttons.
   */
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

  /**
   * A LinearLayout child found by its own id, separate from rootView; it is required, so a layout
   * without it makes bind throw.
   */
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

  /**
   * Private, so instances come only from bind, which passes each argument after checking it is
   * non-null; the constructor itself checks nothing and only stores the references.
   */
  private CheckReportBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton checkReportBtnGetReport,
      @NonNull AppCompatButton checkReportBtnPayOrGetReport, @NonNull TextView checkReportDob,
      @NonNull TextView checkReportDriverName, @NonNull TextView checkReportEmailId,
      @NonNull AppCompatEditText checkReportEtPlateNo, @NonNull TextView checkReportExpirydate,
      @NonNull TextView checkReportGenderr, @NonNull TextView checkReportInsuName,
      @NonNull TextView checkReportInsuType, @NonNull TextView checkReportInsuranceNumber,
      @NonNull TextView checkReportIsLiable, @NonNull TextView checkReportLicenseNumber,
      @NonNull LinearLayout checkReportLlSecondaryParent, @NonNull TextView checkReportMobileNumber,
      @NonNull TextView checkReportNationality, @NonNull TextView checkReportOwnerName,
      @NonNull TextView checkReportPlateCodeCategory, @NonNull TextView checkReportPlateNumber,
      @NonNull TextView checkReportSource, @NonNull TextView checkReportSourceL) {
    this.rootView = rootView;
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
  }

  /**
   * Returns the view given to bind, cast once to LinearLayout; every call returns that same
   * instance.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout attributes are not resolved against any parent and
   * nothing is attached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static CheckReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent is used by the inflater only to build layout parameters for the root; attaching
   * is a separate step. When attachToParent is true, parent must be non-null, because addView is
   * called on it.
   */
  @NonNull
  public static CheckReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view and returning the parent in its place; bind
    // needs the layout root itself.
    View root = inflater.inflate(R.layout.check_report, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if a view is missing, the root is already inside parent
      // when the NullPointerException is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child of rootView by id and wraps them all in one binding. It works on
   * any view already inflated from this layout, not only on one made by inflate.
   */
  @NonNull
  public static CheckReportBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // The labeled block lets every failed lookup share the single error path below. id is assigned
    // before each lookup, so after a break it still holds the id that failed.
    missingId: {
      // Lookups run in this fixed order. For example, if both checkReport_Dob and
      // checkReport_EmailId were absent, the message would name only checkReport_Dob, because its
      // check comes first.
      id = R.id.checkReport_btnGetReport;
      // findChildViewById returns null when no child of rootView has the id. A found view is
      // assigned to the declared type without a check, so a view of another class with this id
      // fails with a ClassCastException instead of the NullPointerException.
      AppCompatButton checkReportBtnGetReport = ViewBindings.findChildViewById(rootView, id);
      if (checkReportBtnGetReport == null) {
        break missingId;
      }

      id = R.id.checkReport_btnPayOrGetReport;
      AppCompatButton checkReportBtnPayOrGetReport = ViewBindings.findChildViewById(rootView, id);
      if (checkReportBtnPayOrGetReport == null) {
        break missingId;
      }

      id = R.id.checkReport_Dob;
      TextView checkReportDob = ViewBindings.findChildViewById(rootView, id);
      if (checkReportDob == null) {
        break missingId;
      }

      id = R.id.checkReport_DriverName;
      TextView checkReportDriverName = ViewBindings.findChildViewById(rootView, id);
      if (checkReportDriverName == null) {
        break missingId;
      }

      id = R.id.checkReport_EmailId;
      TextView checkReportEmailId = ViewBindings.findChildViewById(rootView, id);
      if (checkReportEmailId == null) {
        break missingId;
      }

      // Fetched as AppCompatEditText, so the view with this id must be that class or a subclass.
      id = R.id.checkReport_etPlateNo;
      AppCompatEditText checkReportEtPlateNo = ViewBindings.findChildViewById(rootView, id);
      if (checkReportEtPlateNo == null) {
        break missingId;
      }

      id = R.id.checkReport_Expirydate;
      TextView checkReportExpirydate = ViewBindings.findChildViewById(rootView, id);
      if (checkReportExpirydate == null) {
        break missingId;
      }

      id = R.id.checkReport_Genderr;
      TextView checkReportGenderr = ViewBindings.findChildViewById(rootView, id);
      if (checkReportGenderr == null) {
        break missingId;
      }

      id = R.id.checkReport_InsuName;
      TextView checkReportInsuName = ViewBindings.findChildViewById(rootView, id);
      if (checkReportInsuName == null) {
        break missingId;
      }

      id = R.id.checkReport_InsuType;
      TextView checkReportInsuType = ViewBindings.findChildViewById(rootView, id);
      if (checkReportInsuType == null) {
        break missingId;
      }

      id = R.id.checkReport_InsuranceNumber;
      TextView checkReportInsuranceNumber = ViewBindings.findChildViewById(rootView, id);
      if (checkReportInsuranceNumber == null) {
        break missingId;
      }

      id = R.id.checkReport_IsLiable;
      TextView checkReportIsLiable = ViewBindings.findChildViewById(rootView, id);
      if (checkReportIsLiable == null) {
        break missingId;
      }

      id = R.id.checkReport_LicenseNumber;
      TextView checkReportLicenseNumber = ViewBindings.findChildViewById(rootView, id);
      if (checkReportLicenseNumber == null) {
        break missingId;
      }

      id = R.id.checkReport_llSecondaryParent;
      LinearLayout checkReportLlSecondaryParent = ViewBindings.findChildViewById(rootView, id);
      if (checkReportLlSecondaryParent == null) {
        break missingId;
      }

      id = R.id.checkReport_MobileNumber;
      TextView checkReportMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (checkReportMobileNumber == null) {
        break missingId;
      }

      id = R.id.checkReport_Nationality;
      TextView checkReportNationality = ViewBindings.findChildViewById(rootView, id);
      if (checkReportNationality == null) {
        break missingId;
      }

      id = R.id.checkReport_OwnerName;
      TextView checkReportOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (checkReportOwnerName == null) {
        break missingId;
      }

      id = R.id.checkReport_PlateCodeCategory;
      TextView checkReportPlateCodeCategory = ViewBindings.findChildViewById(rootView, id);
      if (checkReportPlateCodeCategory == null) {
        break missingId;
      }

      id = R.id.checkReport_PlateNumber;
      TextView checkReportPlateNumber = ViewBindings.findChildViewById(rootView, id);
      if (checkReportPlateNumber == null) {
        break missingId;
      }

      id = R.id.checkReport_Source;
      TextView checkReportSource = ViewBindings.findChildViewById(rootView, id);
      if (checkReportSource == null) {
        break missingId;
      }

      id = R.id.checkReport_SourceL;
      TextView checkReportSourceL = ViewBindings.findChildViewById(rootView, id);
      if (checkReportSourceL == null) {
        break missingId;
      }

      // Reached only when all 21 lookups found a view; a root that is not a LinearLayout fails
      // with a ClassCastException here, after the lookups.
      return new CheckReportBinding((LinearLayout) rootView, checkReportBtnGetReport,
          checkReportBtnPayOrGetReport, checkReportDob, checkReportDriverName, checkReportEmailId,
          checkReportEtPlateNo, checkReportExpirydate, checkReportGenderr, checkReportInsuName,
          checkReportInsuType, checkReportInsuranceNumber, checkReportIsLiable,
          checkReportLicenseNumber, checkReportLlSecondaryParent, checkReportMobileNumber,
          checkReportNationality, checkReportOwnerName, checkReportPlateCodeCategory,
          checkReportPlateNumber, checkReportSource, checkReportSourceL);
    }
    // getResourceName turns the numeric id into its package:type/entry name for a readable
    // message; it throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a binding with an unset
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
