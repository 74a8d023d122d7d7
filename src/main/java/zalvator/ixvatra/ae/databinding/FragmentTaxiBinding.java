/*
 * Binds the taxi screen layout: a ConstraintLayout root with a top bar, a back button, header and
 * title texts, two LinearLayouts, two banner ImageViews and four separator Views. Inflation flows
 * through inflate into bind, which resolves twelve children by id in declaration order and only
 * then builds the instance through the private constructor. Any absent child stops binding with a
 * NullPointerException naming that child, so a constructed binding never holds null fields.
 */
package zalvator.ixvatra.ae.databinding;

import zalvator.ixvatra.ae.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentTaxiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final LinearLayout bookBuraqLl;

  @NonNull
  public final LinearLayout bookTaxiLl;

  @NonNull
  public final ImageView buraqBannerIv;

  @NonNull
  public final AppCompatTextView headerTv;

  /**
   * The four separator fields are plain View references. The code treats them the same way and
   * differs only in the id each one is bound to.
   */
  @NonNull
  public final View saparatorView;

  @NonNull
  public final View saparatorView2;

  @NonNull
  public final View saparatorView3;

  @NonNull
  public final View saparatorView4;

  @NonNull
  public final ImageView taxiBannerIv;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final RelativeLayout topBarRl;

  private FragmentTaxiBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull LinearLayout bookBuraqLl,
      @NonNull LinearLayout bookTaxiLl, @NonNull ImageView buraqBannerIv,
      @NonNull AppCompatTextView headerTv, @NonNull View saparatorView,
      @NonNull View saparatorView2, @NonNull View saparatorView3, @NonNull View saparatorView4,
      @NonNull ImageView taxiBannerIv, @NonNull AppCompatTextView titleTv,
      @NonNull RelativeLayout topBarRl) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bookBuraqLl = bookBuraqLl;
    this.bookTaxiLl = bookTaxiLl;
    this.buraqBannerIv = buraqBannerIv;
    this.headerTv = headerTv;
    this.saparatorView = saparatorView;
    this.saparatorView2 = saparatorView2;
    this.saparatorView3 = saparatorView3;
    this.saparatorView4 = saparatorView4;
    this.taxiBannerIv = taxiBannerIv;
    this.titleTv = titleTv;
    this.topBarRl = topBarRl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaxiBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload delegates with a null parent and no attach, so the root's layout params come
    // from the layout alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaxiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so that the returned view is the inflated root itself rather
    // than the parent. bind depends on this, because it casts that view to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_taxi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaxiBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id and then looks the view up, and a break jumps past the return with id
    // still set to the failed lookup. For example, if only R.id.title_tv is absent, the first ten
    // lookups succeed, id ends as R.id.title_tv, and top_bar_rl is never searched.
    missingId: {
      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.book_buraq_ll;
      LinearLayout bookBuraqLl = ViewBindings.findChildViewById(rootView, id);
      if (bookBuraqLl == null) {
        break missingId;
      }

      id = R.id.book_taxi_ll;
      LinearLayout bookTaxiLl = ViewBindings.findChildViewById(rootView, id);
      if (bookTaxiLl == null) {
        break missingId;
      }

      id = R.id.buraq_banner_iv;
      ImageView buraqBannerIv = ViewBindings.findChildViewById(rootView, id);
      if (buraqBannerIv == null) {
        break missingId;
      }

      id = R.id.header_tv;
      AppCompatTextView headerTv = ViewBindings.findChildViewById(rootView, id);
      if (headerTv == null) {
        break missingId;
      }

      id = R.id.saparator_view;
      View saparatorView = ViewBindings.findChildViewById(rootView, id);
      if (saparatorView == null) {
        break missingId;
      }

      id = R.id.saparator_view2;
      View saparatorView2 = ViewBindings.findChildViewById(rootView, id);
      if (saparatorView2 == null) {
        break missingId;
      }

      id = R.id.saparator_view3;
      View saparatorView3 = ViewBindings.findChildViewById(rootView, id);
      if (saparatorView3 == null) {
        break missingId;
      }

      id = R.id.saparator_view4;
      View saparatorView4 = ViewBindings.findChildViewById(rootView, id);
      if (saparatorView4 == null) {
        break missingId;
      }

      id = R.id.taxi_banner_iv;
      ImageView taxiBannerIv = ViewBindings.findChildViewById(rootView, id);
      if (taxiBannerIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below means all twelve views were found.
      id = R.id.top_bar_rl;
      RelativeLayout topBarRl = ViewBindings.findChildViewById(rootView, id);
      if (topBarRl == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Several arguments share
      // the type View or ImageView, so a swap would still compile but would bind fields to the
      // wrong views.
      return new FragmentTaxiBinding((ConstraintLayout) rootView, backButton, bookBuraqLl,
          bookTaxiLl, buraqBannerIv, headerTv, saparatorView, saparatorView2, saparatorView3,
          saparatorView4, taxiBannerIv, titleTv, topBarRl);
    }
    // This line is reached only through a break, so id always holds an id that was actually looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
