/*
 * Wraps the progress_layout view tree in a typed object that holds its animation view, its root
 * and its inner LinearLayout. Both inflate forms end in bind, which looks up each required child
 * by ID and either returns a ProgressLayoutBinding or throws. All fields are final and set once in
 * the private constructor, so instances come only from inflate or bind. The root RelativeLayout is
 * exposed twice, through getRoot and as progressLayoutLlParent.
 */
package zalvator.ixvatra.ae.databinding;

import zalvator.ixvatra.ae.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

public final class ProgressLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView lottieAnim;

  @NonNull
  public final RelativeLayout progressLayoutLlParent;

  @NonNull
  public final LinearLayout progressLayoutLlSecondaryParent;

  private ProgressLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView lottieAnim, @NonNull RelativeLayout progressLayoutLlParent,
      @NonNull LinearLayout progressLayoutLlSecondaryParent) {
    this.rootView = rootView;
    this.lottieAnim = lottieAnim;
    this.progressLayoutLlParent = progressLayoutLlParent;
    this.progressLayoutLlSecondaryParent = progressLayoutLlSecondaryParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params from
    // it without adding the view. Attaching is done by addView, and only when asked, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.progress_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the latest lookup, so a null result breaks out of this block with
    // the absent view's ID ready for the exception below.
    missingId: {
      id = R.id.lottie_anim;
      LottieAnimationView lottieAnim = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnim == null) {
        break missingId;
      }

      // This field is the root itself rather than a child, so it takes a cast instead of a lookup.
      // A root that is not a RelativeLayout fails here with ClassCastException.
      RelativeLayout progressLayoutLlParent = (RelativeLayout) rootView;

      id = R.id.progressLayout_ll_secondaryParent;
      LinearLayout progressLayoutLlSecondaryParent = ViewBindings.findChildViewById(rootView, id);
      if (progressLayoutLlSecondaryParent == null) {
        break missingId;
      }

      return new ProgressLayoutBinding((RelativeLayout) rootView, lottieAnim,
          progressLayoutLlParent, progressLayoutLlSecondaryParent);
    }
    // getResourceName turns the int ID into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
