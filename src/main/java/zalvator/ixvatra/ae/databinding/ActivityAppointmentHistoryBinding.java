/*
 * Gives typed access to the appointment history layout's ConstraintLayout root, a ListView and a
 * TextView. Both inflate overloads build the view tree and hand its root to bind, and bind also
 * accepts a tree inflated elsewhere. bind checks that each child view exists before it creates the
 * holder, so every field it returns is non-null and stays fixed.
 */
package zalvator.ixvatra.ae.databinding;

import zalvator.ixvatra.ae.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityAppointmentHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListView appointmentListView;

  @NonNull
  public final TextView noAppointments;

  private ActivityAppointmentHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListView appointmentListView, @NonNull TextView noAppointments) {
    this.rootView = rootView;
    this.appointmentListView = appointmentListView;
    this.noAppointments = noAppointments;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppointmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppointmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout parameters without attaching the view; attaching
    // happens only in addView below, so attachToParent set to true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.activity_appointment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppointmentHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the last id tried, so a break leaves it naming the first missing view: if
    // noAppointments is absent, the message ends with a name such as
    // zalvator.ixvatra.ae:id/noAppointments.
    missingId: {
      id = R.id.appointmentListView;
      ListView appointmentListView = ViewBindings.findChildViewById(rootView, id);
      if (appointmentListView == null) {
        break missingId;
      }

      id = R.id.noAppointments;
      TextView noAppointments = ViewBindings.findChildViewById(rootView, id);
      if (noAppointments == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAppointmentHistoryBinding((ConstraintLayout) rootView, appointmentListView,
          noAppointments);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
