/*
 * Binds the dropdpwn_item layout, whose root is a single TextView. bind null-checks the root and
 * casts it, and dropDownTextView is that same view, so both fields refer to one object.
 */
package zalvator.ixvatra.ae.databinding;

import zalvator.ixvatra.ae.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class DropdpwnItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView dropDownTextView;

  private DropdpwnItemBinding(@NonNull TextView rootView, @NonNull TextView dropDownTextView) {
    this.rootView = rootView;
    this.dropDownTextView = dropDownTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DropdpwnItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropdpwnItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dropdpwn_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropdpwnItemBinding bind(@NonNull View rootView) {
    // This explicit check reports a null root by name, even though the parameter is annotated
    // non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the same object as the root, so text or state set through dropDownTextView shows on
    // getRoot's view as well.
    TextView dropDownTextView = (TextView) rootView;

    // Throws ClassCastException if the passed view is not a TextView; there are no id lookups.
    return new DropdpwnItemBinding((TextView) rootView, dropDownTextView);
  }
}
