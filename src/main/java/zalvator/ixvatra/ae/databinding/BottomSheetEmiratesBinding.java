/*
 * Binds the bottom_sheet_emirates layout: a heading TextView and a RecyclerView under a
 * LinearLayout root, which is also published as bottomSheet. inflate produces the tree and passes
 * it to bind. bind casts the root, resolves the two children by ID, and throws
 * NullPointerException carrying the resource name of whichever child is missing first.
 */
package zalvator.ixvatra.ae.databinding;

import zalvator.ixvatra.ae.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View Binder for {@link BottomSheetEmiratesBinding}
 */
public final class BottomSheetEmiratesBinding implements ViewBinding {
  public final LinearLayout bottomSheet;

  public final TextView emirateTypeHeadingTv;

  public final RecyclerView emiratesTypeRv;

  private final LinearLayout rootView;

  private BottomSheetEmiratesBinding(LinearLayout rootView, LinearLayout bottomSheet,
      TextView emirateTypeHeadingTv, RecyclerView emiratesTypeRv) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.emirateTypeHeadingTv = emirateTypeHeadingTv;
    this.emiratesTypeRv = emiratesTypeRv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attach, leaving the returned root detached.
   */
  public static BottomSheetEmiratesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BottomSheetEmiratesBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_emirates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BottomSheetEmiratesBinding bind(View rootView) {
    // Cast before the lookups, so the same root fills both bottomSheet and rootView; a root that
    // is not a LinearLayout fails here with ClassCastException.
    LinearLayout bottomSheet = (LinearLayout) rootView;
    int id;
    missingId: {
      // Leaves the block with the ID of the first missing view.
      id = R.id.emirate_type_heading_tv;
      TextView emirateTypeHeadingTv = ViewBindings.findChildViewById(rootView, id);
      if (emirateTypeHeadingTv == null) {
        break missingId;
      }

      // If both children are absent, the message names emirate_type_heading_tv because it is
      // checked first.
      id = R.id.emirates_type_rv;
      RecyclerView emiratesTypeRv = ViewBindings.findChildViewById(rootView, id);
      if (emiratesTypeRv == null) {
        break missingId;
      }

      return new BottomSheetEmiratesBinding((LinearLayout) rootView, bottomSheet,
          emirateTypeHeadingTv, emiratesTypeRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
