/*
 * Collects sixteen views of the appointment details layout under their ConstraintLayout root as
 * final typed fields: twelve text views, a time slot spinner, two buttons and a LinearLayout. Both
 * inflate overloads inflate the layout and pass the root to bind, which is also the entry point
 * for a tree inflated elsewhere. bind looks up each view in a fixed order and builds the holder
 * only when every lookup succeeds, so an instance never carries a null field. The first absent
 * view stops the search and is reported by its resource name.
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
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The constructor is private, so bind is the only way to get an instance and every instance has
 * passed all sixteen null checks.
 */
public final class ActivityAppoitmentDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView AppointmentDetailsText;

  @NonNull
  public final AppCompatTextView aptAppointmentDate;

  @NonNull
  public final AppCompatTextView aptAppointmentDateText;

  @NonNull
  public final AppCompatSpinner aptSelectTimeSlot;

  @NonNull
  public final AppCompatTextView aptSelectTimeSlotText;

  @NonNull
  public final AppCompatTextView aptVehicleBrand;

  @NonNull
  public final AppCompatTextView aptVehicleBrandText;

  @NonNull
  public final AppCompatTextView aptVehicleModel;

  @NonNull
  public final AppCompatTextView aptVehicleModelText;

  @NonNull
  public final AppCompatTextView aptVehicleVIN;

  @NonNull
  public final AppCompatTextView aptVehicleVINText;

  @NonNull
  public final AppCompatTextView aptVehicleYear;

  @NonNull
  public final AppCompatTextView aptVehicleYearText;

  @NonNull
  public final AppCompatButton cancelAppointment;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final AppCompatButton rescheduleAppointment;

  /**
   * Stores the references as given, without checking them; the parameter order matches the
   * argument list in bind, so adding a view takes a field, a parameter here, a lookup in bind and
   * an argument in that call, all in the same position.
   */
  private ActivityAppoitmentDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView AppointmentDetailsText,
      @NonNull AppCompatTextView aptAppointmentDate,
      @NonNull AppCompatTextView aptAppointmentDateText,
      @NonNull AppCompatSpinner aptSelectTimeSlot,
      @NonNull AppCompatTextView aptSelectTimeSlotText,
      @NonNull AppCompatTextView aptVehicleBrand, @NonNull AppCompatTextView aptVehicleBrandText,
      @NonNull AppCompatTextView aptVehicleModel,
      @NonNull AppCompatTextView aptVehicleModelText, @NonNull AppCompatTextView aptVehicleVIN,
      @NonNull AppCompatTextView aptVehicleVINText, @NonNull AppCompatTextView aptVehicleYear,
      @NonNull AppCompatTextView aptVehicleYearText,
      @NonNull AppCompatButton cancelAppointment, @NonNull LinearLayout linearLayout,
      @NonNull AppCompatButton rescheduleAppointment) {
    this.rootView = rootView;
    this.AppointmentDetailsText = AppointmentDetailsText;
    this.aptAppointmentDate = aptAppointmentDate;
    this.aptAppointmentDateText = aptAppointmentDateText;
    this.aptSelectTimeSlot = aptSelectTimeSlot;
    this.aptSelectTimeSlotText = aptSelectTimeSlotText;
    this.aptVehicleBrand = aptVehicleBrand;
    this.aptVehicleBrandText = aptVehicleBrandText;
    this.aptVehicleModel = aptVehicleModel;
    this.aptVehicleModelText = aptVehicleModelText;
    this.aptVehicleVIN = aptVehicleVIN;
    this.aptVehicleVINText = aptVehicleVINText;
    this.aptVehicleYear = aptVehicleYear;
    this.aptVehicleYearText = aptVehicleYearText;
    this.cancelAppointment = cancelAppointment;
    this.linearLayout = linearLayout;
    this.rescheduleAppointment = rescheduleAppointment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The returned root is the outer view that contains all sixteen bound children; display or
    // attach this view, not any single field.
    return rootView;
  }

  @NonNull
  public static ActivityAppoitmentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument overload with no parent, so the root gets no layout
    // parameters from a parent and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppoitmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, parent only shapes the layout parameters; attaching is done by addView below, so
    // passing true for attachToParent with a null parent throws NullPointerException at that call.
    View root = inflater.inflate(R.layout.activity_appoitment_details, parent, false);
    if (attachToParent) {
      // addView runs before bind, but bind searches only below root, so other children of parent
      // are never matched.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppoitmentDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id keeps the last id tried, so breaking out of this block leaves it set to the view that was
    // not found, and the code after the block uses it for the message.
    missingId: {
      // Lookups follow field order, so when several views are missing only the earliest is
      // reported: with both aptVehicleVIN and cancelAppointment absent, the message names
      // aptVehicleVIN.
      id = R.id.AppointmentDetailsText;
      AppCompatTextView AppointmentDetailsText = ViewBindings.findChildViewById(rootView, id);
      if (AppointmentDetailsText == null) {
        break missingId;
      }

      id = R.id.aptAppointmentDate;
      AppCompatTextView aptAppointmentDate = ViewBindings.findChildViewById(rootView, id);
      if (aptAppointmentDate == null) {
        break missingId;
      }

      id = R.id.aptAppointmentDateText;
      AppCompatTextView aptAppointmentDateText = ViewBindings.findChildViewById(rootView, id);
      if (aptAppointmentDateText == null) {
        break missingId;
      }

      id = R.id.aptSelectTimeSlot;
      // Each variable's declared type forces a cast of the found view, so a view with this id but
      // another class throws ClassCastException here instead of reaching the null check.
      AppCompatSpinner aptSelectTimeSlot = ViewBindings.findChildViewById(rootView, id);
      if (aptSelectTimeSlot == null) {
        break missingId;
      }

      id = R.id.aptSelectTimeSlotText;
      AppCompatTextView aptSelectTimeSlotText = ViewBindings.findChildViewById(rootView, id);
      if (aptSelectTimeSlotText == null) {
        break missingId;
      }

      id = R.id.aptVehicleBrand;
      AppCompatTextView aptVehicleBrand = ViewBindings.findChildViewById(rootView, id);
      if (aptVehicleBrand == null) {
        break missingId;
      }

      id = R.id.aptVehicleBrandText;
      AppCompatTextView aptVehicleBrandText = ViewBindings.findChildViewById(rootView, id);
      if (aptVehicleBrandText == null) {
        break missingId;
      }

      id = R.id.aptVehicleModel;
      AppCompatTextView aptVehicleModel = ViewBindings.findChildViewById(rootView, id);
      if (aptVehicleModel == null) {
        break missingId;
      }

      id = R.id.aptVehicleModelText;
      AppCompatTextView aptVehicleModelText = ViewBindings.findChildViewById(rootView, id);
      if (aptVehicleModelText == null) {
        break missingId;
      }

      id = R.id.aptVehicleVIN;
      AppCompatTextView aptVehicleVIN = ViewBindings.findChildViewById(rootView, id);
      if (aptVehicleVIN == null) {
        break missingId;
      }

      id = R.id.aptVehicleVINText;
      AppCompatTextView aptVehicleVINText = ViewBindings.findChildViewById(rootView, id);
      if (aptVehicleVINText == null) {
        break missingId;
      }

      id = R.id.aptVehicleYear;
      AppCompatTextView aptVehicleYear = ViewBindings.findChildViewById(rootView, id);
      if (aptVehicleYear == null) {
        break missingId;
      }

      id = R.id.aptVehicleYearText;
      AppCompatTextView aptVehicleYearText = ViewBindings.findChildViewById(rootView, id);
      if (aptVehicleYearText == null) {
        break missingId;
      }

      id = R.id.cancelAppointment;
      AppCompatButton cancelAppointment = ViewBindings.findChildViewById(rootView, id);
      if (cancelAppointment == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.rescheduleAppointment;
      AppCompatButton rescheduleAppointment = ViewBindings.findChildViewById(rootView, id);
      if (rescheduleAppointment == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root throws
      // ClassCastException even after all sixteen children were found.
      return new ActivityAppoitmentDetailsBinding((ConstraintLayout) rootView,
          AppointmentDetailsText, aptAppointmentDate, aptAppointmentDateText, aptSelectTimeSlot,
          aptSelectTimeSlotText, aptVehicleBrand, aptVehicleBrandText, aptVehicleModel,
          aptVehicleModelText, aptVehicleVIN, aptVehicleVINText, aptVehicleYear,
          aptVehicleYearText, cancelAppointment, linearLayout, rescheduleAppointment);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // a readable name such as zalvator.ixvatra.ae:id/cancelAppointment instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown rather than returned as null, so a mismatch between the layout and
    // these fields shows up when bind is called, not later when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
