/*
 * Gives typed access to the avatar, date and time text, linear container and message text of the
 * their_repeated_message layout. Both inflate overloads inflate the layout unattached, optionally
 * add it to the parent, and then hand it to bind. bind can also be called directly on a view
 * inflated elsewhere. It resolves every child by id and either builds the binding or throws on the
 * first child it cannot find, so a returned binding never holds a null field.
 */
package zalvator.ixvatra.ae.databinding;

import zalvator.ixvatra.ae.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

public final class TheirRepeatedMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final LinearLayout fl;

  @NonNull
  public final TextView messageBody;

  /**
   * Private, so instances come only from bind, after all four lookups have succeeded.
   */
  private TheirRepeatedMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatar, @NonNull TextView dateTime, @NonNull LinearLayout fl,
      @NonNull TextView messageBody) {
    this.rootView = rootView;
    this.avatar = avatar;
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
  public static TheirRepeatedMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TheirRepeatedMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the inflated root rather than the parent, and the
    // view is added by hand afterwards. This means parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.their_repeated_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TheirRepeatedMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported.
    int id;
    // Lookups run in the order avatar, dateTime, fl, message_body. For example, if only fl is
    // absent, the first two succeed, id is left at R.id.fl and the exception names that id.
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.dateTime;
      TextView dateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
        break missingId;
      }

      id = R.id.fl;
      LinearLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.message_body;
      TextView messageBody = ViewBindings.findChildViewById(rootView, id);
      if (messageBody == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the cast requires the layout's root to be a
      // ConstraintLayout.
      return new TheirRepeatedMessageBinding((ConstraintLayout) rootView, avatar, dateTime, fl,
          messageBody);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
