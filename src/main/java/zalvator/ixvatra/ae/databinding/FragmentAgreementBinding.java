/*
 * Binds the fragment_agreement layout: a LinearLayout root with two ImageViews whose ids end in
 * imvNo and imvYes. The inflate overloads inflate the layout without attaching it and pass it to
 * bind. bind finds the No image and then the Yes image, and either constructs the binding or
 * throws for the first one missing.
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

public final class FragmentAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView agreementFragmentImvNo;

  @NonNull
  public final ImageView agreementFragmentImvYes;

  private FragmentAgreementBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView agreementFragmentImvNo, @NonNull ImageView agreementFragmentImvYes) {
    this.rootView = rootView;
    this.agreementFragmentImvNo = agreementFragmentImvNo;
    this.agreementFragmentImvYes = agreementFragmentImvYes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_agreement, parent, false);
    if (attachToParent) {
      // The inflater never attaches, so this is the only place the root joins parent; a null
      // parent here fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgreementBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error message.
    int id;
    missingId: {
      ImageView agreementFragmentImvNo = ViewBindings.findChildViewById(rootView, R.id.agreementFragment_imvNo);
      if (agreementFragmentImvNo == null) {
        id = R.id.agreementFragment_imvNo;
        break missingId;
      }

      // Checked only after agreementFragment_imvNo was found, so a layout missing both images
      // reports imvNo.
      ImageView agreementFragmentImvYes = ViewBindings.findChildViewById(rootView, R.id.agreementFragment_imvYes);
      if (agreementFragmentImvYes == null) {
        id = R.id.agreementFragment_imvYes;
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentAgreementBinding((LinearLayout) rootView, agreementFragmentImvNo,
          agreementFragmentImvYes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The id recorded before the break is converted to its resource name and added to the
    // exception message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
