/*
 * Holds the views of the bottom_sheet_dob layout: a DatePicker, a confirm button and a heading
 * TextView under a LinearLayout root that is also exposed as the bottomSheet field. Both inflate
 * overloads end in bind, which casts the root and finds each child by ID in order. The holder is
 * built only when all three children are present; otherwise bind throws NullPointerException with
 * the first missing ID's resource name.
 */
package zalvator.ixvatra.ae.databinding;

import zalvator.ixvatra.ae.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View Binder for {@link BottomSheetDobBinding}
 */
public final class BottomSheetDobBinding implements ViewBinding {
  /**
   * Refers to the root view itself, the same object getRoot returns.
   */
  public final LinearLayout bottomSheet;

  public final DatePicker datePicker;

  public final AppCompatButton dobConfirmButton;

  public final TextView headingTv;

  private final LinearLayout rootView;

  private BottomSheetDobBinding(LinearLayout rootView, LinearLayout bottomSheet,
      DatePicker datePicker, AppCompatButton dobConfirmButton, TextView headingTv) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.datePicker = datePicker;
    this.dobConfirmButton = dobConfirmButton;
    this.headingTv = headingTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static BottomSheetDobBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BottomSheetDobBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Here parent only shapes the root's layout parameters; attaching happens in the addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_dob, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BottomSheetDobBinding bind(View rootView) {
    // The root cast runs before the lookups, so a wrong root type throws ClassCastException even
    // when every child is present.
    LinearLayout bottomSheet = (LinearLayout) rootView;
    int id;
    missingId: {
      // Leaves the block with the ID of the first missing view.
      id = R.id.date_picker;
      DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.dob_confirm_button;
      AppCompatButton dobConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (dobConfirmButton == null) {
        break missingId;
      }

      id = R.id.heading_tv;
      TextView headingTv = ViewBindings.findChildViewById(rootView, id);
      if (headingTv == null) {
        break missingId;
      }

      return new BottomSheetDobBinding((LinearLayout) rootView, bottomSheet, datePicker,
          dobConfirmButton, headingTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
