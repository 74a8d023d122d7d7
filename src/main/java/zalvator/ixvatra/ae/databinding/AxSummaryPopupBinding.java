/*
 * Gives typed access to the ax_summary_popup layout: a close button, a LottieAnimationView and
 * three TextViews inside a ConstraintLayout root. inflate builds the tree and passes it to bind,
 * which resolves the children by ID in a fixed order and throws on the first missing one. The root
 * is handed out twice, through getRoot and through the public constraintLayout field, and both
 * refer to one view.
 */
package zalvator.ixvatra.ae.databinding;

import zalvator.ixvatra.ae.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

/**
 * View Binder for {@link AxSummaryPopupBinding}
 */
public final class AxSummaryPopupBinding implements ViewBinding {
  public final AppCompatButton closeBtn;

  /**
   * Same object as rootView; bind fills it by casting the root instead of searching for it.
   */
  public final ConstraintLayout constraintLayout;

  public final LottieAnimationView lottieAnim;

  public final TextView recoveryNote;

  public final TextView recoveryNumber;

  public final TextView recoveryRequestSaved;

  private final ConstraintLayout rootView;

  private AxSummaryPopupBinding(ConstraintLayout rootView, AppCompatButton closeBtn,
      ConstraintLayout constraintLayout, LottieAnimationView lottieAnim, TextView recoveryNote,
      TextView recoveryNumber, TextView recoveryRequestSaved) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.constraintLayout = constraintLayout;
    this.lottieAnim = lottieAnim;
    this.recoveryNote = recoveryNote;
    this.recoveryNumber = recoveryNumber;
    this.recoveryRequestSaved = recoveryRequestSaved;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static AxSummaryPopupBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent with attachToParent true fails at addView; otherwise parent only shapes the
   * root's layout parameters until the explicit add.
   */
  public static AxSummaryPopupBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ax_summary_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AxSummaryPopupBinding bind(View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.closeBtn;
      AppCompatButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      // Taken from the root rather than looked up. If the root is not a ConstraintLayout, this
      // cast throws ClassCastException after closeBtn is found but before the other lookups run.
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

      // With every earlier view present and both recovery_number and recoveryRequestSaved absent,
      // the message names recovery_number, the first of the two checked.
      id = R.id.recovery_number;
      TextView recoveryNumber = ViewBindings.findChildViewById(rootView, id);
      if (recoveryNumber == null) {
        break missingId;
      }

      id = R.id.recoveryRequestSaved;
      TextView recoveryRequestSaved = ViewBindings.findChildViewById(rootView, id);
      if (recoveryRequestSaved == null) {
        break missingId;
      }

      return new AxSummaryPopupBinding((ConstraintLayout) rootView, closeBtn, constraintLayout,
          lottieAnim, recoveryNote, recoveryNumber, recoveryRequestSaved);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
