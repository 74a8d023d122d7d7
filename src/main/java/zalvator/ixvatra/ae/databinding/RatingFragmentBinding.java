/*
 * Wraps the rating_fragment view tree, a LinearLayout root, in a typed object holding three
 * RatingBars, a review EditText, a submit button and a SmileyRatingView from the smileyrating
 * library. inflate creates the tree and delegates to bind. bind resolves the six children in field
 * order, and the first one not found ends the search with a NullPointerException naming its
 * resource. A returned binding therefore has every field non-null and tied to the same inflated
 * tree.
 */
package zalvator.ixvatra.ae.databinding;

import zalvator.ixvatra.ae.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yugansh.tyagi.smileyrating.SmileyRatingView;

public final class RatingFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RatingBar rateEasyToUSe;

  @NonNull
  public final EditText rateEtReviewBox;

  @NonNull
  public final RatingBar ratePerformance;

  @NonNull
  public final RatingBar ratePresentation;

  @NonNull
  public final AppCompatButton rateSubmit;

  @NonNull
  public final SmileyRatingView smileyView;

  private RatingFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RatingBar rateEasyToUSe, @NonNull EditText rateEtReviewBox,
      @NonNull RatingBar ratePerformance, @NonNull RatingBar ratePresentation,
      @NonNull AppCompatButton rateSubmit, @NonNull SmileyRatingView smileyView) {
    this.rootView = rootView;
    this.rateEasyToUSe = rateEasyToUSe;
    this.rateEtReviewBox = rateEtReviewBox;
    this.ratePerformance = ratePerformance;
    this.ratePresentation = ratePresentation;
    this.rateSubmit = rateSubmit;
    this.smileyView = smileyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a container; getRoot() is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView rather than by the inflater, so a true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.rating_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it names the first child that was not
    // found. For example, if only rate_presentation is absent, the three earlier lookups succeed
    // and the message names rate_presentation.
    missingId: {
      id = R.id.rate_easyToUSe;
      // The view type comes from the assigned variable. A view with this ID that is not a
      // RatingBar fails at this assignment with ClassCastException, not with the missing-view
      // exception.
      RatingBar rateEasyToUSe = ViewBindings.findChildViewById(rootView, id);
      if (rateEasyToUSe == null) {
        break missingId;
      }

      id = R.id.rate_etReview_box;
      EditText rateEtReviewBox = ViewBindings.findChildViewById(rootView, id);
      if (rateEtReviewBox == null) {
        break missingId;
      }

      id = R.id.rate_performance;
      RatingBar ratePerformance = ViewBindings.findChildViewById(rootView, id);
      if (ratePerformance == null) {
        break missingId;
      }

      id = R.id.rate_presentation;
      RatingBar ratePresentation = ViewBindings.findChildViewById(rootView, id);
      if (ratePresentation == null) {
        break missingId;
      }

      id = R.id.rate_submit;
      AppCompatButton rateSubmit = ViewBindings.findChildViewById(rootView, id);
      if (rateSubmit == null) {
        break missingId;
      }

      id = R.id.smiley_view;
      // The smiley view is a library widget, so the layout must declare this exact class or a
      // subclass under smiley_view.
      SmileyRatingView smileyView = ViewBindings.findChildViewById(rootView, id);
      if (smileyView == null) {
        break missingId;
      }

      // The root cast happens last, so a non-LinearLayout root is only detected after all six
      // lookups succeed.
      return new RatingFragmentBinding((LinearLayout) rootView, rateEasyToUSe, rateEtReviewBox,
          ratePerformance, ratePresentation, rateSubmit, smileyView);
    }
    // This is reached only by a break, so id is always an ID that was actually looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
