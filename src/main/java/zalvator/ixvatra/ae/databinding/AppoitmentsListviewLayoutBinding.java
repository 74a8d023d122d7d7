/*
 * Binds the appoitments_listview_layout layout to four AppCompatTextView fields under a
 * ConstraintLayout root. inflate creates the view tree, optionally adds it to the given parent,
 * and defers to bind. bind searches the tree for each required ID, stopping at the first absent
 * one and throwing NullPointerException with that ID's resource name. Only a fully resolved set of
 * views reaches the private constructor.
 */
package zalvator.ixvatra.ae.databinding;

import zalvator.ixvatra.ae.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View Binder for {@link AppoitmentsListviewLayoutBinding}
 */
public final class AppoitmentsListviewLayoutBinding implements ViewBinding {
  public final AppCompatTextView serviceName;

  public final AppCompatTextView serviceNameText;

  public final AppCompatTextView serviceStatus;

  public final AppCompatTextView serviceStatusText;

  private final ConstraintLayout rootView;

  private AppoitmentsListviewLayoutBinding(ConstraintLayout rootView,
      AppCompatTextView serviceName, AppCompatTextView serviceNameText,
      AppCompatTextView serviceStatus, AppCompatTextView serviceStatusText) {
    this.rootView = rootView;
    this.serviceName = serviceName;
    this.serviceNameText = serviceNameText;
    this.serviceStatus = serviceStatus;
    this.serviceStatusText = serviceStatusText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the root has no parent container and stays
   * detached.
   */
  public static AppoitmentsListviewLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppoitmentsListviewLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so that only the explicit addView below attaches the
    // root and it is not added twice; a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.appoitments_listview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppoitmentsListviewLayoutBinding bind(View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.serviceName;
      // findChildViewById returns the type of the assignment target, so a view with this ID that
      // is not an AppCompatTextView throws ClassCastException instead of leaving the block.
      AppCompatTextView serviceName = ViewBindings.findChildViewById(rootView, id);
      if (serviceName == null) {
        break missingId;
      }

      id = R.id.serviceNameText;
      AppCompatTextView serviceNameText = ViewBindings.findChildViewById(rootView, id);
      if (serviceNameText == null) {
        break missingId;
      }

      id = R.id.serviceStatus;
      AppCompatTextView serviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (serviceStatus == null) {
        break missingId;
      }

      id = R.id.serviceStatusText;
      AppCompatTextView serviceStatusText = ViewBindings.findChildViewById(rootView, id);
      if (serviceStatusText == null) {
        break missingId;
      }

      return new AppoitmentsListviewLayoutBinding((ConstraintLayout) rootView, serviceName,
          serviceNameText, serviceStatus, serviceStatusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
