/*
 * Wraps the activity_sign_up layout so callers reach its nine id-bearing views through typed final
 * fields instead of repeated lookups. Control enters through either inflate overload, which
 * inflates the layout and hands the root to bind, or directly through bind for a hierarchy that is
 * already inflated. bind resolves the views in a fixed order and builds the instance only when all
 * of them are found, so a constructed binding never holds a null field. If any view is absent, it
 * throws a NullPointerException naming the first id that was not found.
 */
package zalvator.ixvatra.ae.databinding;

import zalvator.ixvatra.ae.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hbb20.CountryCodePicker;

/**
 * A view binding wrapper generated from the layout {@code R.layout.activity_sign_up}.
 *
 * <p>The variable names for each view with an ID are used in the fields below.
 */
@SuppressWarnings("unused")
public final class ActivitySignUpBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view bind received, narrowed to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bgImage;

  @NonNull
  public final AppCompatEditText emailNameEt;

  @NonNull
  public final AppCompatEditText firstNameEt;

  @NonNull
  public final CountryCodePicker getOtpCountryCodePicker;

  @NonNull
  public final AppCompatEditText getOtpEtPhoneNumber;

  @NonNull
  public final AppCompatEditText lastNameEt;

  @NonNull
  public final AppCompatImageView ixvatraIv;

  @NonNull
  public final AppCompatButton signUpButton;

  @NonNull
  public final AppCompatTextView titleTv;

  /**
   * Private, so bind is the only way to get an instance; it stores views that bind has already
   * checked and does not check them again.
   */
  private ActivitySignUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bgImage, @NonNull AppCompatEditText emailNameEt,
      @NonNull AppCompatEditText firstNameEt,
      @NonNull CountryCodePicker getOtpCountryCodePicker,
      @NonNull AppCompatEditText getOtpEtPhoneNumber, @NonNull AppCompatEditText lastNameEt,
      @NonNull AppCompatImageView ixvatraIv, @NonNull AppCompatButton signUpButton,
      @NonNull AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.emailNameEt = emailNameEt;
    this.firstNameEt = firstNameEt;
    this.getOtpCountryCodePicker = getOtpCountryCodePicker;
    this.getOtpEtPhoneNumber = getOtpEtPhoneNumber;
    this.lastNameEt = lastNameEt;
    this.ixvatraIv = ixvatraIv;
    this.signUpButton = signUpButton;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the inflated root gets no layout params derived
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always using false lets the inflater build layout params suited to
    // parent without attaching; attaching is done explicitly below. When attachToParent is true,
    // parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is absent the exception is thrown while the root
    // stays added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySignUpBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; after a break it still names the view that was not
    // found, which the code after the block reports.
    int id;
    // The labeled block is a single exit for every failed lookup: each null check breaks here and
    // skips the constructor. Example: if bg_image is found but email_name_et is not, id equals
    // R.id.email_name_et when control leaves, and the later ids are never searched.
    missingId: {
      id = R.id.bg_image;
      AppCompatImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.email_name_et;
      AppCompatEditText emailNameEt = ViewBindings.findChildViewById(rootView, id);
      if (emailNameEt == null) {
        break missingId;
      }

      id = R.id.first_name_et;
      AppCompatEditText firstNameEt = ViewBindings.findChildViewById(rootView, id);
      if (firstNameEt == null) {
        break missingId;
      }

      id = R.id.getOtp_countryCodePicker;
      // The lookup result is cast to the declared type, so a view with this id of another class
      // throws ClassCastException instead of breaking out.
      CountryCodePicker getOtpCountryCodePicker = ViewBindings.findChildViewById(rootView, id);
      if (getOtpCountryCodePicker == null) {
        break missingId;
      }

      id = R.id.getOtp_etPhoneNumber;
      AppCompatEditText getOtpEtPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (getOtpEtPhoneNumber == null) {
        break missingId;
      }

      id = R.id.last_name_et;
      AppCompatEditText lastNameEt = ViewBindings.findChildViewById(rootView, id);
      if (lastNameEt == null) {
        break missingId;
      }

      id = R.id.ixvatraIv;
      AppCompatImageView ixvatraIv = ViewBindings.findChildViewById(rootView, id);
      if (ixvatraIv == null) {
        break missingId;
      }

      id = R.id.sign_up_button;
      AppCompatButton signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast requires the layout's root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ActivitySignUpBinding((ConstraintLayout) rootView, bgImage, emailNameEt,
          firstNameEt, getOtpCountryCodePicker, getOtpEtPhoneNumber, lastNameEt, ixvatraIv,
          signUpButton, titleTv);
    }
    // getResourceName turns the numeric id into its full resource name, so for the example above
    // the message ends with id/email_name_et rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
