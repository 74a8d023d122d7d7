/*
 * Binds the dialog_payment_fragment layout and exposes its WebView WV and its close button as
 * fields. The inflate overloads inflate the layout and delegate to bind. bind checks the children
 * in a fixed order, WV first and then payment_close_btn, and stops at the first absent one to
 * throw with its resource name.
 */
package zalvator.ixvatra.ae.databinding;

import zalvator.ixvatra.ae.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogPaymentFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView WV;

  @NonNull
  public final AppCompatButton paymentCloseBtn;

  private DialogPaymentFragmentBinding(@NonNull RelativeLayout rootView, @NonNull WebView WV,
      @NonNull AppCompatButton paymentCloseBtn) {
    this.rootView = rootView;
    this.WV = WV;
    this.paymentCloseBtn = paymentCloseBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_payment_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentFragmentBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error message.
    int id;
    missingId: {
      WebView WV = ViewBindings.findChildViewById(rootView, R.id.WV);
      if (WV == null) {
        id = R.id.WV;
        // The labeled break skips the rest of the block, including the constructor call, and jumps
        // to the error path below with id set.
        break missingId;
      }

      AppCompatButton paymentCloseBtn = ViewBindings.findChildViewById(rootView, R.id.payment_close_btn);
      if (paymentCloseBtn == null) {
        id = R.id.payment_close_btn;
        break missingId;
      }

      return new DialogPaymentFragmentBinding((RelativeLayout) rootView, WV, paymentCloseBtn);
    }
    // getResourceName turns the numeric id into its full resource name for the message. For
    // example, if only the button is absent, the text ends with payment_close_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
