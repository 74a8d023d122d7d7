/*
 * Wraps the row_notification view tree, a FrameLayout root, in a typed object holding an inner
 * LinearLayout and three TextViews. inflate creates the tree and calls bind, which resolves the
 * four children by ID in field order. The first child not found triggers a NullPointerException
 * naming its resource; otherwise a binding is returned with every field non-null.
 */
package zalvator.ixvatra.ae.databinding;

import zalvator.ixvatra.ae.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RowNotificationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout rowNotificationLl;

  @NonNull
  public final TextView rowNotificationTvDate;

  @NonNull
  public final TextView rowNotificationTvMsg;

  @NonNull
  public final TextView tvBack;

  private RowNotificationBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout rowNotificationLl, @NonNull TextView rowNotificationTvDate,
      @NonNull TextView rowNotificationTvMsg, @NonNull TextView tvBack) {
    this.rootView = rootView;
    this.rowNotificationLl = rowNotificationLl;
    this.rowNotificationTvDate = rowNotificationTvDate;
    this.rowNotificationTvMsg = rowNotificationTvMsg;
    this.tvBack = tvBack;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.row_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowNotificationBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run row layout, date, message, tvBack. id holds the ID currently being searched,
    // so a break carries out the first absent one. For example, if rowNotification_tvMsg is
    // absent, the message names that ID and tvBack is never searched.
    missingId: {
      id = R.id.rowNotification_ll;
      LinearLayout rowNotificationLl = ViewBindings.findChildViewById(rootView, id);
      if (rowNotificationLl == null) {
        break missingId;
      }

      id = R.id.rowNotification_tvDate;
      TextView rowNotificationTvDate = ViewBindings.findChildViewById(rootView, id);
      if (rowNotificationTvDate == null) {
        break missingId;
      }

      id = R.id.rowNotification_tvMsg;
      TextView rowNotificationTvMsg = ViewBindings.findChildViewById(rootView, id);
      if (rowNotificationTvMsg == null) {
        break missingId;
      }

      id = R.id.tvBack;
      // tvBack is typed as a TextView, so the view with this ID must be a TextView or a subclass.
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      // The FrameLayout cast comes after all lookups, so a root of another type fails here with
      // ClassCastException.
      return new RowNotificationBinding((FrameLayout) rootView, rowNotificationLl,
          rowNotificationTvDate, rowNotificationTvMsg, tvBack);
    }
    // getResourceName converts the int ID into a resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
