/*
 * Connects the activity_auto_xpress_home layout to typed references for thirty-two of its views
 * plus the root ConstraintLayout. A caller either inflates the layout through one of the inflate
 * overloads, which then hand the new tree to bind, or calls bind directly on a view tree it
 * already has. bind looks up each required view by its id in a fixed order and stops at the first
 * one it cannot find, throwing an exception that names that id. Only when every lookup succeeds
 * does it call the private constructor, so every public field of an instance holds a non-null
 * view.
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

public final class ActivityAutoXpressHomeBinding implements ViewBinding {
    /**
     * Top of the bound tree, returned by getRoot; it is the same object bind received, cast to
     * ConstraintLayout.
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
     * Not found by id: bind fills it with the root itself, so baseView and getRoot() refer to the
     * same ConstraintLayout.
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

    /**
     * Typed as plain View, so callers get only the base View API for this element unless they
     * cast.
     */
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

    private ActivityAutoXpressHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow2,
            @NonNull ImageView arrow3, @NonNull ImageView arrow4, @NonNull ImageView arrowIv,
            @NonNull AppCompatImageView autoxpressIv, @NonNull RecyclerView axServicesRv,
            @NonNull ImageButton backButton, @NonNull ConstraintLayout baseView,
            @NonNull ConstraintLayout bookCl, @NonNull AppCompatTextView bookTv,
            @NonNull AppCompatTextView carDetailsTv, @NonNull AppCompatImageView carIv,
            @NonNull AppCompatTextView carNameTv, @NonNull AppCompatImageView dateIv,
            @NonNull ImageView deleteCarIv, @NonNull CountryCodePicker getOtpCountryCodePicker,
            @NonNull View line6, @NonNull AppCompatImageView locationIv,
            @NonNull TextView locationValueTv, @NonNull ConstraintLayout mobileNumberCl,
            @NonNull AppCompatEditText mobileNumberValueEt, @NonNull TextView scheduleDatetimeTv,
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
     * Satisfies ViewBinding, letting an activity pass this tree to setContentView without knowing
     * the concrete binding type.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment. The caller must attach the returned root itself,
     * usually through setContentView(binding.getRoot()).
     */
    @NonNull
    public static ActivityAutoXpressHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation always passes attachToRoot false to the inflater, and attachment is then done by
     * hand. This way the call can return the new layout's root for bind, rather than the parent
     * that an attaching inflate would return.
     */
    @NonNull
    public static ActivityAutoXpressHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while not attaching lets the inflater build layout params for the
        // root from the parent's type. With a null parent the root's own layout_width and
        // layout_height attributes are not applied.
        View root = inflater.inflate(R.layout.activity_auto_xpress_home, parent, false);
        // With attachToParent true, parent must be non-null here, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding after attachment means a missing id throws only once the view is already in the
        // parent.
        return bind(root);
    }

    /**
     * Works on any view tree, not only one that inflate built, but rootView must be a
     * ConstraintLayout or the casts below fail with ClassCastException. Each lookup stores its id
     * in the shared variable before searching, so the error path knows which id failed.
     */
    @NonNull
    public static ActivityAutoXpressHomeBinding bind(@NonNull View rootView) {
        // Holds the most recently tried id. After a break it is exactly the id whose view was not
        // found.
        int id;
        // Each failed lookup jumps past the constructor call to the exception code, so one exit
        // point serves all thirty-one lookups.
        missingId: {
            id = R.id.arrow_2;
            // ViewBindings.findChildViewById searches among rootView's descendants and returns
            // null when no view has that id. The generic return is cast to the declared variable
            // type, so a view of another class under this id causes a ClassCastException, not a
            // null.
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

            // Needs no lookup and no null check, since it is the root passed in. The id variable
            // keeps back_button's value here, but that does not matter because this step cannot
            // break out.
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

            // The picker is required like the other views. A layout variant without
            // get_otp_country_code_picker makes bind throw at this point, before the later ids are
            // checked.
            id = R.id.get_otp_country_code_picker;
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

            // Reached only when all thirty-one lookups found a view. rootView is cast again for
            // the first argument, which is the same object as baseView.
            return new ActivityAutoXpressHomeBinding((ConstraintLayout) rootView, arrow2, arrow3,
                    arrow4, arrowIv, autoxpressIv, axServicesRv, backButton, baseView, bookCl,
                    bookTv, carDetailsTv, carIv, carNameTv, dateIv, deleteCarIv,
                    getOtpCountryCodePicker, line6, locationIv, locationValueTv, mobileNumberCl,
                    mobileNumberValueEt, scheduleDatetimeTv, selectCarButton, selectDatetimeCl,
                    selectLocationCl, selectSlotCl, selectedCarCl, servicesLl, slotIv, slotTv,
                    titleTv, topBarRl);
        }
        // Turns the failed numeric id back into a readable resource name. For example, if arrow_2
        // and arrow_3 are found but arrow_4 is not, id still holds arrow_4's value, and the name
        // returned ends in id/arrow_4.
        String missingId = rootView.getResources().getResourceName(id);
        // The error is an unchecked NullPointerException raised at bind time, so a layout that
        // lacks a required id fails at once with the first missing name, not later on first use of
        // the field. Only that first missing id is reported, even if several are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
