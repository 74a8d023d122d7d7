/*
 * Wraps the FrameLayout root of sample_ixvatra_edit_text in a typed object. inflate creates the
 * tree and passes it to bind, which only checks and casts the root.
 */
package zalvator.ixvatra.ae.databinding;

import zalvator.ixvatra.ae.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for R.layout.sample_ixvatra_edit_text. It has no child fields, so it only holds and casts
 * the root.
 */
public final class SampleIxvatraEditTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private SampleIxvatraEditTextBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SampleIxvatraEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SampleIxvatraEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.sample_ixvatra_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SampleIxvatraEditTextBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else would touch rootView before the cast, and casting null
    // succeeds. Without this check, a null root would yield a binding whose getRoot() returns
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here.
    return new SampleIxvatraEditTextBinding((FrameLayout) rootView);
  }
}
