/*
 * Gives typed access to the views of the activity_motor_check_home layout: thirty-two children
 * found by ID, plus the root ConstraintLayout, which is also exposed as baseView. Either inflate
 * overload builds the tree and passes it to bind. bind checks every required child in a fixed
 * order, stops at the first absent one with a NullPointerException naming it, and otherwise hands
 * all references to the private constructor. Fields mix platform widgets, AppCompat variants, a
 * RecyclerView and a country code picker widget, so each lookup's declared type must match what
 * the layout defines. The object keeps no other state and does nothing after construction.
 */
package zalvator.ixvatra.ae.databinding;

import zalvator.ixvatra.ae.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hbb20.CountryCodePicker;

public final class ActivityMotorCheckHomeBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind stores this very object in baseView as well, and getRoot
   * returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Its ID is arrow2, unlike arrow_3 and arrow_4 for the next two fields, so renaming IDs in the
   * layout means updating the matching lookup in bind for each field.
   */
  @NonNull
  public final ImageView arrow2;

  @NonNull
  public final ImageView arrow3;

  @NonNull
  public final ImageView arrow4;

  @NonNull
  public final ImageView arrowIv;

  @NonNull
  public final AppCompatImageView autoxpressIv;

  /**
   * Uses the same ID, back_button, as the other bindings in this package; each binding searches
   * only under its own root, so the shared name causes no mix-up.
   */
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ConstraintLayout baseView;

  @NonNull
  public final ConstraintLayout bookCl;

  @NonNull
  public final AppCompatTextView bookTitleTv;

  @NonNull
  public final AppCompatTextView carDetailsTv;

  @NonNull
  public final AppCompatImageView carIv;

  @NonNull
  public final AppCompatTextView carNameTv;

  @NonNull
  public final AppCompatImageView dateIv;

  @NonNull
  public final ImageView deleteCarIv;

  @NonNull
  public final AppCompatTextView estimateTv;

  /**
   * Country code picker widget; bind requires the layout's get_otp_country_code_picker view to be
   * of exactly this type or a subclass.
   */
  @NonNull
  public final CountryCodePicker getOtpCountryCodePicker;

  /**
   * Typed as plain View, so any widget with ID line_6 satisfies the lookup.
   */
  @NonNull
  public final View line6;

  @NonNull
  public final AppCompatImageView locationIv;

  @NonNull
  public final TextView locationValueTv;

  /**
   * The binding only references this list; it sets no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView mcServicesRv;

  @NonNull
  public final ConstraintLayout mobileNumberCl;

  /**
   * Editable field; the binding only holds a reference to it and reads or validates nothing.
   */
  @NonNull
  public final AppCompatEditText mobileNumberValueEt;

  @NonNull
  public final TextView scheduleDatetimeTv;

  @NonNull
  public final AppCompatButton selectCarButton;

  @NonNull
  public final ConstraintLayout selectDatetimeCl;

  @NonNull
  public final ConstraintLayout selectLocationCl;

  @NonNull
  public final ConstraintLayout selectSlotCl;

  @NonNull
  public final ConstraintLayout selectedCarCl;

  @NonNull
  public final LinearLayout servicesLl;

  @NonNull
  public final AppCompatImageView slotIv;

  @NonNull
  public final TextView slotTv;

  /**
   * An AppCompatTextView here, while labels such as slotTv and locationValueTv are plain TextView,
   * so each field's type follows its own tag in the layout.
   */
  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final RelativeLayout topBarRl;

  /**
   * Takes already-checked references in the same order bind collects them; being private,
   * instances come only through bind.
   */
  private ActivityMotorCheckHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrow2, @NonNull ImageView arrow3, @NonNull ImageView arrow4,
      @NonNull ImageView arrowIv, @NonNull AppCompatImageView autoxpressIv,
      @NonNull ImageButton backButton, @NonNull ConstraintLayout baseView,
      @NonNull ConstraintLayout bookCl, @NonNull AppCompatTextView bookTitleTv,
      @NonNull AppCompatTextView carDetailsTv, @NonNull AppCompatImageView carIv,
      @NonNull AppCompatTextView carNameTv, @NonNull AppCompatImageView dateIv,
      @NonNull ImageView deleteCarIv, @NonNull AppCompatTextView estimateTv,
      @NonNull CountryCodePicker getOtpCountryCodePicker, @NonNull View line6,
      @NonNull AppCompatImageView locationIv, @NonNull TextView locationValueTv,
      @NonNull RecyclerView mcServicesRv, @NonNull ConstraintLayout mobileNumberCl,
      @NonNull AppCompatEditText mobileNumberValueEt, @NonNull TextView scheduleDatetimeTv,
      @NonNull AppCompatButton selectCarButton, @NonNull ConstraintLayout selectDatetimeCl,
      @NonNull ConstraintLayout selectLocationCl, @NonNull ConstraintLayout selectSlotCl,
      @NonNull ConstraintLayout selectedCarCl, @NonNull LinearLayout servicesLl,
      @NonNull AppCompatImageView slotIv, @NonNull TextView slotTv,
      @NonNull AppCompatTextView titleTv, @NonNull RelativeLayout topBarRl) {
    // Plain assignments with no checks; the non-null guarantee comes entirely from bind.
    this.rootView = rootView;
    this.arrow2 = arrow2;
    this.arrow3 = arrow3;
    this.arrow4 = arrow4;
    this.arrowIv = arrowIv;
    this.autoxpressIv = autoxpressIv;
    this.backButton = backButton;
    this.baseView = baseView;
    this.bookCl = bookCl;
    this.bookTitleTv = bookTitleTv;
    this.carDetailsTv = carDetailsTv;
    this.carIv = carIv;
    this.carNameTv = carNameTv;
    this.dateIv = dateIv;
    this.deleteCarIv = deleteCarIv;
    this.estimateTv = estimateTv;
    this.getOtpCountryCodePicker = getOtpCountryCodePicker;
    this.line6 = line6;
    this.locationIv = locationIv;
    this.locationValueTv = locationValueTv;
    this.mcServicesRv = mcServicesRv;
    this.mobileNumberCl = mobileNumberCl;
    this.mobileNumberValueEt = mobileNumberValueEt;
    this.scheduleDatetimeTv = scheduleDatetimeTv;
    this.selectCarButton = selectCarButton;
    this.selectDatetimeCl = selectDatetimeCl;
    this.selectLocationCl = selectLocationCl;
    this.selectSlotCl = selectSlotCl;
    this.selectedCarCl = selectedCarCl;
    this.servicesLl = servicesLl;
    this.slotIv = slotIv;
    this.slotTv = slotTv;
    this.titleTv = titleTv;
    this.topBarRl = topBarRl;
  }

  /**
   * Returns the same object as baseView; the override narrows ViewBinding's View return type to
   * ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMotorCheckHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attach, so the root gets
    // no layout params derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMotorCheckHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached: the parent, if any, only supplies layout params. Attaching happens
    // separately below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_motor_check_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a layout lacking a required child throws only after the root
    // has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMotorCheckHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step assigns id before its lookup, so on break this variable holds the ID of the first
    // missing view. Checks run in the order written, from arrow2 to top_bar_rl, and views after a
    // failure are not examined.
    missingId: {
      id = R.id.arrow2;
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

      id = R.id.arrow_iv;
      ImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv == null) {
        break missingId;
      }

      id = R.id.autoxpress_iv;
      AppCompatImageView autoxpressIv = ViewBindings.findChildViewById(rootView, id);
      if (autoxpressIv == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // The root is taken as baseView without a search; the cast throws ClassCastException, not
      // the missing-ID error, if the root is another view type.
      ConstraintLayout baseView = (ConstraintLayout) rootView;

      id = R.id.book_cl;
      ConstraintLayout bookCl = ViewBindings.findChildViewById(rootView, id);
      if (bookCl == null) {
        break missingId;
      }

      id = R.id.book_title_tv;
      AppCompatTextView bookTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (bookTitleTv == null) {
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

      id = R.id.date_iv;
      AppCompatImageView dateIv = ViewBindings.findChildViewById(rootView, id);
      if (dateIv == null) {
        break missingId;
      }

      id = R.id.delete_car_iv;
      ImageView deleteCarIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteCarIv == null) {
        break missingId;
      }

      id = R.id.estimate_tv;
      AppCompatTextView estimateTv = ViewBindings.findChildViewById(rootView, id);
      if (estimateTv == null) {
        break missingId;
      }

      id = R.id.get_otp_country_code_picker;
      // The generic lookup is cast to the declared variable type, so a view with this ID but an
      // unrelated class fails with ClassCastException here rather than breaking out.
      CountryCodePicker getOtpCountryCodePicker = ViewBindings.findChildViewById(rootView, id);
      if (getOtpCountryCodePicker == null) {
        break missingId;
      }

      id = R.id.line_6;
      View line6 = ViewBindings.findChildViewById(rootView, id);
      if (line6 == null) {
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

      id = R.id.mc_services_rv;
      RecyclerView mcServicesRv = ViewBindings.findChildViewById(rootView, id);
      if (mcServicesRv == null) {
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

      id = R.id.schedule_datetime_tv;
      TextView scheduleDatetimeTv = ViewBindings.findChildViewById(rootView, id);
      if (scheduleDatetimeTv == null) {
        break missingId;
      }

      id = R.id.select_car_button;
      AppCompatButton selectCarButton = ViewBindings.findChildViewById(rootView, id);
      if (selectCarButton == null) {
        break missingId;
      }

      id = R.id.select_datetime_cl;
      ConstraintLayout selectDatetimeCl = ViewBindings.findChildViewById(rootView, id);
      if (selectDatetimeCl == null) {
        break missingId;
      }

      id = R.id.select_location_cl;
      ConstraintLayout selectLocationCl = ViewBindings.findChildViewById(rootView, id);
      if (selectLocationCl == null) {
        break missingId;
      }

      id = R.id.select_slot_cl;
      ConstraintLayout selectSlotCl = ViewBindings.findChildViewById(rootView, id);
      if (selectSlotCl == null) {
        break missingId;
      }

      id = R.id.selected_car_cl;
      ConstraintLayout selectedCarCl = ViewBindings.findChildViewById(rootView, id);
      if (selectedCarCl == null) {
        break missingId;
      }

      id = R.id.services_ll;
      // A LinearLayout, unlike the ConstraintLayout sections around it; changing its tag in the
      // layout means changing this type too.
      LinearLayout servicesLl = ViewBindings.findChildViewById(rootView, id);
      if (servicesLl == null) {
        break missingId;
      }

      id = R.id.slot_iv;
      AppCompatImageView slotIv = ViewBindings.findChildViewById(rootView, id);
      if (slotIv == null) {
        break missingId;
      }

      id = R.id.slot_tv;
      TextView slotTv = ViewBindings.findChildViewById(rootView, id);
      if (slotTv == null) {
        break missingId;
      }

      // title_tv and top_bar_rl are the last two checks; if both were missing, only title_tv would
      // be reported, because the block exits at the first failure.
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

      // Reached only when all thirty-two lookups succeeded; rootView is cast again for the root
      // field, matching the earlier baseView cast.
      return new ActivityMotorCheckHomeBinding((ConstraintLayout) rootView, arrow2, arrow3, arrow4,
          arrowIv, autoxpressIv, backButton, baseView, bookCl, bookTitleTv, carDetailsTv, carIv,
          carNameTv, dateIv, deleteCarIv, estimateTv, getOtpCountryCodePicker, line6, locationIv,
          locationValueTv, mcServicesRv, mobileNumberCl, mobileNumberValueEt, scheduleDatetimeTv,
          selectCarButton, selectDatetimeCl, selectLocationCl, selectSlotCl, selectedCarCl,
          servicesLl, slotIv, slotTv, titleTv, topBarRl);
    }
    // Resolves the remembered ID to its full resource name; if delete_car_iv is absent, for
    // example, the message ends with :id/delete_car_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
