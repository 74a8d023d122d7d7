/*
 * Gives typed, final references to the views of the activity_mc_export_home layout. Both inflate
 * overloads inflate that layout and pass its root to bind. bind searches the root's children for
 * each required id in the order the public fields are declared, casts each hit to the field's
 * widget type, and builds an instance only when all lookups succeed. The first id that finds
 * nothing stops the search and is named in a NullPointerException, while a hit of the wrong class
 * throws ClassCastException instead. bind is the sole caller of the private constructor, so no
 * field is ever null, and getRoot and baseView return the same root ConstraintLayout.
 */
package zalvator.ixvatra.ae.databinding;

import zalvator.ixvatra.ae.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hbb20.CountryCodePicker;

/**
 * Final and implementing ViewBinding. Its constructor is private, so the static bind path is the
 * only way to obtain an instance, and the null checks in bind are what guarantee that every field
 * below is set.
 */
public final class ActivityMcExportHomeBinding implements ViewBinding {
    /**
     * ImageView found under arrow_1 by the first lookup in bind. A root that lacks this id, or
     * that has no children to search at all, is therefore reported as missing arrow_1, whatever
     * else is absent.
     */
    public final ImageView arrow1;
    /**
     * ImageView under arrow_2, the second lookup. If arrow_1 and arrow_2 are both absent, the
     * exception names only arrow_1, because the search stops at the first gap and never reaches
     * this id.
     */
    public final ImageView arrow2;
    /**
     * ImageView under arrow_iv, the third lookup. The reference is final, so it names the same
     * widget for the life of the binding, though the widget's own state can still change through
     * it.
     */
    public final ImageView arrowIv;
    /**
     * Declared as AppCompatImageView, so the view under autoxpress_iv must be that class or a
     * subclass. A plain ImageView with this id is found, but it fails the cast in bind with a
     * ClassCastException rather than the missing-view error.
     */
    public final AppCompatImageView autoxpressIv;
    /**
     * ImageButton under back_button, the fifth lookup. bind attaches no listener, so any click
     * handling has to be set on this field after bind returns.
     */
    public final ImageButton backButton;
    /**
     * ConstraintLayout under back_photo_cl, the sixth lookup. It starts the first of five photo
     * groups (back, chassis, front, left, right). Each group binds a container, an image, a label
     * and an upload image, and bind requires all four views of every group.
     */
    public final ConstraintLayout backPhotoCl;
    /**
     * Typed only as ImageView, so any ImageView subclass under back_photo_iv, AppCompat or not,
     * passes the cast; lookup seven.
     */
    public final ImageView backPhotoIv;
    /**
     * TextView under back_photo_tv, lookup eight. The cast accepts every TextView subclass, so an
     * AppCompatTextView under this id would bind as well.
     */
    public final TextView backPhotoTv;
    /**
     * ImageView under back_photo_upload_iv, the ninth lookup. Only after it succeeds does bind
     * cast the root itself, so a root of the wrong class is detected at that point and not
     * earlier.
     */
    public final ImageView backPhotoUploadIv;
    /**
     * Never looked up by id. bind fills it with the root view cast to ConstraintLayout and passes
     * that same object as rootView, so baseView == getRoot() always holds.
     */
    public final ConstraintLayout baseView;
    /**
     * ConstraintLayout under book_cl, the tenth lookup and the first after the root cast. Reaching
     * this check means the root was a ConstraintLayout, since a failed cast would already have
     * thrown.
     */
    public final ConstraintLayout bookCl;
    /**
     * AppCompatTextView under book_title_tv, lookup eleven. A plain TextView carrying this id
     * fails the cast, because the field asks for the narrower AppCompat class.
     */
    public final AppCompatTextView bookTitleTv;
    /**
     * First of seven numbered details views, carDetails2Tv to carDetails8Tv, which are looked up
     * in numeric order as lookups twelve to eighteen. The unnumbered carDetailsTv comes after
     * them, not before.
     */
    public final AppCompatTextView carDetails2Tv;
    /**
     * Under car_details3_tv, lookup thirteen. Its absence can only be reported once
     * car_details2_tv has been found, because the earlier check must pass first.
     */
    public final AppCompatTextView carDetails3Tv;
    /**
     * Under car_details4_tv, lookup fourteen. If this id and car_details6_tv are both missing, the
     * exception names car_details4_tv, the earlier of the two.
     */
    public final AppCompatTextView carDetails4Tv;
    /**
     * Under car_details5_tv, lookup fifteen. Like its siblings, it must be an AppCompatTextView,
     * or bind throws ClassCastException.
     */
    public final AppCompatTextView carDetails5Tv;
    /**
     * Under car_details6_tv, lookup sixteen. All eight details fields share one type, so swapping
     * two of them in the constructor call would still compile and would silently exchange the
     * widgets.
     */
    public final AppCompatTextView carDetails6Tv;
    /**
     * Under car_details7_tv, lookup seventeen of the seventy-one; a null here skips the remaining
     * fifty-four lookups.
     */
    public final AppCompatTextView carDetails7Tv;
    /**
     * Under car_details8_tv, the last numbered details view at lookup eighteen. Once it passes,
     * bind checks car_details_tv.
     */
    public final AppCompatTextView carDetails8Tv;
    /**
     * Under car_details_tv, lookup nineteen. It is checked after all seven numbered details views,
     * so it is reported missing only when those seven were found.
     */
    public final AppCompatTextView carDetailsTv;
    /**
     * AppCompatImageView under car_iv, lookup twenty. Like autoxpressIv, it demands the AppCompat
     * class, whereas most images in this binding accept any ImageView.
     */
    public final AppCompatImageView carIv;
    /**
     * AppCompatTextView under car_name_tv, lookup twenty-one and the last car lookup before the
     * chassis photo group.
     */
    public final AppCompatTextView carNameTv;
    /**
     * ConstraintLayout under chassis_photo_cl, the container of the second photo group at lookup
     * twenty-two.
     */
    public final ConstraintLayout chassisPhotoCl;
    /**
     * ImageView under chassis_photo_iv, lookup twenty-three. It is checked after its container, so
     * a layout missing both reports chassis_photo_cl.
     */
    public final ImageView chassisPhotoIv;
    /**
     * TextView under chassis_photo_tv, lookup twenty-four; any TextView subclass passes the cast.
     */
    public final TextView chassisPhotoTv;
    /**
     * ImageView under chassis_photo_uploaded_iv, lookup twenty-five. This group's fourth id spells
     * uploaded where the other groups spell upload. An id edited to match the other groups would
     * no longer be found, and bind would throw.
     */
    public final ImageView chassisPhotoUploadedIv;
    /**
     * ImageView under delete_car_iv, lookup twenty-six. Both this view and deleteCarIvOld are
     * required by separate checks, so neither can stand in for the other.
     */
    public final ImageView deleteCarIv;
    /**
     * ImageView under delete_car_iv_old, lookup twenty-seven, checked right after delete_car_iv. A
     * layout holding only one of the two still fails bind.
     */
    public final ImageView deleteCarIvOld;
    /**
     * AppCompatTextView under emirate_id_title_tv, lookup twenty-eight, checked before its value
     * field.
     */
    public final AppCompatTextView emirateIdTitleTv;
    /**
     * AppCompatEditText under emirate_id_value_et, lookup twenty-nine. bind reads and writes
     * nothing in it, so its text at bind time is whatever the inflated layout set.
     */
    public final AppCompatEditText emirateIdValueEt;
    /**
     * ConstraintLayout under front_photo_cl, the container of the third photo group at lookup
     * thirty.
     */
    public final ConstraintLayout frontPhotoCl;
    /**
     * ImageView under front_photo_iv, lookup thirty-one; it is searched only after the front
     * container was found.
     */
    public final ImageView frontPhotoIv;
    /**
     * TextView under front_photo_tv, lookup thirty-two; like the other photo labels, it accepts
     * any TextView subclass.
     */
    public final TextView frontPhotoTv;
    /**
     * ImageView under front_photo_upload_iv, lookup thirty-three. The next lookup is the picker,
     * the only one whose type comes from outside the platform and AndroidX.
     */
    public final ImageView frontPhotoUploadIv;
    /**
     * CountryCodePicker from the com.hbb20 library, found under getOtpCountryCodePicker at lookup
     * thirty-four. Its id is written in camel case, so this is the one field whose name matches
     * its id exactly. The cast requires that library class.
     */
    public final CountryCodePicker getOtpCountryCodePicker;
    /**
     * ConstraintLayout under inspection_type_cl, lookup thirty-five, checked before its title and
     * value.
     */
    public final ConstraintLayout inspectionTypeCl;
    /**
     * AppCompatTextView under inspection_type_title_tv, lookup thirty-six; a plain TextView here
     * fails the cast.
     */
    public final AppCompatTextView inspectionTypeTitleTv;
    /**
     * TextView under inspection_type_value_tv, lookup thirty-seven. It is typed more loosely than
     * its AppCompatTextView title, so either kind of text view can sit under this id.
     */
    public final TextView inspectionTypeValueTv;
    /**
     * ConstraintLayout under left_photo_cl, the container of the fourth photo group at lookup
     * thirty-eight.
     */
    public final ConstraintLayout leftPhotoCl;
    /**
     * ImageView under left_photo_iv, lookup thirty-nine; it is searched only when left_photo_cl
     * was found.
     */
    public final ImageView leftPhotoIv;
    /**
     * TextView under left_photo_tv, lookup forty.
     */
    public final TextView leftPhotoTv;
    /**
     * ImageView under left_photo_upload_iv, lookup forty-one. Once it passes, the four uncast line
     * lookups follow.
     */
    public final ImageView leftPhotoUploadIv;
    /**
     * Plain View under line_1, lookup forty-two. The four line lookups are the only ones in bind
     * without a cast, so any widget class under these ids is accepted and only absence can fail.
     */
    public final View line1;
    /**
     * View under line_2, lookup forty-three; as with line_1, only a null result can stop bind
     * here.
     */
    public final View line2;
    /**
     * View under line_3, lookup forty-four.
     */
    public final View line3;
    /**
     * View under line_6, lookup forty-five and the last uncast lookup. A gap here is reported
     * before mc_supporting_docs_rv is checked.
     */
    public final View line6;
    /**
     * RecyclerView under mc_supporting_docs_rv, lookup forty-six. bind only finds it and attaches
     * no adapter, so it shows items only after one is set elsewhere.
     */
    public final RecyclerView mcSupportingDocsRv;
    /**
     * ConstraintLayout under mobile_number_cl, lookup forty-seven.
     */
    public final ConstraintLayout mobileNumberCl;
    /**
     * AppCompatEditText under mobile_number_value_et, lookup forty-eight. A plain EditText with
     * this id is found but fails the cast.
     */
    public final AppCompatEditText mobileNumberValueEt;
    /**
     * ImageView under pay_arrow_iv, lookup forty-nine. It is checked before pay_cl, so when both
     * are missing the error names pay_arrow_iv.
     */
    public final ImageView payArrowIv;
    /**
     * ConstraintLayout under pay_cl, lookup fifty.
     */
    public final ConstraintLayout payCl;
    /**
     * AppCompatTextView under pay_title_tv, lookup fifty-one.
     */
    public final AppCompatTextView payTitleTv;
    /**
     * AppCompatTextView under reason_header_tv, lookup fifty-two, checked before reason_tv.
     */
    public final AppCompatTextView reasonHeaderTv;
    /**
     * AppCompatTextView under reason_tv, lookup fifty-three. bind sets no text, so it holds
     * whatever the layout declares.
     */
    public final AppCompatTextView reasonTv;
    /**
     * AppCompatTextView under request_number_tv, lookup fifty-four.
     */
    public final AppCompatTextView requestNumberTv;
    /**
     * AppCompatTextView under request_status_tv, lookup fifty-five.
     */
    public final AppCompatTextView requestStatusTv;
    /**
     * ConstraintLayout under right_photo_cl, the container of the fifth and last photo group at
     * lookup fifty-six.
     */
    public final ConstraintLayout rightPhotoCl;
    /**
     * ImageView under right_photo_iv, lookup fifty-seven.
     */
    public final ImageView rightPhotoIv;
    /**
     * TextView under right_photo_tv, lookup fifty-eight.
     */
    public final TextView rightPhotoTv;
    /**
     * ImageView under right_photo_upload_iv, lookup fifty-nine, which closes the photo groups.
     */
    public final ImageView rightPhotoUploadIv;
    /**
     * AppCompatButton under select_car_button, lookup sixty. A plain Button with this id fails the
     * cast.
     */
    public final AppCompatButton selectCarButton;
    /**
     * AppCompatButton under select_document_button, lookup sixty-one. Like the other buttons, it
     * gets no listener from bind.
     */
    public final AppCompatButton selectDocumentButton;
    /**
     * ConstraintLayout under selected_car_cl, lookup sixty-two.
     */
    public final ConstraintLayout selectedCarCl;
    /**
     * ConstraintLayout under selected_car_cl2, lookup sixty-three. This is a separate id from
     * selected_car_cl, and both are required.
     */
    public final ConstraintLayout selectedCarCl2;
    /**
     * CheckBox under terms_checkbox, lookup sixty-four. AppCompatCheckBox extends CheckBox, so
     * either class passes the cast, and bind leaves the checked state as inflated.
     */
    public final CheckBox termsCheckbox;
    /**
     * LinearLayout under terms_ll, lookup sixty-five. A ConstraintLayout under this id would fail
     * the cast.
     */
    public final LinearLayout termsLl;
    /**
     * TextView under terms_text_view, lookup sixty-six.
     */
    public final TextView termsTextView;
    /**
     * AppCompatTextView under title_tv, lookup sixty-seven.
     */
    public final AppCompatTextView titleTv;
    /**
     * RelativeLayout under top_bar_rl, lookup sixty-eight.
     */
    public final RelativeLayout topBarRl;
    /**
     * The only private field, exposed through getRoot. It holds the same cast root object as
     * baseView, and unlike the lookups it comes from the argument to bind rather than from a
     * search.
     */
    private final ConstraintLayout rootView;
    /**
     * Declared as ConstraintLayout, so the view under vehicle_type_ll must be one. A LinearLayout
     * there would fail the cast in bind at lookup sixty-nine.
     */
    public final ConstraintLayout vehicleTypeLl;
    /**
     * AppCompatTextView under vehicle_type_title_tv, lookup seventy.
     */
    public final AppCompatTextView vehicleTypeTitleTv;
    /**
     * TextView under vehicle_type_value_tv, the seventy-first and last lookup. Once it passes,
     * bind builds the binding.
     */
    public final TextView vehicleTypeValueTv;

