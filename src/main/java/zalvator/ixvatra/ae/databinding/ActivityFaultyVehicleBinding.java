/*
 * Gives typed access to the views of the activity_faulty_vehicle layout, so screen code can read
 * and change its fields, buttons, radio group and country-code picker without calling findViewById
 * each time. Control flows one way: inflate builds the view tree with the platform LayoutInflater,
 * adds it to a parent if asked, then hands the tree to bind. bind looks up each required child by
 * ID in a fixed order and stops at the first one that is absent, throwing an exception that names
 * that ID. The private constructor runs only when every lookup succeeds, so no instance holds a
 * null field, and its fields never change after that.
 */
package zalvator.ixvatra.ae.databinding;

import zalvator.ixvatra.ae.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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

import com.hbb20.CountryCodePicker;

/**
 * A binding points at one view tree for its whole life because every field is final and set once.
 * To work with a new tree, call inflate or bind again and use the new object. Holding an old
 * binding keeps that tree's views reachable.
 */
public final class ActivityFaultyVehicleBinding implements ViewBinding {
  /**
   * Set from the view passed to bind, cast to ConstraintLayout. A root of any other type fails
   * with ClassCastException at the cast in bind, not with the missing-view exception. The
   * exception only surfaces if arrow_2, arrow_3, arrow_4 and back_button are all found first.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow2;

  @NonNull
  public final ImageView arrow3;

  @NonNull
  public final ImageView arrow4;

  @NonNull
  public final ImageButton backButton;

  /**
   * Holds the same object as rootView, because bind fills it by casting the root, not by an ID
   * lookup. Changes made through either field affect the one root layout.
   */
  @NonNull
  public final ConstraintLayout baseView;

  @NonNull
  public final AppCompatImageView bgImage;

  @NonNull
  public final AppCompatTextView carDetailsTv;

  @NonNull
  public final AppCompatImageView carIv;

  @NonNull
  public final AppCompatTextView carNameTv;

  @NonNull
  public final ImageView deleteCarIv;

  @NonNull
  public final ConstraintLayout dobCl;

  @NonNull
  public final AppCompatTextView dobTitleTv;

  @NonNull
  public final TextView dobValueTv;

  @NonNull
  public final ImageView drivingLicenseFrontIcIv;

  @NonNull
  public final ImageView drivingLicenseFrontIv;

  @NonNull
  public final TextView drivingLicenseFrontTv;

  @NonNull
  public final AppCompatTextView emailTitleTv;

  @NonNull
  public final AppCompatEditText emailValueEt;

  /**
   * The country-code picker comes from the com.hbb20 library, so this class depends on that
   * library being on the classpath. bind requires a view with this ID whose class is
   * CountryCodePicker.
   */
  @NonNull
  public final CountryCodePicker getOtpCountryCodePicker;

  @NonNull
  public final ConstraintLayout licenseBackCl;

  @NonNull
  public final ImageView licenseBackIv;

  @NonNull
  public final AppCompatTextView licenseBackTitleTv;

  @NonNull
  public final TextView licenseBackTv;

  @NonNull
  public final AppCompatTextView licenseBackValueTv;

  @NonNull
  public final ConstraintLayout licenseFrontCl;

  @NonNull
  public final AppCompatTextView licenseFrontTitleTv;

  @NonNull
  public final AppCompatTextView licenseFrontValueTv;

  @NonNull
  public final AppCompatTextView licenseNumberTitleTv;

  @NonNull
  public final AppCompatEditText licenseNumberValueEt;

  @NonNull
  public final ConstraintLayout licenseSourceCl;

  @NonNull
  public final AppCompatTextView licenseSourceTitleTv;

  @NonNull
  public final TextView licenseSourceValueTv;

  /**
   * The line1 to line8 fields are typed as plain View, so bind only checks that each exists. Any
   * view class with these IDs is accepted, and a caller needs a cast to use subclass methods.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final View line6;

  @NonNull
  public final View line7;

  @NonNull
  public final View line8;

  @NonNull
  public final ConstraintLayout mobileNumberCl;

  @NonNull
  public final AppCompatEditText mobileNumberValueEt;

  @NonNull
  public final ConstraintLayout nationalityCl;

  @NonNull
  public final AppCompatTextView nationalityTitleTv;

  @NonNull
  public final TextView nationalityValueTv;

  @NonNull
  public final AppCompatButton nextButton;

  @NonNull
  public final RadioButton radioFemale;

  /**
   * The group and both radio buttons are stored as separate fields, each found from the root by
   * its own ID. Reading the checked gender goes through the group, while the buttons give direct
   * access to each option.
   */
  @NonNull
  public final RadioGroup radioGroupGender;

