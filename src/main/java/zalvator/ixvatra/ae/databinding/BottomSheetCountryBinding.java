/*
 * Binds the bottom_sheet_country layout to a RecyclerView, a heading TextView and an
 * AppCompatEditText, with the LinearLayout root also serving as the bottomSheet field. inflate
 * creates the tree, optionally attaches it, and defers to bind. bind casts the root first, then
 * looks up the three children by ID and throws NullPointerException naming the first one it cannot
 * find.
 */
package zalvator.ixvatra.ae.databinding;

import zalvator.ixvatra.ae.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View Binder for {@link BottomSheetCountryBinding}
 */
public final class BottomSheetCountryBinding implements ViewBinding {
  public final LinearLayout bottomSheet;

  public final RecyclerView countriesTypeRv;

  public final TextView emirateTypeHeadingTv;

  public final AppCompatEditText searchEt;

  private final LinearLayout rootView;

  private BottomSheetCountryBinding(LinearLayout rootView, LinearLayout bottomSheet,
      RecyclerView countriesTypeRv, TextView emirateTypeHeadingTv, AppCompatEditText searchEt) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.countriesTypeRv = countriesTypeRv;
    this.emirateTypeHeadingTv = emirateTypeHeadingTv;
    this.searchEt = searchEt;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static BottomSheetCountryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives parent with attach false and the view is added explicitly afterwards, so
   * attachToParent true with a null parent throws at addView.
   */
  public static BottomSheetCountryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BottomSheetCountryBinding bind(View rootView) {
    // Cast before any lookup, so a root that is not a LinearLayout fails with ClassCastException
    // before any missing-ID check runs; the same view is passed again below as rootView.
    LinearLayout bottomSheet = (LinearLayout) rootView;
    int id;
    missingId: {
      // Leaves the block with the ID of the first missing view.
      id = R.id.countries_type_rv;
      RecyclerView countriesTypeRv = ViewBindings.findChildViewById(rootView, id);
      if (countriesTypeRv == null) {
        break missingId;
      }

      // The heading is found under the ID emirate_type_heading_tv, the same ID
      // BottomSheetEmiratesBinding uses for its heading.
      id = R.id.emirate_type_heading_tv;
      TextView emirateTypeHeadingTv = ViewBindings.findChildViewById(rootView, id);
      if (emirateTypeHeadingTv == null) {
        break missingId;
      }

      id = R.id.search_et;
      AppCompatEditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      return new BottomSheetCountryBinding((LinearLayout) rootView, bottomSheet, countriesTypeRv,
          emirateTypeHeadingTv, searchEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
