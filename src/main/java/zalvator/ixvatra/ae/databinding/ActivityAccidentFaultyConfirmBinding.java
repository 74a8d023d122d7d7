/*
 * Binds the activity_accident_faulty_confirm layout and holds seven required views, including yes
 * and no buttons, a background image and a title. Both inflate paths end in bind, which looks each
 * ID up once in a fixed order. It either returns a fully populated binding or throws a
 * NullPointerException naming the first missing ID. getRoot then returns the ConstraintLayout that
 * bind received.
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

public final class ActivityAccidentFaultyConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  /**
   * bgImage and ixvatraIv are both AppCompatImageView, so only the ID searched for each tells them
   * apart.
   */
  @NonNull
  public final AppCompatImageView bgImage;

  @NonNull
  public final AppCompatButton noButton;

  @NonNull
  public final AppCompatImageView ixvatraIv;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final RelativeLayout topBarRl;

  @NonNull
  public final AppCompatButton yesButton;

  /**
   * Two AppCompatButton and two AppCompatImageView parameters sit side by side, so the argument
   * order in bind decides which view each field gets. The compiler cannot catch a swap of
   * yesButton and noButton.
   */
  private ActivityAccidentFaultyConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull AppCompatImageView bgImage,
      @NonNull AppCompatButton noButton, @NonNull AppCompatImageView ixvatraIv,
      @NonNull AppCompatTextView titleTv, @NonNull RelativeLayout topBarRl,
      @NonNull AppCompatButton yesButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bgImage = bgImage;
    this.noButton = noButton;
    this.ixvatraIv = ixvatraIv;
    this.titleTv = titleTv;
    this.topBarRl = topBarRl;
    this.yesButton = yesButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccidentFaultyConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is built without layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccidentFaultyConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attachment happens only in the next step.
    View root = inflater.inflate(R.layout.activity_accident_faulty_confirm, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccidentFaultyConfirmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run back_button, bg_image, no_button, ixvatra_iv, title_tv, top_bar_rl, yes_button.
    // When a break happens, id holds the one that was being searched.
    missingId: {
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bg_image;
      AppCompatImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.no_button;
      AppCompatButton noButton = ViewBindings.findChildViewById(rootView, id);
      if (noButton == null) {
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

      id = R.id.yes_button;
      AppCompatButton yesButton = ViewBindings.findChildViewById(rootView, id);
      if (yesButton == null) {
        break missingId;
      }

      // This cast needs the root element to be a ConstraintLayout.
      return new ActivityAccidentFaultyConfirmBinding((ConstraintLayout) rootView, backButton,
          bgImage, noButton, ixvatraIv, titleTv, topBarRl, yesButton);
    }
    // For example, if only yes_button is missing, all six earlier lookups succeed and the message
    // names yes_button's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