    /**
     * Private and called only from bind, after every lookup has returned non-null. It copies the
     * seventy-three references, root first, without checks of its own. Many neighbouring
     * parameters share a type, so argument order in the call is the only thing tying each widget
     * to its field.
     */
    private ActivityMcExportHomeBinding(ConstraintLayout rootView, ImageView arrow1, ImageView arrow2, ImageView arrowIv, AppCompatImageView autoxpressIv, ImageButton backButton, ConstraintLayout backPhotoCl, ImageView backPhotoIv, TextView backPhotoTv, ImageView backPhotoUploadIv, ConstraintLayout baseView, ConstraintLayout bookCl, AppCompatTextView bookTitleTv, AppCompatTextView carDetails2Tv, AppCompatTextView carDetails3Tv, AppCompatTextView carDetails4Tv, AppCompatTextView carDetails5Tv, AppCompatTextView carDetails6Tv, AppCompatTextView carDetails7Tv, AppCompatTextView carDetails8Tv, AppCompatTextView carDetailsTv, AppCompatImageView carIv, AppCompatTextView carNameTv, ConstraintLayout chassisPhotoCl, ImageView chassisPhotoIv, TextView chassisPhotoTv, ImageView chassisPhotoUploadedIv, ImageView deleteCarIv, ImageView deleteCarIvOld, AppCompatTextView emirateIdTitleTv, AppCompatEditText emirateIdValueEt, ConstraintLayout frontPhotoCl, ImageView frontPhotoIv, TextView frontPhotoTv, ImageView frontPhotoUploadIv, CountryCodePicker getOtpCountryCodePicker, ConstraintLayout inspectionTypeCl, AppCompatTextView inspectionTypeTitleTv, TextView inspectionTypeValueTv, ConstraintLayout leftPhotoCl, ImageView leftPhotoIv, TextView leftPhotoTv, ImageView leftPhotoUploadIv, View line1, View line2, View line3, View line6, RecyclerView mcSupportingDocsRv, ConstraintLayout mobileNumberCl, AppCompatEditText mobileNumberValueEt, ImageView payArrowIv, ConstraintLayout payCl, AppCompatTextView payTitleTv, AppCompatTextView reasonHeaderTv, AppCompatTextView reasonTv, AppCompatTextView requestNumberTv, AppCompatTextView requestStatusTv, ConstraintLayout rightPhotoCl, ImageView rightPhotoIv, TextView rightPhotoTv, ImageView rightPhotoUploadIv, AppCompatButton selectCarButton, AppCompatButton selectDocumentButton, ConstraintLayout selectedCarCl, ConstraintLayout selectedCarCl2, CheckBox termsCheckbox, LinearLayout termsLl, TextView termsTextView, AppCompatTextView titleTv, RelativeLayout topBarRl, ConstraintLayout vehicleTypeLl, AppCompatTextView vehicleTypeTitleTv, TextView vehicleTypeValueTv) {
        // rootView gets the first argument, the same root object that bind also passes in eleventh
        // place for baseView.
        this.rootView = rootView;
        this.arrow1 = arrow1;
        this.arrow2 = arrow2;
        this.arrowIv = arrowIv;
        this.autoxpressIv = autoxpressIv;
        this.backButton = backButton;
        this.backPhotoCl = backPhotoCl;
        this.backPhotoIv = backPhotoIv;
        this.backPhotoTv = backPhotoTv;
        this.backPhotoUploadIv = backPhotoUploadIv;
        // baseView takes the eleventh argument, which is identical to the first. Changing either
        // field's source in bind would break the baseView == getRoot() rule.
        this.baseView = baseView;
        this.bookCl = bookCl;
        this.bookTitleTv = bookTitleTv;
        // The details assignments follow parameter order. The constructor has no side effects, so
        // the order of these assignments does not matter; only the pairing of names does.
        this.carDetails2Tv = carDetails2Tv;
        this.carDetails3Tv = carDetails3Tv;
        this.carDetails4Tv = carDetails4Tv;
        this.carDetails5Tv = carDetails5Tv;
        this.carDetails6Tv = carDetails6Tv;
        this.carDetails7Tv = carDetails7Tv;
        this.carDetails8Tv = carDetails8Tv;
        this.carDetailsTv = carDetailsTv;
        this.carIv = carIv;
        this.carNameTv = carNameTv;
        this.chassisPhotoCl = chassisPhotoCl;
        this.chassisPhotoIv = chassisPhotoIv;
        this.chassisPhotoTv = chassisPhotoTv;
        this.chassisPhotoUploadedIv = chassisPhotoUploadedIv;
        this.deleteCarIv = deleteCarIv;
        this.deleteCarIvOld = deleteCarIvOld;
        this.emirateIdTitleTv = emirateIdTitleTv;
        this.emirateIdValueEt = emirateIdValueEt;
        this.frontPhotoCl = frontPhotoCl;
        this.frontPhotoIv = frontPhotoIv;
        this.frontPhotoTv = frontPhotoTv;
        this.frontPhotoUploadIv = frontPhotoUploadIv;
        this.getOtpCountryCodePicker = getOtpCountryCodePicker;
        this.inspectionTypeCl = inspectionTypeCl;
        this.inspectionTypeTitleTv = inspectionTypeTitleTv;
        this.inspectionTypeValueTv = inspectionTypeValueTv;
        this.leftPhotoCl = leftPhotoCl;
        this.leftPhotoIv = leftPhotoIv;
        this.leftPhotoTv = leftPhotoTv;
        this.leftPhotoUploadIv = leftPhotoUploadIv;
        // The line fields are plain Views because their lookups are uncast, so assigning them here
        // adds no type check.
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.line6 = line6;
        this.mcSupportingDocsRv = mcSupportingDocsRv;
        this.mobileNumberCl = mobileNumberCl;
        this.mobileNumberValueEt = mobileNumberValueEt;
        this.payArrowIv = payArrowIv;
        this.payCl = payCl;
        this.payTitleTv = payTitleTv;
        this.reasonHeaderTv = reasonHeaderTv;
        this.reasonTv = reasonTv;
        this.requestNumberTv = requestNumberTv;
        this.requestStatusTv = requestStatusTv;
        this.rightPhotoCl = rightPhotoCl;
        this.rightPhotoIv = rightPhotoIv;
        this.rightPhotoTv = rightPhotoTv;
        this.rightPhotoUploadIv = rightPhotoUploadIv;
        this.selectCarButton = selectCarButton;
        this.selectDocumentButton = selectDocumentButton;
        this.selectedCarCl = selectedCarCl;
        this.selectedCarCl2 = selectedCarCl2;
        this.termsCheckbox = termsCheckbox;
        this.termsLl = termsLl;
        this.termsTextView = termsTextView;
        this.titleTv = titleTv;
        this.topBarRl = topBarRl;
        this.vehicleTypeLl = vehicleTypeLl;
        this.vehicleTypeTitleTv = vehicleTypeTitleTv;
        this.vehicleTypeValueTv = vehicleTypeValueTv;
    }

