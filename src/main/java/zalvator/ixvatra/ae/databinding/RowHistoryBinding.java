/*
 * Wraps the row_history view tree, a LinearLayout root, in a typed object holding four TextViews
 * and one ImageView. inflate builds the tree and delegates to bind, which resolves the five
 * children in field order. bind returns a RowHistoryBinding only when all five are present and
 * otherwise throws a NullPointerException naming the first absent resource. Holding the views as
 * fields lets a caller fill the row without repeated ID searches.
 */
package zalvator.ixvatra.ae.databinding;

import zalvator.ixvatra.ae.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RowHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView historyTvAccidentDate;

  @NonNull
  public final TextView historyTvAccidentNo;

  @NonNull
  public final TextView historyTvAddress;

  /**
   * Declared as an ImageView, so the view under history_tvDownload must be an ImageView or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final ImageView historyTvDownload;

  @NonNull
  public final TextView historyTvRefNo;

  private RowHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView historyTvAccidentDate, @NonNull TextView historyTvAccidentNo,
      @NonNull TextView historyTvAddress, @NonNull ImageView historyTvDownload,
      @NonNull TextView historyTvRefNo) {
    this.rootView = rootView;
    this.historyTvAccidentDate = historyTvAccidentDate;
    this.historyTvAccidentNo = historyTvAccidentNo;
    this.historyTvAddress = historyTvAddress;
    this.historyTvDownload = historyTvDownload;
    this.historyTvRefNo = historyTvRefNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is not attached to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so layout params can be built from it. The attach is the addView
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its ID in id before searching, so a null result exits the block with
    // that ID. For example, if history_tvAddress is absent, the date and number views have already
    // been found and the message names history_tvAddress.
    missingId: {
      id = R.id.history_tvAccidentDate;
      TextView historyTvAccidentDate = ViewBindings.findChildViewById(rootView, id);
      if (historyTvAccidentDate == null) {
        break missingId;
      }

      id = R.id.history_tvAccidentNo;
      TextView historyTvAccidentNo = ViewBindings.findChildViewById(rootView, id);
      if (historyTvAccidentNo == null) {
        break missingId;
      }

      id = R.id.history_tvAddress;
      TextView historyTvAddress = ViewBindings.findChildViewById(rootView, id);
      if (historyTvAddress == null) {
        break missingId;
      }

      id = R.id.history_tvDownload;
      // A view with this ID that is not an ImageView fails this assignment with ClassCastException
      // instead of producing the missing-view message.
      ImageView historyTvDownload = ViewBindings.findChildViewById(rootView, id);
      if (historyTvDownload == null) {
        break missingId;
      }

      id = R.id.history_tvRefNo;
      TextView historyTvRefNo = ViewBindings.findChildViewById(rootView, id);
      if (historyTvRefNo == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child is found. A root of another type
      // throws ClassCastException here.
      return new RowHistoryBinding((LinearLayout) rootView, historyTvAccidentDate,
          historyTvAccidentNo, historyTvAddress, historyTvDownload, historyTvRefNo);
    }
    // This is reached only by a break, so id is always an ID that was actually searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
