/*
 * Binds the recovery summary layout, whose ConstraintLayout root holds a button, two labels, three
 * spinners, a frame container, a plate number text field and a plain view. Every inflate call ends
 * in bind, which fetches the nine children one at a time in a fixed order and stops at the first
 * one that is absent. The constructor is private and only bind calls it, so every field of an
 * instance refers to a view from the same inflated tree.
 */
package zalvator.ixvatra.ae.databinding;

import zalvator.ixvatra.ae.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentRecoverySummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton currentLocationReportBtn;

  @NonNull
  public final TextView estimateAmountLabel;

  @NonNull
  public final TextView otherInformation;

  @NonNull
  public final Spinner plateCodeSpinner;

  @NonNull
  public final FrameLayout recoverySummaryFlContainer;

  @NonNull
  public final Spinner serviceTypeSpinner;

  @NonNull
  public final Spinner sourcePlateSpinner;

  @NonNull
  public final EditText vehiclePlateNumber;

  /**
   * This field is typed only as View, so callers must cast it to use any widget-specific methods.
   */
  @NonNull
  public final View view2;

  private FragmentRecoverySummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton currentLocationReportBtn, @NonNull TextView estimateAmountLabel,
      @NonNull TextView otherInformation, @NonNull Spinner plateCodeSpinner,
      @NonNull FrameLayout recoverySummaryFlContainer, @NonNull Spinner serviceTypeSpinner,
      @NonNull Spinner sourcePlateSpinner, @NonNull EditText vehiclePlateNumber,
      @NonNull View view2) {
    this.rootView = rootView;
    this.currentLocationReportBtn = currentLocationReportBtn;
    this.estimateAmountLabel = estimateAmountLabel;
    this.otherInformation = otherInformation;
    this.plateCodeSpinner = plateCodeSpinner;
    this.recoverySummaryFlContainer = recoverySummaryFlContainer;
    this.serviceTypeSpinner = serviceTypeSpinner;
    this.sourcePlateSpinner = sourcePlateSpinner;
    this.vehiclePlateNumber = vehiclePlateNumber;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecoverySummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecoverySummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_recovery_summary, parent, false);
    // addView runs before bind, so the root is already in the parent even if bind then throws for
    // a missing view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecoverySummaryBinding bind(@NonNull View rootView) {
    int id;
    // The nine lookups run in the order listed. For example, if both serviceTypeSpinner and
    // sourcePlateSpinner were missing, id would stop at R.id.serviceTypeSpinner, and only that
    // name would appear in the exception.
    missingId: {
      id = R.id.currentLocation_reportBtn;
      AppCompatButton currentLocationReportBtn = ViewBindings.findChildViewById(rootView, id);
      if (currentLocationReportBtn == null) {
        break missingId;
      }

      id = R.id.estimateAmountLabel;
      TextView estimateAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (estimateAmountLabel == null) {
        break missingId;
      }

      id = R.id.otherInformation;
      TextView otherInformation = ViewBindings.findChildViewById(rootView, id);
      if (otherInformation == null) {
        break missingId;
      }

      id = R.id.plateCodeSpinner;
      Spinner plateCodeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (plateCodeSpinner == null) {
        break missingId;
      }

      id = R.id.recoverySummary_flContainer;
      FrameLayout recoverySummaryFlContainer = ViewBindings.findChildViewById(rootView, id);
      if (recoverySummaryFlContainer == null) {
        break missingId;
      }

      id = R.id.serviceTypeSpinner;
      Spinner serviceTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (serviceTypeSpinner == null) {
        break missingId;
      }

      id = R.id.sourcePlateSpinner;
      Spinner sourcePlateSpinner = ViewBindings.findChildViewById(rootView, id);
      if (sourcePlateSpinner == null) {
        break missingId;
      }

      id = R.id.vehiclePlateNumber;
      EditText vehiclePlateNumber = ViewBindings.findChildViewById(rootView, id);
      if (vehiclePlateNumber == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout. A different root type
      // throws ClassCastException here, after all lookups have passed.
      return new FragmentRecoverySummaryBinding((ConstraintLayout) rootView,
          currentLocationReportBtn, estimateAmountLabel, otherInformation, plateCodeSpinner,
          recoverySummaryFlContainer, serviceTypeSpinner, sourcePlateSpinner, vehiclePlateNumber,
          view2);
    }
    // getResourceName gives the id in its full package:type/entry form. The failure is reported as
    // a NullPointerException instead of returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
