/*
 * Wraps the reschedule_cancel_popup view tree in a typed object holding its note text, close
 * button, root ConstraintLayout and animation view. inflate creates the tree and passes it to
 * bind, which resolves the children in field order. The first child not found raises a
 * NullPointerException naming its resource; otherwise a binding is built whose fields are all
 * non-null. The root appears both as getRoot and as the constraintLayout field.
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

public final class RescheduleCancelPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appointmentPopupNote;

  @NonNull
  public final AppCompatButton closeBtn;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LottieAnimationView lottieAnim;

  private RescheduleCancelPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView appointmentPopupNote, @NonNull AppCompatButton closeBtn,
      @NonNull ConstraintLayout constraintLayout, @NonNull LottieAnimationView lottieAnim) {
    this.rootView = rootView;
    this.appointmentPopupNote = appointmentPopupNote;
    this.closeBtn = closeBtn;
    this.constraintLayout = constraintLayout;
    this.lottieAnim = lottieAnim;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RescheduleCancelPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RescheduleCancelPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. addView below does, so a null parent with
    // attachToParent set to true fails there.
    View root = inflater.inflate(R.layout.reschedule_cancel_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RescheduleCancelPopupBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is note, close button, animation view. id keeps the last attempted ID so
    // the exception can name the absent view.
    missingId: {
      id = R.id.appointmentPopupNote;
      TextView appointmentPopupNote = ViewBindings.findChildViewById(rootView, id);
      if (appointmentPopupNote == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      AppCompatButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      // The root is cast here instead of being looked up, because the field is the root itself. A
      // non-ConstraintLayout root fails with ClassCastException at this point.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.lottie_anim;
      LottieAnimationView lottieAnim = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnim == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as constraintLayout, so both refer to the same
      // view.
      return new RescheduleCancelPopupBinding((ConstraintLayout) rootView, appointmentPopupNote,
          closeBtn, constraintLayout, lottieAnim);
    }
    // getResourceName gives the full resource name of the absent view's ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
