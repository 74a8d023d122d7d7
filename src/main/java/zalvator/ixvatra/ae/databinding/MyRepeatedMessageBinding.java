/*
 * Exposes the my_repeated_message layout, a ConstraintLayout root with a dateTime and a
 * message_body TextView, through final fields. inflate inflates the layout and calls bind, which
 * finds both children by id and throws NullPointerException naming the first absent one.
 */
package zalvator.ixvatra.ae.databinding;

import zalvator.ixvatra.ae.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MyRepeatedMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final TextView messageBody;

  /**
   * Private; bind is the only caller and passes the root and two text views only after both null
   * checks have succeeded.
   */
  private MyRepeatedMessageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dateTime,
      @NonNull TextView messageBody) {
    this.rootView = rootView;
    this.dateTime = dateTime;
    this.messageBody = messageBody;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyRepeatedMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyRepeatedMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here; addView attaches afterwards, so attachToParent true
    // with a null parent cannot work.
    View root = inflater.inflate(R.layout.my_repeated_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyRepeatedMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dateTime;
      // Searches the root's descendants, not the root, returning null when the id is absent.
      TextView dateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
        break missingId;
      }

      id = R.id.message_body;
      TextView messageBody = ViewBindings.findChildViewById(rootView, id);
      if (messageBody == null) {
        break missingId;
      }

      return new MyRepeatedMessageBinding((ConstraintLayout) rootView, dateTime, messageBody);
    }
    // id holds whichever lookup failed last, e.g. R.id.message_body when dateTime was found, so
    // the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
