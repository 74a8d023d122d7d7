/*
 * Binds the views of the activity_mc_export_list layout to typed fields so callers reach them
 * without repeated lookups. Either inflate overload creates the view tree and hands it to bind.
 * bind looks up each required child by ID, stops with an exception at the first one absent, and
 * otherwise passes all of them to the private constructor. The root itself must be a
 * ConstraintLayout, and it is exposed both through getRoot and as baseView. Once built, the
 * instance holds only final references and does no further work.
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

public final class ActivityMcExportListBinding implements ViewBinding {
  /**
   * Top-level view of the layout; it is the same object as baseView, and getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ConstraintLayout baseView;

  @NonNull
  public final AppCompatImageView bgImage;

  @NonNull
  public final RecyclerView mcActiveRv;

  @NonNull
  public final AppCompatButton mcAddRequestButton;

  @NonNull
  public final AppCompatTextView noActiveRequestTv;

  @NonNull
  public final AppCompatImageView ixvatraIv;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final RelativeLayout topBarRl;

  private ActivityMcExportListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull ConstraintLayout baseView,
      @NonNull AppCompatImageView bgImage, @NonNull RecyclerView mcActiveRv,
      @NonNull AppCompatButton mcAddRequestButton, @NonNull AppCompatTextView noActiveRequestTv,
      @NonNull AppCompatImageView ixvatraIv, @NonNull AppCompatTextView titleTv,
      @NonNull RelativeLayout topBarRl) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.baseView = baseView;
    this.bgImage = bgImage;
    this.mcActiveRv = mcActiveRv;
    this.mcAddRequestButton = mcAddRequestButton;
    this.noActiveRequestTv = noActiveRequestTv;
    this.ixvatraIv = ixvatraIv;
    this.titleTv = titleTv;
    this.topBarRl = topBarRl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMcExportListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the inflated root is neither attached nor
    // given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMcExportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root.
    // Attaching always happens in the check below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_mc_export_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a layout missing a required child still throws even when
    // the root has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMcExportListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching. A break out of this block therefore leaves
    // id naming the first view not found, in the order listed here.
    missingId: {
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // No lookup here: the root itself is cast, so binding a root that is not a ConstraintLayout
      // fails with a ClassCastException rather than the missing-ID error.
      ConstraintLayout baseView = (ConstraintLayout) rootView;

      id = R.id.bg_image;
      AppCompatImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.mc_active_rv;
      RecyclerView mcActiveRv = ViewBindings.findChildViewById(rootView, id);
      if (mcActiveRv == null) {
        break missingId;
      }

      id = R.id.mc_add_request_button;
      AppCompatButton mcAddRequestButton = ViewBindings.findChildViewById(rootView, id);
      if (mcAddRequestButton == null) {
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

      return new ActivityMcExportListBinding((ConstraintLayout) rootView, backButton, baseView,
          bgImage, mcActiveRv, mcAddRequestButton, noActiveRequestTv, ixvatraIv, titleTv, topBarRl);
    }
    // Turns the failing ID into its resource name for the message; for a missing title_tv, the
    // text ends in :id/title_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
