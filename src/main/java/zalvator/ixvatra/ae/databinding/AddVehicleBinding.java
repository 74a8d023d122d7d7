/*
 * Holds the views of the add_vehicle layout: a LinearLayout root plus seven children, among them
 * two text inputs, two spinners, a RecyclerView and a button. Callers obtain an instance from
 * inflate or from bind over an already inflated view, and every route reaches bind. bind looks up
 * each child by ID in declaration order and hands all of them to the private constructor. A lookup
 * that returns null stops the chain and raises NullPointerException carrying the resource name of
 * that ID, so a partly bound holder is never returned.
 */
package zalvator.ixvatra.ae.databinding;

import zalvator.ixvatra.ae.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View Binder for {@link AddVehicleBinding}
 */
public final class AddVehicleBinding implements ViewBinding {
  public final AppCompatButton addVehiBtnAddVehicle;

  public final AppCompatEditText addVehiEtPlateNo;

  public final AppCompatEditText addVehiEtTcrfNumber;

  public final AppCompatSpinner addVehiPlateSpnSource;

  public final RecyclerView addVehiRv;

  public final AppCompatSpinner addVehiSourceDetails;

  /**
   * Unlike rootView, this view is found by an ID lookup inside the root rather than taken from the
   * root itself.
   */
  public final LinearLayout llParent;

  private final LinearLayout rootView;

  private AddVehicleBinding(LinearLayout rootView, AppCompatButton addVehiBtnAddVehicle,
      AppCompatEditText addVehiEtPlateNo, AppCompatEditText addVehiEtTcrfNumber,
      AppCompatSpinner addVehiPlateSpnSource, RecyclerView addVehiRv,
      AppCompatSpinner addVehiSourceDetails, LinearLayout llParent) {
    this.rootView = rootView;
    this.addVehiBtnAddVehicle = addVehiBtnAddVehicle;
    this.addVehiEtPlateNo = addVehiEtPlateNo;
    this.addVehiEtTcrfNumber = addVehiEtTcrfNumber;
    this.addVehiPlateSpnSource = addVehiPlateSpnSource;
    this.addVehiRv = addVehiRv;
    this.addVehiSourceDetails = addVehiSourceDetails;
    this.llParent = llParent;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AddVehicleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only to build layout parameters for the root, with its own attach
   * flag held at false so the view is added once, below. attachToParent true with a null parent
   * throws at addView.
   */
  public static AddVehicleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any View type is accepted, but the root is cast to LinearLayout at the end, so a different
   * root type fails with ClassCastException only after every child lookup succeeds.
   */
  public static AddVehicleBinding bind(View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.addVehi_btnAddVehicle;
      AppCompatButton addVehiBtnAddVehicle = ViewBindings.findChildViewById(rootView, id);
      if (addVehiBtnAddVehicle == null) {
        break missingId;
      }

      id = R.id.addVehi_etPlateNo;
      AppCompatEditText addVehiEtPlateNo = ViewBindings.findChildViewById(rootView, id);
      if (addVehiEtPlateNo == null) {
        break missingId;
      }

      id = R.id.addVehi_etTcrfNumber;
      AppCompatEditText addVehiEtTcrfNumber = ViewBindings.findChildViewById(rootView, id);
      if (addVehiEtTcrfNumber == null) {
        break missingId;
      }

      id = R.id.addVehi_plateSpnSource;
      AppCompatSpinner addVehiPlateSpnSource = ViewBindings.findChildViewById(rootView, id);
      if (addVehiPlateSpnSource == null) {
        break missingId;
      }

      id = R.id.addVehi_rv;
      RecyclerView addVehiRv = ViewBindings.findChildViewById(rootView, id);
      if (addVehiRv == null) {
        break missingId;
      }

      id = R.id.addVehi_sourceDetails;
      AppCompatSpinner addVehiSourceDetails = ViewBindings.findChildViewById(rootView, id);
      if (addVehiSourceDetails == null) {
        break missingId;
      }

      id = R.id.llParent;
      // Checked last, so if this ID and addVehi_rv are both absent the message reports addVehi_rv.
      LinearLayout llParent = ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
        break missingId;
      }

      return new AddVehicleBinding((LinearLayout) rootView, addVehiBtnAddVehicle, addVehiEtPlateNo,
          addVehiEtTcrfNumber, addVehiPlateSpnSource, addVehiRv, addVehiSourceDetails, llParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
