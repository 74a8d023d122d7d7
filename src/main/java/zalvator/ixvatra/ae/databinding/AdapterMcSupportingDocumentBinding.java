/*
 * Holds typed references to the six views of R.layout.adapter_mc_supporting_document beneath a
 * ConstraintLayout root: three plain ImageViews, an AppCompatImageView and two text views. inflate
 * creates the layout and passes its root to bind, which resolves each child by id and builds the
 * holder only when all six exist; otherwise it throws, naming the first absent id.
 */
package zalvator.ixvatra.ae.databinding;

import zalvator.ixvatra.ae.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdapterMcSupportingDocumentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * deleteFileIv, updateFileIv and viewFileIv are declared as plain ImageView, so the layout may
   * use ImageView or any subclass for them.
   */
  @NonNull
  public final ImageView deleteFileIv;

  @NonNull
  public final AppCompatTextView fileDetailsTv;

  @NonNull
  public final AppCompatImageView fileIv;

  @NonNull
  public final AppCompatTextView fileStatusDetailsTv;

  @NonNull
  public final ImageView updateFileIv;

  @NonNull
  public final ImageView viewFileIv;

  private AdapterMcSupportingDocumentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deleteFileIv, @NonNull AppCompatTextView fileDetailsTv,
      @NonNull AppCompatImageView fileIv, @NonNull AppCompatTextView fileStatusDetailsTv,
      @NonNull ImageView updateFileIv, @NonNull ImageView viewFileIv) {
    this.rootView = rootView;
    this.deleteFileIv = deleteFileIv;
    this.fileDetailsTv = fileDetailsTv;
    this.fileIv = fileIv;
    this.fileStatusDetailsTv = fileStatusDetailsTv;
    this.updateFileIv = updateFileIv;
    this.viewFileIv = viewFileIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMcSupportingDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMcSupportingDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout root rather than the parent. The optional addView then
    // attaches it.
    View root = inflater.inflate(R.layout.adapter_mc_supporting_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMcSupportingDocumentBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order follows the field order, starting with delete_file_iv. A null from any lookup
    // leaves the block with id still naming that view.
    missingId: {
      id = R.id.delete_file_iv;
      ImageView deleteFileIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteFileIv == null) {
        break missingId;
      }

      id = R.id.file_details_tv;
      AppCompatTextView fileDetailsTv = ViewBindings.findChildViewById(rootView, id);
      if (fileDetailsTv == null) {
        break missingId;
      }

      id = R.id.file_iv;
      // file_iv must be an AppCompatImageView or a subclass. The generic lookup casts to the
      // declared type, so a plain ImageView here would throw ClassCastException rather than reach
      // the missing-id path.
      AppCompatImageView fileIv = ViewBindings.findChildViewById(rootView, id);
      if (fileIv == null) {
        break missingId;
      }

      id = R.id.file_status_details_tv;
      AppCompatTextView fileStatusDetailsTv = ViewBindings.findChildViewById(rootView, id);
      if (fileStatusDetailsTv == null) {
        break missingId;
      }

      id = R.id.update_file_iv;
      ImageView updateFileIv = ViewBindings.findChildViewById(rootView, id);
      if (updateFileIv == null) {
        break missingId;
      }

      id = R.id.view_file_iv;
      ImageView viewFileIv = ViewBindings.findChildViewById(rootView, id);
      if (viewFileIv == null) {
        break missingId;
      }

      return new AdapterMcSupportingDocumentBinding((ConstraintLayout) rootView, deleteFileIv,
          fileDetailsTv, fileIv, fileStatusDetailsTv, updateFileIv, viewFileIv);
    }
    // getResourceName turns the numeric id into a package:id/name string, for example one ending
    // in id/view_file_iv when only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
