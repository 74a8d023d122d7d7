/*
 * Lets the user identify a vehicle by plate number, source, code and color, look it up, then save
 * it, pick it for the calling flow, or both. Opening the screen loads the plate sources. Picking a
 * source fetches its codes, and picking a code fetches its colors; each bottom sheet reports back
 * through a listener method on this activity. The add button validates the fields and runs the
 * lookup; a valid result with insurance "NO" is kept in vehicleMOIData and opens the confirm
 * sheet. The confirm callbacks write the vehicle to Paper under a key chosen by type and accType,
 * call addUserPlateDetails, or both, and leave with a result code for AccidentVehicleListActivity.
 */
package zalvator.ixvatra.ae.activity.vehicle

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.activity.BaseActivity
import zalvator.ixvatra.ae.activity.vehicle.bottomsheet.PlateMOIConfirmBottomSheetFragment
import zalvator.ixvatra.ae.activity.vehicle.bottomsheet.PlateSourceBottomSheetFragment
import zalvator.ixvatra.ae.activity.vehicle.bottomsheet.PlateSourceColorBottomSheetFragment
import zalvator.ixvatra.ae.activity.vehicle.bottomsheet.PlateSourceDetailBottomSheetFragment
import zalvator.ixvatra.ae.activity.vehicle.listener.OnPlateSourceColorSelectedListener
import zalvator.ixvatra.ae.activity.vehicle.listener.OnPlateSourceDetailSelectedListener
import zalvator.ixvatra.ae.activity.vehicle.listener.OnPlateSourceSelectedListener
import zalvator.ixvatra.ae.activity.vehicle.listener.OnVehicleConfirmMOIListener
import zalvator.ixvatra.ae.model.vehicle.AddVehicleRespModel
import zalvator.ixvatra.ae.model.vehicle.PlateDetailsMOIDataModel
import zalvator.ixvatra.ae.model.vehicle.PlateDetailsMOIRespModel
import zalvator.ixvatra.ae.model.vehicle.PlateSourceColorDataModel
import zalvator.ixvatra.ae.model.vehicle.PlateSourceColorRespModel
import zalvator.ixvatra.ae.model.vehicle.PlateSourceDataModel
import zalvator.ixvatra.ae.model.vehicle.PlateSourceDetailDataModel
import zalvator.ixvatra.ae.model.vehicle.PlateSourceDetailRespModel
import zalvator.ixvatra.ae.model.vehicle.PlateSourceRespModel
import zalvator.ixvatra.ae.retrofit.AuthRetroInstance
import zalvator.ixvatra.ae.retrofit.RequestHandler
import zalvator.ixvatra.ae.retrofit.SetOnResponseListener

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout

import com.google.gson.Gson

import io.paperdb.Paper

import retrofit2.Response

/**
 * Implements the four listener interfaces so each bottom sheet can take this activity as its
 * callback target and hand the user's choice straight back.
 */
