/*
 * Binds the bottom_sheet_plate_moi_confirm layout into typed, non-null view references. Both
 * inflate overloads funnel into bind, which finds each required child by id in a fixed order. It
 * then either constructs the binding or throws an exception naming the first id it could not find,
 * following the same pattern as BottomSheetFeedbackBinding.
 */
package zalvator.ixvatra.ae.databinding;

import zalvator.ixvatra.ae.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Holds four AppCompatButton references alongside the car text and image views; this class sets no
 * listeners on any of them.
 */
public final class BottomSheetPlateMoiConfirmBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Identical to rootView: bind obtains it by casting the root, not by an id lookup.
     */
    @NonNull
    public final LinearLayout bottomSheet;

    @NonNull
    public final AppCompatTextView carDetailsTv;

    @NonNull
    public final AppCompatImageView carIv;

    @NonNull
    public final AppCompatTextView carNameTv;

    @NonNull
    public final TextView emirateTypeHeadingTv;

    @NonNull
    public final LottieAnimationView lottieAnim;

    @NonNull
    public final AppCompatButton vehNoButton;

    @NonNull
    public final AppCompatButton vehSaveButton;

    @NonNull
    public final AppCompatButton vehSelectButton;

    @NonNull
    public final AppCompatButton vehSelectSaveButton;

    private BottomSheetPlateMoiConfirmBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout bottomSheet, @NonNull AppCompatTextView carDetailsTv,
            @NonNull AppCompatImageView carIv, @NonNull AppCompatTextView carNameTv,
            @NonNull TextView emirateTypeHeadingTv, @NonNull LottieAnimationView lottieAnim,
            @NonNull AppCompatButton vehNoButton, @NonNull AppCompatButton vehSaveButton,
            @NonNull AppCompatButton vehSelectButton,
            @NonNull AppCompatButton vehSelectSaveButton) {
        this.rootView = rootView;
        this.bottomSheet = bottomSheet;
        this.carDetailsTv = carDetailsTv;
        this.carIv = carIv;
        this.carNameTv = carNameTv;
        this.emirateTypeHeadingTv = emirateTypeHeadingTv;
        this.lottieAnim = lottieAnim;
        this.vehNoButton = vehNoButton;
        this.vehSaveButton = vehSaveButton;
        this.vehSelectButton = vehSelectButton;
        this.vehSelectSaveButton = vehSelectSaveButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetPlateMoiConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetPlateMoiConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When a parent is given, it is used here only for layout params; attaching happens in the
        // next step and needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.bottom_sheet_plate_moi_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a LinearLayout, or the first cast throws a ClassCastException. After that,
     * each lookup sets id before searching, so a miss leaves the failing id behind for the error
     * path.
     */
    @NonNull
    public static BottomSheetPlateMoiConfirmBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            // Needs no null check because it is the root itself rather than a looked-up child.
            LinearLayout bottomSheet = (LinearLayout) rootView;
            id = R.id.car_details_tv;
            AppCompatTextView carDetailsTv = ViewBindings.findChildViewById(rootView, R.id.car_details_tv);
            if (carDetailsTv == null) {
                break missingId;
            }
            id = R.id.car_iv;
            AppCompatImageView carIv = ViewBindings.findChildViewById(rootView, R.id.car_iv);
            if (carIv == null) {
                break missingId;
            }
            id = R.id.car_name_tv;
            AppCompatTextView carNameTv = ViewBindings.findChildViewById(rootView, R.id.car_name_tv);
            if (carNameTv == null) {
                break missingId;
            }
            id = R.id.emirate_type_heading_tv;
            TextView emirateTypeHeadingTv = ViewBindings.findChildViewById(rootView, R.id.emirate_type_heading_tv);
            if (emirateTypeHeadingTv == null) {
                break missingId;
            }
            id = R.id.lottie_anim;
            LottieAnimationView lottieAnim = ViewBindings.findChildViewById(rootView, R.id.lottie_anim);
            if (lottieAnim == null) {
                break missingId;
            }
            id = R.id.veh_no_button;
            AppCompatButton vehNoButton = ViewBindings.findChildViewById(rootView, R.id.veh_no_button);
            if (vehNoButton == null) {
                break missingId;
            }
            id = R.id.veh_save_button;
            AppCompatButton vehSaveButton = ViewBindings.findChildViewById(rootView, R.id.veh_save_button);
            if (vehSaveButton == null) {
                break missingId;
            }
            id = R.id.veh_select_button;
            AppCompatButton vehSelectButton = ViewBindings.findChildViewById(rootView, R.id.veh_select_button);
            if (vehSelectButton == null) {
                break missingId;
            }
            id = R.id.veh_select_save_button;
            AppCompatButton vehSelectSaveButton = ViewBindings.findChildViewById(rootView, R.id.veh_select_save_button);
            if (vehSelectSaveButton == null) {
                // For example, if every view up to veh_select_button is found but
                // veh_select_save_button is not, id already holds R.id.veh_select_save_button when
                // this break leaves the block, so the error names that last id.
                break missingId;
            }

            return new BottomSheetPlateMoiConfirmBinding((LinearLayout) rootView, bottomSheet,
                    carDetailsTv, carIv, carNameTv, emirateTypeHeadingTv, lottieAnim, vehNoButton,
                    vehSaveButton, vehSelectButton, vehSelectSaveButton);
        }
        // Runs only after a break, turning the recorded id into its full resource name for the
        // NullPointerException message below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
