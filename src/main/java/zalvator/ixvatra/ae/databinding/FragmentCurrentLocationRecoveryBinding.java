/*
 * Binds the fragment_current_location_recovery layout: a RelativeLayout root holding an
 * AppCompatButton with id currentLocation_reportBtn and a FrameLayout container with id
 * currentRecoveryLocation_flContainer. inflate creates the tree and calls bind. bind resolves the
 * button first and the container second, and throws naming the first id it cannot find. After a
 * successful bind both fields are non-null and stay fixed, since they are final.
 */
package zalvator.ixvatra.ae.databinding;

import zalvator.ixvatra.ae.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentCurrentLocationRecoveryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton currentLocationReportBtn;

  @NonNull
  public final FrameLayout currentRecoveryLocationFlContainer;

  private FragmentCurrentLocationRecoveryBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton currentLocationReportBtn,
      @NonNull FrameLayout currentRecoveryLocationFlContainer) {
    this.rootView = rootView;
    this.currentLocationReportBtn = currentLocationReportBtn;
    this.currentRecoveryLocationFlContainer = currentRecoveryLocationFlContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCurrentLocationRecoveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCurrentLocationRecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root the parent's layout params without attaching
    // it; attaching follows only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_current_location_recovery, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because addView is called on
      // it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCurrentLocationRecoveryBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error message.
    int id;
    missingId: {
      // The button is searched first; if it is absent, the container is never looked up and the
      // error names currentLocation_reportBtn.
      AppCompatButton currentLocationReportBtn = ViewBindings.findChildViewById(rootView, R.id.currentLocation_reportBtn);
      if (currentLocationReportBtn == null) {
        id = R.id.currentLocation_reportBtn;
        break missingId;
      }

      // Reached only once the button exists, so an error here means only the container is absent.
      FrameLayout currentRecoveryLocationFlContainer = ViewBindings.findChildViewById(rootView, R.id.currentRecoveryLocation_flContainer);
      if (currentRecoveryLocationFlContainer == null) {
        id = R.id.currentRecoveryLocation_flContainer;
        break missingId;
      }

      // Reached only when both lookups succeeded. The cast throws ClassCastException if the layout
      // root is not a RelativeLayout.
      return new FragmentCurrentLocationRecoveryBinding((RelativeLayout) rootView,
          currentLocationReportBtn, currentRecoveryLocationFlContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with the container absent, the exception text ends with
    // currentRecoveryLocation_flContainer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
