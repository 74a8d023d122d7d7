/*
 * Collects one vehicle's and driver's details on a page of the accident form, checks them against
 * remote services and hands the result to the parent AccidentFormContainerFragment. Source and
 * nationality lists come from Paper storage, and the plate-combination list is fetched for
 * whichever plate source is selected. Earlier entries stored under "vehicleDetails" restore
 * selections for the same page position. Pressing Next runs local validation, then the vehicle
 * lookup, then the license lookup, and only then goForSave, which builds a map of string fields
 * and asks the parent to move on. Expiry warnings gathered along the way accumulate in
 * finalAlertMessage and are shown in a dialog whose button completes the save.
 */
package zalvator.ixvatra.ae.fragments

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.adapters.AutomFillAdapter
import zalvator.ixvatra.ae.adapters.SavedVehicleListSpinnerAdapter
import zalvator.ixvatra.ae.adapters.SourceDeatailsSpinnerAdapter
import zalvator.ixvatra.ae.adapters.SourceListSpinnerAdapter
import zalvator.ixvatra.ae.helper.Dialogs
import zalvator.ixvatra.ae.model.BaseLicenseDetails
import zalvator.ixvatra.ae.model.BaseSourceDetailsModel
import zalvator.ixvatra.ae.model.BaseVechicleDetails
import zalvator.ixvatra.ae.model.NationalityModel
import zalvator.ixvatra.ae.model.SourceDetailsModel
import zalvator.ixvatra.ae.model.SourceModel
import zalvator.ixvatra.ae.model.VehicleBaseModel
import zalvator.ixvatra.ae.model.VehicleModel
import zalvator.ixvatra.ae.retrofit.ApiServices
import zalvator.ixvatra.ae.retrofit.RequestHandler
import zalvator.ixvatra.ae.retrofit.RetroInstance
import zalvator.ixvatra.ae.retrofit.SetOnResponseListener

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatSpinner
import androidx.fragment.app.Fragment

import com.google.android.material.snackbar.Snackbar
import com.hbb20.CountryCodePicker

import io.blackbox_vision.wheelview.view.DatePickerPopUpWindow
import io.paperdb.Paper

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale

import retrofit2.Response

/**
 * Acts as the text watcher for the insurance fields, the touch listener for the spinners, and the
 * listener for the date check and the saved-vehicle dialog. Position 0 is treated as the faulty
 * car and every other position as a non-faulty one.
 */
