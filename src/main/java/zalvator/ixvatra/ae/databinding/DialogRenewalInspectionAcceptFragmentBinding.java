/*
 * Binds the dialog_renewal_inspection_accept_fragment layout, rooted at a ConstraintLayout, and
 * exposes eleven required children: a background image, title and description texts, accept and
 * close buttons, and two sets of terms checkbox, LinearLayout and TextView. inflate creates the
 * tree and calls bind. bind resolves the children one at a time in a fixed order and throws at the
 * first one missing, so the error names only that id even when later ones are absent too. A
 * binding that is returned has every field non-null.
 */
package zalvator.ixvatra.ae.databinding;

import zalvator.ixvatra.ae.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogRenewalInspectionAcceptFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bgImage;

  @NonNull
  public final AppCompatTextView descTv;

  @NonNull
  public final AppCompatButton dialogAcceptBtn;

  @NonNull
  public final AppCompatButton dialogCloseBtn;

  /**
   * The fields ending in 1 map to ids ending in _1, such as terms_checkbox_1. They are separate
   * views from their unsuffixed counterparts.
   */
  @NonNull
  public final CheckBox termsCheckbox;

  @NonNull
  public final CheckBox termsCheckbox1;

  @NonNull
  public final LinearLayout termsLl;

  @NonNull
  public final LinearLayout termsLl1;

  @NonNull
  public final TextView termsTextView;

  @NonNull
  public final TextView termsTextView1;

  @NonNull
  public final AppCompatTextView titleTv;

  /**
   * Private, so instances come only from bind, which passes only views it has already found in the
   * tree.
   */
  private DialogRenewalInspectionAcceptFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bgImage, @NonNull AppCompatTextView descTv,
      @NonNull AppCompatButton dialogAcceptBtn, @NonNull AppCompatButton dialogCloseBtn,
      @NonNull CheckBox termsCheckbox, @NonNull CheckBox termsCheckbox1,
      @NonNull LinearLayout termsLl, @NonNull LinearLayout termsLl1, @NonNull TextView termsTextView,
      @NonNull TextView termsTextView1, @NonNull AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.descTv = descTv;
    this.dialogAcceptBtn = dialogAcceptBtn;
    this.dialogCloseBtn = dialogCloseBtn;
    this.termsCheckbox = termsCheckbox;
    this.termsCheckbox1 = termsCheckbox1;
    this.termsLl = termsLl;
    this.termsLl1 = termsLl1;
    this.termsTextView = termsTextView;
    this.termsTextView1 = termsTextView1;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRenewalInspectionAcceptFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRenewalInspectionAcceptFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // No attachment is requested here, yet a non-null parent still provides layout params for the
    // root ConstraintLayout.
    View root = inflater.inflate(R.layout.dialog_renewal_inspection_accept_fragment, parent, false);
    if (attachToParent) {
      // Passing true with a null parent would fail at this call, so attaching requires a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRenewalInspectionAcceptFragmentBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error message.
    int id;
    missingId: {
      // Lookups run from bgImage down to title_tv. If both bgImage and title_tv were absent, only
      // bgImage's name would appear in the exception.
      AppCompatImageView bgImage = ViewBindings.findChildViewById(rootView, R.id.bgImage);
      if (bgImage == null) {
        id = R.id.bgImage;
        break missingId;
      }

      AppCompatTextView descTv = ViewBindings.findChildViewById(rootView, R.id.desc_tv);
      if (descTv == null) {
        id = R.id.desc_tv;
        break missingId;
      }

      AppCompatButton dialogAcceptBtn = ViewBindings.findChildViewById(rootView, R.id.dialog_accept_btn);
      if (dialogAcceptBtn == null) {
        id = R.id.dialog_accept_btn;
        break missingId;
      }

      AppCompatButton dialogCloseBtn = ViewBindings.findChildViewById(rootView, R.id.dialog_close_btn);
      if (dialogCloseBtn == null) {
        id = R.id.dialog_close_btn;
        break missingId;
      }

      // The two terms checkboxes are checked separately, so a layout that has terms_checkbox but
      // lacks terms_checkbox_1 still fails here with the _1 name.
      CheckBox termsCheckbox = ViewBindings.findChildViewById(rootView, R.id.terms_checkbox);
      if (termsCheckbox == null) {
        id = R.id.terms_checkbox;
        break missingId;
      }

      CheckBox termsCheckbox1 = ViewBindings.findChildViewById(rootView, R.id.terms_checkbox_1);
      if (termsCheckbox1 == null) {
        id = R.id.terms_checkbox_1;
        break missingId;
      }

      LinearLayout termsLl = ViewBindings.findChildViewById(rootView, R.id.terms_ll);
      if (termsLl == null) {
        id = R.id.terms_ll;
        break missingId;
      }

      LinearLayout termsLl1 = ViewBindings.findChildViewById(rootView, R.id.terms_ll_1);
      if (termsLl1 == null) {
        id = R.id.terms_ll_1;
        break missingId;
      }

      TextView termsTextView = ViewBindings.findChildViewById(rootView, R.id.terms_text_view);
      if (termsTextView == null) {
        id = R.id.terms_text_view;
        break missingId;
      }

      TextView termsTextView1 = ViewBindings.findChildViewById(rootView, R.id.terms_text_view_1);
      if (termsTextView1 == null) {
        id = R.id.terms_text_view_1;
        break missingId;
      }

      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, R.id.title_tv);
      if (titleTv == null) {
        id = R.id.title_tv;
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new DialogRenewalInspectionAcceptFragmentBinding((ConstraintLayout) rootView, bgImage,
          descTv, dialogAcceptBtn, dialogCloseBtn, termsCheckbox, termsCheckbox1, termsLl, termsLl1,
          termsTextView, termsTextView1, titleTv);
    }
    // Only the first missing id found is reported; the lookups after it never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
