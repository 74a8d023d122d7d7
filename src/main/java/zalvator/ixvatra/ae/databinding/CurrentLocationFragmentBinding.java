/*
 * Binds the current_location_fragment layout, whose root must be a RelativeLayout, to a
 * FrameLayout container and a button. Both inflate overloads inflate the layout, optionally add it
 * to a parent, and hand the root to bind. bind looks up the two children in order and builds the
 * binding only if both exist; otherwise it throws a NullPointerException naming the missing id.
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

public final class CurrentLocationFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout currentLocationFlContainer;

  @NonNull
  public final AppCompatButton currentLocationReportBtn;

  private CurrentLocationFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout currentLocationFlContainer,
      @NonNull AppCompatButton currentLocationReportBtn) {
    this.rootView = rootView;
    this.currentLocationFlContainer = currentLocationFlContainer;
    this.currentLocationReportBtn = currentLocationReportBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CurrentLocationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CurrentLocationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so the returned view is the layout root that bind casts, not the parent.
    View root = inflater.inflate(R.layout.current_location_fragment, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurrentLocationFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // id holds the last id tried, so after a break it names the lookup that failed: the container
    // first, then the button.
    missingId: {
      id = R.id.currentLocation_flContainer;
      FrameLayout currentLocationFlContainer = ViewBindings.findChildViewById(rootView, id);
      if (currentLocationFlContainer == null) {
        break missingId;
      }

      id = R.id.currentLocation_reportBtn;
      AppCompatButton currentLocationReportBtn = ViewBindings.findChildViewById(rootView, id);
      if (currentLocationReportBtn == null) {
        break missingId;
      }

      // Reached only after both lookups succeeded; a root of any type other than RelativeLayout
      // fails here with a ClassCastException.
      return new CurrentLocationFragmentBinding((RelativeLayout) rootView,
          currentLocationFlContainer, currentLocationReportBtn);
    }
    // Turns the failing numeric id into its resource name so the exception message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
