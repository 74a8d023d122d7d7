/*
 * Wraps one inflated view tree in an object whose public final fields give typed access to its
 * descendants: image views, text and edit text views, buttons, a radio group, layouts and a
 * country code picker. Either inflate overload inflates the layout referenced as
 * activity_accident_unknown, optionally adds it to a parent, and passes the result to bind. bind
 * looks up each child by id in a fixed order and hands every result to the private constructor.
 * Because bind is the only way to create an instance, a binding exists only when every lookup
 * succeeded. The root must be a ConstraintLayout, and it is returned by getRoot and also stored as
 * baseView.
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
 * Implements ViewBinding so callers can reach the root through getRoot without knowing this class.
 * Every field is final and there are no setters, so an instance never changes after construction.
 */
public final class ActivityAccidentUnknownBinding implements ViewBinding {
  /**
   * The view the whole binding was built from. It is kept private and exposed only through
   * getRoot, which narrows the return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the view that bind found for the matching id, here arrow_2. The
   * constructor assigns it once, so the binding keeps referring to the same view objects even if
   * the tree is later rearranged.
   */
  @NonNull
  public final ImageView arrow2;

  @NonNull
  public final ImageView arrow3;

  @NonNull
  public final ImageView arrow4;

  @NonNull
  public final ImageView arrow7;

  @NonNull
  public final ImageButton backButton;

