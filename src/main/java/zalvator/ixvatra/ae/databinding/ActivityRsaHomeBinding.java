/*
 * Binds the views of the activity_rsa_home layout to typed, non-null fields so callers can reach
 * each widget without repeated id lookups. Callers enter through inflate, which builds the view
 * tree and hands it to bind, or call bind directly on a tree they already hold. bind looks up each
 * required child id in a fixed order and builds an instance only when every lookup succeeds.
 * Otherwise it throws and names the first id it could not find. Instances never change after
 * construction, and every field points into the single tree rooted at getRoot.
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

/**
 * Implements ViewBinding, so getRoot is the one member the interface demands. The public widget
 * fields are final and filled only through the private constructor, which leaves bind and the
 * inflate overloads as the only ways to obtain an instance.
 */
public final class ActivityRsaHomeBinding implements ViewBinding {
  /**
   * The top of the inflated tree. bind casts it to ConstraintLayout, so a layout whose root is
   * another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow2;

  @NonNull
  public final ImageView arrow3;

  @NonNull
  public final ImageView arrowDrop3;

  @NonNull
  public final ImageView arrowIv;

  @NonNull
  public final AppCompatImageView autoxpressIv;

  @NonNull
  public final ImageButton backButton;

  /**
   * Holds the same object as rootView. bind fills it with a cast of the root rather than a child
   * lookup, so it is never null-checked.
   */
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

  @NonNull
  public final CountryCodePicker getOtpCountryCodePicker;

  @NonNull
  public final View line6;

  @NonNull
  public final AppCompatImageView locationDropIv;

  @NonNull
  public final TextView locationDropValueTv;

  @NonNull
  public final AppCompatImageView locationIv;

  @NonNull
  public final TextView locationValueTv;

  @NonNull
  public final ConstraintLayout mobileNumberCl;

  @NonNull
  public final AppCompatEditText mobileNumberValueEt;

  @NonNull
  public final RecyclerView rsaServicesRv;

  @NonNull
  public final TextView scheduleDatetimeTv;

  @NonNull
  public final AppCompatButton selectCarButton;

  @NonNull
  public final ConstraintLayout selectDatetimeCl;

  @NonNull
  public final ConstraintLayout selectLocationCl;

  @NonNull
  public final ConstraintLayout selectLocationDropCl;

  @NonNull
  public final ConstraintLayout selectedCarCl;

  @NonNull
  public final LinearLayout servicesLl;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final RelativeLayout topBarRl;

