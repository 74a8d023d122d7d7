/*
 * Binds the eight child views of the activity_language layout to typed final fields, creating the
 * binding only after every one has been found. Both inflate overloads inflate the layout and pass
 * the root to bind. bind checks the ids in a fixed order, throws on the first one absent, and
 * otherwise hands all of them to the private constructor; getRoot returns the root
 * ConstraintLayout.
 */
package zalvator.ixvatra.ae.databinding;

import zalvator.ixvatra.ae.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityLanguageBinding implements ViewBinding {
  /**
   * No baseView field refers to the root here, so getRoot is the only way to reach it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final AppCompatImageView bgImage;

  /**
   * Each of the three language buttons is a separate required view; a layout that lacks any one of
   * them makes bind throw.
   */
  @NonNull
  public final AppCompatButton languageBtnArabic;

  @NonNull
  public final AppCompatButton languageBtnEnglish;

  @NonNull
  public final AppCompatButton languageBtnUrdu;

  @NonNull
  public final AppCompatImageView ixvatraIv;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final RelativeLayout topBarRl;

  /**
   * Reached only from bind, after every view has been found non-null; it stores the references and
   * checks nothing.
   */
  private ActivityLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull AppCompatImageView bgImage,
      @NonNull AppCompatButton languageBtnArabic, @NonNull AppCompatButton languageBtnEnglish,
      @NonNull AppCompatButton languageBtnUrdu, @NonNull AppCompatImageView ixvatraIv,
      @NonNull AppCompatTextView titleTv, @NonNull RelativeLayout topBarRl) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bgImage = bgImage;
    this.languageBtnArabic = languageBtnArabic;
    this.languageBtnEnglish = languageBtnEnglish;
    this.languageBtnUrdu = languageBtnUrdu;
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
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout parameters come from no parent and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout's own root even when parent is given, so bind
    // receives that root; attaching happens by hand below.
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    // Calling this with attachToParent true and a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Any lookup that comes back null breaks to the error path after this block; success leaves
    // through the return at its end.
    missingId: {
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bgImage;
      AppCompatImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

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

      id = R.id.ixvatraIv;
      AppCompatImageView ixvatraIv = ViewBindings.findChildViewById(rootView, id);
      if (ixvatraIv == null) {
        break missingId;
      }

      // The id looked up is R.id.titleTv, so the layout must declare its title view under exactly
      // that name.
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

      // The root is cast only here, after all eight lookups have passed, so a root that is not a
      // ConstraintLayout throws ClassCastException at this point.
      return new ActivityLanguageBinding((ConstraintLayout) rootView, backButton, bgImage,
          languageBtnArabic, languageBtnEnglish, languageBtnUrdu, ixvatraIv, titleTv, topBarRl);
    }
    // For example, if language_btnUrdu is absent, the break leaves id at R.id.language_btnUrdu,
    // the message names that resource, and the two later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
