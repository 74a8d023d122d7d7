/*
 * Binds the fragement_number_vehicle layout: a LinearLayout root holding two ImageViews with ids
 * numberOfVehicleFragment_imvNo and numberOfVehicleFragment_imvYes. inflate builds the tree and
 * hands it to bind. bind checks the No image before the Yes image and throws at the first one
 * absent, naming it. A returned binding therefore always has both images non-null.
 */
package zalvator.ixvatra.ae.databinding;

import zalvator.ixvatra.ae.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragementNumberVehicleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView numberOfVehicleFragmentImvNo;

  @NonNull
  public final ImageView numberOfVehicleFragmentImvYes;

  private FragementNumberVehicleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView numberOfVehicleFragmentImvNo,
      @NonNull ImageView numberOfVehicleFragmentImvYes) {
    this.rootView = rootView;
    this.numberOfVehicleFragmentImvNo = numberOfVehicleFragmentImvNo;
    this.numberOfVehicleFragmentImvYes = numberOfVehicleFragmentImvYes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragementNumberVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    // This short form has no parent, so the root is neither attached nor given layout params by a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragementNumberVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragement_number_vehicle, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragementNumberVehicleBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error message.
    int id;
    missingId: {
      // Lookup order decides the error: if both images are absent, the message names imvNo,
      // because the break happens before imvYes is searched.
      ImageView numberOfVehicleFragmentImvNo = ViewBindings.findChildViewById(rootView, R.id.numberOfVehicleFragment_imvNo);
      if (numberOfVehicleFragmentImvNo == null) {
        id = R.id.numberOfVehicleFragment_imvNo;
        break missingId;
      }

      ImageView numberOfVehicleFragmentImvYes = ViewBindings.findChildViewById(rootView, R.id.numberOfVehicleFragment_imvYes);
      if (numberOfVehicleFragmentImvYes == null) {
        id = R.id.numberOfVehicleFragment_imvYes;
        break missingId;
      }

      // Reached only when both images were found. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new FragementNumberVehicleBinding((LinearLayout) rootView,
          numberOfVehicleFragmentImvNo, numberOfVehicleFragmentImvYes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name, not the raw integer id, so the missing view can be
    // read off directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