class AddVehicleActivity : BaseActivity(), OnVehicleConfirmMOIListener,
    OnPlateSourceSelectedListener, OnPlateSourceDetailSelectedListener,
    OnPlateSourceColorSelectedListener {

    /**
     * Read from the "type" extra in onCreate. The confirm callbacks compare it with "no" and
     * "acc", and it is passed to the confirm sheet. If the extra is absent it stays null and
     * matches neither value.
     */
    private var type: String? = null
    /**
     * Only read when type is "acc". The values "faulty", "non_faulty" and "unknown" choose the
     * Paper key the vehicle is stored under; any other value writes nothing.
     */
    private var accType: String? = null

    /**
     * Set only after a lookup with status "valid" and insurance "NO". The confirm callbacks
     * dereference it with !!, so they rely on the confirm sheet opening only after this
     * assignment.
     */
    private var vehicleMOIData: PlateDetailsMOIDataModel? = null

    /**
     * The three selections form a chain: source, then detail (plate code), then color. Choosing an
     * earlier link clears every link after it, so a later selection always belongs to the current
     * earlier ones.
     */
    private var selectedPlateSource: PlateSourceDataModel? = null
    private var selectedPlateSourceDetail: PlateSourceDetailDataModel? = null
    private var selectedPlateSourceColor: PlateSourceColorDataModel? = null

    /**
     * Filled by the three loader calls when their responses arrive. Until then each list is null,
     * and it is passed to its sheet exactly as it stands when the row is tapped.
     */
    private var sourceDataList: List<PlateSourceDataModel>? = null
    private var sourceDetailDataList: List<PlateSourceDetailDataModel>? = null
    private var sourceColorDataList: List<PlateSourceColorDataModel>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_vehicle)

        type = intent.getStringExtra("type")
        accType = intent.getStringExtra("acc_type")
        // Click listeners are registered before the first request starts, so the rows respond at
        // once even though their lists may still be loading.
        init()
        getPlateSource()
    }

    private fun init() {
        findViewById<ConstraintLayout>(R.id.emirate_cl).setOnClickListener {
            openPlateSourceBottomSheet()
        }

        findViewById<ConstraintLayout>(R.id.plate_code_cl).setOnClickListener {
            openPlateSourceDetailBottomSheet()
        }

        findViewById<ConstraintLayout>(R.id.plate_color_cl).setOnClickListener {
            openPlateSourceColorBottomSheet()
        }

        findViewById<AppCompatButton>(R.id.add_car_button).setOnClickListener {
            // Validation only checks that text is shown. Color text is set together with
            // selectedPlateSourceColor and cleared together with it, which keeps the !! in
            // getPlateDetailsFromMoi from seeing null.
            if (validateField()) {
                getPlateDetailsFromMoi()
            }
        }
        findViewById<ImageButton>(R.id.back_button).setOnClickListener {
            onBackPressed()
        }
    }

    //***************************** FUNCTION TO CHECK FIELD VALIDATED  *********************************/
    private fun validateField(): Boolean {
        // Checks the fields in a fixed order and stops at the first empty one, so only that field
        // gets an error. Example: plate number "1234" with an empty source marks the source text
        // and returns false without looking at code or color.
        return if (findViewById<AppCompatEditText>(R.id.plate_number_value_et).text.toString().isEmpty()) {
            findViewById<AppCompatEditText>(R.id.plate_number_value_et).error =
                getString(R.string.please_enter_plate_no)
            false
        } else if (findViewById<TextView>(R.id.emirate_value_tv).text.toString().isEmpty()) {
            findViewById<TextView>(R.id.emirate_value_tv).error =
                getString(R.string.please_select_a_plate_source)
            false
        } else if (findViewById<TextView>(R.id.plate_code_value_tv).text.toString().isEmpty()) {
            findViewById<TextView>(R.id.plate_code_value_tv).error =
                getString(R.string.please_select_a_plate_code)
            false
        } else if (findViewById<TextView>(R.id.plate_color_value_tv).text.toString().isEmpty()) {
            findViewById<TextView>(R.id.plate_color_value_tv).error =
                getString(R.string.please_select_a_plate_color)
            false
        } else {
            true
        }
    }

    /** ****************************   GET PLATE SOURCE   ******************************** */
    private fun getPlateSource() {
        // Every request in this class starts with the same three values read from Paper, each
        // defaulting to "" when missing, plus deviceType. The later loaders then add their own
        // keys.
        val request = HashMap<String?, Any?>()
        request["apiToken"] = Paper.book().read("REQUEST_TOKEN", "")
        request["userToken"] = Paper.book().read("USER_TOKEN", "")
        request["sessionId"] = Paper.book().read("SESSION_ID", "")
        request["deviceType"] = "Android"

        AuthRetroInstance
            .apiService
            .getPlateSource(request)
            .enqueue(
                RequestHandler(
                    object : SetOnResponseListener {
                        override fun <T : Any?> onSuccess(response: Response<T>?) {
                            // The response body is turned into text with toString() and parsed
                            // again by Gson into the response model.
                            val model: PlateSourceRespModel = Gson().fromJson(
                                response?.body().toString(), PlateSourceRespModel::class.java
                            )
                            // Only status "valid" replaces the list; any other status leaves
                            // sourceDataList as it was and shows a generic error on the plate
                            // number field.
                            if (model.status == "valid") {
                                sourceDataList = model.data
                            } else {
                                createError(
                                    findViewById<AppCompatEditText>(R.id.plate_number_value_et),
                                    getString(R.string.something_went_wrong)
                                )

                            }
                        }

                        override fun onError(error: String?) {
                            createError(
                                findViewById<AppCompatEditText>(R.id.plate_number_value_et), error
                            )
                        }
                    }, this, false
                )
            )
    }

    /**
     * Lateinit and replaced every time the sheet opens, so the dismiss call in
     * onPlateSourceSelected reaches the most recent instance. If a callback came before any open,
     * reading the field would throw.
     */
    private lateinit var plateSourceBottomSheetFragment: PlateSourceBottomSheetFragment

    private fun openPlateSourceBottomSheet() {
        // A new fragment is built on every tap and gets the list as it stands at that moment.
        plateSourceBottomSheetFragment =
            PlateSourceBottomSheetFragment(this, sourceDataList)
        plateSourceBottomSheetFragment.show(
            supportFragmentManager,
            plateSourceBottomSheetFragment.tag
        )
    }

    private lateinit var plateSourceDetailBottomSheetFragment: PlateSourceDetailBottomSheetFragment

    private fun openPlateSourceDetailBottomSheet() {
        plateSourceDetailBottomSheetFragment =
            PlateSourceDetailBottomSheetFragment(
                this,
                sourceDetailDataList
            )
        plateSourceDetailBottomSheetFragment.show(
            supportFragmentManager,
            plateSourceDetailBottomSheetFragment.tag
        )
    }

    private lateinit var plateSourceColorBottomSheetFragment: PlateSourceColorBottomSheetFragment

    private fun openPlateSourceColorBottomSheet() {
        plateSourceColorBottomSheetFragment =
            PlateSourceColorBottomSheetFragment(
                this,
                sourceColorDataList
            )
        plateSourceColorBottomSheetFragment.show(
            supportFragmentManager,
            plateSourceColorBottomSheetFragment.tag
        )
    }

    private lateinit var moiConfirmBottomSheetFragment: PlateMOIConfirmBottomSheetFragment

    private fun openMOIConfirmBottomSheet() {
        // Receives type as well as this activity.
        moiConfirmBottomSheetFragment =
            PlateMOIConfirmBottomSheetFragment(
                type,
                this
            )
        moiConfirmBottomSheetFragment.show(
            supportFragmentManager,
            moiConfirmBottomSheetFragment.tag
        )
    }

    /**
     * Acts only when type is "no", and checks insurance again before saving. The sheet is
     * dismissed on every path. The save call is asynchronous, and its success handler ends the
     * activity.
     */
    override fun onConfirmSave() {
        if (type == "no") {
            if (vehicleMOIData!!.isInsuranceExpired == "NO") {
                addUserPlateDetails()
            } else {
                createError(
                    findViewById<ConstraintLayout>(R.id.base_view),
                    getString(R.string.your_insurance_is_expired)
                )
            }
        }
        moiConfirmBottomSheetFragment.dismiss()
    }

    /**
     * Dismisses the sheet first, then stores vehicleMOIData under the key picked by type and
     * accType. Every branch then reaches the SELECT result and finish, including the faulty branch
     * that only shows the insurance error.
     */
    override fun onConfirmSelect() {
        moiConfirmBottomSheetFragment.dismiss()
        if (type == "acc") {
            if (accType == "faulty") {
                if (vehicleMOIData!!.isInsuranceExpired == "NO") {
                    Paper.book().write("SELECTED_FAULTY_VEHICLE", vehicleMOIData)
                } else {
                    createError(
                        findViewById<ConstraintLayout>(R.id.base_view),
                        getString(R.string.your_insurance_is_expired)
                    )
                }
            } else if (accType == "non_faulty") {
                Paper.book().write("SELECTED_NON_FAULTY_VEHICLE", vehicleMOIData)
            } else if (accType == "unknown") {
                Paper.book().write("SELECTED_ACC_UNKNOWN_VEHICLE", vehicleMOIData)
            }
        } else {
            Paper.book().write("SELECTED_OTHER_VEHICLE", vehicleMOIData)
        }

        val intent = Intent()
        // The empty Intent carries no data; the caller tells the outcome apart by the result code
        // alone.
        setResult(AccidentVehicleListActivity.ADD_ACTIVITY_RESULT_CODE_SELECT, intent)
        finish()
    }

    /**
     * Declining only closes the sheet, so the entered plate and selections stay for another try.
     */
    override fun onConfirmNo() {
        moiConfirmBottomSheetFragment.dismiss()
    }

    /**
     * Calls addUserPlateDetails and then writes the Paper key right away, so the selection is
     * stored before the save response arrives. This method does not finish the activity; the SAVE
     * result and finish come from addUserPlateDetails on success.
     */
    override fun onConfirmSelectSave() {
        if (type == "acc") {
            if (accType == "faulty") {
                if (vehicleMOIData!!.isInsuranceExpired == "NO") {
                    addUserPlateDetails()
                    Paper.book().write("SELECTED_FAULTY_VEHICLE", vehicleMOIData)
                } else {
                    createError(
                        findViewById<ConstraintLayout>(R.id.base_view),
                        getString(R.string.your_insurance_is_expired)
                    )
                }
            } else if (accType == "non_faulty") {
                addUserPlateDetails()
                Paper.book().write("SELECTED_NON_FAULTY_VEHICLE", vehicleMOIData)
            } else if (accType == "unknown") {
                addUserPlateDetails()
                Paper.book().write("SELECTED_ACC_UNKNOWN_VEHICLE", vehicleMOIData)
            }
        } else {
            addUserPlateDetails()
            Paper.book().write("SELECTED_OTHER_VEHICLE", vehicleMOIData)
        }
        moiConfirmBottomSheetFragment.dismiss()
    }

    /**
     * Labels use Arabic only when the stored appLanguage is "ar"; any other value, or none
     * (default "en"), uses English.
     */
    override fun onPlateSourceSelected(source: PlateSourceDataModel) {
        plateSourceBottomSheetFragment.dismiss()
        selectedPlateSource = source
        if (Paper.book().read("appLanguage", "en") == "ar") {
            findViewById<TextView>(R.id.emirate_value_tv).text = source.sourceNameAr
        } else {
            findViewById<TextView>(R.id.emirate_value_tv).text = source.sourceNameEn
        }
        Paper.book().write("SELECTED_PLATE_SOURCE", source)
        // Must follow the assignment at the top of this method, because getPlateSourceDetails
        // reads selectedPlateSource with !!.
        getPlateSourceDetails()
        // Changing the source shows the code row, hides the color row, and clears both texts and
        // selections. This stops an old code or color from passing validation under a new source.
        findViewById<ConstraintLayout>(R.id.plate_code_cl).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(R.id.plate_color_cl).visibility = View.GONE
        findViewById<TextView>(R.id.plate_code_value_tv).text = ""
        findViewById<TextView>(R.id.plate_color_value_tv).text = ""
        selectedPlateSourceDetail = null
        selectedPlateSourceColor = null
    }

    /**
     * Works like onPlateSourceSelected one level down. Picking a code fetches that code's colors,
     * shows the color row, and clears any earlier color.
     */
    override fun onPlateSourceDetailSelected(source: PlateSourceDetailDataModel) {
        plateSourceDetailBottomSheetFragment.dismiss()
        selectedPlateSourceDetail = source
        if (Paper.book().read("appLanguage", "en") == "ar") {
            findViewById<TextView>(R.id.plate_code_value_tv).text = source.arabicKindDesc
        } else {
            findViewById<TextView>(R.id.plate_code_value_tv).text = source.englishKindDesc
        }
        Paper.book().write("SELECTED_PLATE_SOURCE_DETAIL", source)
        // Called after selectedPlateSourceDetail is set, because getPlateSourceColor reads it with
        // !! as kindId.
        getPlateSourceColor()
        findViewById<ConstraintLayout>(R.id.plate_color_cl).visibility = View.VISIBLE
        findViewById<TextView>(R.id.plate_color_value_tv).text = ""
        selectedPlateSourceColor = null
    }

    /**
     * Last link in the chain. It fetches nothing and only sets the color that validation and both
     * plate requests depend on.
     */
    override fun onPlateSourceColorSelected(source: PlateSourceColorDataModel) {
        plateSourceColorBottomSheetFragment.dismiss()
        selectedPlateSourceColor = source
        if (Paper.book().read("appLanguage", "en") == "ar") {
            findViewById<TextView>(R.id.plate_color_value_tv).text = source.arabicColorDesc
        } else {
            findViewById<TextView>(R.id.plate_color_value_tv).text = source.englishColorDesc
        }
        Paper.book().write("SELECTED_PLATE_SOURCE_COLOR", source)
    }

    /** ****************************   GET PLATE SOURCE DETAIL  ******************************** */
    private fun getPlateSourceDetails() {
        val request = HashMap<String?, Any?>()
        request["apiToken"] = Paper.book().read("REQUEST_TOKEN", "")
        request["userToken"] = Paper.book().read("USER_TOKEN", "")
        request["sessionId"] = Paper.book().read("SESSION_ID", "")
        // Throws if no source is selected. That cannot happen here, because only
        // onPlateSourceSelected calls this, after setting it.
        request["sourceId"] = selectedPlateSource!!.sourceId
        request["deviceType"] = "Android"

        AuthRetroInstance
            .apiService
            .getPlateSourceDetails(request)
            .enqueue(
                RequestHandler(
                    object : SetOnResponseListener {
                        override fun <T : Any?> onSuccess(response: Response<T>?) {
                            val model: PlateSourceDetailRespModel = Gson().fromJson(
                                response?.body().toString(), PlateSourceDetailRespModel::class.java
                            )
                            if (model.status == "valid") {
                                sourceDetailDataList = model.data
                            } else {
                                createError(
                                    findViewById<AppCompatEditText>(R.id.plate_number_value_et),
                                    getString(R.string.something_went_wrong)
                                )

                            }
                        }

                        override fun onError(error: String?) {
                            createError(
                                findViewById<AppCompatEditText>(R.id.plate_number_value_et), error
                            )
                        }
                    }, this, true
                )
            )
    }


    /** ****************************   GET PLATE SOURCE COLOR  ******************************** */
    private fun getPlateSourceColor() {
        val request = HashMap<String?, Any?>()
        request["apiToken"] = Paper.book().read("REQUEST_TOKEN", "")
        request["userToken"] = Paper.book().read("USER_TOKEN", "")
        request["sessionId"] = Paper.book().read("SESSION_ID", "")
        request["sourceId"] = selectedPlateSource!!.sourceId
        // kindId is the id of the chosen code. Together with sourceId it narrows the color list to
        // that source and code.
        request["kindId"] = selectedPlateSourceDetail!!.id
        request["deviceType"] = "Android"

        AuthRetroInstance
            .apiService
            .getPlateSourceColor(request)
            .enqueue(
                RequestHandler(
                    object : SetOnResponseListener {
                        override fun <T : Any?> onSuccess(response: Response<T>?) {
                            val model: PlateSourceColorRespModel = Gson().fromJson(
                                response?.body().toString(), PlateSourceColorRespModel::class.java
                            )
                            if (model.status == "valid") {
                                sourceColorDataList = model.data
                            } else {
                                createError(
                                    findViewById<AppCompatEditText>(R.id.plate_number_value_et),
                                    getString(R.string.something_went_wrong)
                                )

                            }
                        }

                        override fun onError(error: String?) {
                            createError(
                                findViewById<AppCompatEditText>(R.id.plate_number_value_et), error
                            )
                        }
                    }, this, true
                )
            )
    }

    /** ****************************   GET PLATE DETAILS FROM MOI    ******************************** */
    private fun getPlateDetailsFromMoi() {
        val request = HashMap<String?, Any?>()
        request["apiToken"] = Paper.book().read("REQUEST_TOKEN", "")
        request["userToken"] = Paper.book().read("USER_TOKEN", "")
        request["sessionId"] = Paper.book().read("SESSION_ID", "")
        // Only the color entry's id is sent as plateId, not the source or code ids; the plate
        // number is sent as typed.
        request["plateId"] = selectedPlateSourceColor!!.id
        request["plateNo"] = findViewById<AppCompatEditText>(R.id.plate_number_value_et)
            .text.toString()
        request["deviceType"] = "Android"

        AuthRetroInstance
            .apiService
            .getPlateDetailsFromMoi(request)
            .enqueue(
                RequestHandler(
                    object : SetOnResponseListener {
                        override fun <T : Any?> onSuccess(response: Response<T>?) {
                            val model: PlateDetailsMOIRespModel = Gson().fromJson(
                                response?.body().toString(), PlateDetailsMOIRespModel::class.java
                            )
                            if (model.status == "valid") {
                                // Only the exact string "NO" opens the confirm sheet. Any other
                                // value, including null, shows the expired-insurance message, and
                                // vehicleMOIData keeps its earlier value.
                                if (model.details.isInsuranceExpired == "NO") {
                                    vehicleMOIData = model.details
                                    openMOIConfirmBottomSheet()
                                } else {
                                    createError(
                                        findViewById<AppCompatEditText>(R.id.plate_number_value_et),
                                        getString(R.string.your_insurance_is_expired)
                                    )

                                }
                            } else {
                                // A status other than "valid" shows a message specific to this
                                // screen instead of the generic one used by the loaders.
                                createError(
                                    findViewById<AppCompatEditText>(R.id.plate_number_value_et),
                                    getString(R.string.add_veh_error_1)
                                )

                            }
                        }

                        override fun onError(error: String?) {
                            createError(
                                findViewById<AppCompatEditText>(R.id.plate_number_value_et), error
                            )
                        }
                    }, this, true
                )
            )
    }

    /** ****************************   SAVE USER ADDED PLATE DETAILS    ******************************** */
    private fun addUserPlateDetails() {
        // Sends the same plate fields as the lookup, but to getUserPlateDetails. On status "valid"
        // it sets the SAVE result code and closes the screen.
        val request = HashMap<String?, Any?>()
        request["apiToken"] = Paper.book().read("REQUEST_TOKEN", "")
        request["userToken"] = Paper.book().read("USER_TOKEN", "")
        request["sessionId"] = Paper.book().read("SESSION_ID", "")
        request["plateId"] = selectedPlateSourceColor!!.id
        request["plateNo"] = findViewById<AppCompatEditText>(R.id.plate_number_value_et)
            .text.toString()
        request["deviceType"] = "Android"

        AuthRetroInstance
            .apiService
            .getUserPlateDetails(request)
            .enqueue(
                RequestHandler(
                    object : SetOnResponseListener {
                        override fun <T : Any?> onSuccess(response: Response<T>?) {
                            val model: AddVehicleRespModel = Gson().fromJson(
                                response?.body().toString(), AddVehicleRespModel::class.java
                            )
                            // Any other status keeps the screen open with a generic error, so the
                            // user can confirm again.
                            if (model.status == "valid") {
                                val intent = Intent()
                                setResult(
                                    AccidentVehicleListActivity.ADD_ACTIVITY_RESULT_CODE_SAVE,
                                    intent
                                )
                                finish()
                            } else {
                                createError(
                                    findViewById<AppCompatEditText>(R.id.plate_number_value_et),
                                    getString(R.string.something_went_wrong)
                                )

                            }
                        }

                        override fun onError(error: String?) {
                            createError(
                                findViewById<AppCompatEditText>(R.id.plate_number_value_et), error
                            )
                        }
                    }, this, true
                )
            )
    }
}
