/*
 * Binds the injury fragment layout, whose LinearLayout root holds two ImageViews with injured and
 * non-injured ids. bind looks up only those two images by id. The third field,
 * llParentAccidentContion, is the root itself, so it and getRoot return the same object. A missing
 * image makes bind throw with that image's resource name.
 */
package zalvator.ixvatra.ae.databinding;

import zalvator.ixvatra.ae.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InjuryFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView injuryFragmentImvInjured;

  @NonNull
  public final ImageView injuryFragmentImvNonInjured;

  /**
   * This field is never looked up separately: bind assigns the cast root to it, so changes made
   * through this field affect the root.
   */
  @NonNull
  public final LinearLayout llParentAccidentContion;

  private InjuryFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView injuryFragmentImvInjured,
      @NonNull ImageView injuryFragmentImvNonInjured,
      @NonNull LinearLayout llParentAccidentContion) {
    this.rootView = rootView;
    this.injuryFragmentImvInjured = injuryFragmentImvInjured;
    this.injuryFragmentImvNonInjured = injuryFragmentImvNonInjured;
    this.llParentAccidentContion = llParentAccidentContion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InjuryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InjuryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.injury_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so when attachToParent is true, a layout missing an image still
    // leaves the root added to parent.
    return bind(root);
  }

  @NonNull
  public static InjuryFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.injuryFragment_imvInjured;
      ImageView injuryFragmentImvInjured = ViewBindings.findChildViewById(rootView, id);
      if (injuryFragmentImvInjured == null) {
        break missingId;
      }

      id = R.id.injuryFragment_imvNonInjured;
      ImageView injuryFragmentImvNonInjured = ViewBindings.findChildViewById(rootView, id);
      if (injuryFragmentImvNonInjured == null) {
        break missingId;
      }

      // No lookup is done for this field, so it cannot trigger the missing-id path. It fails only
      // if the root is not a LinearLayout.
      LinearLayout llParentAccidentContion = (LinearLayout) rootView;

      return new InjuryFragmentBinding((LinearLayout) rootView, injuryFragmentImvInjured,
          injuryFragmentImvNonInjured, llParentAccidentContion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
