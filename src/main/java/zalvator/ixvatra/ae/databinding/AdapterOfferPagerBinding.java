/*
 * Holds typed references to R.layout.adapter_offer_pager, whose root is a RelativeLayout
 * containing a RoundedImageView and a TextView. inflate passes the inflated root to bind, which
 * looks up the image and the text by id and throws naming the first one it cannot find.
 */
package zalvator.ixvatra.ae.databinding;

import zalvator.ixvatra.ae.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rishabhharit.roundedimageview.RoundedImageView;

public final class AdapterOfferPagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView imgSlider;

  /**
   * relContent is not a separate child: bind assigns it the root view, so it and getRoot() return
   * the same object.
   */
  @NonNull
  public final RelativeLayout relContent;

  @NonNull
  public final TextView txtDetails;

  private AdapterOfferPagerBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView imgSlider, @NonNull RelativeLayout relContent,
      @NonNull TextView txtDetails) {
    this.rootView = rootView;
    this.imgSlider = imgSlider;
    this.relContent = relContent;
    this.txtDetails = txtDetails;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOfferPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOfferPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation makes the returned view the RelativeLayout root that bind casts.
    View root = inflater.inflate(R.layout.adapter_offer_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOfferPagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_slider;
      RoundedImageView imgSlider = ViewBindings.findChildViewById(rootView, id);
      if (imgSlider == null) {
        break missingId;
      }

      // No lookup happens for relContent, so it can never be the reported missing id. The cast
      // fails with ClassCastException if the root is not a RelativeLayout.
      RelativeLayout relContent = (RelativeLayout) rootView;

      id = R.id.txt_details;
      TextView txtDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtDetails == null) {
        break missingId;
      }

      return new AdapterOfferPagerBinding((RelativeLayout) rootView, imgSlider, relContent,
          txtDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
