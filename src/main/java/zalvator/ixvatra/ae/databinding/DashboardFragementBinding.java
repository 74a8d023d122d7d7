/*
 * Binds the dashboard_fragement layout to twelve typed view fields, among them an ImageCarousel, a
 * CircleIndicator2, a RecyclerView and a LottieAnimationView from the imported libraries.
 * Inflation goes through inflate, which optionally adds the root to a parent before calling bind.
 * bind looks up each child by id in a fixed order and builds the binding only when all twelve are
 * present. Otherwise it throws a NullPointerException with the resource name of the first missing
 * id. The root must be a ConstraintLayout.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import me.relex.circleindicator.CircleIndicator2;

import org.imaginativeworld.whynotimagecarousel.ImageCarousel;

public final class DashboardFragementBinding implements ViewBinding {
  /**
   * The layout root, which getRoot returns as the ConstraintLayout that bind cast it to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView autoxpressIv;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageCarousel carousel4;

  @NonNull
  public final CircleIndicator2 customIndicator;

  @NonNull
  public final RecyclerView dashboardRecyclerView;

  @NonNull
  public final LottieAnimationView lottieAnim;

  @NonNull
  public final ImageButton menuButton;

  @NonNull
  public final AppCompatTextView nameTv;

  @NonNull
  public final ImageView sosIv;

  /**
   * A LinearLayout child fetched by its own id; bind does not check whether sosIv sits inside it.
   */
  @NonNull
  public final LinearLayout sosLl;

  @NonNull
  public final RelativeLayout topBarRl;

  @NonNull
  public final AppCompatTextView welcomeTv;

  /**
   * Private; reached only from bind after every lookup returned a non-null view.
   */
  private DashboardFragementBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView autoxpressIv, @NonNull ImageButton backButton,
      @NonNull ImageCarousel carousel4, @NonNull CircleIndicator2 customIndicator,
      @NonNull RecyclerView dashboardRecyclerView, @NonNull LottieAnimationView lottieAnim,
      @NonNull ImageButton menuButton, @NonNull AppCompatTextView nameTv, @NonNull ImageView sosIv,
      @NonNull LinearLayout sosLl, @NonNull RelativeLayout topBarRl,
      @NonNull AppCompatTextView welcomeTv) {
    this.rootView = rootView;
    this.autoxpressIv = autoxpressIv;
    this.backButton = backButton;
    this.carousel4 = carousel4;
    this.customIndicator = customIndicator;
    this.dashboardRecyclerView = dashboardRecyclerView;
    this.lottieAnim = lottieAnim;
    this.menuButton = menuButton;
    this.nameTv = nameTv;
    this.sosIv = sosIv;
    this.sosLl = sosLl;
    this.topBarRl = topBarRl;
    this.welcomeTv = welcomeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardFragementBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not applied against any parent and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardFragementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root rather than the parent, which bind requires.
    View root = inflater.inflate(R.layout.dashboard_fragement, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardFragementBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Each lookup sets id first, so after a break the code below reports exactly the id that
    // failed.
    missingId: {
      // The order is fixed. For example, with both autoxpress_iv and welcome_tv missing, the
      // message names autoxpress_iv, since it is checked first and the rest are never tried.
      id = R.id.autoxpress_iv;
      AppCompatImageView autoxpressIv = ViewBindings.findChildViewById(rootView, id);
      if (autoxpressIv == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.carousel4;
      // The result is assigned to ImageCarousel unchecked, so a view with this id must be that
      // library class or a subclass, or a ClassCastException is thrown instead.
      ImageCarousel carousel4 = ViewBindings.findChildViewById(rootView, id);
      if (carousel4 == null) {
        break missingId;
      }

      id = R.id.custom_indicator;
      // As with the carousel, the view with this id must be a CircleIndicator2 for the assignment
      // to succeed.
      CircleIndicator2 customIndicator = ViewBindings.findChildViewById(rootView, id);
      if (customIndicator == null) {
        break missingId;
      }

      id = R.id.dashboard_recycler_view;
      RecyclerView dashboardRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardRecyclerView == null) {
        break missingId;
      }

      id = R.id.lottie_anim;
      LottieAnimationView lottieAnim = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnim == null) {
        break missingId;
      }

      id = R.id.menu_button;
      ImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.name_tv;
      AppCompatTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.sos_iv;
      ImageView sosIv = ViewBindings.findChildViewById(rootView, id);
      if (sosIv == null) {
        break missingId;
      }

      id = R.id.sos_ll;
      LinearLayout sosLl = ViewBindings.findChildViewById(rootView, id);
      if (sosLl == null) {
        break missingId;
      }

      id = R.id.top_bar_rl;
      RelativeLayout topBarRl = ViewBindings.findChildViewById(rootView, id);
      if (topBarRl == null) {
        break missingId;
      }

      id = R.id.welcome_tv;
      AppCompatTextView welcomeTv = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTv == null) {
        break missingId;
      }

      // Runs only when all twelve lookups succeeded; the root cast to ConstraintLayout throws a
      // ClassCastException for any other root type.
      return new DashboardFragementBinding((ConstraintLayout) rootView, autoxpressIv, backButton,
          carousel4, customIndicator, dashboardRecyclerView, lottieAnim, menuButton, nameTv, sosIv,
          sosLl, topBarRl, welcomeTv);
    }
    // Converts the failing id into its readable resource name; an id unknown to these resources
    // throws Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing loudly means no caller ever holds a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
