/*
 * Wraps an inflated feedback bottom-sheet layout and gives typed, non-null access to its required
 * views and to the root. Callers either inflate the layout through one of the inflate overloads or
 * pass an existing view tree to bind. Both paths end in bind, which looks up every required view
 * in a fixed order. It then either builds the binding or throws an exception naming the first view
 * it could not find. Every field is final and set once by the private constructor, so a binding
 * stays tied to the one view tree it was created from.
 */
package zalvator.ixvatra.ae.databinding;

import zalvator.ixvatra.ae.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot without knowing this
 * concrete type.
 */
public final class BottomSheetFeedbackBinding implements ViewBinding {
    /**
     * The view the layout was inflated into or bound from; getRoot returns it, and it is the same
     * object as bottomSheet.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Not looked up by id: bind gets it by casting the root itself, so it is always identical to
     * rootView and exposes that view publicly with its concrete LinearLayout type.
     */
    @NonNull
    public final LinearLayout bottomSheet;

    @NonNull
    public final AppCompatEditText feedbackCommentsEt;

    @NonNull
    public final AppCompatButton feedbackForthFinishButton;

    @NonNull
    public final AppCompatEditText feedbackMobileNumberEt;

    @NonNull
    public final RecyclerView feedbackOptionRv;

    @NonNull
    public final AppCompatButton feedbackSecondBackButton;

    @NonNull
    public final AppCompatButton feedbackSecondNextButton;

    @NonNull
    public final AppCompatButton feedbackThirdBackButton;

    @NonNull
    public final AppCompatButton feedbackThirdSubmitButton;

    @NonNull
    public final LinearLayout firstLl;

    @NonNull
    public final ConstraintLayout forthButtonCl;

    @NonNull
    public final ConstraintLayout forthLl;

    @NonNull
    public final TextView forthText1Tv;

    @NonNull
    public final TextView forthTextTv;

    @NonNull
    public final LinearLayout forthTitleLl;

    /**
     * One of three ImageButtons (red, orange, green) bound from the layout; all three are
     * required, so a layout that lacks any of them fails in bind.
     */
    @NonNull
    public final ImageButton greenIb;

    /**
     * Looked up like the other views; this class only holds the reference and never starts or
     * stops the animation.
     */
    @NonNull
    public final LottieAnimationView loadingLottieAnim;

    @NonNull
    public final ImageButton orangeIb;

    @NonNull
    public final ImageButton redIb;

    @NonNull
    public final ConstraintLayout secondButtonCl;

    @NonNull
    public final ConstraintLayout secondLl;

    @NonNull
    public final LinearLayout secondTitleLl;

    @NonNull
    public final ImageView selectedTypeIv;

    @NonNull
    public final TextView selectedTypeTv;

    @NonNull
    public final ConstraintLayout thirdButtonCl;

    @NonNull
    public final ConstraintLayout thirdLl;

    @NonNull
    public final ImageView thirdSelectedTypeIv;

    @NonNull
    public final TextView thirdSelectedTypeTv;

    @NonNull
    public final LinearLayout thirdTitleLl;

