/*
 * Binds the dialog_mc_password layout: a ConstraintLayout root holding two image views, a
 * SquarePinField from the pinedittextfield library and a title text view. As in the other
 * bindings, inflate inflates the layout and optionally attaches the root, then calls bind. bind
 * looks up the four children in order and builds the binding only if all are present. Otherwise it
 * throws a NullPointerException naming the first absent id.
 */
package zalvator.ixvatra.ae.databinding;

import zalvator.ixvatra.ae.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.poovam.pinedittextfield.SquarePinField;

public final class DialogMcPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageDetailsImvClose;

  @NonNull
  public final ImageView mcCheckIv;

  /**
   * Typed as SquarePinField, so the view with id mc_otp_line_field must be that class or a
   * subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final SquarePinField mcOtpLineField;

  @NonNull
  public final TextView mcTitlePasscodeDialog;

  private DialogMcPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageDetailsImvClose, @NonNull ImageView mcCheckIv,
      @NonNull SquarePinField mcOtpLineField, @NonNull TextView mcTitlePasscodeDialog) {
    // Stores the root as given; getRoot returns this same instance on every call.
    this.rootView = rootView;
    this.imageDetailsImvClose = imageDetailsImvClose;
    this.mcCheckIv = mcCheckIv;
    this.mcOtpLineField = mcOtpLineField;
    this.mcTitlePasscodeDialog = mcTitlePasscodeDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMcPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMcPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so bind gets the layout root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_mc_password, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMcPasswordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // id is updated before each lookup, so a break leaves it naming the view that was not found.
    missingId: {
      // Checked first: if imageDetails_imvClose is missing, the error names it even when later
      // views are missing too.
      id = R.id.imageDetails_imvClose;
      ImageView imageDetailsImvClose = ViewBindings.findChildViewById(rootView, id);
      if (imageDetailsImvClose == null) {
        break missingId;
      }

      id = R.id.mc_check_iv;
      ImageView mcCheckIv = ViewBindings.findChildViewById(rootView, id);
      if (mcCheckIv == null) {
        break missingId;
      }

      id = R.id.mc_otp_line_field;
      SquarePinField mcOtpLineField = ViewBindings.findChildViewById(rootView, id);
      if (mcOtpLineField == null) {
        break missingId;
      }

      id = R.id.mc_title_passcode_dialog;
      TextView mcTitlePasscodeDialog = ViewBindings.findChildViewById(rootView, id);
      if (mcTitlePasscodeDialog == null) {
        break missingId;
      }

      // Reached only after all four lookups succeeded; a root that is not a ConstraintLayout
      // throws a ClassCastException here.
      return new DialogMcPasswordBinding((ConstraintLayout) rootView, imageDetailsImvClose,
          mcCheckIv, mcOtpLineField, mcTitlePasscodeDialog);
    }
    // Gives the message the id's package:type/entry name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
