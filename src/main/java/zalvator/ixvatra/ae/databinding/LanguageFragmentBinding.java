/*
 * Wraps the inflated language_fragment layout, a LinearLayout root holding three AppCompatButton
 * children, so callers reach the buttons through final fields instead of repeated lookups. Both
 * inflate overloads end in bind, which can also wrap a view tree inflated elsewhere; bind checks
 * each button before building the holder and throws if one is absent.
 */
package zalvator.ixvatra.ae.databinding;

import zalvator.ixvatra.ae.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LanguageFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton languageBtnArabic;

  @NonNull
  public final AppCompatButton languageBtnEnglish;

  @NonNull
  public final AppCompatButton languageBtnUrdu;

  /**
   * Private, so instances come only from bind, which passes every button only after its null check
   * has succeeded.
   */
  private LanguageFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton languageBtnArabic, @NonNull AppCompatButton languageBtnEnglish,
      @NonNull AppCompatButton languageBtnUrdu) {
    this.rootView = rootView;
    this.languageBtnArabic = languageBtnArabic;
    this.languageBtnEnglish = languageBtnEnglish;
    this.languageBtnUrdu = languageBtnUrdu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so it can supply layout params; attaching is left
    // to the explicit addView below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.language_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id on the first missing view:
    // if the Arabic button is found but the English one is not, the message names
    // language_btnEnglish.
    missingId: {
      id = R.id.language_btnArabic;
      AppCompatButton languageBtnArabic = ViewBindings.findChildViewById(rootView, id);
      if (languageBtnArabic == null) {
        break missingId;
      }

      id = R.id.language_btnEnglish;
      AppCompatButton languageBtnEnglish = ViewBindings.findChildViewById(rootView, id);
      if (languageBtnEnglish == null) {
        break missingId;
      }

      id = R.id.language_btnUrdu;
      AppCompatButton languageBtnUrdu = ViewBindings.findChildViewById(rootView, id);
      if (languageBtnUrdu == null) {
        break missingId;
      }

      return new LanguageFragmentBinding((LinearLayout) rootView, languageBtnArabic,
          languageBtnEnglish, languageBtnUrdu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
