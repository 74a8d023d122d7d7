/*
 * Wraps the recovery_summary_popup view tree in a typed object holding its close button, animation
 * view and three text views. inflate builds the tree and calls bind, which resolves the children
 * by ID in field order and returns a RecoverySummaryPopupBinding only when every one is present.
 * The ConstraintLayout root is exposed both through getRoot and as the constraintLayout field, and
 * the same object backs both.
 */
package zalvator.ixvatra.ae.databinding;

import zalvator.ixvatra.ae.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

public final class RecoverySummaryPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton closeBtn;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LottieAnimationView lottieAnim;

  @NonNull
  public final TextView recoveryNote;

  @NonNull
  public final TextView recoveryNumber;

  @NonNull
  public final TextView recoveryRequestSaved;

  private RecoverySummaryPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton closeBtn, @NonNull ConstraintLayout constraintLayout,
      @NonNull LottieAnimationView lottieAnim, @NonNull TextView recoveryNote,
      @NonNull TextView recoveryNumber, @NonNull TextView recoveryRequestSaved) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.constraintLayout = constraintLayout;
    this.lottieAnim = lottieAnim;
    this.recoveryNote = recoveryNote;
    this.recoveryNumber = recoveryNumber;
    this.recoveryRequestSaved = recoveryRequestSaved;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecoverySummaryPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecoverySummaryPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attachment is the separate addView step, which
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.recovery_summary_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecoverySummaryPopupBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so any break carries out the ID of the first absent view. For
    // example, if recoveryNote is absent, closeBtn and lottie_anim have already been resolved and
    // the exception names recoveryNote.
    missingId: {
      id = R.id.closeBtn;
      AppCompatButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      // constraintLayout is the root, cast rather than searched. A root of another type throws
      // ClassCastException here, after closeBtn is found but before any later lookup runs.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.lottie_anim;
      LottieAnimationView lottieAnim = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnim == null) {
        break missingId;
      }

      id = R.id.recoveryNote;
      TextView recoveryNote = ViewBindings.findChildViewById(rootView, id);
      if (recoveryNote == null) {
        break missingId;
      }

      id = R.id.recoveryNumber;
      TextView recoveryNumber = ViewBindings.findChildViewById(rootView, id);
      if (recoveryNumber == null) {
        break missingId;
      }

      id = R.id.recoveryRequestSaved;
      TextView recoveryRequestSaved = ViewBindings.findChildViewById(rootView, id);
      if (recoveryRequestSaved == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field, so getRoot() and constraintLayout
      // return the same object.
      return new RecoverySummaryPopupBinding((ConstraintLayout) rootView, closeBtn,
          constraintLayout, lottieAnim, recoveryNote, recoveryNumber, recoveryRequestSaved);
    }
    // This is reached only through a break, and the resulting name is in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
