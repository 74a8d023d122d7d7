/*
 * Binds the activity_accident_eservice layout and holds five required views: an accept button, a
 * title text view, a back button, an image view and a top bar. inflate creates the tree and passes
 * it to bind, which finds each ID in turn and builds the binding only if none is missing.
 * Otherwise bind throws a NullPointerException naming the first absent ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityAccidentEserviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton acceptButton;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final AppCompatImageView ixvatraIv;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final RelativeLayout topBarRl;

  /**
   * Only bind calls this, and only once every lookup has succeeded, so no field can be null.
   */
  private ActivityAccidentEserviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton acceptButton, @NonNull ImageButton backButton,
      @NonNull AppCompatImageView ixvatraIv, @NonNull AppCompatTextView titleTv,
      @NonNull RelativeLayout topBarRl) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.backButton = backButton;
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
  public static ActivityAccidentEserviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccidentEserviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is supplied, its layout parameters apply to the inflated root even though the
    // root is not attached yet.
    View root = inflater.inflate(R.layout.activity_accident_eservice, parent, false);
    // Requires parent to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccidentEserviceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The search order is accept_button, back_button, ixvatra_iv, title_tv, top_bar_rl. The first
    // ID not found ends the block with id left at that value.
    missingId: {
      id = R.id.accept_button;
      AppCompatButton acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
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

      // The cast throws ClassCastException if the layout's root element is not a ConstraintLayout.
      return new ActivityAccidentEserviceBinding((ConstraintLayout) rootView, acceptButton,
          backButton, ixvatraIv, titleTv, topBarRl);
    }
    // For example, with title_tv absent, id equals R.id.title_tv and top_bar_rl is never searched
    // before the exception is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
