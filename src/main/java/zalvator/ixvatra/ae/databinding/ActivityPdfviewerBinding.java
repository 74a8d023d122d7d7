/*
 * Binds the activity_pdfviewer layout, a RelativeLayout root holding a WebView, a PDFView from the
 * barteksc pdfviewer library, a bar layout and a Toolbar. inflate builds the layout and hands the
 * new root to bind. bind looks up the four children in order, builds the holder only when all are
 * found, and otherwise throws naming the first missing id.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;

public final class ActivityPdfviewerBinding implements ViewBinding {
  /**
   * Held as RelativeLayout. bind casts the root to that type only after all four children are
   * found.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView officeViewer;

  @NonNull
  public final PDFView pdfViewer;

  @NonNull
  public final RelativeLayout pdfViewerBar;

  @NonNull
  public final Toolbar pdfViewerToolbar;

  private ActivityPdfviewerBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView officeViewer, @NonNull PDFView pdfViewer,
      @NonNull RelativeLayout pdfViewerBar, @NonNull Toolbar pdfViewerToolbar) {
    this.rootView = rootView;
    this.officeViewer = officeViewer;
    this.pdfViewer = pdfViewer;
    this.pdfViewerBar = pdfViewerBar;
    this.pdfViewerToolbar = pdfViewerToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfviewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfviewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind gets the layout root; a given parent only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.activity_pdfviewer, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfviewerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup so that after a break it names the view that failed. For
    // example, with officeViewer present but pdfViewer absent, the message ends with a name of the
    // form package:id/pdfViewer.
    missingId: {
      id = R.id.officeViewer;
      WebView officeViewer = ViewBindings.findChildViewById(rootView, id);
      if (officeViewer == null) {
        break missingId;
      }

      id = R.id.pdfViewer;
      PDFView pdfViewer = ViewBindings.findChildViewById(rootView, id);
      if (pdfViewer == null) {
        break missingId;
      }

      id = R.id.pdfViewerBar;
      RelativeLayout pdfViewerBar = ViewBindings.findChildViewById(rootView, id);
      if (pdfViewerBar == null) {
        break missingId;
      }

      id = R.id.pdfViewerToolbar;
      Toolbar pdfViewerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (pdfViewerToolbar == null) {
        break missingId;
      }

      // Reached only after all four lookups return non-null views.
      return new ActivityPdfviewerBinding((RelativeLayout) rootView, officeViewer, pdfViewer,
          pdfViewerBar, pdfViewerToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