class FragmentVehicleForm() : Fragment(), TextWatcher, SetOnDateCheck, View.OnTouchListener,
        SetOnDismissListener {

    // The page's position is kept in its arguments, so a recreation keeps it.
    constructor(position: Int) : this() {
        arguments = Bundle().apply { putInt("position", position) }
    }

    /**
     * Reads the page index from the arguments; requireArguments throws when the fragment was built
     * with the no-argument constructor and never given arguments.
     */
    val position: Int get() = requireArguments().getInt("position")

    companion object {
        // These lists live in the companion object, so every instance of this fragment shares
        // them; each onCreate overwrites them from storage, and the latest read applies to all
        // pages.
        private var sources = ArrayList<SourceModel>()
        private var nationalities = ArrayList<NationalityModel>()
    }

    /**
     * Built only after a source-details response arrives, so reading it earlier would throw.
     */
    private lateinit var sourceDeatailsSpinnerAdapter: SourceDeatailsSpinnerAdapter
    /**
     * Kept across view recreation; onCreateView inflates only while it is null, so a returning
     * page gets back the same view with its typed values.
     */
    private var containView: View? = null
    private var adapterNationalityList: AutomFillAdapter? = null
    private var adapterSourceList: SourceListSpinnerAdapter? = null
    private var savedVehicleListdapter: SavedVehicleListSpinnerAdapter? = null
    private lateinit var apiServices: ApiServices
    /**
     * Set in goForSave from the position and stored as "isLiable", so it is true only for page 0.
     */
    private var liable = false
    /**
     * Cleared at the start of each vehicle check and appended to by the registration and license
     * expiry checks; a non-empty value makes goForSave ask for confirmation first. With both
     * expired it holds the registration message, a line break, then the license message.
     */
    private var finalAlertMessage = ""
    /**
     * Combinations for the currently selected plate source; indices match positions in
     * vDetails_spnCode, so goForSave and goForVehicleCheck read entries by that spinner's selected
     * position.
     */
    private var sourceDetails = ArrayList<SourceDetailsModel>()

    /**
     * Owner names are set by the vehicle lookup and driver names by the license lookup; goForSave
     * stores whatever values the last successful lookups left here.
     */
    private var carOwnerNameEnglish = ""
    private var carOwnerNameArabic = ""
    private var carDriverNameEnglish = ""
    private var carDriverNameArabic = ""
    private var vehicleList = ArrayList<VehicleModel>()
    /**
     * Tells initSourceDetailsSpiiner to select the saved vehicle's combination instead of a
     * restored one; it is cleared there after use.
     */
    private var isItSavedCar = false
    /**
     * Holds the model picked in the saved-vehicle dialog until the combination list for its source
     * has been reloaded.
     */
    private var savedvehicleSelectionPosition = VehicleModel()
    private var isChangedManually = false;

    /**
     * Receives the vehicle picked in the saved-vehicle dialog. When its source equals the selected
     * plate source, the loaded combinations already match, so the combination is selected
     * directly. Otherwise changing the plate source fires that spinner's listener, which fetches
     * the new combinations, and initSourceDetailsSpiiner then uses the flag and model set here to
     * pick the saved combination. A source or combination that isn't found falls back to index 0.
     */
    override fun onDismiss(model: VehicleModel) {
        isItSavedCar = true
        savedvehicleSelectionPosition = model
        if (model.sourceCode == sources[containView?.findViewById<AppCompatSpinner>(R.id.vDetails_plateSpnSource)?.getSelectedItemPosition()!!].sourceCode) {
            containView?.findViewById<AppCompatSpinner>(R.id.vDetails_spnCode)?.setSelection(getIndexOfCombinatonId(model.sourceComb))
        } else {
            containView?.findViewById<AppCompatSpinner>(R.id.vDetails_plateSpnSource)?.setSelection(getIndexOfSourceId(model.sourceCode),true)
        }
        containView?.findViewById<AppCompatEditText>(R.id.vDetails_etPlateNo)?.setText(model.vehiclePlateNumber)
    }

    /**
     * Hides the keyboard when a spinner is touched; returning false leaves the touch unconsumed,
     * so the spinner still opens.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        hideSoftKeyboard(v)
        return false
    }

    /**
     * Shows the same underage dialog that the date picker's own check uses.
     */
    override fun onDateError() {
        Dialogs.singleButtonDialog(
                this.context!!, R.string.age_is_not_legal, R.string.ok,
                R.drawable.alert_red, null
        )
    }

    /**
     * Shared watcher for the three insurance fields; it only records that one of them was edited.
     */
    override fun afterTextChanged(s: Editable?) {
        isChangedManually = true
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing key gives an empty list; goForValidation then refuses to continue, because
        // indexing an empty list by spinner position would throw.
        sources = Paper.book().read("source_list", ArrayList<SourceModel>())
        nationalities = Paper.book().read("nationality_list", ArrayList<NationalityModel>())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (containView == null) containView = inflater.inflate(R.layout.accident_form, container, false)
        // Returning false leaves the touch unconsumed, so taps on the form still reach child views
        // after the keyboard hides.
        containView?.findViewById<LinearLayout>(R.id.vDetails_llParent)?.setOnTouchListener { v, event ->
            hideSoftKeyboard(v)
            false
        }
        // The age limit is today minus 18 years, formatted and parsed back so that it falls at
        // midnight. A birth date on that exact day is not after the limit and is accepted; the
        // following day is rejected.
        val currentMinus18 = Calendar.getInstance()
        currentMinus18.add(Calendar.YEAR, -18)
        val dateStr = SimpleDateFormat("dd-MM-yyyy", Locale.US).format(currentMinus18.time)
        val ageLimitDate = parseStringToDate(dateStr)
        // The picker opens on the limit date converted to yyyy-MM-dd; parseStringToString returns
        // null on a parse failure, and the non-null assertion would then throw.
        val datePicker = DatePickerPopUpWindow.Builder(context!!)
                .setMinYear(1900)
                .setMaxYear(Calendar.getInstance().get(Calendar.YEAR) + 1)
                .setSelectedDate(parseStringToString(dateStr)!!)
                .setOnDateSelectedListener(object : DatePickerPopUpWindow.OnDateSelectedListener {
                    override fun onDateSelected(year: Int, month: Int, day: Int) {
                        // Built without zero padding, so day 5 of month 3 gives "5-3-" and the
                        // year; the dd-MM-yyyy parse still accepts single digits, and the field
                        // shows the text exactly as built.
                        val selectDate = "" + day + "-" + month + "-" + year
                        val selectedDate = parseStringToDate(selectDate)
                        if (selectedDate!!.after(ageLimitDate))
                            Dialogs.singleButtonDialog(
                                    this@FragmentVehicleForm.context!!, R.string.age_is_not_legal, R.string.ok,
                                    R.drawable.alert_red, null
                            )
                        else
                            containView?.findViewById<TextView>(R.id.vDetails_etDob)?.setText(selectDate)
                    }
                })
                .setConfirmButtonText(getString(R.string.confirm))
                .setCancelButtonText(getString(R.string.cancel))
                .setConfirmButtonTextColor(Color.parseColor("#7e28ec"))
                .setCancelButtonTextColor(Color.parseColor("#e75a4c"))
                .setButtonTextSize(16)
                .setViewTextSize(26)
                .setShowDayMonthYear(true)
                .build()

        // The picker is built once per onCreateView and reused for every tap on the date field.
        containView?.findViewById<TextView>(R.id.vDetails_etDob)?.setOnClickListener {
            datePicker.show(activity!!)
        }
        return containView
    }

    /**
     * Turns dd-MM-yyyy text into yyyy-MM-dd text, or null when the input doesn't parse. Both
     * formats use the default locale, unlike the English-locale converters further down.
     */
    fun parseStringToString(time: String): String? {
        val dateFormat = SimpleDateFormat("dd-MM-yyyy")
        val simpleDate = SimpleDateFormat("yyyy-MM-dd")
        var convertedDate: String?
        try {
            convertedDate = simpleDate.format(dateFormat.parse(time))
        } catch (e: ParseException) {
            e.printStackTrace()
            convertedDate = null
        }
        return convertedDate
    }

    /**
     * Parses dd-MM-yyyy text into a Date at midnight, or returns null when it doesn't parse.
     */
    fun parseStringToDate(time: String?): Date? {
        val dateFormat = SimpleDateFormat("dd-MM-yyyy")
        var convertedDate: Date?
        try {
            convertedDate = dateFormat.parse(time)
        } catch (e: ParseException) {
            e.printStackTrace()
            convertedDate = null
        }
        return convertedDate
    }

    /**
     * Wires the listeners on the form's input fields; onViewCreated calls it once per created
     * view.
     */
    private fun setTextChangeLister() {
        containView?.findViewById<AppCompatEditText>(R.id.vDetails_etPlateNo)?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                // Editing the plate hides the insurance panels, since they show the previous
                // lookup's result; the next successful vehicle check shows them again.
                containView?.findViewById<LinearLayout>(R.id.llInsuParentOne)?.visibility = View.GONE
                containView?.findViewById<LinearLayout>(R.id.llInsuParentTwo)?.visibility = View.GONE
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // nothing here
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // nothing here
            }

        })
        containView?.findViewById<AppCompatEditText>(R.id.vDetails_etInsuranceNo)?.addTextChangedListener(this)
        containView?.findViewById<AppCompatEditText>(R.id.vDetails_etInsuCompanyName)?.addTextChangedListener(this)
        containView?.findViewById<AppCompatEditText>(R.id.vDetails_etInsuExpDate)?.addTextChangedListener(this)
        containView?.findViewById<AppCompatSpinner>(R.id.vDetails_spnCode)?.setOnTouchListener(this)
        containView?.findViewById<AppCompatSpinner>(R.id.vDetails_plateSpnSource)?.setOnTouchListener(this)
        containView?.findViewById<AppCompatSpinner>(R.id.vDetails_licenseSpnSource)?.setOnTouchListener(this)
    }

    /**
     * Making the root focusable and focusing it pulls focus off the text fields when the page
     * comes back.
     */
    override fun onResume() {
        super.onResume()
        containView?.setFocusableInTouchMode(true);
        containView?.requestFocus();

    }

    override fun onPause() {
        super.onPause()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Spinner and list setup waits one second; isAdded is checked because the fragment may be
        // detached by then, and the setup calls context!!.
        Handler().postDelayed({
            if (!isAdded) return@postDelayed
            initNationalitySource()
            initSourceSpiiner()
            getListOfVehicle();
        }, 1000)
        setTextChangeLister()
        // Validation must pass before the vehicle lookup, because the lookup indexes sources and
        // sourceDetails by spinner position.
        this.view!!.findViewById<AppCompatButton>(R.id.vDetails_btnNext).setOnClickListener {
            if (goForValidation())
                goForVehicleCheck()
        }
        // Opens the saved-vehicle dialog with the list filled by getListOfVehicle; the picked
        // model comes back through onDismiss.
        containView?.findViewById<ImageView>(R.id.vDetails_tvSavedVehicleLebel)?.setOnClickListener {
            val vehicleListDialog = VehicleListDialog()
            vehicleListDialog.vehicleList = vehicleList
            vehicleListDialog.listener = this@FragmentVehicleForm
            vehicleListDialog.show(getChildFragmentManager(), "VehicleDialog")
        }
        // The parent fragment is cast directly and decides which page to show from this position.
        view.findViewById<AppCompatButton>(R.id.vDetails_btnPrevious).setOnClickListener {
            (parentFragment as AccidentFormContainerFragment).allowGoPrevious(position)
        }
        // Page 0 gets the faulty-car header and no Previous button; other pages get the non-faulty
        // header and the button.
        if (position == 0) {
            view.findViewById<TextView>(R.id.vDetails_tvFaultyNonFaultyHeader).setText(getString(R.string.faulty_car_details))
            view.findViewById<AppCompatButton>(R.id.vDetails_btnPrevious).setVisibility(View.GONE)
        } else {
            view.findViewById<TextView>(R.id.vDetails_tvFaultyNonFaultyHeader).setText(getString(R.string.nonFaulty_car_details))
            view.findViewById<AppCompatButton>(R.id.vDetails_btnPrevious).setVisibility(View.VISIBLE)
        }

        // Read fresh from storage on each call; entries are indexed by page position and may be
        // null.
        val vehicleDetailsList: ArrayList<HashMap<String, String>?> = Paper.book().read("vehicleDetails", ArrayList<HashMap<String, String>?>())
        // Restores data for this position only when an earlier save exists for it. The check
        // keeps a missing or empty (null) entry from throwing.
        if (vehicleDetailsList.getOrNull(position) != null) {
            // A stored "-" becomes a null tag, which goForValidation treats as no nationality
            // chosen.
            containView?.findViewById<AutoCompleteTextView>(R.id.vDetails_actvNationality)?.setTag(if (vehicleDetailsList.get(position)!!.get("nationalityId") == "-") null else vehicleDetailsList.get(position)!!.get("nationalityId"))
            // Restored data shows the insurance panels without running a new vehicle lookup.
            containView?.findViewById<LinearLayout>(R.id.llInsuParentOne)?.visibility = View.VISIBLE
            containView?.findViewById<LinearLayout>(R.id.llInsuParentTwo)?.visibility = View.VISIBLE
        }
    }

    /**
     * Checks fields in a fixed order and stops at the first failure, focusing the field where
     * there is one and showing a snackbar. Returns true only when every check passes.
     */
    private fun goForValidation(): Boolean {
        if (view!!.findViewById<AppCompatEditText>(R.id.vDetails_etPlateNo).text.toString().length == 0) {
            createError(view!!.findViewById<AppCompatEditText>(R.id.vDetails_etPlateNo), getString(R.string.please_enter_plate_no))
            return false
        }
        if (view!!.findViewById<AppCompatEditText>(R.id.vDetails_etLicenseNo).text.toString().length == 0) {
            createError(view!!.findViewById<AppCompatEditText>(R.id.vDetails_etLicenseNo), getString(R.string.please_enter_license_no))
            return false
        }
        if (containView?.findViewById<TextView>(R.id.vDetails_etDob)?.text!!.length == 0) {
            createError(null, getString(R.string.date_of_birth_not_valid))
            return false
        }
        if (view!!.findViewById<AutoCompleteTextView>(R.id.vDetails_actvNationality).tag == null) {
            createError(view!!.findViewById<AutoCompleteTextView>(R.id.vDetails_actvNationality), getString(R.string.please_select_nationality_from_drop_down))
            return false
        }
        // The phone text must be exactly nine characters with no leading zero: "501234567" passes,
        // "0501234567" fails on length and "012345678" fails on the leading zero. An empty value
        // already fails the length test.
        if (view!!.findViewById<AppCompatEditText>(R.id.vDetails_etPhoneNumnber).text.toString().length == 0 || view!!.findViewById<AppCompatEditText>(R.id.vDetails_etPhoneNumnber).text.toString().length != 9 || view!!.findViewById<AppCompatEditText>(R.id.vDetails_etPhoneNumnber).text.toString().startsWith("0")) {
            createError(view!!.findViewById<EditText>(R.id.vDetails_etPhoneNumnber), getString(R.string.please_enter_valid_phone_number))
            return false
        }
        // Email is optional; only a non-empty value has to match the platform's email pattern.
        if (view!!.findViewById<AppCompatEditText>(R.id.vDetails_etEmailAddress).text.toString().length != 0 && !Patterns.EMAIL_ADDRESS.matcher(view!!.findViewById<AppCompatEditText>(R.id.vDetails_etEmailAddress).text).matches()) {
            createError(view!!.findViewById<EditText>(R.id.vDetails_etEmailAddress), getContext()!!.getString(R.string.please_enter_valid_emailAddress))
            return false
        }
        // Guards the lookups by spinner position in goForVehicleCheck and goForSave, which would
        // throw on an empty list.
        if (sources.size <= 0 || sourceDetails.size <= 0 || nationalities.size <= 0) {
            Snackbar.make(containView!!, "" + getString(R.string.something_went_wrong), Snackbar.LENGTH_SHORT).show()
            return false
        }
        return true;
    }

    /**
     * A null field shows only the message, as for the date of birth, which is a TextView rather
     * than an EditText.
     */
    private fun createError(field: EditText?, string: String) {
        field?.requestFocus()
        Snackbar.make(containView!!, "" + string, Snackbar.LENGTH_SHORT).show()

    }

    /**
     * Builds the map for this page, hands it to the parent with addVehicleData, then moves to the
     * next page. With a non-empty alert, both steps wait for the dialog's button.
     */
    private fun goForSave(alert: String) {
        liable = position == 0

        // Any stored language other than "en" selects the Arabic descriptions below.
        val language = Paper.book().read("appLanguage", "en")
        val dataForSave = HashMap<String, String>()
        dataForSave.put("OwnerTcfEnglishName", carOwnerNameEnglish)
        dataForSave.put("OwnerTcfArabicName", carOwnerNameArabic)
        dataForSave.put("plateNumber", "" + view!!.findViewById<AppCompatEditText>(R.id.vDetails_etPlateNo).text)
        dataForSave.put(
                "plateSourceCode",
                sources[view!!.findViewById<AppCompatSpinner>(R.id.vDetails_plateSpnSource).selectedItemPosition].sourceCode
        )

        dataForSave.put(
                "plateSourceCodeDetails",
                sourceDetails[view!!.findViewById<AppCompatSpinner>(R.id.vDetails_spnCode).selectedItemPosition].trfPlateCombinationId
        )

        dataForSave.put(
                "trfPlateCombinationIdName",
                if (language == "en") sourceDetails[view!!.findViewById<AppCompatSpinner>(R.id.vDetails_spnCode).selectedItemPosition].englishKindDesc else sourceDetails[view!!.findViewById<AppCompatSpinner>(R.id.vDetails_spnCode).selectedItemPosition].arabicKindDesc
        )
        // Empty insurance fields are stored as "-", as an empty email is further down.
        dataForSave.put(
                "InsurancePolicyNo",
                if (containView?.findViewById<AppCompatEditText>(R.id.vDetails_etInsuranceNo)?.text!!.length == 0) "-" else containView?.findViewById<AppCompatEditText>(R.id.vDetails_etInsuranceNo)?.text
                        .toString()
        )
        dataForSave.put(
                "InsuranceCompanyName",
                if (containView?.findViewById<AppCompatEditText>(R.id.vDetails_etInsuCompanyName)?.text!!.length == 0) "-" else containView?.findViewById<AppCompatEditText>(R.id.vDetails_etInsuCompanyName)?.text
                        .toString()
        )
        dataForSave.put(
                "InsuranceExpiryDate",
                if (containView?.findViewById<AppCompatEditText>(R.id.vDetails_etInsuExpDate)?.text!!.length == 0) "-" else containView?.findViewById<AppCompatEditText>(R.id.vDetails_etInsuExpDate)?.text
                        .toString()
        )

        // The insurance kind is stored from the checked button's tag, while the gender below is
        // stored from its text.
        val radioGroup = containView?.findViewById<RadioGroup>(R.id.radioGroupInsuranceType)
        val selectedId = radioGroup!!.checkedRadioButtonId
        val radioButton = radioGroup.findViewById<View>(selectedId) as RadioButton
        dataForSave.put("InsuranceKindEnglishDesc", radioButton.tag.toString())

        dataForSave.put(
                "sourceCodeName",
                if (language == "en") sources[view!!.findViewById<AppCompatSpinner>(R.id.vDetails_plateSpnSource).selectedItemPosition].englishSourceCodeDesc else sources[view!!.findViewById<AppCompatSpinner>(
                        R.id.vDetails_plateSpnSource
                ).selectedItemPosition].arabicSourceCodeDesc
        )

        dataForSave.put("licenseNumber", "" + view!!.findViewById<AppCompatEditText>(R.id.vDetails_etLicenseNo).text)
        dataForSave.put(
                "licenseSourceCode",
                sources[view!!.findViewById<AppCompatSpinner>(R.id.vDetails_licenseSpnSource).selectedItemPosition].sourceCode
        )

        dataForSave.put(
                "licenseSourceName",
                if (language == "en") sources[view!!.findViewById<AppCompatSpinner>(R.id.vDetails_licenseSpnSource).selectedItemPosition].englishSourceCodeDesc else sources[view!!.findViewById<AppCompatSpinner>(
                        R.id.vDetails_licenseSpnSource
                ).selectedItemPosition].arabicSourceCodeDesc
        )

        dataForSave.put("DriverEnglishName", carDriverNameEnglish)
        dataForSave.put("DriverArabicName", carDriverNameArabic)
        dataForSave.put("dob", view!!.findViewById<TextView>(R.id.vDetails_etDob).text.toString())
        // Joins the picker's code, with its plus sign, to the nine digits: "+44" and "501234567"
        // give "+44501234567".
        dataForSave.put(
                "mobileNumber",
                view!!.findViewById<CountryCodePicker>(R.id.vDetails_CountryCode).selectedCountryCodeWithPlus + view!!.findViewById<AppCompatEditText>(R.id.vDetails_etPhoneNumnber).text
        )
        val radioGroupGender = containView?.findViewById<RadioGroup>(R.id.radioGropuGender)
        val genderId = radioGroupGender?.checkedRadioButtonId
        val radioGenerder = containView?.findViewById<View>(genderId!!) as RadioButton
        dataForSave.put("gender", radioGenerder.text.toString())
        // The nationality is stored twice, as the id held in the tag and as the displayed text.
        dataForSave.put("nationalityId", view!!.findViewById<AutoCompleteTextView>(R.id.vDetails_actvNationality).tag.toString())
        dataForSave.put("nationalityName", view!!.findViewById<AutoCompleteTextView>(R.id.vDetails_actvNationality).text.toString())
        dataForSave.put(
                "email",
                if (view!!.findViewById<AppCompatEditText>(R.id.vDetails_etEmailAddress).text.toString().length > 0) view!!.findViewById<AppCompatEditText>(R.id.vDetails_etEmailAddress).text.toString() else "-"
        )
        dataForSave.put("isLiable", "" + liable)

        if (alert.length > 0) {
            Dialogs.singleButtonDialog(context!!, alert, R.string.next, R.drawable.alert_red,
                    object : Dialogs.Companion.CustomDialogCallback {
                        override fun onOkClick() {
                            AccidentFormContainerFragment.addVehicleData(dataForSave, position)
                            (parentFragment as AccidentFormContainerFragment).goToNextVehicle(position)
                        }
                    })
        } else {
            AccidentFormContainerFragment.addVehicleData(dataForSave, position)
            (parentFragment as AccidentFormContainerFragment).goToNextVehicle(position)
        }
    }

    /**
     * Sets up the nationality suggestions; threshold 1 shows them after a single typed character.
     */
    private fun initNationalitySource() {
        adapterNationalityList = AutomFillAdapter(context!!, R.layout.dropdpwn_item, nationalities);
        containView?.findViewById<AutoCompleteTextView>(R.id.vDetails_actvNationality)?.setAdapter(adapterNationalityList);
        containView?.findViewById<AutoCompleteTextView>(R.id.vDetails_actvNationality)?.performValidation()
        containView?.findViewById<AutoCompleteTextView>(R.id.vDetails_actvNationality)
                ?.setDropDownBackgroundDrawable(
                        getResources().getDrawable(
                                R.drawable.app_edit_text_back_white
                        )
                )
        containView?.findViewById<AutoCompleteTextView>(R.id.vDetails_actvNationality)?.threshold = 1;
        containView?.findViewById<AutoCompleteTextView>(R.id.vDetails_actvNationality)
                ?.onItemClickListener = getItemClickListener(
                containView?.findViewById<AutoCompleteTextView>(R.id.vDetails_actvNationality)!!,
                adapterNationalityList!!
        )
    }

    /**
     * The chosen item is read from the adapter by index; its English description becomes the field
     * text and its id the tag, and the tag is what validation checks.
     */
    private fun getItemClickListener(
            ac_name: AutoCompleteTextView,
            adapterNationalityList: AutomFillAdapter
    ): AdapterView.OnItemClickListener {
        val listener = AdapterView.OnItemClickListener { parent, view, index, id ->
            val selectedModels = adapterNationalityList.getItem(index) as NationalityModel
            val id = selectedModels.nationalityId
            containView?.findViewById<AutoCompleteTextView>(R.id.vDetails_actvNationality)?.setText(selectedModels.englishDescription)
            containView?.findViewById<AutoCompleteTextView>(R.id.vDetails_actvNationality)?.setTag(selectedModels.nationalityId)

        }
        return listener
    }

    /**
     * Both source spinners share one adapter over the shared sources list. A restored plate source
     * is selected before the listener is attached; the spinner still reports its selection after
     * layout, so combinations are fetched for the restored or first source.
     */
    private fun initSourceSpiiner() {
        adapterSourceList = SourceListSpinnerAdapter(context, R.layout.spinner_item, sources)
        containView?.findViewById<AppCompatSpinner>(R.id.vDetails_plateSpnSource)?.adapter = adapterSourceList
        val vehicleDetailsList: ArrayList<HashMap<String, String>?> = Paper.book().read("vehicleDetails", ArrayList<HashMap<String, String>?>())
        if (vehicleDetailsList.getOrNull(position) != null) {
            containView?.findViewById<AppCompatSpinner>(R.id.vDetails_plateSpnSource)?.setSelection(
                    getIndexOfSourceId(
                            vehicleDetailsList[position]!!["plateSourceCode"]
                    )
            )
        }
        containView?.findViewById<AppCompatSpinner>(R.id.vDetails_plateSpnSource)?.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    // Each plate-source selection fetches that source's combinations, which
                    // rebuilds the combination spinner.
                    override fun onItemSelected(parent: AdapterView<*>, view: View?, pos: Int, id: Long) {
                        isChangedManually = false
                        getSourceDetails(sources[pos].sourceCode)
                    }

                    override fun onNothingSelected(parent: AdapterView<*>) {
                    }
                }

        // The license source listener only resets the flag; its value is read straight from the
        // spinner by isLicenseDetailsOk and goForSave.
        containView?.findViewById<AppCompatSpinner>(R.id.vDetails_licenseSpnSource)?.adapter = adapterSourceList
        containView?.findViewById<AppCompatSpinner>(R.id.vDetails_licenseSpnSource)?.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(parent: AdapterView<*>, view: View?, pos: Int, id: Long) {
                        isChangedManually = false
                    }

                    override fun onNothingSelected(parent: AdapterView<*>) {
                    }
                }
    }

    /**
     * Does nothing for a null view.
     */
    fun hideSoftKeyboard(v: View?) {
        if (v != null) {
            val imm = context!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0)
        }
    }

    /**
     * Fetches combinations for the source; on success the list is replaced before the spinner is
     * rebuilt from it. Errors are ignored, so the previous list and spinner stay in place.
     */
    private fun getSourceDetails(sourceCode: String) {
        apiServices = RetroInstance.apiService
        apiServices.getSourceDetails(sourceCode)
                .enqueue(RequestHandler(object : SetOnResponseListener {
                    override fun <T> onSuccess(response: Response<T>?) {
                        val sourceBaseModel = response!!.body() as BaseSourceDetailsModel
                        this@FragmentVehicleForm.sourceDetails = sourceBaseModel.data
                        initSourceDetailsSpiiner(sourceCode)
                    }

                    override fun onError(error: String?) {
                    }
                }, null))
    }

    /**
     * Selection order: a pending saved-vehicle combination first, then the combination stored for
     * this page, otherwise the first entry.
     */
    private fun initSourceDetailsSpiiner(sourceCode: String) {
        sourceDeatailsSpinnerAdapter = SourceDeatailsSpinnerAdapter(context, R.layout.spinner_item, sourceDetails)
        containView?.findViewById<AppCompatSpinner>(R.id.vDetails_spnCode)?.adapter = sourceDeatailsSpinnerAdapter


        val vehicleDetailsList: ArrayList<HashMap<String, String>?> = Paper.book().read("vehicleDetails", ArrayList<HashMap<String, String>?>())
        if (isItSavedCar) {
            isItSavedCar = false
            containView?.findViewById<AppCompatSpinner>(R.id.vDetails_spnCode)?.setSelection(getIndexOfCombinatonId(savedvehicleSelectionPosition.sourceComb))
        } else if (vehicleDetailsList.getOrNull(position) != null) {
            containView?.findViewById<AppCompatSpinner>(R.id.vDetails_spnCode)?.setSelection(
                    getIndexOfCombinatonId(
                            vehicleDetailsList[position]!!["plateSourceCodeDetails"]
                    )
            )
        }
        containView?.findViewById<AppCompatSpinner>(R.id.vDetails_spnCode)?.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(parent: AdapterView<*>, view: View?, pos: Int, id: Long) {
                        isChangedManually = false
                    }

                    override fun onNothingSelected(parent: AdapterView<*>) {
                    }
                }
    }

    /**
     * Linear search; a code that isn't found, or null, gives 0, so the spinner falls back to the
     * first source. With codes A, B and C, "B" gives 1 and "Z" gives 0.
     */
    private fun getIndexOfSourceId(code: String?): Int {
        for (index in 0..sources.size - 1)
            if (sources[index].sourceCode.equals(code)) return index
        return 0
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
    }


    /**
     * Same search over the combinations, with the same fallback to 0.
     */
    private fun getIndexOfCombinatonId(code: String?): Int {
        for (index in 0..sourceDetails.size - 1)
            if (sourceDetails[index].trfPlateCombinationId.equals(code)) return index
        return 0
    }

    /**
     * Looks up the license with the selected license source. Outer status "valid" means the call
     * worked; inner return_status "valid" means the license was found. A found license sets the
     * driver names, and an expiry not after now appends the expired message before goForSave runs.
     * A license not found removes this page's vehicle image and stops with a dialog.
     */
    private fun isLicenseDetailsOk() {
        val data = HashMap<String, String>()
        data.put("appApi", "YOUR_APP_API_KEY");
        data.put("sessionId", Paper.book().read("SESSION_ID", ""));
        data.put("licenseNumber", "" + containView?.findViewById<AppCompatEditText>(R.id.vDetails_etLicenseNo)?.text)
        data.put(
                "sourceId",
                sources[containView?.findViewById<AppCompatSpinner>(R.id.vDetails_licenseSpnSource)?.selectedItemPosition!!].sourceCode
        )
        RetroInstance.apiService.getLicenseDetails(data).enqueue(RequestHandler(object : SetOnResponseListener {
            override fun <T> onSuccess(response: Response<T>?) {
                val baseModel: BaseLicenseDetails = response!!.body() as BaseLicenseDetails
                if (baseModel.status.equals("valid")) {
                    if (baseModel.data.return_status.equals("valid")) {
                        // The expiry arrives with a time part after "T"; the part before it, in
                        // yyyy-MM-dd form, is converted to dd-MM-yyyy for isValidDate.
                        val licenseExpiryDate = baseModel.data.licesenExpiryDate.split("T")[0]
                        carDriverNameEnglish = baseModel.data.driverEnglishName
                        carDriverNameArabic = baseModel.data.driverArabicName
                        if (!isValidDate(parseDateToddMMyyyyFromyyyyMMdd(licenseExpiryDate))) {
                            finalAlertMessage += getString(R.string.license_expired)
                            goForSave(finalAlertMessage);
                        } else
                            goForSave(finalAlertMessage);
                    } else {
                        AccidentFormContainerFragment.removeVehicleImage(position)
                        Dialogs.singleButtonDialog(
                                this@FragmentVehicleForm.context!!, R.string.check_license_details, R.string.ok,
                                R.drawable.alert_red, null
                        )
                    }
                } else {
                    Dialogs.singleButtonDialog(
                            this@FragmentVehicleForm.context!!, R.string.something_went_wrong, R.string.ok,
                            R.drawable.alert_red, null
                    )
                }
            }

            override fun onError(error: String?) {
                Dialogs.singleButtonDialog(
                        this@FragmentVehicleForm.context!!, R.string.something_went_wrong, R.string.ok,
                        R.drawable.alert_red, null
                )
            }
        }, null))
    }

    /**
     * Clears the alert message, then looks up the vehicle by plate number, source code and
     * combination id, with the last two read from the current spinner positions.
     */
    private fun goForVehicleCheck() {
        finalAlertMessage = ""
        val data = HashMap<String, String>()
        data.put("appApi", "YOUR_APP_API_KEY");
        data.put("sessionId", Paper.book().read("SESSION_ID", ""));
        data.put("plateNumber", "" + containView?.findViewById<AppCompatEditText>(R.id.vDetails_etPlateNo)?.text);
        data.put("sourceCode", sources[containView?.findViewById<AppCompatSpinner>(R.id.vDetails_plateSpnSource)?.selectedItemPosition!!].sourceCode);
        data.put("trfCombinedId", sourceDetails[containView?.findViewById<AppCompatSpinner>(R.id.vDetails_spnCode)?.selectedItemPosition!!].trfPlateCombinationId);
        RetroInstance.apiService.getVehicleDetails(data).enqueue(RequestHandler(object : SetOnResponseListener {
            override fun <T> onSuccess(response: Response<T>?) {
                val baseVechicleDetails: BaseVechicleDetails = response!!.body() as BaseVechicleDetails
                if (baseVechicleDetails.status.equals("valid")) {
                    // An empty wheels count is treated as no vehicle found: the panels hide, this
                    // page's vehicle image is removed and the user is asked to check the details.
                    if (baseVechicleDetails.data.wheelsCount.length == 0) {
                        containView?.findViewById<LinearLayout>(R.id.llInsuParentOne)?.visibility = View.GONE
                        containView?.findViewById<LinearLayout>(R.id.llInsuParentTwo)?.visibility = View.GONE
                        AccidentFormContainerFragment.removeVehicleImage(position)
                        Dialogs.singleButtonDialog(
                                this@FragmentVehicleForm.context!!, R.string.check_vehicle_details, R.string.ok,
                                R.drawable.alert_red, null
                        )
                    } else {
                        containView?.findViewById<LinearLayout>(R.id.llInsuParentOne)?.visibility = View.VISIBLE
                        containView?.findViewById<LinearLayout>(R.id.llInsuParentTwo)?.visibility = View.VISIBLE
                        containView?.findViewById<AppCompatEditText>(R.id.vDetails_etInsuranceNo)
                                ?.setText(baseVechicleDetails.data.insurancePolicyNo)
                        containView?.findViewById<AppCompatEditText>(R.id.vDetails_etInsuCompanyName)
                                ?.setText(baseVechicleDetails.data.insuranceCompanyName)
                        // The server sends dates as dd-MMM-yy, for example "01-Mar-25", and they
                        // become "01-03-2025". On a parse failure the result is null, and the
                        // expiry check below is skipped.
                        val insuranceExpiryDate = parseDateToddMMyyyy(baseVechicleDetails.data.insuranceExpiryDate)
                        val registrationExpiryDate =
                            parseDateToddMMyyyy(baseVechicleDetails.data.registrationExpiryDate)
                        containView?.findViewById<AppCompatEditText>(R.id.vDetails_etInsuExpDate)
                                ?.setText(insuranceExpiryDate)
                        // An expired insurance stops only page 0: the dialog offers a call, and
                        // the license check and save never start. Other pages continue to the
                        // registration and license checks.
                        if (insuranceExpiryDate != null && !isValidDate(insuranceExpiryDate) && position == 0) {
                            Dialogs.showTwoButtonDialog(
                                this@FragmentVehicleForm.context!!,
                                R.string.your_insurance_is_expired,
                                R.string.callIxvatra,
                                R.string.cancel,
                                R.drawable.phone_forward,
                                object : Dialogs.Companion.PositiveNegativeClickListener {
                                    override fun onPositiveButtonClick() {
                                        Dialogs.callIxvatra(context!!)
                                    }

                                    override fun onNegativeButtonClick() {

                                    }
                                })
                        } else {
                            // An expired registration adds its message and a line break; the
                            // license check follows either way.
                            if (registrationExpiryDate != null && !isValidDate(registrationExpiryDate)) {
                                finalAlertMessage += getString(R.string.your_car_registration_expired) + "\n"
                                isLicenseDetailsOk()
                            } else {
                                isLicenseDetailsOk()
                            }
                        }
                        // Kind "1" checks the full-insurance button and "2" the other one; any
                        // other value leaves the group as it was, and goForSave reads whichever
                        // button is checked.
                        if (baseVechicleDetails.data.insuranceKindEnglishDesc == "1")
                            containView?.findViewById<RadioButton>(R.id.radioFullInsu)?.isChecked = true
                        else if (baseVechicleDetails.data.insuranceKindEnglishDesc == "2")
                            containView?.findViewById<RadioButton>(R.id.radioOtherInsu)?.isChecked = true
                        carOwnerNameEnglish = baseVechicleDetails.data.ownerTcfEnglishName
                        carOwnerNameArabic = baseVechicleDetails.data.ownerTcfArabicName
                    }
                } else {
                    Dialogs.singleButtonDialog(
                            this@FragmentVehicleForm.context!!, R.string.something_went_wrong, R.string.ok,
                            R.drawable.alert_red, null
                    )
                }
            }

            override fun onError(error: String?) {
                Dialogs.singleButtonDialog(
                        this@FragmentVehicleForm.context!!, R.string.something_went_wrong, R.string.ok,
                        R.drawable.alert_red, null
                )
            }
        }, context))
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    /**
     * True only when the date lies after this moment. A dd-MM-yyyy date parses to midnight, so an
     * expiry dated today already counts as past. Text that doesn't match the pattern throws
     * ParseException.
     */
    @Throws(ParseException::class)
    fun isValidDate(pDateString: String?): Boolean {
        val sdf = SimpleDateFormat("dd-MM-yyyy", Locale("en"))
        val date = sdf.parse(pDateString);
        val now = Date()
        return now.before(date);
    }

    /**
     * Uses an English locale so the month abbreviations parse whatever the device language is.
     */
    fun parseDateToddMMyyyy(time: String): String? {
        val inputPattern = "dd-MMM-yy"
        val outputPattern = "dd-MM-yyyy"
        val inputFormat = SimpleDateFormat(inputPattern, Locale("en"))
        val outputFormat = SimpleDateFormat(outputPattern, Locale("en"))

        var date: Date? = null
        var str: String? = null

        try {
            date = inputFormat.parse(time)
            str = outputFormat.format(date)
        } catch (e: ParseException) {
            e.printStackTrace()
            return str
        }

        return str
    }

    /**
     * Converts yyyy-MM-dd into dd-MM-yyyy, or returns null when parsing fails; used for the
     * license expiry.
     */
    fun parseDateToddMMyyyyFromyyyyMMdd(time: String): String? {
        val inputPattern = "yyyy-MM-dd"
        val outputPattern = "dd-MM-yyyy"
        val inputFormat = SimpleDateFormat(inputPattern, Locale("en"))
        val outputFormat = SimpleDateFormat(outputPattern, Locale("en"))

        var date: Date? = null
        var str: String? = null

        try {
            date = inputFormat.parse(time)
            str = outputFormat.format(date)
        } catch (e: ParseException) {
            e.printStackTrace()
            return str
        }

        return str
    }

    fun isValidFormat(format: String, value: String): Boolean {
        var date: Date? = null
        try {
            val sdf = SimpleDateFormat(format)
            date = sdf.parse(value)
            if (!(value == sdf.format(date))) {
                date = null
            }
        } catch (ex: ParseException) {
            ex.printStackTrace()
        }

        return date != null
    }

    /**
     * Fetches the user's saved vehicles; the icon shows only when the status isn't "invalid" and
     * the list is non-empty. Errors are ignored, leaving the icon and list as they were.
     */
    private fun getListOfVehicle() {
        val data = HashMap<String, String>()
        data.put("appApi", "YOUR_APP_API_KEY");
        data.put("sessionId", Paper.book().read("SESSION_ID", ""));
        RetroInstance.apiService.getVehicleList(data).enqueue(RequestHandler(object : SetOnResponseListener {
            override fun <T> onSuccess(response: Response<T>?) {
                val baseVehicleList: VehicleBaseModel = response?.body() as VehicleBaseModel
                if (baseVehicleList.status == "invalid") {
                    containView?.findViewById<ImageView>(R.id.vDetails_tvSavedVehicleLebel)?.visibility = View.GONE
                } else {
                    if (baseVehicleList.data.size == 0) {
                        containView?.findViewById<ImageView>(R.id.vDetails_tvSavedVehicleLebel)?.visibility = View.GONE
                    } else {
                        containView?.findViewById<ImageView>(R.id.vDetails_tvSavedVehicleLebel)?.visibility =
                            View.VISIBLE
                        // This list is what the saved-vehicle dialog receives when the icon is
                        // tapped.
                        vehicleList = baseVehicleList.data

                    }
                }
            }

            override fun onError(error: String?) {
            }
        }, null))
    }
}