  /**
   * This field is not looked up by id. bind fills it with the root itself, so baseView and the
   * private rootView are the same object.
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
   * Typed as CountryCodePicker from the imported com.hbb20 library. The element bound here must be
   * that class or a subclass, or bind fails with a ClassCastException when it assigns the lookup
   * result.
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
   * The eight line fields are typed as plain View, so the layout may use any view class for them
   * without breaking bind. Through these fields only the members of View are available.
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
  public final AppCompatImageView locationIv;

  @NonNull
  public final TextView locationValueTv;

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
  public final AppCompatEditText notesValueEt;

  @NonNull
  public final RadioButton radioFemale;

  /**
   * The group and its two RadioButtons are found by separate lookups. Each button is therefore
   * reachable directly, not only through the group.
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
  public final ConstraintLayout selectLocationCl;

  @NonNull
  public final ConstraintLayout selectedCarCl;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final RelativeLayout topBarRl;

  @NonNull
  public final ImageView uploadBackIv;

  @NonNull
  public final ConstraintLayout vehicleBackCl;

  @NonNull
  public final ImageView vehicleBackIv;

  @NonNull
  public final TextView vehicleBackTv;

  @NonNull
  public final ConstraintLayout vehicleDamageCl;

  @NonNull
  public final ImageView vehicleDamageIv;

  @NonNull
  public final TextView vehicleDamageTv;

  @NonNull
  public final ConstraintLayout vehicleFrontCl;

  @NonNull
  public final ImageView vehicleFrontIv;

  @NonNull
  public final TextView vehicleFrontTv;

  @NonNull
  public final ConstraintLayout vehiclePlateCl;

  @NonNull
  public final ImageView vehiclePlateIv;

  @NonNull
  public final TextView vehiclePlateTv;

  @NonNull
  public final ImageView vehicleUploadBackIv;

  @NonNull
  public final ImageView vehicleUploadDamageIv;

  @NonNull
  public final ImageView vehicleUploadFrontIv;

  @NonNull
  public final ImageView vehicleUploadPlateIv;

  /**
   * The constructor is private, so bind is the single way to build a binding. Its parameter order
   * must match the argument list at the end of bind. Many neighbouring parameters share a type
   * (the four arrows, the eight lines, the long runs of ImageView), and swapping two of them would
   * still compile but attach fields to the wrong views.
   */
  private ActivityAccidentUnknownBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow2,
      @NonNull ImageView arrow3, @NonNull ImageView arrow4, @NonNull ImageView arrow7,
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
      @NonNull AppCompatTextView licenseFrontTitleTv, @NonNull AppCompatTextView licenseFrontValueTv,
      @NonNull AppCompatTextView licenseNumberTitleTv, @NonNull AppCompatEditText licenseNumberValueEt,
      @NonNull ConstraintLayout licenseSourceCl, @NonNull AppCompatTextView licenseSourceTitleTv,
      @NonNull TextView licenseSourceValueTv, @NonNull View line1, @NonNull View line2,
      @NonNull View line3, @NonNull View line4, @NonNull View line5, @NonNull View line6,
      @NonNull View line7, @NonNull View line8, @NonNull AppCompatImageView locationIv,
      @NonNull TextView locationValueTv, @NonNull ConstraintLayout mobileNumberCl,
      @NonNull AppCompatEditText mobileNumberValueEt, @NonNull ConstraintLayout nationalityCl,
      @NonNull AppCompatTextView nationalityTitleTv, @NonNull TextView nationalityValueTv,
      @NonNull AppCompatButton nextButton, @NonNull AppCompatEditText notesValueEt,
      @NonNull RadioButton radioFemale, @NonNull RadioGroup radioGroupGender,
      @NonNull RadioButton radioMale, @NonNull AppCompatImageView ixvatraIv,
      @NonNull AppCompatButton selectCarButton, @NonNull ConstraintLayout selectLocationCl,
      @NonNull ConstraintLayout selectedCarCl, @NonNull AppCompatTextView titleTv,
      @NonNull RelativeLayout topBarRl, @NonNull ImageView uploadBackIv,
      @NonNull ConstraintLayout vehicleBackCl, @NonNull ImageView vehicleBackIv,
      @NonNull TextView vehicleBackTv, @NonNull ConstraintLayout vehicleDamageCl,
      @NonNull ImageView vehicleDamageIv, @NonNull TextView vehicleDamageTv,
      @NonNull ConstraintLayout vehicleFrontCl, @NonNull ImageView vehicleFrontIv,
      @NonNull TextView vehicleFrontTv, @NonNull ConstraintLayout vehiclePlateCl,
      @NonNull ImageView vehiclePlateIv, @NonNull TextView vehiclePlateTv,
      @NonNull ImageView vehicleUploadBackIv, @NonNull ImageView vehicleUploadDamageIv,
      @NonNull ImageView vehicleUploadFrontIv, @NonNull ImageView vehicleUploadPlateIv) {
    // These are plain assignments with no null checks. The NonNull annotations are not enforced at
    // runtime, so the guarantee that no field is null comes entirely from bind rejecting missing
    // views before it calls this constructor.
    this.rootView = rootView;
    this.arrow2 = arrow2;
    this.arrow3 = arrow3;
    this.arrow4 = arrow4;
    this.arrow7 = arrow7;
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
    this.locationIv = locationIv;
    this.locationValueTv = locationValueTv;
    this.mobileNumberCl = mobileNumberCl;
    this.mobileNumberValueEt = mobileNumberValueEt;
    this.nationalityCl = nationalityCl;
    this.nationalityTitleTv = nationalityTitleTv;
    this.nationalityValueTv = nationalityValueTv;
    this.nextButton = nextButton;
    this.notesValueEt = notesValueEt;
    this.radioFemale = radioFemale;
    this.radioGroupGender = radioGroupGender;
    this.radioMale = radioMale;
    this.ixvatraIv = ixvatraIv;
    this.selectCarButton = selectCarButton;
    this.selectLocationCl = selectLocationCl;
    this.selectedCarCl = selectedCarCl;
    this.titleTv = titleTv;
    this.topBarRl = topBarRl;
    this.uploadBackIv = uploadBackIv;
    this.vehicleBackCl = vehicleBackCl;
    this.vehicleBackIv = vehicleBackIv;
    this.vehicleBackTv = vehicleBackTv;
    this.vehicleDamageCl = vehicleDamageCl;
    this.vehicleDamageIv = vehicleDamageIv;
    this.vehicleDamageTv = vehicleDamageTv;
    this.vehicleFrontCl = vehicleFrontCl;
    this.vehicleFrontIv = vehicleFrontIv;
    this.vehicleFrontTv = vehicleFrontTv;
    this.vehiclePlateCl = vehiclePlateCl;
    this.vehiclePlateIv = vehiclePlateIv;
    this.vehiclePlateTv = vehiclePlateTv;
    this.vehicleUploadBackIv = vehicleUploadBackIv;
    this.vehicleUploadDamageIv = vehicleUploadDamageIv;
    this.vehicleUploadFrontIv = vehicleUploadFrontIv;
    this.vehicleUploadPlateIv = vehicleUploadPlateIv;
  }

  /**
   * Returns the view bind received, already cast to ConstraintLayout, so callers need no cast of
   * their own. It is the same object held in baseView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment. Without a parent, the inflater
   * cannot resolve the layout parameters declared on the root element against a container.
   */
  @NonNull
  public static ActivityAccidentUnknownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, then binds it. When a parent is given, it supplies the layout parameters
   * for the inflated root, while attachment is handled separately below.
   */
  @NonNull
  public static ActivityAccidentUnknownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. With false, the
    // inflater returns the inflated root rather than the parent, and bind needs the root. The root
    // is added to the parent in the next step instead.
    View root = inflater.inflate(R.layout.activity_accident_unknown, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly. The new view is appended after the parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attachment. If a required view is missing, the exception is thrown
    // after the root has already been added to the parent.
    return bind(root);
  }

  /**
   * Works on any already inflated tree, not only one produced by inflate. The tree must contain
   * every required id and its root must be a ConstraintLayout, or the call throws instead of
   * returning.
   */
  @NonNull
  public static ActivityAccidentUnknownBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives a break and can be turned into
    // a name for the error message.
    int id;
    // This labeled block is the single failure exit: any lookup that returns null breaks out of
    // it, skipping the constructor call, and execution falls through to the throw at the end. The
    // label and the local String declared later with the same name live in separate namespaces, so
    // they do not clash.
    missingId: {
      // Each step sets id before the lookup, so after a break id still holds the id that failed.
      // For example, if arrow_3 is absent, the arrow2 lookup succeeds, id becomes the arrow_3
      // value, that lookup yields null, and the error names arrow_3.
      id = R.id.arrow_2;
      // findChildViewById is generic in its return type, so the cast to ImageView happens at this
      // assignment. A view of an unrelated class under this id throws ClassCastException instead
      // of taking the missing-view path.
      ImageView arrow2 = ViewBindings.findChildViewById(rootView, id);
      if (arrow2 == null) {
        break missingId;
      }

      id = R.id.arrow_3;
      ImageView arrow3 = ViewBindings.findChildViewById(rootView, id);
      if (arrow3 == null) {
        break missingId;
      }

      // The lookup order follows this sequence, not the order of the layout file. When several ids
      // are missing, only the first one in this sequence is reported, and fixing it may reveal the
      // next.
      id = R.id.arrow_4;
      ImageView arrow4 = ViewBindings.findChildViewById(rootView, id);
      if (arrow4 == null) {
        break missingId;
      }

      id = R.id.arrow_7;
      ImageView arrow7 = ViewBindings.findChildViewById(rootView, id);
      if (arrow7 == null) {
        break missingId;
      }

      // The view under back_button must be an ImageButton or a subclass of it. A plain ImageView
      // under this id would fail the implicit cast here.
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // The root is used as baseView directly instead of being searched for. A root that is not a
      // ConstraintLayout throws ClassCastException here, after the earlier lookups have already
      // succeeded.
      ConstraintLayout baseView = (ConstraintLayout) rootView;

      id = R.id.bg_image;
      AppCompatImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.car_details_tv;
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

      // Containers such as dob_cl are required just like leaf views. Removing a wrapper from the
      // layout makes bind fail at this step even if the views it used to hold are still present.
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

      // The three driving_license_front ids are separate views: two ImageViews and a TextView.
      // Each must exist under its own id with a matching type.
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

      // Edit text views are bound like any other view. bind reads no text and sets no listeners,
      // so input handling is left to the code that holds the binding.
      id = R.id.email_value_et;
      AppCompatEditText emailValueEt = ViewBindings.findChildViewById(rootView, id);
      if (emailValueEt == null) {
        break missingId;
      }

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

      // A plain View lookup can only fail by absence, never by type, since any view can be
      // assigned to View.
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

      id = R.id.location_iv;
      AppCompatImageView locationIv = ViewBindings.findChildViewById(rootView, id);
      if (locationIv == null) {
        break missingId;
      }

      id = R.id.location_value_tv;
      TextView locationValueTv = ViewBindings.findChildViewById(rootView, id);
      if (locationValueTv == null) {
        break missingId;
      }

      id = R.id.mobile_number_cl;
      ConstraintLayout mobileNumberCl = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberCl == null) {
        break missingId;
      }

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

      id = R.id.notes_value_et;
      AppCompatEditText notesValueEt = ViewBindings.findChildViewById(rootView, id);
      if (notesValueEt == null) {
        break missingId;
      }

      // radioFemale is looked up before radioGroupGender. The order does not affect success, only
      // which id is named when several are missing at once.
      id = R.id.radioFemale;
      RadioButton radioFemale = ViewBindings.findChildViewById(rootView, id);
      if (radioFemale == null) {
        break missingId;
      }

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

      id = R.id.ixvatra_iv;
      AppCompatImageView ixvatraIv = ViewBindings.findChildViewById(rootView, id);
      if (ixvatraIv == null) {
        break missingId;
      }

      id = R.id.select_car_button;
      AppCompatButton selectCarButton = ViewBindings.findChildViewById(rootView, id);
      if (selectCarButton == null) {
        break missingId;
      }

      id = R.id.select_location_cl;
      ConstraintLayout selectLocationCl = ViewBindings.findChildViewById(rootView, id);
      if (selectLocationCl == null) {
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

      // topBarRl is the only RelativeLayout bound here. Changing top_bar_rl to another container
      // class in the layout requires changing this local type, the field and the constructor
      // parameter together.
      id = R.id.top_bar_rl;
      RelativeLayout topBarRl = ViewBindings.findChildViewById(rootView, id);
      if (topBarRl == null) {
        break missingId;
      }

      id = R.id.upload_back_iv;
      ImageView uploadBackIv = ViewBindings.findChildViewById(rootView, id);
      if (uploadBackIv == null) {
        break missingId;
      }

      // Each vehicle section is bound as a container, an ImageView and a TextView. The four
      // vehicle_upload ImageViews further down are looked up separately, by their own ids.
      id = R.id.vehicle_back_cl;
      ConstraintLayout vehicleBackCl = ViewBindings.findChildViewById(rootView, id);
      if (vehicleBackCl == null) {
        break missingId;
      }

      id = R.id.vehicle_back_iv;
      ImageView vehicleBackIv = ViewBindings.findChildViewById(rootView, id);
      if (vehicleBackIv == null) {
        break missingId;
      }

      id = R.id.vehicle_back_tv;
      TextView vehicleBackTv = ViewBindings.findChildViewById(rootView, id);
      if (vehicleBackTv == null) {
        break missingId;
      }

      id = R.id.vehicle_damage_cl;
      ConstraintLayout vehicleDamageCl = ViewBindings.findChildViewById(rootView, id);
      if (vehicleDamageCl == null) {
        break missingId;
      }

      id = R.id.vehicle_damage_iv;
      ImageView vehicleDamageIv = ViewBindings.findChildViewById(rootView, id);
      if (vehicleDamageIv == null) {
        break missingId;
      }

      id = R.id.vehicle_damage_tv;
      TextView vehicleDamageTv = ViewBindings.findChildViewById(rootView, id);
      if (vehicleDamageTv == null) {
        break missingId;
      }

      id = R.id.vehicle_front_cl;
      ConstraintLayout vehicleFrontCl = ViewBindings.findChildViewById(rootView, id);
      if (vehicleFrontCl == null) {
        break missingId;
      }

      id = R.id.vehicle_front_iv;
      ImageView vehicleFrontIv = ViewBindings.findChildViewById(rootView, id);
      if (vehicleFrontIv == null) {
        break missingId;
      }

      id = R.id.vehicle_front_tv;
      TextView vehicleFrontTv = ViewBindings.findChildViewById(rootView, id);
      if (vehicleFrontTv == null) {
        break missingId;
      }

      id = R.id.vehicle_plate_cl;
      ConstraintLayout vehiclePlateCl = ViewBindings.findChildViewById(rootView, id);
      if (vehiclePlateCl == null) {
        break missingId;
      }

      id = R.id.vehicle_plate_iv;
      ImageView vehiclePlateIv = ViewBindings.findChildViewById(rootView, id);
      if (vehiclePlateIv == null) {
        break missingId;
      }

      id = R.id.vehicle_plate_tv;
      TextView vehiclePlateTv = ViewBindings.findChildViewById(rootView, id);
      if (vehiclePlateTv == null) {
        break missingId;
      }

      id = R.id.vehicle_upload_back_iv;
      ImageView vehicleUploadBackIv = ViewBindings.findChildViewById(rootView, id);
      if (vehicleUploadBackIv == null) {
        break missingId;
      }

      id = R.id.vehicle_upload_damage_iv;
      ImageView vehicleUploadDamageIv = ViewBindings.findChildViewById(rootView, id);
      if (vehicleUploadDamageIv == null) {
        break missingId;
      }

      id = R.id.vehicle_upload_front_iv;
      ImageView vehicleUploadFrontIv = ViewBindings.findChildViewById(rootView, id);
      if (vehicleUploadFrontIv == null) {
        break missingId;
      }

      // This is the final lookup; reaching the return below means every id checked in this block
      // was found.
      id = R.id.vehicle_upload_plate_iv;
      ImageView vehicleUploadPlateIv = ViewBindings.findChildViewById(rootView, id);
      if (vehicleUploadPlateIv == null) {
        break missingId;
      }

      // The root is cast again for the private rootView. The arguments mirror the constructor's
      // parameters one for one, and baseView, the same object, fills its own slot separately.
      return new ActivityAccidentUnknownBinding((ConstraintLayout) rootView, arrow2, arrow3, arrow4,
          arrow7, backButton, baseView, bgImage, carDetailsTv, carIv, carNameTv, deleteCarIv, dobCl,
          dobTitleTv, dobValueTv, drivingLicenseFrontIcIv, drivingLicenseFrontIv,
          drivingLicenseFrontTv, emailTitleTv, emailValueEt, getOtpCountryCodePicker, licenseBackCl,
          licenseBackIv, licenseBackTitleTv, licenseBackTv, licenseBackValueTv, licenseFrontCl,
          licenseFrontTitleTv, licenseFrontValueTv, licenseNumberTitleTv, licenseNumberValueEt,
          licenseSourceCl, licenseSourceTitleTv, licenseSourceValueTv, line1, line2, line3, line4,
          line5, line6, line7, line8, locationIv, locationValueTv, mobileNumberCl,
          mobileNumberValueEt, nationalityCl, nationalityTitleTv, nationalityValueTv, nextButton,
          notesValueEt, radioFemale, radioGroupGender, radioMale, ixvatraIv, selectCarButton,
          selectLocationCl, selectedCarCl, titleTv, topBarRl, uploadBackIv, vehicleBackCl,
          vehicleBackIv, vehicleBackTv, vehicleDamageCl, vehicleDamageIv, vehicleDamageTv,
          vehicleFrontCl, vehicleFrontIv, vehicleFrontTv, vehiclePlateCl, vehiclePlateIv,
          vehiclePlateTv, vehicleUploadBackIv, vehicleUploadDamageIv, vehicleUploadFrontIv,
          vehicleUploadPlateIv);
    }
    // Runs only after a break. It converts the failing id into its full resource name, which
    // Android formats as package:type/entry. In the arrow_3 example, the name ends in id/arrow_3.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so no caller ever receives a
    // binding with a missing field. The message carries the id's name rather than its number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