    /**
     * Private so that bind is the only way to build an instance, which means every argument passed
     * here was already found and is non-null; the constructor performs no checks of its own and
     * only stores references.
     */
    private BottomSheetFeedbackBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout bottomSheet, @NonNull AppCompatEditText feedbackCommentsEt,
            @NonNull AppCompatButton feedbackForthFinishButton,
            @NonNull AppCompatEditText feedbackMobileNumberEt,
            @NonNull RecyclerView feedbackOptionRv,
            @NonNull AppCompatButton feedbackSecondBackButton,
            @NonNull AppCompatButton feedbackSecondNextButton,
            @NonNull AppCompatButton feedbackThirdBackButton,
            @NonNull AppCompatButton feedbackThirdSubmitButton, @NonNull LinearLayout firstLl,
            @NonNull ConstraintLayout forthButtonCl, @NonNull ConstraintLayout forthLl,
            @NonNull TextView forthText1Tv, @NonNull TextView forthTextTv,
            @NonNull LinearLayout forthTitleLl, @NonNull ImageButton greenIb,
            @NonNull LottieAnimationView loadingLottieAnim, @NonNull ImageButton orangeIb,
            @NonNull ImageButton redIb, @NonNull ConstraintLayout secondButtonCl,
            @NonNull ConstraintLayout secondLl, @NonNull LinearLayout secondTitleLl,
            @NonNull ImageView selectedTypeIv, @NonNull TextView selectedTypeTv,
            @NonNull ConstraintLayout thirdButtonCl, @NonNull ConstraintLayout thirdLl,
            @NonNull ImageView thirdSelectedTypeIv, @NonNull TextView thirdSelectedTypeTv,
            @NonNull LinearLayout thirdTitleLl) {
        this.rootView = rootView;
        this.bottomSheet = bottomSheet;
        this.feedbackCommentsEt = feedbackCommentsEt;
        this.feedbackForthFinishButton = feedbackForthFinishButton;
        this.feedbackMobileNumberEt = feedbackMobileNumberEt;
        this.feedbackOptionRv = feedbackOptionRv;
        this.feedbackSecondBackButton = feedbackSecondBackButton;
        this.feedbackSecondNextButton = feedbackSecondNextButton;
        this.feedbackThirdBackButton = feedbackThirdBackButton;
        this.feedbackThirdSubmitButton = feedbackThirdSubmitButton;
        this.firstLl = firstLl;
        this.forthButtonCl = forthButtonCl;
        this.forthLl = forthLl;
        this.forthText1Tv = forthText1Tv;
        this.forthTextTv = forthTextTv;
        this.forthTitleLl = forthTitleLl;
        this.greenIb = greenIb;
        this.loadingLottieAnim = loadingLottieAnim;
        this.orangeIb = orangeIb;
        this.redIb = redIb;
        this.secondButtonCl = secondButtonCl;
        this.secondLl = secondLl;
        this.secondTitleLl = secondTitleLl;
        this.selectedTypeIv = selectedTypeIv;
        this.selectedTypeTv = selectedTypeTv;
        this.thirdButtonCl = thirdButtonCl;
        this.thirdLl = thirdLl;
        this.thirdSelectedTypeIv = thirdSelectedTypeIv;
        this.thirdSelectedTypeTv = thirdSelectedTypeTv;
        this.thirdTitleLl = thirdTitleLl;
    }

    /**
     * Returns the stored root without any lookup; repeated calls yield the same instance.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no layout params from a
     * container; whoever adds the returned root to a parent supplies them.
     */
    @NonNull
    public static BottomSheetFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null whenever attachToParent is true, because it is
     * dereferenced to add the root.
     */
    @NonNull
    public static BottomSheetFeedbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params that suit
        // the parent while leaving the attach decision to the next step, so the root is added at
        // most once.
        View root = inflater.inflate(R.layout.bottom_sheet_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The freshly inflated tree goes through the same checks as any view supplied from
        // outside, so a layout that lacks a required id fails here instead of later at first use.
        return bind(root);
    }

    /**
     * Requires rootView to be a LinearLayout, since it is cast to one for both bottomSheet and the
     * stored root; any other root type fails with a ClassCastException before any id lookup.
     * Lookups run in a fixed order and stop at the first miss, so only that one id is reported
     * even if several views are absent.
     */
    @NonNull
    public static BottomSheetFeedbackBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Labeled block: every successful path returns from inside it, so reaching the code after
        // the block means some lookup broke out and id holds the resource id of the view that was
        // not found.
        missingId: {
            LinearLayout bottomSheet = (LinearLayout) rootView;
            id = R.id.feedback_comments_et;
            // ViewBindings.findChildViewById searches the root's child views rather than the root
            // itself. The result is assigned to the declared type, so a view of an unexpected
            // class under this id fails with a ClassCastException instead of giving null.
            AppCompatEditText feedbackCommentsEt = ViewBindings.findChildViewById(rootView, R.id.feedback_comments_et);
            if (feedbackCommentsEt == null) {
                break missingId;
            }
            id = R.id.feedback_forth_finish_button;
            AppCompatButton feedbackForthFinishButton = ViewBindings.findChildViewById(rootView, R.id.feedback_forth_finish_button);
            if (feedbackForthFinishButton == null) {
                break missingId;
            }
            id = R.id.feedback_mobile_number_et;
            AppCompatEditText feedbackMobileNumberEt = ViewBindings.findChildViewById(rootView, R.id.feedback_mobile_number_et);
            if (feedbackMobileNumberEt == null) {
                break missingId;
            }
            id = R.id.feedback_option_rv;
            RecyclerView feedbackOptionRv = ViewBindings.findChildViewById(rootView, R.id.feedback_option_rv);
            if (feedbackOptionRv == null) {
                // For example, if feedback_option_rv is absent, the first three lookups succeed,
                // id is set to R.id.feedback_option_rv, this break leaves the block, and the
                // thrown message names that id.
                break missingId;
            }
            id = R.id.feedback_second_back_button;
            AppCompatButton feedbackSecondBackButton = ViewBindings.findChildViewById(rootView, R.id.feedback_second_back_button);
            if (feedbackSecondBackButton == null) {
                break missingId;
            }
            id = R.id.feedback_second_next_button;
            AppCompatButton feedbackSecondNextButton = ViewBindings.findChildViewById(rootView, R.id.feedback_second_next_button);
            if (feedbackSecondNextButton == null) {
                break missingId;
            }
            id = R.id.feedback_third_back_button;
            AppCompatButton feedbackThirdBackButton = ViewBindings.findChildViewById(rootView, R.id.feedback_third_back_button);
            if (feedbackThirdBackButton == null) {
                break missingId;
            }
            id = R.id.feedback_third_submit_button;
            AppCompatButton feedbackThirdSubmitButton = ViewBindings.findChildViewById(rootView, R.id.feedback_third_submit_button);
            if (feedbackThirdSubmitButton == null) {
                break missingId;
            }
            id = R.id.first_ll;
            LinearLayout firstLl = ViewBindings.findChildViewById(rootView, R.id.first_ll);
            if (firstLl == null) {
                break missingId;
            }
            id = R.id.forth_button_cl;
            ConstraintLayout forthButtonCl = ViewBindings.findChildViewById(rootView, R.id.forth_button_cl);
            if (forthButtonCl == null) {
                break missingId;
            }
            id = R.id.forth_ll;
            ConstraintLayout forthLl = ViewBindings.findChildViewById(rootView, R.id.forth_ll);
            if (forthLl == null) {
                break missingId;
            }
            id = R.id.forth_text_1_tv;
            TextView forthText1Tv = ViewBindings.findChildViewById(rootView, R.id.forth_text_1_tv);
            if (forthText1Tv == null) {
                break missingId;
            }
            id = R.id.forth_text_tv;
            TextView forthTextTv = ViewBindings.findChildViewById(rootView, R.id.forth_text_tv);
            if (forthTextTv == null) {
                break missingId;
            }
            id = R.id.forth_title_ll;
            LinearLayout forthTitleLl = ViewBindings.findChildViewById(rootView, R.id.forth_title_ll);
            if (forthTitleLl == null) {
                break missingId;
            }
            id = R.id.green_ib;
            ImageButton greenIb = ViewBindings.findChildViewById(rootView, R.id.green_ib);
            if (greenIb == null) {
                break missingId;
            }
            id = R.id.loading_lottie_anim;
            LottieAnimationView loadingLottieAnim = ViewBindings.findChildViewById(rootView, R.id.loading_lottie_anim);
            if (loadingLottieAnim == null) {
                break missingId;
            }
            id = R.id.orange_ib;
            ImageButton orangeIb = ViewBindings.findChildViewById(rootView, R.id.orange_ib);
            if (orangeIb == null) {
                break missingId;
            }
            id = R.id.red_ib;
            ImageButton redIb = ViewBindings.findChildViewById(rootView, R.id.red_ib);
            if (redIb == null) {
                break missingId;
            }
            id = R.id.second_button_cl;
            ConstraintLayout secondButtonCl = ViewBindings.findChildViewById(rootView, R.id.second_button_cl);
            if (secondButtonCl == null) {
                break missingId;
            }
            id = R.id.second_ll;
            ConstraintLayout secondLl = ViewBindings.findChildViewById(rootView, R.id.second_ll);
            if (secondLl == null) {
                break missingId;
            }
            id = R.id.second_title_ll;
            LinearLayout secondTitleLl = ViewBindings.findChildViewById(rootView, R.id.second_title_ll);
            if (secondTitleLl == null) {
                break missingId;
            }
            id = R.id.selected_type_iv;
            ImageView selectedTypeIv = ViewBindings.findChildViewById(rootView, R.id.selected_type_iv);
            if (selectedTypeIv == null) {
                break missingId;
            }
            id = R.id.selected_type_tv;
            TextView selectedTypeTv = ViewBindings.findChildViewById(rootView, R.id.selected_type_tv);
            if (selectedTypeTv == null) {
                break missingId;
            }
            id = R.id.third_button_cl;
            ConstraintLayout thirdButtonCl = ViewBindings.findChildViewById(rootView, R.id.third_button_cl);
            if (thirdButtonCl == null) {
                break missingId;
            }
            id = R.id.third_ll;
            ConstraintLayout thirdLl = ViewBindings.findChildViewById(rootView, R.id.third_ll);
            if (thirdLl == null) {
                break missingId;
            }
            id = R.id.third_selected_type_iv;
            ImageView thirdSelectedTypeIv = ViewBindings.findChildViewById(rootView, R.id.third_selected_type_iv);
            if (thirdSelectedTypeIv == null) {
                break missingId;
            }
            id = R.id.third_selected_type_tv;
            TextView thirdSelectedTypeTv = ViewBindings.findChildViewById(rootView, R.id.third_selected_type_tv);
            if (thirdSelectedTypeTv == null) {
                break missingId;
            }
            id = R.id.third_title_ll;
            LinearLayout thirdTitleLl = ViewBindings.findChildViewById(rootView, R.id.third_title_ll);
            if (thirdTitleLl == null) {
                break missingId;
            }

            // The root is cast again for the private rootView field, so bottomSheet and rootView
            // end up as two references to the same LinearLayout.
            return new BottomSheetFeedbackBinding((LinearLayout) rootView, bottomSheet,
                    feedbackCommentsEt, feedbackForthFinishButton, feedbackMobileNumberEt,
                    feedbackOptionRv, feedbackSecondBackButton, feedbackSecondNextButton,
                    feedbackThirdBackButton, feedbackThirdSubmitButton, firstLl, forthButtonCl,
                    forthLl, forthText1Tv, forthTextTv, forthTitleLl, greenIb,
                    loadingLottieAnim, orangeIb, redIb, secondButtonCl, secondLl,
                    secondTitleLl, selectedTypeIv, selectedTypeTv, thirdButtonCl, thirdLl,
                    thirdSelectedTypeIv, thirdSelectedTypeTv, thirdTitleLl);
        }
        // getResourceName turns the numeric id into its full resource name, of the form
        // package:type/entry, so the message is readable; it throws Resources.NotFoundException if
        // the root's resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null keeps the @NonNull contract of bind; callers that
        // must tolerate a different layout have to catch this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
