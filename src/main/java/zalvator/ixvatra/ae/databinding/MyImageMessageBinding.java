/*
 * Binds the my_image_message layout, a ConstraintLayout root with a dateTime TextView, an fl
 * FrameLayout and a message_body RoundedImageView, to final fields. inflate creates the tree and
 * passes it to bind; bind verifies the children one after another and either returns a complete
 * holder or throws naming the missing one.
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

public final class MyImageMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final FrameLayout fl;

  /**
   * Must be a RoundedImageView or subclass; the implicit cast in bind throws ClassCastException
   * for any other view class found under message_body.
   */
  @NonNull
  public final RoundedImageView messageBody;

  private MyImageMessageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dateTime,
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
  public static MyImageMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyImageMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater only reads the parent's layout params; when attachToParent is
    // true the addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.my_image_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyImageMessageBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id still set to it, skipping the remaining lookups and
    // the constructor.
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

      return new MyImageMessageBinding((ConstraintLayout) rootView, dateTime, fl, messageBody);
    }
    // Turns the failing id into its resource name for the message; e.g. a tree lacking
    // message_body yields that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
