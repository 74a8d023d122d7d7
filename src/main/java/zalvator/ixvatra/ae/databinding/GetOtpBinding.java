/*
 * Binds the OTP request layout: a ScrollView root holding a button, a CountryCodePicker from the
 * hbb20 library and an AppCompatEditText whose id names a phone number. Both inflate overloads end
 * in bind, which finds the three children by id and throws if any is missing. Callers reach these
 * views through the public final fields, and this class never reads their contents.
 */
package zalvator.ixvatra.ae.databinding;

import zalvator.ixvatra.ae.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hbb20.CountryCodePicker;

public final class GetOtpBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton getOtpBtnGetOtp;

  /**
   * The picker type comes from the hbb20 library, so the layout must declare that widget class for
   * the lookup result to be assignable to this type.
   */
  @NonNull
  public final CountryCodePicker getOtpCountryCodePicker;

  @NonNull
  public final AppCompatEditText getOtpEtPhoneNumber;

  private GetOtpBinding(@NonNull ScrollView rootView, @NonNull AppCompatButton getOtpBtnGetOtp,
      @NonNull CountryCodePicker getOtpCountryCodePicker,
      @NonNull AppCompatEditText getOtpEtPhoneNumber) {
    this.rootView = rootView;
    this.getOtpBtnGetOtp = getOtpBtnGetOtp;
    this.getOtpCountryCodePicker = getOtpCountryCodePicker;
    this.getOtpEtPhoneNumber = getOtpEtPhoneNumber;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static GetOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GetOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, is passed only so layout params can be built from it. Attaching to
    // it happens separately below.
    View root = inflater.inflate(R.layout.get_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GetOtpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.getOtp_btnGetOtp;
      AppCompatButton getOtpBtnGetOtp = ViewBindings.findChildViewById(rootView, id);
      if (getOtpBtnGetOtp == null) {
        break missingId;
      }

      id = R.id.getOtp_countryCodePicker;
      CountryCodePicker getOtpCountryCodePicker = ViewBindings.findChildViewById(rootView, id);
      if (getOtpCountryCodePicker == null) {
        break missingId;
      }

      id = R.id.getOtp_etPhoneNumber;
      AppCompatEditText getOtpEtPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (getOtpEtPhoneNumber == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root of get_otp is not a ScrollView.
      return new GetOtpBinding((ScrollView) rootView, getOtpBtnGetOtp, getOtpCountryCodePicker,
          getOtpEtPhoneNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
