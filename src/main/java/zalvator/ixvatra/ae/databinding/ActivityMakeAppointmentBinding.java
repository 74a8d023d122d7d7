/*
 * Binds fifteen views of the make appointment layout to final typed fields beside its
 * ConstraintLayout root: four editable fields, six spinners, two LinearLayout containers, two text
 * views and a submit button. inflate creates the view tree and passes its root to bind, and bind
 * can also be called directly on a tree built elsewhere. A holder exists only once every lookup
 * has succeeded, and a failed lookup reports the first view, in field order, that could not be
 * found.
 */
package zalvator.ixvatra.ae.databinding;

import zalvator.ixvatra.ae.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The holder keeps references only and sets no text, adapters, listeners or visibility on any
 * view, including the two LinearLayout sections; all of that is left to the code that uses the
 * binding.
 */
public final class ActivityMakeAppointmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText additionalDetails;

  @NonNull
  public final AppCompatTextView appointmentDate;

  @NonNull
  public final AppCompatEditText customerAppointmentEmail;

  @NonNull
  public final AppCompatEditText customerAppointmentName;

  @NonNull
  public final LinearLayout customerDetailsDiv;

  @NonNull
  public final AppCompatTextView makeAppointmentText;

  @NonNull
  public final LinearLayout newVehicleDiv;

  @NonNull
  public final AppCompatSpinner selectServicesSpinner;

  @NonNull
  public final AppCompatSpinner selectTimeSlot;

  @NonNull
  public final AppCompatSpinner selectVehicleBrandSpinner;

  @NonNull
  public final AppCompatSpinner selectVehicleModelSpinner;

  @NonNull
  public final AppCompatSpinner selectVehicleSpinner;

  @NonNull
  public final AppCompatSpinner selectVehicleYearSpinner;

  @NonNull
  public final AppCompatButton submitMakeAppointment;

  @NonNull
  public final AppCompatEditText vehicleViNumber;

  /**
   * Parameter order mirrors the argument list at the end of bind; adding a view means adding a
   * field, a parameter here, a lookup in bind and an argument in that call, each in the matching
   * position.
   */
  private ActivityMakeAppointmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText additionalDetails, @NonNull AppCompatTextView appointmentDate,
      @NonNull AppCompatEditText customerAppointmentEmail,
      @NonNull AppCompatEditText customerAppointmentName, @NonNull LinearLayout customerDetailsDiv,
      @NonNull AppCompatTextView makeAppointmentText, @NonNull LinearLayout newVehicleDiv,
      @NonNull AppCompatSpinner selectServicesSpinner,
      @NonNull AppCompatSpinner selectTimeSlot,
      @NonNull AppCompatSpinner selectVehicleBrandSpinner,
      @NonNull AppCompatSpinner selectVehicleModelSpinner,
      @NonNull AppCompatSpinner selectVehicleSpinner,
      @NonNull AppCompatSpinner selectVehicleYearSpinner,
      @NonNull AppCompatButton submitMakeAppointment,
      @NonNull AppCompatEditText vehicleViNumber) {
    this.rootView = rootView;
    this.additionalDetails = additionalDetails;
    this.appointmentDate = appointmentDate;
    this.customerAppointmentEmail = customerAppointmentEmail;
    this.customerAppointmentName = customerAppointmentName;
    this.customerDetailsDiv = customerDetailsDiv;
    this.makeAppointmentText = makeAppointmentText;
    this.newVehicleDiv = newVehicleDiv;
    this.selectServicesSpinner = selectServicesSpinner;
    this.selectTimeSlot = selectTimeSlot;
    this.selectVehicleBrandSpinner = selectVehicleBrandSpinner;
    this.selectVehicleModelSpinner = selectVehicleModelSpinner;
    this.selectVehicleSpinner = selectVehicleSpinner;
    this.selectVehicleYearSpinner = selectVehicleYearSpinner;
    this.submitMakeAppointment = submitMakeAppointment;
    this.vehicleViNumber = vehicleViNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The root is the outer view holding all fifteen bound children, and it is the view to display
    // or attach.
    return rootView;
  }

  @NonNull
  public static ActivityMakeAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent, so the root takes no layout parameters
    // from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMakeAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view while parent still shapes its layout
    // parameters; attaching happens only in addView, so attachToParent set to true with a null
    // parent fails there with NullPointerException.
    View root = inflater.inflate(R.layout.activity_make_appointment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach and searches only below root, so views elsewhere in parent cannot
    // satisfy its lookups.
    return bind(root);
  }

  @NonNull
  public static ActivityMakeAppointmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the lookup in progress, so a break leaves it naming the view that
    // was missing and the code after the block can report it.
    missingId: {
      // additionalDetails is checked first, so a layout missing both it and vehicleViNumber
      // reports only additionalDetails.
      id = R.id.additionalDetails;
      AppCompatEditText additionalDetails = ViewBindings.findChildViewById(rootView, id);
      if (additionalDetails == null) {
        break missingId;
      }

      id = R.id.appointmentDate;
      AppCompatTextView appointmentDate = ViewBindings.findChildViewById(rootView, id);
      if (appointmentDate == null) {
        break missingId;
      }

      id = R.id.customerAppointmentEmail;
      AppCompatEditText customerAppointmentEmail = ViewBindings.findChildViewById(rootView, id);
      if (customerAppointmentEmail == null) {
        break missingId;
      }

      id = R.id.customerAppointmentName;
      AppCompatEditText customerAppointmentName = ViewBindings.findChildViewById(rootView, id);
      if (customerAppointmentName == null) {
        break missingId;
      }

      id = R.id.customerDetailsDiv;
      LinearLayout customerDetailsDiv = ViewBindings.findChildViewById(rootView, id);
      if (customerDetailsDiv == null) {
        break missingId;
      }

      id = R.id.makeAppointmentText;
      AppCompatTextView makeAppointmentText = ViewBindings.findChildViewById(rootView, id);
      if (makeAppointmentText == null) {
        break missingId;
      }

      id = R.id.newVehicleDiv;
      LinearLayout newVehicleDiv = ViewBindings.findChildViewById(rootView, id);
      if (newVehicleDiv == null) {
        break missingId;
      }

      id = R.id.selectServicesSpinner;
      // The assignment casts the found view to AppCompatSpinner, so a view with this id but
      // another class throws ClassCastException here rather than reaching the null check; the same
      // holds for the other five spinners.
      AppCompatSpinner selectServicesSpinner = ViewBindings.findChildViewById(rootView, id);
      if (selectServicesSpinner == null) {
        break missingId;
      }

      id = R.id.selectTimeSlot;
      AppCompatSpinner selectTimeSlot = ViewBindings.findChildViewById(rootView, id);
      if (selectTimeSlot == null) {
        break missingId;
      }

      id = R.id.selectVehicleBrandSpinner;
      AppCompatSpinner selectVehicleBrandSpinner = ViewBindings.findChildViewById(rootView, id);
      if (selectVehicleBrandSpinner == null) {
        break missingId;
      }

      id = R.id.selectVehicleModelSpinner;
      AppCompatSpinner selectVehicleModelSpinner = ViewBindings.findChildViewById(rootView, id);
      if (selectVehicleModelSpinner == null) {
        break missingId;
      }

      id = R.id.selectVehicleSpinner;
      AppCompatSpinner selectVehicleSpinner = ViewBindings.findChildViewById(rootView, id);
      if (selectVehicleSpinner == null) {
        break missingId;
      }

      id = R.id.selectVehicleYearSpinner;
      AppCompatSpinner selectVehicleYearSpinner = ViewBindings.findChildViewById(rootView, id);
      if (selectVehicleYearSpinner == null) {
        break missingId;
      }

      id = R.id.submitMakeAppointment;
      AppCompatButton submitMakeAppointment = ViewBindings.findChildViewById(rootView, id);
      if (submitMakeAppointment == null) {
        break missingId;
      }

      id = R.id.vehicleViNumber;
      AppCompatEditText vehicleViNumber = ViewBindings.findChildViewById(rootView, id);
      if (vehicleViNumber == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root throws
      // ClassCastException even after all fifteen children were found.
      return new ActivityMakeAppointmentBinding((ConstraintLayout) rootView, additionalDetails,
          appointmentDate, customerAppointmentEmail, customerAppointmentName, customerDetailsDiv,
          makeAppointmentText, newVehicleDiv, selectServicesSpinner, selectTimeSlot,
          selectVehicleBrandSpinner, selectVehicleModelSpinner, selectVehicleSpinner,
          selectVehicleYearSpinner, submitMakeAppointment, vehicleViNumber);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a missing submit
    // button reads as zalvator.ixvatra.ae:id/submitMakeAppointment instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means a layout that lacks one of these ids fails as
    // soon as bind is called, not later when that field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
