/*
 * Wraps the spinner_right_aligned layout, whose root element is a TextView and the only view it
 * exposes. bind casts that root once for the private root field and once for
 * spinnerTextViewRecovery, so both refer to the same TextView. inflate creates the view first and
 * then delegates to bind.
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

public final class SpinnerRightAlignedBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView spinnerTextViewRecovery;

  private SpinnerRightAlignedBinding(@NonNull TextView rootView,
      @NonNull TextView spinnerTextViewRecovery) {
    this.rootView = rootView;
    this.spinnerTextViewRecovery = spinnerTextViewRecovery;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerRightAlignedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerRightAlignedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only provides layout params. It receives the view through addView only when
    // attachToParent is true, and that call throws if the parent is null.
    View root = inflater.inflate(R.layout.spinner_right_aligned, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerRightAlignedBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails at this cast with ClassCastException.
    TextView spinnerTextViewRecovery = (TextView) rootView;

    return new SpinnerRightAlignedBinding((TextView) rootView, spinnerTextViewRecovery);
  }
}
