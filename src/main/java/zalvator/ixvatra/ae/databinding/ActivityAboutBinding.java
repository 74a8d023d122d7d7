/*
 * Binds the activity_about layout. Either overload of inflate builds the view tree and hands it to
 * bind, which looks up four required child views by ID and stores them with the root in final
 * fields. bind is the only path to an instance, so a binding exists only when every view was
 * found; otherwise a NullPointerException names the missing ID.
 */
package zalvator.ixvatra.ae.databinding;

import zalvator.ixvatra.ae.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aboutUsTv;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final AppCompatImageView ixvatraIv;

  @NonNull
  public final RelativeLayout topBarRl;

  /**
   * Private, so only bind can build an instance, and only after all four lookups have returned a
   * view.
   */
  private ActivityAboutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView aboutUsTv,
      @NonNull ImageButton backButton, @NonNull AppCompatImageView ixvatraIv,
      @NonNull RelativeLayout topBarRl) {
    this.rootView = rootView;
    this.aboutUsTv = aboutUsTv;
    this.backButton = backButton;
    this.ixvatraIv = ixvatraIv;
    this.topBarRl = topBarRl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root takes its layout parameters from no container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so the parent only supplies layout
    // parameters. Adding happens below on request, and attachToParent true needs a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step writes its ID to id before searching, so a break out of this block leaves id set
    // to the first view not found.
    missingId: {
      id = R.id.aboutUs_tv;
      TextView aboutUsTv = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsTv == null) {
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

      id = R.id.top_bar_rl;
      RelativeLayout topBarRl = ViewBindings.findChildViewById(rootView, id);
      if (topBarRl == null) {
        break missingId;
      }

      return new ActivityAboutBinding((ConstraintLayout) rootView, aboutUsTv, backButton, ixvatraIv,
          topBarRl);
    }
    // For example, if aboutUs_tv is found but back_button is not, the lookups stop there and the
    // message names back_button's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
