/*
 * Holds typed references to the views of R.layout.adapter_feedback_list: the root
 * ConstraintLayout, an inner ConstraintLayout and a text view. inflate creates the layout and
 * hands its root to bind, which finds each required child by id and either builds this immutable
 * holder or throws.
 */
package zalvator.ixvatra.ae.databinding;

import zalvator.ixvatra.ae.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdapterFeedbackListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout feedbackOptionBgCl;

  @NonNull
  public final AppCompatTextView feedbackOptionTv;

  private AdapterFeedbackListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout feedbackOptionBgCl, @NonNull AppCompatTextView feedbackOptionTv) {
    this.rootView = rootView;
    this.feedbackOptionBgCl = feedbackOptionBgCl;
    this.feedbackOptionTv = feedbackOptionTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFeedbackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFeedbackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the returned view is the layout root, not the parent, which is
    // what bind needs. The parent still supplies layout params, and attaching happens through
    // addView.
    View root = inflater.inflate(R.layout.adapter_feedback_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFeedbackListBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to the id being tried, so the exception names
    // the first missing view. If only feedback_option_tv is absent, the message ends in
    // id/feedback_option_tv.
    missingId: {
      id = R.id.feedback_option_bg_cl;
      ConstraintLayout feedbackOptionBgCl = ViewBindings.findChildViewById(rootView, id);
      if (feedbackOptionBgCl == null) {
        break missingId;
      }

      id = R.id.feedback_option_tv;
      AppCompatTextView feedbackOptionTv = ViewBindings.findChildViewById(rootView, id);
      if (feedbackOptionTv == null) {
        break missingId;
      }

      return new AdapterFeedbackListBinding((ConstraintLayout) rootView, feedbackOptionBgCl,
          feedbackOptionTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
