/*
 * Binds edit_text_layout, exposing the LinearLayout with id progress_layout_ll_secondary_parent
 * inside a RelativeLayout root. The inflate overloads create the tree and pass it to bind. bind
 * returns a binding when that child exists and otherwise throws an exception naming the missing
 * id.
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

public final class EditTextLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout progressLayoutLlSecondaryParent;

  private EditTextLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout progressLayoutLlSecondaryParent) {
    this.rootView = rootView;
    this.progressLayoutLlSecondaryParent = progressLayoutLlSecondaryParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is not handed to the inflater. A non-null parent still lends layout params, and
    // attachment follows only when attachToParent is true.
    View root = inflater.inflate(R.layout.edit_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditTextLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error message.
    int id;
    missingId: {
      // findChildViewById searches below the root, not the root itself, so the LinearLayout may
      // sit at any depth under it.
      LinearLayout progressLayoutLlSecondaryParent = ViewBindings.findChildViewById(rootView, R.id.progress_layout_ll_secondary_parent);
      if (progressLayoutLlSecondaryParent == null) {
        id = R.id.progress_layout_ll_secondary_parent;
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new EditTextLayoutBinding((RelativeLayout) rootView, progressLayoutLlSecondaryParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if the LinearLayout is absent, the message ends with
    // progress_layout_ll_secondary_parent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
