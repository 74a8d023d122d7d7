/*
 * Holds typed references to the views of the drop-off location layout, a button and a frame
 * container under a RelativeLayout root. Both inflate overloads inflate the layout and pass the
 * result to bind, which looks up each required child by id. The private constructor runs only
 * after every lookup succeeds, so all public fields are non-null. A layout missing either id makes
 * bind throw rather than return a partial binding.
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

public final class FragmentDropOffLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton currentLocationReportBtn;

  @NonNull
  public final FrameLayout dropOffLocationFlContainer;

  private FragmentDropOffLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton currentLocationReportBtn,
      @NonNull FrameLayout dropOffLocationFlContainer) {
    this.rootView = rootView;
    this.currentLocationReportBtn = currentLocationReportBtn;
    this.dropOffLocationFlContainer = dropOffLocationFlContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDropOffLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDropOffLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while forcing attachToRoot to false lets the parent generate the root's
    // layout params without adding the root to it. Adding happens just below, and only when asked,
    // so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_drop_off_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDropOffLocationBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id of the first
    // view not found. The code after the block turns that id into a resource name for the
    // exception message.
    missingId: {
      id = R.id.currentLocation_reportBtn;
      AppCompatButton currentLocationReportBtn = ViewBindings.findChildViewById(rootView, id);
      if (currentLocationReportBtn == null) {
        break missingId;
      }

      id = R.id.dropOffLocation_flContainer;
      FrameLayout dropOffLocationFlContainer = ViewBindings.findChildViewById(rootView, id);
      if (dropOffLocationFlContainer == null) {
        break missingId;
      }

      return new FragmentDropOffLocationBinding((RelativeLayout) rootView, currentLocationReportBtn,
          dropOffLocationFlContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
