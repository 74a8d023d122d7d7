/*
 * Binds the activity_accident_confirm_location_ layout and exposes eight required views as final
 * fields: three AppCompatButtons, a bottom LinearLayout, a FrameLayout container, a back button,
 * an image view and a top bar. inflate builds the tree and delegates to bind. bind searches the
 * IDs in a fixed order and either constructs the binding or throws a NullPointerException naming
 * the first ID it could not find.
 */
package zalvator.ixvatra.ae.databinding;

import zalvator.ixvatra.ae.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityAccidentConfirmLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every view field here, this is non-null by construction, because bind returns no binding
   * unless this ID was found.
   */
  @NonNull
  public final AppCompatButton addCarButton;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final LinearLayout bottomLl;

  @NonNull
  public final AppCompatButton chooseCarButton;

  @NonNull
  public final FrameLayout currentLocationFlContainer;

  @NonNull
  public final AppCompatButton currentLocationReportBtn;

  @NonNull
  public final AppCompatImageView ixvatraIv;

  @NonNull
  public final RelativeLayout topBarRl;

  /**
   * Three parameters share the type AppCompatButton, so the call in bind must pass them in this
   * exact order. Swapping addCarButton and chooseCarButton would still compile but would bind each
   * field to the other's view.
   */
  private ActivityAccidentConfirmLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton addCarButton, @NonNull ImageButton backButton,
      @NonNull LinearLayout bottomLl, @NonNull AppCompatButton chooseCarButton,
      @NonNull FrameLayout currentLocationFlContainer,
      @NonNull AppCompatButton currentLocationReportBtn, @NonNull AppCompatImageView ixvatraIv,
      @NonNull RelativeLayout topBarRl) {
    this.rootView = rootView;
    this.addCarButton = addCarButton;
    this.backButton = backButton;
    this.bottomLl = bottomLl;
    this.chooseCarButton = chooseCarButton;
    this.currentLocationFlContainer = currentLocationFlContainer;
    this.currentLocationReportBtn = currentLocationReportBtn;
    this.ixvatraIv = ixvatraIv;
    this.topBarRl = topBarRl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccidentConfirmLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for an inflation with no parent that is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccidentConfirmLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource name ends in an underscore and must stay in step with the IDs looked up
    // in bind. attachToRoot is false so that attaching is controlled only by attachToParent.
    View root = inflater.inflate(R.layout.activity_accident_confirm_location_, parent, false);
    // A true attachToParent needs a non-null parent here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccidentConfirmLocationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // holding the ID that was being searched.
    missingId: {
      id = R.id.add_car_button;
      AppCompatButton addCarButton = ViewBindings.findChildViewById(rootView, id);
      if (addCarButton == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bottom_ll;
      LinearLayout bottomLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomLl == null) {
        break missingId;
      }

      id = R.id.choose_car_button;
      AppCompatButton chooseCarButton = ViewBindings.findChildViewById(rootView, id);
      if (chooseCarButton == null) {
        break missingId;
      }

      id = R.id.currentLocation_flContainer;
      FrameLayout currentLocationFlContainer = ViewBindings.findChildViewById(rootView, id);
      if (currentLocationFlContainer == null) {
        break missingId;
      }

      id = R.id.current_location_report_btn;
      AppCompatButton currentLocationReportBtn = ViewBindings.findChildViewById(rootView, id);
      if (currentLocationReportBtn == null) {
        break missingId;
      }

      id = R.id.ixvatra_iv;
      AppCompatImageView ixvatraIv = ViewBindings.findChildViewById(rootView, id);
      if (ixvatraIv == null) {
        break missingId;
      }

      id = R.id.top_bar_rl;
      RelativeLayout topBarRl = ViewBindings.findChildViewById(rootView, id);
      if (topBarRl == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast assumes the layout's top element is
      // a ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityAccidentConfirmLocationBinding((ConstraintLayout) rootView, addCarButton,
          backButton, bottomLl, chooseCarButton, currentLocationFlContainer,
          currentLocationReportBtn, ixvatraIv, topBarRl);
    }
    // getResourceName turns the numeric ID into its full resource name. For example, a missing
    // bottom_ll is reported by that name, and the lookups after it in the order are never
    // attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