    /**
     * Meets the ViewBinding contract. The covariant ConstraintLayout return type lets callers use
     * layout methods on the root without a cast.
     */
    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Shortcut for inflate with a null parent and no attaching. With no parent, LayoutInflater
     * builds no LayoutParams from the layout root's attributes.
     */
    public static ActivityMcExportHomeBinding inflate(LayoutInflater inflater) {
        // false must go with the null parent, because true would reach parent.addView on null.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates, optionally attaches, then binds. parent must be non-null when attachToParent is
     * true. A missing required view still throws from bind after the attach.
     */
    public static ActivityMcExportHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false. With a parent, this still builds LayoutParams from the
        // layout's root attributes, and it keeps inflate returning the inflated root rather than
        // the parent, which LayoutInflater returns when it attaches.
        View root = inflater.inflate(R.layout.activity_mc_export_home, parent, false);
        if (attachToParent) {
            // addView runs before bind, so if bind then throws for a missing view, the root stays
            // inside parent.
            parent.addView(root);
        }
        // bind gets the inflated root in both cases, never the parent, so lookups start at the
        // layout's own root.
        return bind(root);
    }

    /**
     * Binds an already inflated tree. Each lookup's non-null branch holds the next lookup, so the
     * method walks the ids in field order. The innermost branch returns, and every else records
     * the id that failed and falls through to the throw.
     */
    public static ActivityMcExportHomeBinding bind(View rootView) {
        // Unassigned on the success path, which returns from inside the nest. Each failure path
        // assigns it exactly once, which satisfies Java's definite-assignment rule before the
        // throw.
        int id;
        // findChildViewById searches the root's children, not the root itself, and returns null if
        // none has the id; where two share an id, the one under the earliest child wins. Casting
        // null succeeds, so absence shows at the check below, while a wrong class throws here.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.arrow_1);
        // This first test pairs with the last else in the method, since each else closes its test
        // on the way out of the nest.
        if (imageView != null) {
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.arrow_2);
            if (imageView2 != null) {
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.arrow_iv);
                if (imageView3 != null) {
                    // First AppCompat cast. A plain ImageView under autoxpress_iv throws
                    // ClassCastException here even though the id is present.
                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.autoxpress_iv);
                    if (appCompatImageView != null) {
                        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.back_button);
                        if (imageButton != null) {
                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.back_photo_cl);
                            if (constraintLayout != null) {
                                ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.back_photo_iv);
                                if (imageView4 != null) {
                                    TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.back_photo_tv);
                                    if (textView != null) {
                                        ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.back_photo_upload_iv);
                                        if (imageView5 != null) {
                                            // Casts the root itself, after nine lookups. A root
                                            // that is not a ConstraintLayout but holds those nine
                                            // children throws ClassCastException here, while one
                                            // lacking arrow_1 hits the missing-view exception
                                            // first.
                                            ConstraintLayout constraintLayout2 = (ConstraintLayout) rootView;
                                            // First lookup after the root cast, so any failure
                                            // reported from book_cl onward implies the root was a
                                            // ConstraintLayout.
                                            ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.book_cl);
                                            if (constraintLayout3 != null) {
                                                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.book_title_tv);
                                                if (appCompatTextView != null) {
                                                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.car_details2_tv);
                                                    if (appCompatTextView2 != null) {
                                                        AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.car_details3_tv);
                                                        if (appCompatTextView3 != null) {
                                                            AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.car_details4_tv);
                                                            if (appCompatTextView4 != null) {
                                                                AppCompatTextView appCompatTextView5 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.car_details5_tv);
                                                                if (appCompatTextView5 != null) {
                                                                    AppCompatTextView appCompatTextView6 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.car_details6_tv);
                                                                    if (appCompatTextView6 != null) {
                                                                        AppCompatTextView appCompatTextView7 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.car_details7_tv);
                                                                        if (appCompatTextView7 != null) {
                                                                            AppCompatTextView appCompatTextView8 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.car_details8_tv);
                                                                            if (appCompatTextView8 != null) {
                                                                                // car_details_tv follows car_details8_tv; the order
                                                                                // tracks the field declarations, not the numbering.
                                                                                AppCompatTextView appCompatTextView9 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.car_details_tv);
                                                                                if (appCompatTextView9 != null) {
                                                                                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.car_iv);
                                                                                    if (appCompatImageView2 != null) {
                                                                                        AppCompatTextView appCompatTextView10 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.car_name_tv);
                                                                                        if (appCompatTextView10 != null) {
                                                                                            ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.chassis_photo_cl);
                                                                                            if (constraintLayout4 != null) {
                                                                                                ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.chassis_photo_iv);
                                                                                                if (imageView6 != null) {
                                                                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.chassis_photo_tv);
                                                                                                    if (textView2 != null) {
                                                                                                        ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.chassis_photo_uploaded_iv);
                                                                                                        if (imageView7 != null) {
                                                                                                            ImageView imageView8 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.delete_car_iv);
                                                                                                            if (imageView8 != null) {
                                                                                                                ImageView imageView9 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.delete_car_iv_old);
                                                                                                                if (imageView9 != null) {
                                                                                                                    AppCompatTextView appCompatTextView11 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.emirate_id_title_tv);
                                                                                                                    if (appCompatTextView11 != null) {
                                                                                                                        AppCompatEditText appCompatEditText = (AppCompatEditText) ViewBindings.findChildViewById(rootView, R.id.emirate_id_value_et);
                                                                                                                        if (appCompatEditText != null) {
                                                                                                                            ConstraintLayout constraintLayout5 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.front_photo_cl);
                                                                                                                            if (constraintLayout5 != null) {
                                                                                                                                ImageView imageView10 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.front_photo_iv);
                                                                                                                                if (imageView10 != null) {
                                                                                                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.front_photo_tv);
                                                                                                                                    if (textView3 != null) {
                                                                                                                                        ImageView imageView11 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.front_photo_upload_iv);
                                                                                                                                        if (imageView11 != null) {
                                                                                                                                            // Cast to the library picker class. A different view
                                                                                                                                            // under this id throws ClassCastException rather
                                                                                                                                            // than the missing-view error.
                                                                                                                                            CountryCodePicker countryCodePicker = (CountryCodePicker) ViewBindings.findChildViewById(rootView, R.id.getOtpCountryCodePicker);
                                                                                                                                            if (countryCodePicker != null) {
                                                                                                                                                ConstraintLayout constraintLayout6 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.inspection_type_cl);
                                                                                                                                                if (constraintLayout6 != null) {
                                                                                                                                                    AppCompatTextView appCompatTextView12 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.inspection_type_title_tv);
                                                                                                                                                    if (appCompatTextView12 != null) {
                                                                                                                                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.inspection_type_value_tv);
                                                                                                                                                        if (textView4 != null) {
                                                                                                                                                            ConstraintLayout constraintLayout7 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.left_photo_cl);
                                                                                                                                                            if (constraintLayout7 != null) {
                                                                                                                                                                ImageView imageView12 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.left_photo_iv);
                                                                                                                                                                if (imageView12 != null) {
                                                                                                                                                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, R.id.left_photo_tv);
                                                                                                                                                                    if (textView5 != null) {
                                                                                                                                                                        ImageView imageView13 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.left_photo_upload_iv);
                                                                                                                                                                        if (imageView13 != null) {
                                                                                                                                                                            // No cast here, so the result stays a plain View:
                                                                                                                                                                            // any class under line_1 passes, and only null
                                                                                                                                                                            // fails.
                                                                                                                                                                            View findChildViewById = ViewBindings.findChildViewById(rootView, R.id.line_1);
                                                                                                                                                                            if (findChildViewById != null) {
                                                                                                                                                                                View findChildViewById2 = ViewBindings.findChildViewById(rootView, R.id.line_2);
                                                                                                                                                                                if (findChildViewById2 != null) {
                                                                                                                                                                                    View findChildViewById3 = ViewBindings.findChildViewById(rootView, R.id.line_3);
                                                                                                                                                                                    if (findChildViewById3 != null) {
                                                                                                                                                                                        // Last uncast lookup; from the next one on, every
                                                                                                                                                                                        // lookup casts again.
                                                                                                                                                                                        View findChildViewById4 = ViewBindings.findChildViewById(rootView, R.id.line_6);
                                                                                                                                                                                        if (findChildViewById4 != null) {
                                                                                                                                                                                            // Cast to RecyclerView. A view of any class outside
                                                                                                                                                                                            // the RecyclerView hierarchy under this id throws
                                                                                                                                                                                            // ClassCastException here.
                                                                                                                                                                                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.mc_supporting_docs_rv);
                                                                                                                                                                                            if (recyclerView != null) {
                                                                                                                                                                                                ConstraintLayout constraintLayout8 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.mobile_number_cl);
                                                                                                                                                                                                if (constraintLayout8 != null) {
                                                                                                                                                                                                    AppCompatEditText appCompatEditText2 = (AppCompatEditText) ViewBindings.findChildViewById(rootView, R.id.mobile_number_value_et);
                                                                                                                                                                                                    if (appCompatEditText2 != null) {
                                                                                                                                                                                                        ImageView imageView14 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.pay_arrow_iv);
                                                                                                                                                                                                        if (imageView14 != null) {
                                                                                                                                                                                                            ConstraintLayout constraintLayout9 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.pay_cl);
                                                                                                                                                                                                            if (constraintLayout9 != null) {
                                                                                                                                                                                                                AppCompatTextView appCompatTextView13 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.pay_title_tv);
                                                                                                                                                                                                                if (appCompatTextView13 != null) {
                                                                                                                                                                                                                    AppCompatTextView appCompatTextView14 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.reason_header_tv);
                                                                                                                                                                                                                    if (appCompatTextView14 != null) {
                                                                                                                                                                                                                        AppCompatTextView appCompatTextView15 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.reason_tv);
                                                                                                                                                                                                                        if (appCompatTextView15 != null) {
                                                                                                                                                                                                                            AppCompatTextView appCompatTextView16 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.request_number_tv);
                                                                                                                                                                                                                            if (appCompatTextView16 != null) {
                                                                                                                                                                                                                                AppCompatTextView appCompatTextView17 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.request_status_tv);
                                                                                                                                                                                                                                if (appCompatTextView17 != null) {
                                                                                                                                                                                                                                    ConstraintLayout constraintLayout10 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.right_photo_cl);
                                                                                                                                                                                                                                    if (constraintLayout10 != null) {
                                                                                                                                                                                                                                        ImageView imageView15 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.right_photo_iv);
                                                                                                                                                                                                                                        if (imageView15 != null) {
                                                                                                                                                                                                                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, R.id.right_photo_tv);
                                                                                                                                                                                                                                            if (textView6 != null) {
                                                                                                                                                                                                                                                ImageView imageView16 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.right_photo_upload_iv);
                                                                                                                                                                                                                                                if (imageView16 != null) {
                                                                                                                                                                                                                                                    AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.select_car_button);
                                                                                                                                                                                                                                                    if (appCompatButton != null) {
                                                                                                                                                                                                                                                        AppCompatButton appCompatButton2 = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.select_document_button);
                                                                                                                                                                                                                                                        if (appCompatButton2 != null) {
                                                                                                                                                                                                                                                            ConstraintLayout constraintLayout11 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.selected_car_cl);
                                                                                                                                                                                                                                                            if (constraintLayout11 != null) {
                                                                                                                                                                                                                                                                ConstraintLayout constraintLayout12 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.selected_car_cl2);
                                                                                                                                                                                                                                                                if (constraintLayout12 != null) {
                                                                                                                                                                                                                                                                    // Cast to CheckBox. An AppCompatCheckBox passes,
                                                                                                                                                                                                                                                                    // since it is a subclass.
                                                                                                                                                                                                                                                                    CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, R.id.terms_checkbox);
                                                                                                                                                                                                                                                                    if (checkBox != null) {
                                                                                                                                                                                                                                                                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.terms_ll);
                                                                                                                                                                                                                                                                        if (linearLayout != null) {
                                                                                                                                                                                                                                                                            TextView textView7 = (TextView) ViewBindings.findChildViewById(rootView, R.id.terms_text_view);
                                                                                                                                                                                                                                                                            if (textView7 != null) {
                                                                                                                                                                                                                                                                                AppCompatTextView appCompatTextView18 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.title_tv);
                                                                                                                                                                                                                                                                                if (appCompatTextView18 != null) {
                                                                                                                                                                                                                                                                                    // Cast to RelativeLayout. A ConstraintLayout under
                                                                                                                                                                                                                                                                                    // top_bar_rl would throw ClassCastException here.
                                                                                                                                                                                                                                                                                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.top_bar_rl);
                                                                                                                                                                                                                                                                                    if (relativeLayout != null) {
                                                                                                                                                                                                                                                                                        ConstraintLayout constraintLayout13 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.vehicle_type_ll);
                                                                                                                                                                                                                                                                                        if (constraintLayout13 != null) {
                                                                                                                                                                                                                                                                                            AppCompatTextView appCompatTextView19 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.vehicle_type_title_tv);
                                                                                                                                                                                                                                                                                            if (appCompatTextView19 != null) {
                                                                                                                                                                                                                                                                                                // Seventy-first lookup. If it passes, nothing else
                                                                                                                                                                                                                                                                                                // can fail and the method returns.
                                                                                                                                                                                                                                                                                                TextView textView8 = (TextView) ViewBindings.findChildViewById(rootView, R.id.vehicle_type_value_tv);
                                                                                                                                                                                                                                                                                                if (textView8 != null) {
                                                                                                                                                                                                                                                                                                    // constraintLayout2, the cast root, is passed first
                                                                                                                                                                                                                                                                                                    // for rootView and eleventh for baseView. The other
                                                                                                                                                                                                                                                                                                    // seventy-one arguments follow the lookup order, and
                                                                                                                                                                                                                                                                                                    // a swapped pair of the same type would still
                                                                                                                                                                                                                                                                                                    // compile.
                                                                                                                                                                                                                                                                                                    return new ActivityMcExportHomeBinding(constraintLayout2, imageView, imageView2, imageView3, appCompatImageView, imageButton, constraintLayout, imageView4, textView, imageView5, constraintLayout2, constraintLayout3, appCompatTextView, appCompatTextView2, appCompatTextView3, appCompatTextView4, appCompatTextView5, appCompatTextView6, appCompatTextView7, appCompatTextView8, appCompatTextView9, appCompatImageView2, appCompatTextView10, constraintLayout4, imageView6, textView2, imageView7, imageView8, imageView9, appCompatTextView11, appCompatEditText, constraintLayout5, imageView10, textView3, imageView11, countryCodePicker, constraintLayout6, appCompatTextView12, textView4, constraintLayout7, imageView12, textView5, imageView13, findChildViewById, findChildViewById2, findChildViewById3, findChildViewById4, recyclerView, constraintLayout8, appCompatEditText2, imageView14, constraintLayout9, appCompatTextView13, appCompatTextView14, appCompatTextView15, appCompatTextView16, appCompatTextView17, constraintLayout10, imageView15, textView6, imageView16, appCompatButton, appCompatButton2, constraintLayout11, constraintLayout12, checkBox, linearLayout, textView7, appCompatTextView18, relativeLayout, constraintLayout13, appCompatTextView19, textView8);
                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                                // Reached after seventy lookups passed and only
                                                                                                                                                                                                                                                                                                // vehicle_type_value_tv came back null.
                                                                                                                                                                                                                                                                                                id = R.id.vehicle_type_value_tv;
                                                                                                                                                                                                                                                                                            } else {
                                                                                                                                                                                                                                                                                                // vehicle_type_title_tv is missing.
                                                                                                                                                                                                                                                                                                // vehicle_type_value_tv was never searched, so it
                                                                                                                                                                                                                                                                                                // may be missing too.
                                                                                                                                                                                                                                                                                                id = R.id.vehicle_type_title_tv;
                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                        } else {
                                                                                                                                                                                                                                                                                            // vehicle_type_ll was absent. A view present under
                                                                                                                                                                                                                                                                                            // that id but of another class would have thrown at
                                                                                                                                                                                                                                                                                            // the cast instead.
                                                                                                                                                                                                                                                                                            id = R.id.vehicle_type_ll;
                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                    } else {
                                                                                                                                                                                                                                                                                        // top_bar_rl came back null after sixty-seven
                                                                                                                                                                                                                                                                                        // lookups passed.
                                                                                                                                                                                                                                                                                        id = R.id.top_bar_rl;
                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                } else {
                                                                                                                                                                                                                                                                                    id = R.id.title_tv;
                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                            } else {
                                                                                                                                                                                                                                                                                id = R.id.terms_text_view;
                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                        } else {
                                                                                                                                                                                                                                                                            id = R.id.terms_ll;
                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                    } else {
                                                                                                                                                                                                                                                                        // terms_checkbox came back null, and the seven
                                                                                                                                                                                                                                                                        // lookups after it were skipped.
                                                                                                                                                                                                                                                                        id = R.id.terms_checkbox;
                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                } else {
                                                                                                                                                                                                                                                                    id = R.id.selected_car_cl2;
                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                            } else {
                                                                                                                                                                                                                                                                id = R.id.selected_car_cl;
                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                        } else {
                                                                                                                                                                                                                                                            id = R.id.select_document_button;
                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                    } else {
                                                                                                                                                                                                                                                        id = R.id.select_car_button;
                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                } else {
                                                                                                                                                                                                                                                    id = R.id.right_photo_upload_iv;
                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                            } else {
                                                                                                                                                                                                                                                id = R.id.right_photo_tv;
                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                        } else {
                                                                                                                                                                                                                                            id = R.id.right_photo_iv;
                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                    } else {
                                                                                                                                                                                                                                        // right_photo_cl is missing. The three other right
                                                                                                                                                                                                                                        // photo ids were never searched.
                                                                                                                                                                                                                                        id = R.id.right_photo_cl;
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                } else {
                                                                                                                                                                                                                                    id = R.id.request_status_tv;
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                            } else {
                                                                                                                                                                                                                                id = R.id.request_number_tv;
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        } else {
                                                                                                                                                                                                                            id = R.id.reason_tv;
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    } else {
                                                                                                                                                                                                                        id = R.id.reason_header_tv;
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                } else {
                                                                                                                                                                                                                    id = R.id.pay_title_tv;
                                                                                                                                                                                                                }
                                                                                                                                                                                                            } else {
                                                                                                                                                                                                                id = R.id.pay_cl;
                                                                                                                                                                                                            }
                                                                                                                                                                                                        } else {
                                                                                                                                                                                                            id = R.id.pay_arrow_iv;
                                                                                                                                                                                                        }
                                                                                                                                                                                                    } else {
                                                                                                                                                                                                        id = R.id.mobile_number_value_et;
                                                                                                                                                                                                    }
                                                                                                                                                                                                } else {
                                                                                                                                                                                                    id = R.id.mobile_number_cl;
                                                                                                                                                                                                }
                                                                                                                                                                                            } else {
                                                                                                                                                                                                // mc_supporting_docs_rv is missing; all four line
                                                                                                                                                                                                // views before it were found.
                                                                                                                                                                                                id = R.id.mc_supporting_docs_rv;
                                                                                                                                                                                            }
                                                                                                                                                                                        } else {
                                                                                                                                                                                            id = R.id.line_6;
                                                                                                                                                                                        }
                                                                                                                                                                                    } else {
                                                                                                                                                                                        id = R.id.line_3;
                                                                                                                                                                                    }
                                                                                                                                                                                } else {
                                                                                                                                                                                    id = R.id.line_2;
                                                                                                                                                                                }
                                                                                                                                                                            } else {
                                                                                                                                                                                // line_1 is missing. Since the line lookups are
                                                                                                                                                                                // uncast, a null is the only way any of them can
                                                                                                                                                                                // fail.
                                                                                                                                                                                id = R.id.line_1;
                                                                                                                                                                            }
                                                                                                                                                                        } else {
                                                                                                                                                                            id = R.id.left_photo_upload_iv;
                                                                                                                                                                        }
                                                                                                                                                                    } else {
                                                                                                                                                                        id = R.id.left_photo_tv;
                                                                                                                                                                    }
                                                                                                                                                                } else {
                                                                                                                                                                    id = R.id.left_photo_iv;
                                                                                                                                                                }
                                                                                                                                                            } else {
                                                                                                                                                                id = R.id.left_photo_cl;
                                                                                                                                                            }
                                                                                                                                                        } else {
                                                                                                                                                            id = R.id.inspection_type_value_tv;
                                                                                                                                                        }
                                                                                                                                                    } else {
                                                                                                                                                        id = R.id.inspection_type_title_tv;
                                                                                                                                                    }
                                                                                                                                                } else {
                                                                                                                                                    id = R.id.inspection_type_cl;
                                                                                                                                                }
                                                                                                                                            } else {
                                                                                                                                                // No view has the picker id. A non-picker view under
                                                                                                                                                // that id would have thrown ClassCastException
                                                                                                                                                // instead of landing here.
                                                                                                                                                id = R.id.getOtpCountryCodePicker;
                                                                                                                                            }
                                                                                                                                        } else {
                                                                                                                                            id = R.id.front_photo_upload_iv;
                                                                                                                                        }
                                                                                                                                    } else {
                                                                                                                                        id = R.id.front_photo_tv;
                                                                                                                                    }
                                                                                                                                } else {
                                                                                                                                    id = R.id.front_photo_iv;
                                                                                                                                }
                                                                                                                            } else {
                                                                                                                                id = R.id.front_photo_cl;
                                                                                                                            }
                                                                                                                        } else {
                                                                                                                            id = R.id.emirate_id_value_et;
                                                                                                                        }
                                                                                                                    } else {
                                                                                                                        id = R.id.emirate_id_title_tv;
                                                                                                                    }
                                                                                                                } else {
                                                                                                                    // delete_car_iv_old is absent while delete_car_iv
                                                                                                                    // was found, yet both are needed.
                                                                                                                    id = R.id.delete_car_iv_old;
                                                                                                                }
                                                                                                            } else {
                                                                                                                id = R.id.delete_car_iv;
                                                                                                            }
                                                                                                        } else {
                                                                                                            // chassis_photo_uploaded_iv is missing. A layout
                                                                                                            // that gives this view the upload spelling used by
                                                                                                            // the other groups lands here.
                                                                                                            id = R.id.chassis_photo_uploaded_iv;
                                                                                                        }
                                                                                                    } else {
                                                                                                        id = R.id.chassis_photo_tv;
                                                                                                    }
                                                                                                } else {
                                                                                                    id = R.id.chassis_photo_iv;
                                                                                                }
                                                                                            } else {
                                                                                                id = R.id.chassis_photo_cl;
                                                                                            }
                                                                                        } else {
                                                                                            id = R.id.car_name_tv;
                                                                                        }
                                                                                    } else {
                                                                                        id = R.id.car_iv;
                                                                                    }
                                                                                } else {
                                                                                    // car_details_tv is missing, after car_details2_tv
                                                                                    // to car_details8_tv were all found.
                                                                                    id = R.id.car_details_tv;
                                                                                }
                                                                            } else {
                                                                                id = R.id.car_details8_tv;
                                                                            }
                                                                        } else {
                                                                            id = R.id.car_details7_tv;
                                                                        }
                                                                    } else {
                                                                        id = R.id.car_details6_tv;
                                                                    }
                                                                } else {
                                                                    id = R.id.car_details5_tv;
                                                                }
                                                            } else {
                                                                id = R.id.car_details4_tv;
                                                            }
                                                        } else {
                                                            id = R.id.car_details3_tv;
                                                        }
                                                    } else {
                                                        id = R.id.car_details2_tv;
                                                    }
                                                } else {
                                                    id = R.id.book_title_tv;
                                                }
                                            } else {
                                                // book_cl is missing; the root cast above has
                                                // already passed.
                                                id = R.id.book_cl;
                                            }
                                        } else {
                                            // back_photo_upload_iv is missing. The root cast was
                                            // not reached, so the root's class was never checked.
                                            id = R.id.back_photo_upload_iv;
                                        }
                                    } else {
                                        id = R.id.back_photo_tv;
                                    }
                                } else {
                                    id = R.id.back_photo_iv;
                                }
                            } else {
                                id = R.id.back_photo_cl;
                            }
                        } else {
                            id = R.id.back_button;
                        }
                    } else {
                        id = R.id.autoxpress_iv;
                    }
                } else {
                    id = R.id.arrow_iv;
                }
            } else {
                id = R.id.arrow_2;
            }
        } else {
            // Reached when the first lookup fails: either the root lacks arrow_1, or it has no
            // children to search, as with a root that is not a ViewGroup.
            id = R.id.arrow_1;
        }
        // Reached only when some lookup returned null; id always names that view, for example
        // "zalvator.ixvatra.ae:id/arrow1" when arrow1 is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
