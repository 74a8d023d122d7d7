/*
 * Binds the summary_dialog layout: a LinearLayout root holding a submit button, a TabLayout, a
 * ViewPager and a TextView. inflate creates the tree and passes its root to bind. bind looks up
 * each child by ID and throws on the first one absent, so a constructed instance holds non-null
 * references to all four views.
 */
package zalvator.ixvatra.ae.databinding;

import zalvator.ixvatra.ae.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class SummaryDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton summaryBtnSubmit;

  @NonNull
  public final TabLayout summaryTabs;

  @NonNull
  public final ViewPager summaryViewPager;

  @NonNull
  public final TextView tvSummary;

  private SummaryDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton summaryBtnSubmit, @NonNull TabLayout summaryTabs,
      @NonNull ViewPager summaryViewPager, @NonNull TextView tvSummary) {
    this.rootView = rootView;
    this.summaryBtnSubmit = summaryBtnSubmit;
    this.summaryTabs = summaryTabs;
    this.summaryViewPager = summaryViewPager;
    this.tvSummary = tvSummary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SummaryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SummaryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. The view is added to it by addView
    // below, only when attachToParent is true.
    View root = inflater.inflate(R.layout.summary_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SummaryDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The labelled block lets every failed lookup reach the shared error path with a single break.
    // Reaching the return means all four children were found.
    missingId: {
      id = R.id.summary_btnSubmit;
      // findChildViewById searches the views below the root and returns null when none has the ID.
      // The order of lookups decides which ID is reported when several are missing.
      AppCompatButton summaryBtnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (summaryBtnSubmit == null) {
        break missingId;
      }

      id = R.id.summary_tabs;
      TabLayout summaryTabs = ViewBindings.findChildViewById(rootView, id);
      if (summaryTabs == null) {
        break missingId;
      }

      id = R.id.summaryViewPager;
      ViewPager summaryViewPager = ViewBindings.findChildViewById(rootView, id);
      if (summaryViewPager == null) {
        break missingId;
      }

      id = R.id.tvSummary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout. Any other root type fails
      // here with ClassCastException, after all children were already found.
      return new SummaryDialogBinding((LinearLayout) rootView, summaryBtnSubmit, summaryTabs,
          summaryViewPager, tvSummary);
    }
    // Turns the numeric ID of the first missing view into its resource name. For example, a layout
    // without summary_tabs gets a message naming that ID, and the button found before it is
    // discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
