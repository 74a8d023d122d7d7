/*
 * Binds the views of one layout resource to typed fields, so callers can reach them without their
 * own findViewById calls. Either inflate variant turns the layout resource into a view tree and
 * passes its root to bind. bind looks up each required child by resource ID in a fixed order and
 * builds the instance through the private constructor. Fields are final and set once, so an
 * instance is a fixed snapshot of one inflated tree. If any required child is absent, no instance
 * is created; bind throws instead, naming the first missing ID.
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

public final class ActivityAutoXpressMobileHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the very object also stored in baseView, since
   * both come from casting the same root.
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
  public final ImageView arrowIv;

  @NonNull
  public final AppCompatImageView autoxpressIv;

  @NonNull
  public final RecyclerView axServicesRv;

  @NonNull
  public final ImageButton backButton;

  /**
   * Unlike the other fields, this one is not found among the children. bind fills it by casting
   * the root itself, so it and getRoot return one object.
   */
  @NonNull
  public final ConstraintLayout baseView;

  @NonNull
  public final ConstraintLayout bookCl;

  @NonNull
  public final AppCompatTextView bookTv;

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
  public final CountryCodePicker getOtpCountryCodePicker;

  @NonNull
  public final View line6;

  @NonNull
  public final AppCompatImageView locationIv;

  @NonNull
  public final TextView locationValueTv;

  @NonNull
  public final ConstraintLayout mobileNumberCl;

  @NonNull
  public final AppCompatEditText mobileNumberValueEt;

  @NonNull
  public final AppCompatTextView priceTv;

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

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final RelativeLayout topBarRl;

  /**
   * Only stores references and performs no checks of its own, so callers must pass views already
   * proven non-null, as bind does. The argument order must line up with the call at the end of
   * bind. Many parameters share a type, so a swap would compile yet wire the wrong view.
   */
  private ActivityAutoXpressMobileHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrow2, @NonNull ImageView arrow3, @NonNull ImageView arrow4,
      @NonNull ImageView arrowIv, @NonNull AppCompatImageView autoxpressIv,
      @NonNull RecyclerView axServicesRv, @NonNull ImageButton backButton,
      @NonNull ConstraintLayout baseView, @NonNull ConstraintLayout bookCl,
      @NonNull AppCompatTextView bookTv, @NonNull AppCompatTextView carDetailsTv,
      @NonNull AppCompatImageView carIv, @NonNull AppCompatTextView carNameTv,
      @NonNull AppCompatImageView dateIv, @NonNull ImageView deleteCarIv,
      @NonNull CountryCodePicker getOtpCountryCodePicker, @NonNull View line6,
      @NonNull AppCompatImageView locationIv, @NonNull TextView locationValueTv,
      @NonNull ConstraintLayout mobileNumberCl, @NonNull AppCompatEditText mobileNumberValueEt,
      @NonNull AppCompatTextView priceTv, @NonNull TextView scheduleDatetimeTv,
      @NonNull AppCompatButton selectCarButton, @NonNull ConstraintLayout selectDatetimeCl,
      @NonNull ConstraintLayout selectLocationCl, @NonNull ConstraintLayout selectSlotCl,
      @NonNull ConstraintLayout selectedCarCl, @NonNull LinearLayout servicesLl,
      @NonNull AppCompatImageView slotIv, @NonNull TextView slotTv,
      @NonNull AppCompatTextView titleTv, @NonNull RelativeLayout topBarRl) {
    this.rootView = rootView;
    this.arrow2 = arrow2;
    this.arrow3 = arrow3;
    this.arrow4 = arrow4;
    this.arrowIv = arrowIv;
    this.autoxpressIv = autoxpressIv;
    this.axServicesRv = axServicesRv;
    this.backButton = backButton;
    this.baseView = baseView;
    this.bookCl = bookCl;
    this.bookTv = bookTv;
    this.carDetailsTv = carDetailsTv;
    this.carIv = carIv;
    this.carNameTv = carNameTv;
    this.dateIv = dateIv;
    this.deleteCarIv = deleteCarIv;
    this.getOtpCountryCodePicker = getOtpCountryCodePicker;
    this.line6 = line6;
    this.locationIv = locationIv;
    this.locationValueTv = locationValueTv;
    this.mobileNumberCl = mobileNumberCl;
    this.mobileNumberValueEt = mobileNumberValueEt;
    this.priceTv = priceTv;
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
   * Returns the top-level ConstraintLayout of the inflated tree; every other field except baseView
   * is a descendant of it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching, so the root's layout
   * attributes have no parent to be resolved against.
   */
  @NonNull
  public static ActivityAutoXpressMobileHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a fresh view tree on every call and binds it; calling it twice yields two independent
   * trees and two bindings.
   */
  @NonNull
  public static ActivityAutoXpressMobileHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the inflater can build layout parameters for the root. Attaching is
    // always left false here, so the inflater returns the layout's own top element rather than
    // parent, and that is what bind receives.
    View root = inflater.inflate(R.layout.activity_auto_xpress_mobile_home, parent, false);
    // Attaching happens by hand after inflation; parent must be non-null whenever attachToParent
    // is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind may throw before anything is returned; if attachToParent was true, the root has already
    // been added to parent by then.
    return bind(root);
  }

  /**
   * Works on an already inflated tree as well as on one made by inflate. Each required child is
   * searched among the root's descendants with ViewBindings.findChildViewById and assigned to its
   * declared type. A view with the right ID but a different class therefore throws
   * ClassCastException rather than reaching the missing-ID path.
   */
  @NonNull
  public static ActivityAutoXpressMobileHomeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup just failed and the error path can name it.
    int id;
    // Breaking out of this block is the only way to reach the code after it, because the block
    // ends with a return. Each failed null check jumps straight to the error report and skips
    // every later lookup.
    missingId: {
      // Lookups run in a fixed order and id is updated before each one. For example, if arrow_2
      // and arrow_3 are found but arrow_4 is not, the break happens while id is R.id.arrow_4. Only
      // that name appears in the message, even if later views such as back_button are also absent.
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

      id = R.id.ax_services_rv;
      RecyclerView axServicesRv = ViewBindings.findChildViewById(rootView, id);
      if (axServicesRv == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // The root is not searched for by ID but cast directly, which throws ClassCastException if
      // the layout's top element is not a ConstraintLayout. No null check is needed because
      // rootView is the view passed in.
      ConstraintLayout baseView = (ConstraintLayout) rootView;

      id = R.id.book_cl;
      ConstraintLayout bookCl = ViewBindings.findChildViewById(rootView, id);
      if (bookCl == null) {
        break missingId;
      }

      id = R.id.book_tv;
      AppCompatTextView bookTv = ViewBindings.findChildViewById(rootView, id);
      if (bookTv == null) {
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

      id = R.id.getOtpCountryCodePicker;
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

      id = R.id.price_tv;
      AppCompatTextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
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

      id = R.id.titleTv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.top_bar_rl;
      RelativeLayout topBarRl = ViewBindings.findChildViewById(rootView, id);
      if (topBarRl == null) {
        break missingId;
      }

      // Reached only when all lookups have succeeded; the root is cast again for the private
      // rootView field, giving it the same object as baseView.
      return new ActivityAutoXpressMobileHomeBinding((ConstraintLayout) rootView, arrow2, arrow3,
          arrow4, arrowIv, autoxpressIv, axServicesRv, backButton, baseView, bookCl, bookTv,
          carDetailsTv, carIv, carNameTv, dateIv, deleteCarIv, getOtpCountryCodePicker, line6,
          locationIv, locationValueTv, mobileNumberCl, mobileNumberValueEt, priceTv,
          scheduleDatetimeTv, selectCarButton, selectDatetimeCl, selectLocationCl, selectSlotCl,
          selectedCarCl, servicesLl, slotIv, slotTv, titleTv, topBarRl);
    }
    // Translates the numeric ID into its full resource name, in package:type/entry form, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partially bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
