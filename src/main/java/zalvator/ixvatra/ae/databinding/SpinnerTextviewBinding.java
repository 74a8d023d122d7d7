/*
 * Binds the spinner_textview layout, a single TextView with no children, and exposes it both as
 * the root and as spinnerInput. Callers either inflate the layout through this class or pass an
 * already inflated view to bind, which rejects null with a NullPointerException whose message is
 * rootView.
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

public final class SpinnerTextviewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView spinnerInput;

  private SpinnerTextviewBinding(@NonNull TextView rootView, @NonNull TextView spinnerInput) {
    this.rootView = rootView;
    this.spinnerInput = spinnerInput;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so addView below is the only place the view
    // joins the parent.
    View root = inflater.inflate(R.layout.spinner_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerTextviewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView spinnerInput = (TextView) rootView;

    return new SpinnerTextviewBinding((TextView) rootView, spinnerInput);
  }
}
