/*
 * Binds the summary_fragment layout: a ScrollView root with seventeen TextViews, each found by its
 * own ID. inflate creates the tree and hands the root to bind. bind looks the views up one after
 * another and throws as soon as one is absent, so a returned binding always holds every view. The
 * fields are final, so a binding stays tied to the tree it was made from, and a new tree needs a
 * new call to bind.
 */
package zalvator.ixvatra.ae.databinding;

import zalvator.ixvatra.ae.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SummaryFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(), which narrows the ViewBinding return type to
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView summeryDob;

  @NonNull
  public final TextView summeryDriverName;

  @NonNull
  public final TextView summeryEmailId;

  @NonNull
  public final TextView summeryExpirydate;

  @NonNull
  public final TextView summeryGenderr;

  @NonNull
  public final TextView summeryInsuName;

  @NonNull
  public final TextView summeryInsuType;

  @NonNull
  public final TextView summeryInsuranceNumber;

  @NonNull
  public final TextView summeryIsLiable;

  @NonNull
  public final TextView summeryLicenseNumber;

  @NonNull
  public final TextView summeryMobileNumber;

  @NonNull
  public final TextView summeryNationality;

  @NonNull
  public final TextView summeryOwnerName;

  @NonNull
  public final TextView summeryPlateCodeCategory;

  @NonNull
  public final TextView summeryPlateNumber;

  /**
   * summerySource and summerySourceL are distinct views with separate IDs, and each is filled by
   * its own lookup in bind.
   */
  @NonNull
  public final TextView summerySource;

  @NonNull
  public final TextView summerySourceL;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has succeeded.
   */
  private SummaryFragmentBinding(@NonNull ScrollView rootView, @NonNull TextView summeryDob,
      @NonNull TextView summeryDriverName, @NonNull TextView summeryEmailId,
      @NonNull TextView summeryExpirydate, @NonNull TextView summeryGenderr,
      @NonNull TextView summeryInsuName, @NonNull TextView summeryInsuType,
      @NonNull TextView summeryInsuranceNumber, @NonNull TextView summeryIsLiable,
      @NonNull TextView summeryLicenseNumber, @NonNull TextView summeryMobileNumber,
      @NonNull TextView summeryNationality, @NonNull TextView summeryOwnerName,
      @NonNull TextView summeryPlateCodeCategory, @NonNull TextView summeryPlateNumber,
      @NonNull TextView summerySource, @NonNull TextView summerySourceL) {
    this.rootView = rootView;
    this.summeryDob = summeryDob;
    this.summeryDriverName = summeryDriverName;
    this.summeryEmailId = summeryEmailId;
    this.summeryExpirydate = summeryExpirydate;
    this.summeryGenderr = summeryGenderr;
    this.summeryInsuName = summeryInsuName;
    this.summeryInsuType = summeryInsuType;
    this.summeryInsuranceNumber = summeryInsuranceNumber;
    this.summeryIsLiable = summeryIsLiable;
    this.summeryLicenseNumber = summeryLicenseNumber;
    this.summeryMobileNumber = summeryMobileNumber;
    this.summeryNationality = summeryNationality;
    this.summeryOwnerName = summeryOwnerName;
    this.summeryPlateCodeCategory = summeryPlateCodeCategory;
    this.summeryPlateNumber = summeryPlateNumber;
    this.summerySource = summerySource;
    this.summerySourceL = summerySourceL;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a view with no parent. It inflates with a null parent and no attaching, so the
   * root gets no parent layout params.
   */
  @NonNull
  public static SummaryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SummaryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout params of the inflated root. Passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.summary_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SummaryFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each lookup stores its ID in id before searching, so a break always leaves id naming the
    // view that was not found.
    missingId: {
      id = R.id.summeryDob;
      // findChildViewById searches the descendants of the root, not the root itself, and returns
      // null when none has the ID.
      TextView summeryDob = ViewBindings.findChildViewById(rootView, id);
      if (summeryDob == null) {
        break missingId;
      }

      id = R.id.summeryDriverName;
      TextView summeryDriverName = ViewBindings.findChildViewById(rootView, id);
      if (summeryDriverName == null) {
        break missingId;
      }

      id = R.id.summeryEmailId;
      TextView summeryEmailId = ViewBindings.findChildViewById(rootView, id);
      if (summeryEmailId == null) {
        break missingId;
      }

      id = R.id.summeryExpirydate;
      TextView summeryExpirydate = ViewBindings.findChildViewById(rootView, id);
      if (summeryExpirydate == null) {
        break missingId;
      }

      id = R.id.summeryGenderr;
      TextView summeryGenderr = ViewBindings.findChildViewById(rootView, id);
      if (summeryGenderr == null) {
        break missingId;
      }

      id = R.id.summeryInsuName;
      TextView summeryInsuName = ViewBindings.findChildViewById(rootView, id);
      if (summeryInsuName == null) {
        break missingId;
      }

      id = R.id.summeryInsuType;
      TextView summeryInsuType = ViewBindings.findChildViewById(rootView, id);
      if (summeryInsuType == null) {
        break missingId;
      }

      id = R.id.summeryInsuranceNumber;
      TextView summeryInsuranceNumber = ViewBindings.findChildViewById(rootView, id);
      if (summeryInsuranceNumber == null) {
        break missingId;
      }

      // Lookups run in the same order as the constructor arguments, which is also the order that
      // decides which missing ID is reported first.
      id = R.id.summeryIsLiable;
      TextView summeryIsLiable = ViewBindings.findChildViewById(rootView, id);
      if (summeryIsLiable == null) {
        break missingId;
      }

      id = R.id.summeryLicenseNumber;
      TextView summeryLicenseNumber = ViewBindings.findChildViewById(rootView, id);
      if (summeryLicenseNumber == null) {
        break missingId;
      }

      id = R.id.summeryMobileNumber;
      TextView summeryMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (summeryMobileNumber == null) {
        break missingId;
      }

      // Worked case: if the layout lacks summeryNationality, the eleven lookups before this one
      // succeed and id is left at R.id.summeryNationality. The break then skips the last five
      // lookups, and the message names this ID.
      id = R.id.summeryNationality;
      TextView summeryNationality = ViewBindings.findChildViewById(rootView, id);
      if (summeryNationality == null) {
        break missingId;
      }

      id = R.id.summeryOwnerName;
      TextView summeryOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (summeryOwnerName == null) {
        break missingId;
      }

      id = R.id.summeryPlateCodeCategory;
      TextView summeryPlateCodeCategory = ViewBindings.findChildViewById(rootView, id);
      if (summeryPlateCodeCategory == null) {
        break missingId;
      }

      id = R.id.summeryPlateNumber;
      TextView summeryPlateNumber = ViewBindings.findChildViewById(rootView, id);
      if (summeryPlateNumber == null) {
        break missingId;
      }

      id = R.id.summerySource;
      TextView summerySource = ViewBindings.findChildViewById(rootView, id);
      if (summerySource == null) {
        break missingId;
      }

      // This is the last lookup. When it succeeds, control falls through to the return and never
      // reaches the error path.
      id = R.id.summerySourceL;
      TextView summerySourceL = ViewBindings.findChildViewById(rootView, id);
      if (summerySourceL == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ScrollView. Another type fails here with
      // ClassCastException even though every child was found.
      return new SummaryFragmentBinding((ScrollView) rootView, summeryDob, summeryDriverName,
          summeryEmailId, summeryExpirydate, summeryGenderr, summeryInsuName, summeryInsuType,
          summeryInsuranceNumber, summeryIsLiable, summeryLicenseNumber, summeryMobileNumber,
          summeryNationality, summeryOwnerName, summeryPlateCodeCategory, summeryPlateNumber,
          summerySource, summerySourceL);
    }
    // getResourceName converts the numeric ID into its full resource name, in the package:id/name
    // form, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The views found before the missing one are discarded, and no partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
