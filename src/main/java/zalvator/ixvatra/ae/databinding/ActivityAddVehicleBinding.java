/*
 * Holds typed references to the views of a vehicle-entry screen layout: emirate, plate code, plate
 * color and plate number rows, four divider lines, three arrows, the top bar, the background and
 * an add button. inflate builds the view tree from the layout and hands it to bind, which can also
 * be called directly on an existing tree. bind looks up every required child by id in a fixed
 * order and builds the binding only if all are present. Otherwise it throws a NullPointerException
 * naming the first missing id. All fields are final and are set once, in the private constructor.
 */
package zalvator.ixvatra.ae.databinding;

import zalvator.ixvatra.ae.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityAddVehicleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton addCarButton;

  @NonNull
  public final ImageView arrow2;

  @NonNull
  public final ImageView arrow3;

  @NonNull
  public final ImageView arrow4;

  @NonNull
  public final ImageButton backButton;

  /**
   * Not looked up by id: bind assigns the root view itself, so this field and getRoot return the
   * same ConstraintLayout object.
   */
  @NonNull
  public final ConstraintLayout baseView;

  @NonNull
  public final AppCompatImageView bgImage;

  @NonNull
  public final AppCompatTextView disclaimerTv;

  @NonNull
  public final ConstraintLayout emirateCl;

  @NonNull
  public final AppCompatTextView emirateTitleTv;

  @NonNull
  public final TextView emirateValueTv;

  /**
   * Typed as plain View, so any kind of view carrying this id satisfies the lookup, unlike the
   * typed fields, where a view of another class fails the assignment in bind with a
   * ClassCastException.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final ConstraintLayout plateCodeCl;

  @NonNull
  public final AppCompatTextView plateCodeTitleTv;

  @NonNull
  public final TextView plateCodeValueTv;

  @NonNull
  public final ConstraintLayout plateColorCl;

  @NonNull
  public final AppCompatTextView plateColorTitleTv;

  @NonNull
  public final TextView plateColorValueTv;

  @NonNull
  public final AppCompatTextView plateNumberTitleTv;

  /**
   * The one editable text field among the bound views; the emirate, plate code and plate color
   * values are shown in read-only TextViews.
   */
  @NonNull
  public final AppCompatEditText plateNumberValueEt;

  @NonNull
  public final AppCompatImageView ixvatraIv;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final RelativeLayout topBarRl;

  /**
   * Private, so instances come only from bind, after each lookup has returned non-null. Arguments
   * follow the same order as the field declarations.
   */
  private ActivityAddVehicleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton addCarButton, @NonNull ImageView arrow2, @NonNull ImageView arrow3,
      @NonNull ImageView arrow4, @NonNull ImageButton backButton,
      @NonNull ConstraintLayout baseView, @NonNull AppCompatImageView bgImage,
      @NonNull AppCompatTextView disclaimerTv, @NonNull ConstraintLayout emirateCl,
      @NonNull AppCompatTextView emirateTitleTv, @NonNull TextView emirateValueTv,
      @NonNull View line1, @NonNull View line2, @NonNull View line3, @NonNull View line4,
      @NonNull ConstraintLayout plateCodeCl, @NonNull AppCompatTextView plateCodeTitleTv,
      @NonNull TextView plateCodeValueTv, @NonNull ConstraintLayout plateColorCl,
      @NonNull AppCompatTextView plateColorTitleTv, @NonNull TextView plateColorValueTv,
      @NonNull AppCompatTextView plateNumberTitleTv, @NonNull AppCompatEditText plateNumberValueEt,
      @NonNull AppCompatImageView ixvatraIv, @NonNull AppCompatTextView titleTv,
      @NonNull RelativeLayout topBarRl) {
    this.rootView = rootView;
    this.addCarButton = addCarButton;
    this.arrow2 = arrow2;
    this.arrow3 = arrow3;
    this.arrow4 = arrow4;
    this.backButton = backButton;
    this.baseView = baseView;
    this.bgImage = bgImage;
    this.disclaimerTv = disclaimerTv;
    this.emirateCl = emirateCl;
    this.emirateTitleTv = emirateTitleTv;
    this.emirateValueTv = emirateValueTv;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.plateCodeCl = plateCodeCl;
    this.plateCodeTitleTv = plateCodeTitleTv;
    this.plateCodeValueTv = plateCodeValueTv;
    this.plateColorCl = plateColorCl;
    this.plateColorTitleTv = plateColorTitleTv;
    this.plateColorValueTv = plateColorValueTv;
    this.plateNumberTitleTv = plateNumberTitleTv;
    this.plateNumberValueEt = plateNumberValueEt;
    this.ixvatraIv = ixvatraIv;
    this.titleTv = titleTv;
    this.topBarRl = topBarRl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot build layout params for the root, so the root's
    // layout_ attributes from the XML are not applied until a container supplies its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater never attaches by itself. parent is still given so the
    // root's layout params are built from it. If attachToParent is true, parent must be non-null,
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_add_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated root in both cases, so a missing view fails the same way whether
    // or not the root was attached.
    return bind(root);
  }

  @NonNull
  public static ActivityAddVehicleBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves id holding the first id not found. For
    // example, if emirate_cl is absent, the lookups before it succeed, id is R.id.emirate_cl at
    // the break, and the views after it are never searched.
    missingId: {
      id = R.id.add_car_button;
      AppCompatButton addCarButton = ViewBindings.findChildViewById(rootView, id);
      if (addCarButton == null) {
        break missingId;
      }

      id = R.id.arrow_2;
      ImageView arrow2 = ViewBindings.findChildViewById(rootView, id);
      if (arrow2 == null) {
        break missingId;
      }

      id = R.id.arrow_3;
      ImageView arrow3 = ViewBindings.findChildViewById(rootView, id);
      if (arrow3 == null) {
        break missingId;
      }

      id = R.id.arrow_4;
      ImageView arrow4 = ViewBindings.findChildViewById(rootView, id);
      if (arrow4 == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // No lookup and no id change here: the cast either succeeds or throws ClassCastException at
      // once, so this step can never reach the missing-id path.
      ConstraintLayout baseView = (ConstraintLayout) rootView;

      id = R.id.bgImage;
      AppCompatImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.disclaimer_tv;
      AppCompatTextView disclaimerTv = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerTv == null) {
        break missingId;
      }

      id = R.id.emirate_cl;
      ConstraintLayout emirateCl = ViewBindings.findChildViewById(rootView, id);
      if (emirateCl == null) {
        break missingId;
      }

      id = R.id.emirate_title_tv;
      AppCompatTextView emirateTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (emirateTitleTv == null) {
        break missingId;
      }

      id = R.id.emirate_value_tv;
      TextView emirateValueTv = ViewBindings.findChildViewById(rootView, id);
      if (emirateValueTv == null) {
        break missingId;
      }

      id = R.id.line_1;
      // The four divider lines are each required. Removing any of them from the layout makes bind
      // fail even though they are held only as plain Views.
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line_3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line_4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.plate_code_cl;
      ConstraintLayout plateCodeCl = ViewBindings.findChildViewById(rootView, id);
      if (plateCodeCl == null) {
        break missingId;
      }

      id = R.id.plate_code_title_tv;
      AppCompatTextView plateCodeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (plateCodeTitleTv == null) {
        break missingId;
      }

      id = R.id.plate_code_value_tv;
      TextView plateCodeValueTv = ViewBindings.findChildViewById(rootView, id);
      if (plateCodeValueTv == null) {
        break missingId;
      }

      id = R.id.plate_color_cl;
      ConstraintLayout plateColorCl = ViewBindings.findChildViewById(rootView, id);
      if (plateColorCl == null) {
        break missingId;
      }

      id = R.id.plate_color_title_tv;
      AppCompatTextView plateColorTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (plateColorTitleTv == null) {
        break missingId;
      }

      id = R.id.plate_color_value_tv;
      TextView plateColorValueTv = ViewBindings.findChildViewById(rootView, id);
      if (plateColorValueTv == null) {
        break missingId;
      }

      id = R.id.plate_number_title_tv;
      AppCompatTextView plateNumberTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (plateNumberTitleTv == null) {
        break missingId;
      }

      // If this id exists in the layout but is on a view that is not an AppCompatEditText, the
      // lookup does not return null; the assignment throws ClassCastException instead.
      id = R.id.plate_number_value_et;
      AppCompatEditText plateNumberValueEt = ViewBindings.findChildViewById(rootView, id);
      if (plateNumberValueEt == null) {
        break missingId;
      }

      id = R.id.ixvatraIv;
      AppCompatImageView ixvatraIv = ViewBindings.findChildViewById(rootView, id);
      if (ixvatraIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.top_bar_rl;
      RelativeLayout topBarRl = ViewBindings.findChildViewById(rootView, id);
      if (topBarRl == null) {
        break missingId;
      }

      // The same root object is passed both as rootView and, through baseView, as a separate
      // argument, so the binding holds two references to one view.
      return new ActivityAddVehicleBinding((ConstraintLayout) rootView, addCarButton, arrow2,
          arrow3, arrow4, backButton, baseView, bgImage, disclaimerTv, emirateCl, emirateTitleTv,
          emirateValueTv, line1, line2, line3, line4, plateCodeCl, plateCodeTitleTv,
          plateCodeValueTv, plateColorCl, plateColorTitleTv, plateColorValueTv, plateNumberTitleTv,
          plateNumberValueEt, ixvatraIv, titleTv, topBarRl);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the exception
    // message says which view is absent rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
