/*
 * Binds the views of the activity_report_details layout to typed fields so callers reach each one
 * without repeated lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind resolves every required child by id in a fixed order and calls the private
 * constructor only when all of them are found. The first absent id ends the search and is thrown
 * as a NullPointerException naming that resource, so a layout edit that drops or renames a listed
 * id fails at bind time. An instance holds nothing but the final view references, and getRoot
 * returns the same view that was passed to bind.
 */
package zalvator.ixvatra.ae.databinding;

import zalvator.ixvatra.ae.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Final, with a private constructor, so instances come only from the static inflate and bind
 * factories.
 */
public final class ActivityReportDetailsBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to ConstraintLayout; getRoot exposes it and baseView refers to
   * the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accidentNumberTv;

  @NonNull
  public final ImageButton backButton;

  /**
   * Not a child lookup: bind assigns the root itself to this field, so baseView and getRoot()
   * return one object.
   */
  @NonNull
  public final ConstraintLayout baseView;

  @NonNull
  public final AppCompatImageView bgImage;

  @NonNull
  public final TextView paidTv;

  @NonNull
  public final AppCompatButton payLaterButton;

  @NonNull
  public final AppCompatButton payNowButton;

  @NonNull
  public final AppCompatImageView ixvatraIv;

  /**
   * Each summery-prefixed field matches an R.id of identical spelling, for example summeryGenderr
   * and R.id.summeryGenderr. Renaming an id in the layout means renaming the field, the
   * constructor parameter and the lookup together.
   */
  @NonNull
  public final TextView summeryDob;

  @NonNull
  public final TextView summeryDriverName;

  @NonNull
  public final TextView summeryEmailId;

  @NonNull
  public final TextView summeryExpirydate;

  @NonNull
  public final TextView summeryGenderr;

  @NonNull
  public final TextView summeryInsuName;

  @NonNull
  public final TextView summeryInsuType;

  @NonNull
  public final TextView summeryInsuranceNumber;

  @NonNull
  public final TextView summeryIsLiable;

  @NonNull
  public final TextView summeryLicenseNumber;

  @NonNull
  public final TextView summeryMobileNumber;

  @NonNull
  public final TextView summeryNationality;

  @NonNull
  public final TextView summeryOwnerName;

  @NonNull
  public final TextView summeryPlateCodeCategory;

  @NonNull
  public final TextView summeryPlateNumber;

  @NonNull
  public final TextView summerySource;

  @NonNull
  public final TextView summerySourceL;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final RelativeLayout topBarRl;

  @NonNull
  public final WebView webView;

  /**
   * Private, so bind is the only path to an instance. Parameters arrive in field order and are
   * stored without further checks.
   */
  private ActivityReportDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accidentNumberTv, @NonNull ImageButton backButton,
      @NonNull ConstraintLayout baseView, @NonNull AppCompatImageView bgImage,
      @NonNull TextView paidTv, @NonNull AppCompatButton payLaterButton,
      @NonNull AppCompatButton payNowButton, @NonNull AppCompatImageView ixvatraIv,
      @NonNull TextView summeryDob, @NonNull TextView summeryDriverName,
      @NonNull TextView summeryEmailId, @NonNull TextView summeryExpirydate,
      @NonNull TextView summeryGenderr, @NonNull TextView summeryInsuName,
      @NonNull TextView summeryInsuType, @NonNull TextView summeryInsuranceNumber,
      @NonNull TextView summeryIsLiable, @NonNull TextView summeryLicenseNumber,
      @NonNull TextView summeryMobileNumber, @NonNull TextView summeryNationality,
      @NonNull TextView summeryOwnerName, @NonNull TextView summeryPlateCodeCategory,
      @NonNull TextView summeryPlateNumber, @NonNull TextView summerySource,
      @NonNull TextView summerySourceL, @NonNull AppCompatTextView titleTv,
      @NonNull RelativeLayout topBarRl, @NonNull WebView webView) {
    this.rootView = rootView;
    this.accidentNumberTv = accidentNumberTv;
    this.backButton = backButton;
    this.baseView = baseView;
    this.bgImage = bgImage;
    this.paidTv = paidTv;
    this.payLaterButton = payLaterButton;
    this.payNowButton = payNowButton;
    this.ixvatraIv = ixvatraIv;
    this.summeryDob = summeryDob;
    this.summeryDriverName = summeryDriverName;
    this.summeryEmailId = summeryEmailId;
    this.summeryExpirydate = summeryExpirydate;
    this.summeryGenderr = summeryGenderr;
    this.summeryInsuName = summeryInsuName;
    this.summeryInsuType = summeryInsuType;
    this.summeryInsuranceNumber = summeryInsuranceNumber;
    this.summeryIsLiable = summeryIsLiable;
    this.summeryLicenseNumber = summeryLicenseNumber;
    this.summeryMobileNumber = summeryMobileNumber;
    this.summeryNationality = summeryNationality;
    this.summeryOwnerName = summeryOwnerName;
    this.summeryPlateCodeCategory = summeryPlateCodeCategory;
    this.summeryPlateNumber = summeryPlateNumber;
    this.summerySource = summerySource;
    this.summerySourceL = summerySourceL;
    this.titleTv = titleTv;
    this.topBarRl = topBarRl;
    this.webView = webView;
  }

  /**
   * Satisfies ViewBinding by returning the stored root, which is also baseView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityReportDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true needs a non-null parent, because parent.addView is then called
   * on it.
   */
  @NonNull
  public static ActivityReportDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view by hand lets a given parent supply
    // layout params. It also makes inflate return the inflated root rather than the parent, and
    // that root is what bind needs.
    View root = inflater.inflate(R.layout.activity_report_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a root inflated elsewhere from this layout. findChildViewById is generic, so a
   * view that has the right id but a different class fails with ClassCastException at its
   * assignment rather than through the missing-id path.
   */
  @NonNull
  public static ActivityReportDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the exception can name it.
    int id;
    // Only the first missing id in lookup order is reported. If both title_tv and web_view are
    // absent, the message names title_tv, the 25th of 27 lookups, and web_view is never checked.
    missingId: {
      id = R.id.accident_number_tv;
      // findChildViewById searches the descendants of rootView for the id and yields null when
      // none matches.
      TextView accidentNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (accidentNumberTv == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // This cast runs after two lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException here only once accident_number_tv and back_button have been found. A
      // missing id earlier in the order is reported first.
      ConstraintLayout baseView = (ConstraintLayout) rootView;

      id = R.id.bg_image;
      AppCompatImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.paid_tv;
      TextView paidTv = ViewBindings.findChildViewById(rootView, id);
      if (paidTv == null) {
        break missingId;
      }

      id = R.id.pay_later_button;
      AppCompatButton payLaterButton = ViewBindings.findChildViewById(rootView, id);
      if (payLaterButton == null) {
        break missingId;
      }

      id = R.id.pay_now_button;
      AppCompatButton payNowButton = ViewBindings.findChildViewById(rootView, id);
      if (payNowButton == null) {
        break missingId;
      }

      id = R.id.ixvatra_iv;
      AppCompatImageView ixvatraIv = ViewBindings.findChildViewById(rootView, id);
      if (ixvatraIv == null) {
        break missingId;
      }

      id = R.id.summeryDob;
      TextView summeryDob = ViewBindings.findChildViewById(rootView, id);
      if (summeryDob == null) {
        break missingId;
      }

      id = R.id.summeryDriverName;
      TextView summeryDriverName = ViewBindings.findChildViewById(rootView, id);
      if (summeryDriverName == null) {
        break missingId;
      }

      id = R.id.summeryEmailId;
      TextView summeryEmailId = ViewBindings.findChildViewById(rootView, id);
      if (summeryEmailId == null) {
        break missingId;
      }

      id = R.id.summeryExpirydate;
      TextView summeryExpirydate = ViewBindings.findChildViewById(rootView, id);
      if (summeryExpirydate == null) {
        break missingId;
      }

      id = R.id.summeryGenderr;
      TextView summeryGenderr = ViewBindings.findChildViewById(rootView, id);
      if (summeryGenderr == null) {
        break missingId;
      }

      id = R.id.summeryInsuName;
      TextView summeryInsuName = ViewBindings.findChildViewById(rootView, id);
      if (summeryInsuName == null) {
        break missingId;
      }

      id = R.id.summeryInsuType;
      TextView summeryInsuType = ViewBindings.findChildViewById(rootView, id);
      if (summeryInsuType == null) {
        break missingId;
      }

      id = R.id.summeryInsuranceNumber;
      TextView summeryInsuranceNumber = ViewBindings.findChildViewById(rootView, id);
      if (summeryInsuranceNumber == null) {
        break missingId;
      }

      id = R.id.summeryIsLiable;
      TextView summeryIsLiable = ViewBindings.findChildViewById(rootView, id);
      if (summeryIsLiable == null) {
        break missingId;
      }

      id = R.id.summeryLicenseNumber;
      TextView summeryLicenseNumber = ViewBindings.findChildViewById(rootView, id);
      if (summeryLicenseNumber == null) {
        break missingId;
      }

      id = R.id.summeryMobileNumber;
      TextView summeryMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (summeryMobileNumber == null) {
        break missingId;
      }

      id = R.id.summeryNationality;
      TextView summeryNationality = ViewBindings.findChildViewById(rootView, id);
      if (summeryNationality == null) {
        break missingId;
      }

      id = R.id.summeryOwnerName;
      TextView summeryOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (summeryOwnerName == null) {
        break missingId;
      }

      id = R.id.summeryPlateCodeCategory;
      TextView summeryPlateCodeCategory = ViewBindings.findChildViewById(rootView, id);
      if (summeryPlateCodeCategory == null) {
        break missingId;
      }

      id = R.id.summeryPlateNumber;
      TextView summeryPlateNumber = ViewBindings.findChildViewById(rootView, id);
      if (summeryPlateNumber == null) {
        break missingId;
      }

      id = R.id.summerySource;
      TextView summerySource = ViewBindings.findChildViewById(rootView, id);
      if (summerySource == null) {
        break missingId;
      }

      id = R.id.summerySourceL;
      TextView summerySourceL = ViewBindings.findChildViewById(rootView, id);
      if (summerySourceL == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.top_bar_rl;
      RelativeLayout topBarRl = ViewBindings.findChildViewById(rootView, id);
      if (topBarRl == null) {
        break missingId;
      }

      // web_view is the last lookup, so reaching the constructor call means all 27 ids resolved.
      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // rootView is cast again for the root parameter; this cannot fail here because the same cast
      // already succeeded for baseView.
      return new ActivityReportDetailsBinding((ConstraintLayout) rootView, accidentNumberTv,
          backButton, baseView, bgImage, paidTv, payLaterButton, payNowButton, ixvatraIv, summeryDob,
          summeryDriverName, summeryEmailId, summeryExpirydate, summeryGenderr, summeryInsuName,
          summeryInsuType, summeryInsuranceNumber, summeryIsLiable, summeryLicenseNumber,
          summeryMobileNumber, summeryNationality, summeryOwnerName, summeryPlateCodeCategory,
          summeryPlateNumber, summerySource, summerySourceL, titleTv, topBarRl, webView);
    }
    // id still holds the lookup that failed, so the message names that view. For example, a
    // missing paid_tv gives "Missing required view with ID: zalvator.ixvatra.ae:id/paid_tv".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps bind's @NonNull result, and the message carries
    // the full resource name of the absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
