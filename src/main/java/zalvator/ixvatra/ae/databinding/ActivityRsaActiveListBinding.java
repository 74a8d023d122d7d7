/*
 * Binds the views of the activity_rsa_active_list layout, among them a RecyclerView and an
 * empty-state text view, to typed final fields. inflate creates the hierarchy and passes its root
 * to bind. bind resolves eight child ids in fixed order and builds the binding only if none is
 * missing; otherwise it throws naming the first absent id. getRoot and baseView both give the
 * root.
 */
package zalvator.ixvatra.ae.databinding;

import zalvator.ixvatra.ae.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityRsaActiveListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  /**
   * Holds the root itself, cast in bind, not a separate child.
   */
  @NonNull
  public final ConstraintLayout baseView;

  @NonNull
  public final AppCompatImageView bgImage;

  /**
   * Looked up like the other views; bind makes no visibility choice between it and rsaActiveRv.
   */
  @NonNull
  public final AppCompatTextView noActiveRequestTv;

  @NonNull
  public final AppCompatImageView ixvatraIv;

  @NonNull
  public final RecyclerView rsaActiveRv;

  @NonNull
  public final AppCompatButton rsaAddRequestButton;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final RelativeLayout topBarRl;

  /**
   * Only bind calls this, after all lookups are checked for null.
   */
  private ActivityRsaActiveListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull ConstraintLayout baseView,
      @NonNull AppCompatImageView bgImage, @NonNull AppCompatTextView noActiveRequestTv,
      @NonNull AppCompatImageView ixvatraIv, @NonNull RecyclerView rsaActiveRv,
      @NonNull AppCompatButton rsaAddRequestButton, @NonNull AppCompatTextView titleTv,
      @NonNull RelativeLayout topBarRl) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.baseView = baseView;
    this.bgImage = bgImage;
    this.noActiveRequestTv = noActiveRequestTv;
    this.ixvatraIv = ixvatraIv;
    this.rsaActiveRv = rsaActiveRv;
    this.rsaAddRequestButton = rsaAddRequestButton;
    this.titleTv = titleTv;
    this.topBarRl = topBarRl;
  }

  /**
   * Returns the stored root; the ViewBinding interface requires it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRsaActiveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent. The view is inflated unattached so that bind
   * gets the layout root and not the parent.
   */
  @NonNull
  public static ActivityRsaActiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_rsa_active_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRsaActiveListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the exception can name it.
    int id;
    // The first null lookup leaves the block with id unchanged; later ids are not checked.
    missingId: {
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout raises ClassCastException here once back_button has
      // been found.
      ConstraintLayout baseView = (ConstraintLayout) rootView;

      id = R.id.bg_image;
      AppCompatImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.no_active_request_tv;
      AppCompatTextView noActiveRequestTv = ViewBindings.findChildViewById(rootView, id);
      if (noActiveRequestTv == null) {
        break missingId;
      }

      id = R.id.ixvatra_iv;
      AppCompatImageView ixvatraIv = ViewBindings.findChildViewById(rootView, id);
      if (ixvatraIv == null) {
        break missingId;
      }

      id = R.id.rsa_active_rv;
      // Type comes from the declared local, so a view with this id that is not a RecyclerView
      // fails with ClassCastException.
      RecyclerView rsaActiveRv = ViewBindings.findChildViewById(rootView, id);
      if (rsaActiveRv == null) {
        break missingId;
      }

      id = R.id.rsa_add_request_button;
      AppCompatButton rsaAddRequestButton = ViewBindings.findChildViewById(rootView, id);
      if (rsaAddRequestButton == null) {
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

      // Reached only when all eight lookups found a view.
      return new ActivityRsaActiveListBinding((ConstraintLayout) rootView, backButton, baseView,
          bgImage, noActiveRequestTv, ixvatraIv, rsaActiveRv, rsaAddRequestButton, titleTv, topBarRl);
    }
    // id still names the lookup that broke out, for example
    // "zalvator.ixvatra.ae:id/rsa_active_rv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
