/*
 * Binds the views of the activity_report_summary layout, including a TabLayout and a ViewPager, to
 * typed final fields. Both inflate overloads route the inflated root into bind. bind checks nine
 * child ids in order and stops at the first missing one, reporting it as a NullPointerException.
 * The root itself doubles as baseView, and getRoot returns it.
 */
package zalvator.ixvatra.ae.databinding;

import zalvator.ixvatra.ae.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class ActivityReportSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  /**
   * Set from the root cast rather than from a lookup, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout baseView;

  @NonNull
  public final AppCompatImageView bgImage;

  @NonNull
  public final AppCompatImageView ixvatraIv;

  @NonNull
  public final AppCompatButton summaryBtnSubmit;

  @NonNull
  public final TabLayout summaryTabs;

  @NonNull
  public final ViewPager summaryViewPager;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final RelativeLayout topBarRl;

  @NonNull
  public final TextView tvSummary;

  /**
   * Reachable only through bind, which supplies every argument only after checking it for null.
   */
  private ActivityReportSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull ConstraintLayout baseView,
      @NonNull AppCompatImageView bgImage, @NonNull AppCompatImageView ixvatraIv,
      @NonNull AppCompatButton summaryBtnSubmit, @NonNull TabLayout summaryTabs,
      @NonNull ViewPager summaryViewPager, @NonNull AppCompatTextView titleTv,
      @NonNull RelativeLayout topBarRl, @NonNull TextView tvSummary) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.baseView = baseView;
    this.bgImage = bgImage;
    this.ixvatraIv = ixvatraIv;
    this.summaryBtnSubmit = summaryBtnSubmit;
    this.summaryTabs = summaryTabs;
    this.summaryViewPager = summaryViewPager;
    this.titleTv = titleTv;
    this.topBarRl = topBarRl;
    this.tvSummary = tvSummary;
  }

  /**
   * Returns the root view, cast to ConstraintLayout in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to calling the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static ActivityReportSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root; the manual addView
    // below does the attaching. attachToParent true with a null parent fails at that addView.
    View root = inflater.inflate(R.layout.activity_report_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportSummaryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the exception can name it.
    int id;
    // Lookups stop at the first null, so with several ids absent only the earliest in this order
    // is named.
    missingId: {
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // A root of another class throws ClassCastException here, but only after back_button has
      // been found.
      ConstraintLayout baseView = (ConstraintLayout) rootView;

      id = R.id.bg_image;
      AppCompatImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.ixvatra_iv;
      AppCompatImageView ixvatraIv = ViewBindings.findChildViewById(rootView, id);
      if (ixvatraIv == null) {
        break missingId;
      }

      id = R.id.summary_btnSubmit;
      AppCompatButton summaryBtnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (summaryBtnSubmit == null) {
        break missingId;
      }

      id = R.id.summary_tabs;
      // A view with id summary_tabs that is not a TabLayout fails here with ClassCastException,
      // not with the missing-view message.
      TabLayout summaryTabs = ViewBindings.findChildViewById(rootView, id);
      if (summaryTabs == null) {
        break missingId;
      }

      id = R.id.summaryViewPager;
      ViewPager summaryViewPager = ViewBindings.findChildViewById(rootView, id);
      if (summaryViewPager == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.top_bar_rl;
      RelativeLayout topBarRl = ViewBindings.findChildViewById(rootView, id);
      if (topBarRl == null) {
        break missingId;
      }

      id = R.id.tvSummary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      // All nine lookups passed, so no constructor argument is null.
      return new ActivityReportSummaryBinding((ConstraintLayout) rootView, backButton, baseView,
          bgImage, ixvatraIv, summaryBtnSubmit, summaryTabs, summaryViewPager, titleTv, topBarRl,
          tvSummary);
    }
    // At this point id holds the failed lookup. A missing summary_tabs, for example, is reported
    // as "zalvator.ixvatra.ae:id/summary_tabs".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