  private ActivityRsaHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow2,
      @NonNull ImageView arrow3, @NonNull ImageView arrowDrop3, @NonNull ImageView arrowIv,
      @NonNull AppCompatImageView autoxpressIv, @NonNull ImageButton backButton,
      @NonNull ConstraintLayout baseView, @NonNull ConstraintLayout bookCl,
      @NonNull AppCompatTextView bookTitleTv, @NonNull AppCompatTextView carDetailsTv,
      @NonNull AppCompatImageView carIv, @NonNull AppCompatTextView carNameTv,
      @NonNull AppCompatImageView dateIv, @NonNull ImageView deleteCarIv,
      @NonNull AppCompatTextView estimateTv, @NonNull CountryCodePicker getOtpCountryCodePicker,
      @NonNull View line6, @NonNull AppCompatImageView locationDropIv,
      @NonNull TextView locationDropValueTv, @NonNull AppCompatImageView locationIv,
      @NonNull TextView locationValueTv, @NonNull ConstraintLayout mobileNumberCl,
      @NonNull AppCompatEditText mobileNumberValueEt, @NonNull RecyclerView rsaServicesRv,
      @NonNull TextView scheduleDatetimeTv, @NonNull AppCompatButton selectCarButton,
      @NonNull ConstraintLayout selectDatetimeCl, @NonNull ConstraintLayout selectLocationCl,
      @NonNull ConstraintLayout selectLocationDropCl, @NonNull ConstraintLayout selectedCarCl,
      @NonNull LinearLayout servicesLl, @NonNull AppCompatTextView titleTv,
      @NonNull RelativeLayout topBarRl) {
    this.rootView = rootView;
    this.arrow2 = arrow2;
    this.arrow3 = arrow3;
    this.arrowDrop3 = arrowDrop3;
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
    this.locationDropIv = locationDropIv;
    this.locationDropValueTv = locationDropValueTv;
    this.locationIv = locationIv;
    this.locationValueTv = locationValueTv;
    this.mobileNumberCl = mobileNumberCl;
    this.mobileNumberValueEt = mobileNumberValueEt;
    this.rsaServicesRv = rsaServicesRv;
    this.scheduleDatetimeTv = scheduleDatetimeTv;
    this.selectCarButton = selectCarButton;
    this.selectDatetimeCl = selectDatetimeCl;
    this.selectLocationCl = selectLocationCl;
    this.selectLocationDropCl = selectLocationDropCl;
    this.selectedCarCl = selectedCarCl;
    this.servicesLl = servicesLl;
    this.titleTv = titleTv;
    this.topBarRl = topBarRl;
  }

  /**
   * Returns the object passed in as rootView, typed as ConstraintLayout rather than the View that
   * ViewBinding declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching. The root's layout params are therefore not built
   * against any parent container.
   */
  @NonNull
  public static ActivityRsaHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, it is used only to build layout params during inflation. Adding the view
   * to parent happens separately below.
   */
  @NonNull
  public static ActivityRsaHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false on purpose, so the inflater returns the layout's own root and not the parent.
    // bind needs that root to find the child ids and to cast it to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_rsa_home, parent, false);
    // attachToParent true needs a non-null parent, or addView is called on null and throws a
    // NullPointerException. The view is added before bind runs, so a later bind failure still
    // leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // Can throw the missing-view NullPointerException from bind. In that case no binding is
    // returned, even though the view was inflated.
    return bind(root);
  }

  /**
   * Works on any tree whose root is a ConstraintLayout and which contains every required id. It
   * returns a new instance each call and does not cache one on the view.
   */
  @NonNull
  public static ActivityRsaHomeBinding bind(@NonNull View rootView) {
    // Records the id being looked up at each step. When the block is left early, it still holds
    // the id whose lookup returned null.
    int id;
    // A labeled block used as an early exit. Each failed lookup breaks out to the error path
    // below, and reaching the return inside means every lookup succeeded.
    missingId: {
      // findChildViewById returns null when no view with this id exists under rootView. The result
      // is cast to the declared local type at the assignment, so a view of a different class
      // throws ClassCastException here, not null.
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

      id = R.id.arrow_drop_3;
      ImageView arrowDrop3 = ViewBindings.findChildViewById(rootView, id);
      if (arrowDrop3 == null) {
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

      // Placed in alphabetical order among the lookups but does no lookup. It only reuses the
      // root, so it cannot fail with the missing-id error.
      ConstraintLayout baseView = (ConstraintLayout) rootView;

      // The lookups run in a fixed order and stop at the first null. If several ids are absent,
      // only the earliest in this sequence is reported; for example, if both book_cl and title_tv
      // are missing, the message names book_cl.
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

      id = R.id.location_drop_iv;
      AppCompatImageView locationDropIv = ViewBindings.findChildViewById(rootView, id);
      if (locationDropIv == null) {
        break missingId;
      }

      id = R.id.location_drop_value_tv;
      TextView locationDropValueTv = ViewBindings.findChildViewById(rootView, id);
      if (locationDropValueTv == null) {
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

      id = R.id.rsa_services_rv;
      RecyclerView rsaServicesRv = ViewBindings.findChildViewById(rootView, id);
      if (rsaServicesRv == null) {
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

      id = R.id.select_location_drop_cl;
      ConstraintLayout selectLocationDropCl = ViewBindings.findChildViewById(rootView, id);
      if (selectLocationDropCl == null) {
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

      // Casts rootView again for the private rootView field. This yields the same object already
      // held in baseView, so getRoot() and baseView always refer to one view.
      return new ActivityRsaHomeBinding((ConstraintLayout) rootView, arrow2, arrow3, arrowDrop3,
          arrowIv, autoxpressIv, backButton, baseView, bookCl, bookTitleTv, carDetailsTv, carIv,
          carNameTv, dateIv, deleteCarIv, estimateTv, getOtpCountryCodePicker, line6,
          locationDropIv, locationDropValueTv, locationIv, locationValueTv, mobileNumberCl,
          mobileNumberValueEt, rsaServicesRv, scheduleDatetimeTv, selectCarButton,
          selectDatetimeCl, selectLocationCl, selectLocationDropCl, selectedCarCl, servicesLl,
          titleTv, topBarRl);
    }
    // Reached only through a break. The label and this String share a name but sit in separate
    // Java namespaces, so they do not clash. Example: if arrow_2 is found and arrow_3 is not, id
    // equals R.id.arrow_3 here, and getResourceName turns it into the full package:type/name
    // string used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly filled binding. The
    // message ends with the resource name resolved above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
