/*
 * Collects the views of the activity_update_profile layout into one object of final fields: the
 * text inputs, the auto-complete field, the radio group and its buttons, a button and a heading.
 * inflate builds the layout and passes its root to bind, and bind can also be called on a tree
 * inflated elsewhere. bind finds each child by id and builds the object only when all of them are
 * present. Otherwise it throws with the first missing id.
 */
package zalvator.ixvatra.ae.databinding;

import zalvator.ixvatra.ae.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityUpdateProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoCompleteTextView autoCompleteNationality;

  /**
   * Bound as AppCompatTextView, unlike the AppCompatEditText fields below, so it exposes no
   * EditText API.
   */
  @NonNull
  public final AppCompatTextView customerDOB;

  @NonNull
  public final AppCompatEditText customerEmail;

  @NonNull
  public final AppCompatEditText customerName;

  @NonNull
  public final RadioButton radioFemale;

  /**
   * The group and both radio buttons are each found by id under the root. bind does not check that
   * radioMale and radioFemale sit inside radioGroupGender.
   */
  @NonNull
  public final RadioGroup radioGroupGender;

  @NonNull
  public final RadioButton radioMale;

  @NonNull
  public final AppCompatButton submitProfile;

  @NonNull
  public final AppCompatTextView updateProfile;

  private ActivityUpdateProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoCompleteTextView autoCompleteNationality,
      @NonNull AppCompatTextView customerDOB, @NonNull AppCompatEditText customerEmail,
      @NonNull AppCompatEditText customerName, @NonNull RadioButton radioFemale,
      @NonNull RadioGroup radioGroupGender, @NonNull RadioButton radioMale,
      @NonNull AppCompatButton submitProfile, @NonNull AppCompatTextView updateProfile) {
    this.rootView = rootView;
    this.autoCompleteNationality = autoCompleteNationality;
    this.customerDOB = customerDOB;
    this.customerEmail = customerEmail;
    this.customerName = customerName;
    this.radioFemale = radioFemale;
    this.radioGroupGender = radioGroupGender;
    this.radioMale = radioMale;
    this.submitProfile = submitProfile;
    this.updateProfile = updateProfile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_update_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateProfileBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in "id".
    int id;
    // Lookups run in field order, so when several ids are missing, the first one in this sequence
    // is the one reported.
    missingId: {
      id = R.id.autoCompleteNationality;
      AutoCompleteTextView autoCompleteNationality = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteNationality == null) {
        break missingId;
      }

      id = R.id.customerDOB;
      AppCompatTextView customerDOB = ViewBindings.findChildViewById(rootView, id);
      if (customerDOB == null) {
        break missingId;
      }

      id = R.id.customerEmail;
      AppCompatEditText customerEmail = ViewBindings.findChildViewById(rootView, id);
      if (customerEmail == null) {
        break missingId;
      }

      id = R.id.customerName;
      AppCompatEditText customerName = ViewBindings.findChildViewById(rootView, id);
      if (customerName == null) {
        break missingId;
      }

      id = R.id.radioFemale;
      RadioButton radioFemale = ViewBindings.findChildViewById(rootView, id);
      if (radioFemale == null) {
        break missingId;
      }

      id = R.id.radioGroupGender;
      RadioGroup radioGroupGender = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupGender == null) {
        break missingId;
      }

      id = R.id.radioMale;
      RadioButton radioMale = ViewBindings.findChildViewById(rootView, id);
      if (radioMale == null) {
        break missingId;
      }

      id = R.id.submitProfile;
      AppCompatButton submitProfile = ViewBindings.findChildViewById(rootView, id);
      if (submitProfile == null) {
        break missingId;
      }

      id = R.id.updateProfile;
      AppCompatTextView updateProfile = ViewBindings.findChildViewById(rootView, id);
      if (updateProfile == null) {
        break missingId;
      }

      // This layout has no baseView, so this cast is the only check of the root's type, and it
      // runs after every lookup has succeeded. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ActivityUpdateProfileBinding((ConstraintLayout) rootView, autoCompleteNationality,
          customerDOB, customerEmail, customerName, radioFemale, radioGroupGender, radioMale,
          submitProfile, updateProfile);
    }
    // Runs only after a break; id names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