  @NonNull
  public final RadioButton radioMale;

  @NonNull
  public final AppCompatImageView ixvatraIv;

  @NonNull
  public final AppCompatButton selectCarButton;

  @NonNull
  public final ConstraintLayout selectedCarCl;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final RelativeLayout topBarRl;

  @NonNull
  public final ImageView uploadBackIv;

  /**
   * Private, so bind is the only place that creates instances, and every instance has passed all
   * of bind's null checks. Many parameters share a type, such as the eight View lines and several
   * ConstraintLayout containers. If two arguments swap in the call inside bind, the code still
   * compiles but wires the wrong views, so argument order must match this parameter list exactly.
   */
  private ActivityFaultyVehicleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrow2, @NonNull ImageView arrow3, @NonNull ImageView arrow4,
      @NonNull ImageButton backButton, @NonNull ConstraintLayout baseView,
      @NonNull AppCompatImageView bgImage, @NonNull AppCompatTextView carDetailsTv,
      @NonNull AppCompatImageView carIv, @NonNull AppCompatTextView carNameTv,
      @NonNull ImageView deleteCarIv, @NonNull ConstraintLayout dobCl,
      @NonNull AppCompatTextView dobTitleTv, @NonNull TextView dobValueTv,
      @NonNull ImageView drivingLicenseFrontIcIv, @NonNull ImageView drivingLicenseFrontIv,
      @NonNull TextView drivingLicenseFrontTv, @NonNull AppCompatTextView emailTitleTv,
      @NonNull AppCompatEditText emailValueEt, @NonNull CountryCodePicker getOtpCountryCodePicker,
      @NonNull ConstraintLayout licenseBackCl, @NonNull ImageView licenseBackIv,
      @NonNull AppCompatTextView licenseBackTitleTv, @NonNull TextView licenseBackTv,
      @NonNull AppCompatTextView licenseBackValueTv, @NonNull ConstraintLayout licenseFrontCl,
      @NonNull AppCompatTextView licenseFrontTitleTv,
      @NonNull AppCompatTextView licenseFrontValueTv,
      @NonNull AppCompatTextView licenseNumberTitleTv,
      @NonNull AppCompatEditText licenseNumberValueEt, @NonNull ConstraintLayout licenseSourceCl,
      @NonNull AppCompatTextView licenseSourceTitleTv, @NonNull TextView licenseSourceValueTv,
      @NonNull View line1, @NonNull View line2, @NonNull View line3, @NonNull View line4,
      @NonNull View line5, @NonNull View line6, @NonNull View line7, @NonNull View line8,
      @NonNull ConstraintLayout mobileNumberCl, @NonNull AppCompatEditText mobileNumberValueEt,
      @NonNull ConstraintLayout nationalityCl, @NonNull AppCompatTextView nationalityTitleTv,
      @NonNull TextView nationalityValueTv, @NonNull AppCompatButton nextButton,
      @NonNull RadioButton radioFemale, @NonNull RadioGroup radioGroupGender,
      @NonNull RadioButton radioMale, @NonNull AppCompatImageView ixvatraIv,
      @NonNull AppCompatButton selectCarButton, @NonNull ConstraintLayout selectedCarCl,
      @NonNull AppCompatTextView titleTv, @NonNull RelativeLayout topBarRl,
      @NonNull ImageView uploadBackIv) {
    this.rootView = rootView;
    this.arrow2 = arrow2;
    this.arrow3 = arrow3;
    this.arrow4 = arrow4;
    this.backButton = backButton;
    this.baseView = baseView;
    this.bgImage = bgImage;
    this.carDetailsTv = carDetailsTv;
    this.carIv = carIv;
    this.carNameTv = carNameTv;
    this.deleteCarIv = deleteCarIv;
    this.dobCl = dobCl;
    this.dobTitleTv = dobTitleTv;
    this.dobValueTv = dobValueTv;
    this.drivingLicenseFrontIcIv = drivingLicenseFrontIcIv;
    this.drivingLicenseFrontIv = drivingLicenseFrontIv;
    this.drivingLicenseFrontTv = drivingLicenseFrontTv;
    this.emailTitleTv = emailTitleTv;
    this.emailValueEt = emailValueEt;
    this.getOtpCountryCodePicker = getOtpCountryCodePicker;
    this.licenseBackCl = licenseBackCl;
    this.licenseBackIv = licenseBackIv;
    this.licenseBackTitleTv = licenseBackTitleTv;
    this.licenseBackTv = licenseBackTv;
    this.licenseBackValueTv = licenseBackValueTv;
    this.licenseFrontCl = licenseFrontCl;
    this.licenseFrontTitleTv = licenseFrontTitleTv;
    this.licenseFrontValueTv = licenseFrontValueTv;
    this.licenseNumberTitleTv = licenseNumberTitleTv;
    this.licenseNumberValueEt = licenseNumberValueEt;
    this.licenseSourceCl = licenseSourceCl;
    this.licenseSourceTitleTv = licenseSourceTitleTv;
    this.licenseSourceValueTv = licenseSourceValueTv;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.line7 = line7;
    this.line8 = line8;
    this.mobileNumberCl = mobileNumberCl;
    this.mobileNumberValueEt = mobileNumberValueEt;
    this.nationalityCl = nationalityCl;
    this.nationalityTitleTv = nationalityTitleTv;
    this.nationalityValueTv = nationalityValueTv;
    this.nextButton = nextButton;
    this.radioFemale = radioFemale;
    this.radioGroupGender = radioGroupGender;
    this.radioMale = radioMale;
    this.ixvatraIv = ixvatraIv;
    this.selectCarButton = selectCarButton;
    this.selectedCarCl = selectedCarCl;
    this.titleTv = titleTv;
    this.topBarRl = topBarRl;
    this.uploadBackIv = uploadBackIv;
  }

  /**
   * Returns the root layout that the caller must put on screen, for example through
   * setContentView, when the one-argument inflate was used. The return type narrows the
   * interface's View to ConstraintLayout, so layout-specific methods need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false. The root gets no parent LayoutParams and is not attached
   * anywhere, so placing getRoot() is left to the caller.
   */
  @NonNull
  public static ActivityFaultyVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation and attachment are two separate steps. The parent is still passed to the inflater so
   * the root's layout attributes are resolved against it.
   */
  @NonNull
  public static ActivityFaultyVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is always false, so the call returns the inflated root
    // itself. If it were true, inflate would return the parent, and bind would then search and
    // cast the wrong view.
    View root = inflater.inflate(R.layout.activity_faulty_vehicle, parent, false);
    // When attachToParent is true, parent must not be null; otherwise addView throws
    // NullPointerException after inflation has already happened. parent is marked nullable only
    // for the case where the flag is false.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attachment, so a failed lookup throws while the new root is already
    // inside the parent.
    return bind(root);
  }

  /**
   * rootView must be the top of an activity_faulty_vehicle tree. ViewBindings.findChildViewById
   * searches the root's descendants but not the root itself, which is why the root is cast
   * directly instead of looked up.
   */
  @NonNull
  public static ActivityFaultyVehicleBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed. For example, if arrow_2 is found but arrow_3 is not, id equals R.id.arrow_3
    // when control reaches the throw, and the message names that resource.
    int id;
    // Each break jumps past the return straight to the throw below. The block cannot finish
    // normally because its last statement returns, so the throw runs only when a lookup came back
    // null.
    missingId: {
      // The order of these lookups decides which ID is reported. If several views are missing,
      // only the first one in this sequence appears in the exception, and views after it are never
      // searched.
      id = R.id.arrow_2;
      ImageView arrow2 = ViewBindings.findChildViewById(rootView, id);
      if (arrow2 == null) {
        break missingId;
      }

      id = R.id.arrow_3;
      ImageView arrow3 = ViewBindings.findChildViewById(rootView, id);
      if (arrow3 == null) {
        break missingId;
      }

      id = R.id.arrow_4;
      ImageView arrow4 = ViewBindings.findChildViewById(rootView, id);
      if (arrow4 == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // The cast sits after the back_button check, so a root of the wrong type goes undetected
      // whenever an earlier view is missing. That case throws the missing-view exception instead
      // of ClassCastException.
      ConstraintLayout baseView = (ConstraintLayout) rootView;

      id = R.id.bg_image;
      AppCompatImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.car_details_tv;
      // findChildViewById is generic, and the declared variable type sets the cast. A view that
      // has this ID but is not an AppCompatTextView throws ClassCastException here rather than
      // giving null.
      AppCompatTextView carDetailsTv = ViewBindings.findChildViewById(rootView, id);
      if (carDetailsTv == null) {
        break missingId;
      }

      id = R.id.car_iv;
      AppCompatImageView carIv = ViewBindings.findChildViewById(rootView, id);
      if (carIv == null) {
        break missingId;
      }

      id = R.id.car_name_tv;
      AppCompatTextView carNameTv = ViewBindings.findChildViewById(rootView, id);
      if (carNameTv == null) {
        break missingId;
      }

      id = R.id.delete_car_iv;
      ImageView deleteCarIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteCarIv == null) {
        break missingId;
      }

      id = R.id.dob_cl;
      ConstraintLayout dobCl = ViewBindings.findChildViewById(rootView, id);
      if (dobCl == null) {
        break missingId;
      }

      id = R.id.dob_title_tv;
      AppCompatTextView dobTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dobTitleTv == null) {
        break missingId;
      }

      id = R.id.dob_value_tv;
      TextView dobValueTv = ViewBindings.findChildViewById(rootView, id);
      if (dobValueTv == null) {
        break missingId;
      }

      id = R.id.driving_license_front_ic_iv;
      ImageView drivingLicenseFrontIcIv = ViewBindings.findChildViewById(rootView, id);
      if (drivingLicenseFrontIcIv == null) {
        break missingId;
      }

      id = R.id.driving_license_front_iv;
      ImageView drivingLicenseFrontIv = ViewBindings.findChildViewById(rootView, id);
      if (drivingLicenseFrontIv == null) {
        break missingId;
      }

      id = R.id.driving_license_front_tv;
      TextView drivingLicenseFrontTv = ViewBindings.findChildViewById(rootView, id);
      if (drivingLicenseFrontTv == null) {
        break missingId;
      }

      id = R.id.email_title_tv;
      AppCompatTextView emailTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (emailTitleTv == null) {
        break missingId;
      }

      id = R.id.email_value_et;
      AppCompatEditText emailValueEt = ViewBindings.findChildViewById(rootView, id);
      if (emailValueEt == null) {
        break missingId;
      }

      // As with the other lookups, the stored type is CountryCodePicker. A plain view given this
      // ID would fail the cast, not the null check.
      id = R.id.getOtp_countryCodePicker;
      CountryCodePicker getOtpCountryCodePicker = ViewBindings.findChildViewById(rootView, id);
      if (getOtpCountryCodePicker == null) {
        break missingId;
      }

      id = R.id.license_back_cl;
      ConstraintLayout licenseBackCl = ViewBindings.findChildViewById(rootView, id);
      if (licenseBackCl == null) {
        break missingId;
      }

      id = R.id.license_back_iv;
      ImageView licenseBackIv = ViewBindings.findChildViewById(rootView, id);
      if (licenseBackIv == null) {
        break missingId;
      }

      id = R.id.license_back_title_tv;
      AppCompatTextView licenseBackTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (licenseBackTitleTv == null) {
        break missingId;
      }

      id = R.id.license_back_tv;
      TextView licenseBackTv = ViewBindings.findChildViewById(rootView, id);
      if (licenseBackTv == null) {
        break missingId;
      }

      id = R.id.license_back_value_tv;
      AppCompatTextView licenseBackValueTv = ViewBindings.findChildViewById(rootView, id);
      if (licenseBackValueTv == null) {
        break missingId;
      }

      id = R.id.license_front_cl;
      ConstraintLayout licenseFrontCl = ViewBindings.findChildViewById(rootView, id);
      if (licenseFrontCl == null) {
        break missingId;
      }

      id = R.id.license_front_title_tv;
      AppCompatTextView licenseFrontTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (licenseFrontTitleTv == null) {
        break missingId;
      }

      id = R.id.license_front_value_tv;
      AppCompatTextView licenseFrontValueTv = ViewBindings.findChildViewById(rootView, id);
      if (licenseFrontValueTv == null) {
        break missingId;
      }

      id = R.id.license_number_title_tv;
      AppCompatTextView licenseNumberTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (licenseNumberTitleTv == null) {
        break missingId;
      }

      id = R.id.license_number_value_et;
      AppCompatEditText licenseNumberValueEt = ViewBindings.findChildViewById(rootView, id);
      if (licenseNumberValueEt == null) {
        break missingId;
      }

      id = R.id.license_source_cl;
      ConstraintLayout licenseSourceCl = ViewBindings.findChildViewById(rootView, id);
      if (licenseSourceCl == null) {
        break missingId;
      }

      id = R.id.license_source_title_tv;
      AppCompatTextView licenseSourceTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (licenseSourceTitleTv == null) {
        break missingId;
      }

      id = R.id.license_source_value_tv;
      TextView licenseSourceValueTv = ViewBindings.findChildViewById(rootView, id);
      if (licenseSourceValueTv == null) {
        break missingId;
      }

      // Declared as View, so these eight checks test presence only and accept any view class.
      id = R.id.line_1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line_3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line_4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line_5;
      View line5 = ViewBindings.findChildViewById(rootView, id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.line_6;
      View line6 = ViewBindings.findChildViewById(rootView, id);
      if (line6 == null) {
        break missingId;
      }

      id = R.id.line_7;
      View line7 = ViewBindings.findChildViewById(rootView, id);
      if (line7 == null) {
        break missingId;
      }

      id = R.id.line_8;
      View line8 = ViewBindings.findChildViewById(rootView, id);
      if (line8 == null) {
        break missingId;
      }

      id = R.id.mobile_number_cl;
      ConstraintLayout mobileNumberCl = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberCl == null) {
        break missingId;
      }

      // The mobile number field and the country-code picker found earlier are separate views.
      // Combining a dialing code with the typed number is left to code that uses both fields.
      id = R.id.mobile_number_value_et;
      AppCompatEditText mobileNumberValueEt = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberValueEt == null) {
        break missingId;
      }

      id = R.id.nationality_cl;
      ConstraintLayout nationalityCl = ViewBindings.findChildViewById(rootView, id);
      if (nationalityCl == null) {
        break missingId;
      }

      id = R.id.nationality_title_tv;
      AppCompatTextView nationalityTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (nationalityTitleTv == null) {
        break missingId;
      }

      id = R.id.nationality_value_tv;
      TextView nationalityValueTv = ViewBindings.findChildViewById(rootView, id);
      if (nationalityValueTv == null) {
        break missingId;
      }

      id = R.id.next_button;
      AppCompatButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.radioFemale;
      RadioButton radioFemale = ViewBindings.findChildViewById(rootView, id);
      if (radioFemale == null) {
        break missingId;
      }

      // The group is looked up between its two buttons. The order only changes which ID a failure
      // names when more than one of the three is absent.
      id = R.id.radioGroupGender;
      RadioGroup radioGroupGender = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupGender == null) {
        break missingId;
      }

      id = R.id.radioMale;
      RadioButton radioMale = ViewBindings.findChildViewById(rootView, id);
      if (radioMale == null) {
        break missingId;
      }

      // Looked up by the ID ixvatraIv as written. Renaming the ID in the layout requires the
      // matching change here and in the field.
      id = R.id.ixvatraIv;
      AppCompatImageView ixvatraIv = ViewBindings.findChildViewById(rootView, id);
      if (ixvatraIv == null) {
        break missingId;
      }

      id = R.id.select_car_button;
      AppCompatButton selectCarButton = ViewBindings.findChildViewById(rootView, id);
      if (selectCarButton == null) {
        break missingId;
      }

      id = R.id.selected_car_cl;
      ConstraintLayout selectedCarCl = ViewBindings.findChildViewById(rootView, id);
      if (selectedCarCl == null) {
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

      // This is the last required lookup. Reaching the return below means every view checked in
      // this block was found and had the expected type.
      id = R.id.upload_back_iv;
      ImageView uploadBackIv = ViewBindings.findChildViewById(rootView, id);
      if (uploadBackIv == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter, and baseView carries the earlier cast
      // of the same object, so two fields hold one reference.
      return new ActivityFaultyVehicleBinding((ConstraintLayout) rootView, arrow2, arrow3, arrow4,
          backButton, baseView, bgImage, carDetailsTv, carIv, carNameTv, deleteCarIv, dobCl,
          dobTitleTv, dobValueTv, drivingLicenseFrontIcIv, drivingLicenseFrontIv,
          drivingLicenseFrontTv, emailTitleTv, emailValueEt, getOtpCountryCodePicker, licenseBackCl,
          licenseBackIv, licenseBackTitleTv, licenseBackTv, licenseBackValueTv, licenseFrontCl,
          licenseFrontTitleTv, licenseFrontValueTv, licenseNumberTitleTv, licenseNumberValueEt,
          licenseSourceCl, licenseSourceTitleTv, licenseSourceValueTv, line1, line2, line3, line4,
          line5, line6, line7, line8, mobileNumberCl, mobileNumberValueEt, nationalityCl,
          nationalityTitleTv, nationalityValueTv, nextButton, radioFemale, radioGroupGender,
          radioMale, ixvatraIv, selectCarButton, selectedCarCl, titleTv, topBarRl, uploadBackIv);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:id/entry for
    // the message. A NullPointerException here means the layout lacks a required view, or the root
    // passed in was not this layout's root.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
