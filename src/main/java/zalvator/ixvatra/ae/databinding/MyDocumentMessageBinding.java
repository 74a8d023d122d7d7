/*
 * Wraps the my_document_message layout: a ConstraintLayout root whose dateTime TextView, fl
 * FrameLayout and message_body RoundedImageView are exposed as final fields. bind looks the three
 * up in that order and builds the holder only if all exist; both inflate overloads delegate to it
 * after inflating.
 */
package zalvator.ixvatra.ae.databinding;

import zalvator.ixvatra.ae.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

public final class MyDocumentMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final FrameLayout fl;

  /**
   * Typed as RoundedImageView, so the view under message_body must be that class or a subclass;
   * any other class makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final RoundedImageView messageBody;

  private MyDocumentMessageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dateTime,
      @NonNull FrameLayout fl, @NonNull RoundedImageView messageBody) {
    this.rootView = rootView;
    this.dateTime = dateTime;
    this.fl = fl;
    this.messageBody = messageBody;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyDocumentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so no container supplies layout params for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyDocumentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching so the parent's layout params apply; attaching
    // happens in the addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.my_document_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyDocumentMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dateTime;
      TextView dateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
        break missingId;
      }

      id = R.id.fl;
      FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.message_body;
      RoundedImageView messageBody = ViewBindings.findChildViewById(rootView, id);
      if (messageBody == null) {
        break missingId;
      }

      return new MyDocumentMessageBinding((ConstraintLayout) rootView, dateTime, fl, messageBody);
    }
    // Only a failed lookup reaches here; id then holds that lookup's id, e.g. R.id.fl when
    // dateTime was found but fl was not, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
