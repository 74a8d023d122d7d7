/*
 * Runs a screen where the user types a plate number and picks a plate source, plate code and plate
 * color, then looks the plate up and asks the user to confirm the vehicle it finds. On start it
 * loads the plate sources and selects the one named SHARJAH by itself. Each choice starts the
 * request for the next list: details by sourceId, then colors by sourceId and kindId. Each choice
 * also clears the choices that follow it and is written to Paper storage. The add button checks
 * the fields and sends the vehicle lookup, and on success opens a confirm sheet. Choosing select
 * in that sheet stores the vehicle in Paper and closes the screen.
 */
package zalvator.ixvatra.ae.activity.motorcheck.export

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.activity.BaseActivity
import zalvator.ixvatra.ae.activity.vehicle.AccidentVehicleListActivity
import zalvator.ixvatra.ae.activity.vehicle.bottomsheet.PlateMOIConfirmBottomSheetFragment
import zalvator.ixvatra.ae.activity.vehicle.bottomsheet.PlateSourceColorBottomSheetFragment
import zalvator.ixvatra.ae.activity.vehicle.bottomsheet.PlateSourceDetailBottomSheetFragment
import zalvator.ixvatra.ae.activity.vehicle.listener.OnPlateSourceColorSelectedListener
import zalvator.ixvatra.ae.activity.vehicle.listener.OnPlateSourceDetailSelectedListener
import zalvator.ixvatra.ae.activity.vehicle.listener.OnVehicleConfirmMOIListener
import zalvator.ixvatra.ae.model.mc.MCVehicleDetailsMOIDataModel
import zalvator.ixvatra.ae.model.mc.MCVehicleDetailsMOIRespModel
import zalvator.ixvatra.ae.model.vehicle.AddVehicleRespModel
import zalvator.ixvatra.ae.model.vehicle.PlateSourceColorDataModel
import zalvator.ixvatra.ae.model.vehicle.PlateSourceColorRespModel
import zalvator.ixvatra.ae.model.vehicle.PlateSourceDataModel
import zalvator.ixvatra.ae.model.vehicle.PlateSourceDetailDataModel
import zalvator.ixvatra.ae.model.vehicle.PlateSourceDetailRespModel
import zalvator.ixvatra.ae.model.vehicle.PlateSourceRespModel
import zalvator.ixvatra.ae.retrofit.AuthRetroInstance
import zalvator.ixvatra.ae.retrofit.MCApiServices
import zalvator.ixvatra.ae.retrofit.MCRetroInstance
import zalvator.ixvatra.ae.retrofit.RequestHandler
import zalvator.ixvatra.ae.retrofit.SetOnResponseListener

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.google.gson.Gson

import io.paperdb.Paper

import retrofit2.Response

/**
 * Implements the three listener interfaces so the bottom sheets it opens can call back here with
 * the user's choice or confirmation.
 */
class MCAddVehicleActivity : BaseActivity(),
    OnVehicleConfirmMOIListener,
    OnPlateSourceDetailSelectedListener, OnPlateSourceColorSelectedListener {
    /**
     * Assigned each time the matching open method runs and dismissed in the callbacks, so a
     * callback must not arrive before its sheet has been opened once.
     */
    private lateinit var moiConfirmBottomSheetFragment: PlateMOIConfirmBottomSheetFragment
    private lateinit var plateSourceColorBottomSheetFragment: PlateSourceColorBottomSheetFragment
    private lateinit var plateSourceDetailBottomSheetFragment: PlateSourceDetailBottomSheetFragment
    /**
     * Filled only from API responses and null until then; the detail and color lists are handed to
     * their sheets as they are at open time, so opening a sheet before its response has arrived
     * passes null.
     */
    private var sourceDataList: List<PlateSourceDataModel>? = null
    private var sourceDetailDataList: List<PlateSourceDetailDataModel>? = null
    private var sourceColorDataList: List<PlateSourceColorDataModel>? = null
    /**
     * Set in cascade order source, then detail, then color; the later requests read these with !!,
     * so each one must be set before the request that needs it.
     */
    private var selectedPlateSource: PlateSourceDataModel? = null
    private var selectedPlateSourceColor: PlateSourceColorDataModel? = null
    private var selectedPlateSourceDetail: PlateSourceDetailDataModel? = null
    /**
     * Holds the vehicle from the last successful lookup; onConfirmSelect writes it to storage.
     */
    private var vehicleMOIData: MCVehicleDetailsMOIDataModel? = null
    /**
     * Set to "mc" in onCreate and passed to the confirm sheet.
     */
    private var type: String? = null
    private var accType: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_vehicle)
        type = "mc"
        findViewById<ImageView>(R.id.arrow).visibility = View.GONE
        findViewById<AppCompatTextView>(R.id.disclaimer_tv).visibility = View.GONE
        init()
        // Starts the chain: the plate source response selects a source, which in turn fetches the
        // plate codes.
        getPlateSource()
    }

    private fun init() {
        findViewById<ConstraintLayout>(R.id.emirate_cl).setOnClickListener {
            // The plate source is preselected and cannot be changed here
        }
        // Shows whatever plate code list has arrived so far for the current source.
        findViewById<ConstraintLayout>(R.id.plate_code_cl).setOnClickListener {
            openPlateSourceDetailBottomSheet()
        }


        findViewById<ConstraintLayout>(R.id.plate_color_cl).setOnClickListener {
            openPlateSourceColorBottomSheet()
        }

        // The lookup reads the three selections with !!, so it is only sent after validateField
        // has passed.
        findViewById<AppCompatButton>(R.id.add_car_button).setOnClickListener {
            if (validateField()) {
                getPlateDetailsFromMoi()
            }
        }

        findViewById<ImageButton>(R.id.back_button).setOnClickListener {
            onBackPressed()
        }

    }

    /**
     * Only the first empty field in the when order gets an error and the rest are not checked. For
     * example, with an empty plate number and no color, only the plate field shows an error and
     * false is returned. It checks the shown text, not the selection fields; in this code each
     * text is set together with its selection and cleared when that selection is reset to null.
     */
    private fun validateField(): Boolean {
        val plateLen = findViewById<AppCompatEditText>(R.id.plate_number_value_et).text.toString().length
        when {
            plateLen == 0 -> {
                findViewById<AppCompatEditText>(R.id.plate_number_value_et).error =
                    getString(R.string.please_enter_plate_no)
            }

            findViewById<TextView>(R.id.emirate_value_tv).text.toString().isEmpty() -> {
                findViewById<TextView>(R.id.emirate_value_tv).error =
                    getString(R.string.please_select_a_plate_source)
            }

            findViewById<TextView>(R.id.plate_code_value_tv).text.toString().isEmpty() -> {
                findViewById<TextView>(R.id.plate_code_value_tv).error =
                    getString(R.string.please_select_a_plate_code)
            }

            findViewById<TextView>(R.id.plate_color_value_tv).text.toString().isEmpty() -> {
                findViewById<TextView>(R.id.plate_color_value_tv).error =
                    getString(R.string.please_select_a_plate_color)
            }

            else -> {
                return true
            }
        }
        return false
    }

    /**
     * A new fragment is built on every open, and the field is replaced so the callback dismisses
     * the latest one.
     */
    private fun openPlateSourceDetailBottomSheet() {
        plateSourceDetailBottomSheetFragment =
            PlateSourceDetailBottomSheetFragment(this, sourceDetailDataList)
        plateSourceDetailBottomSheetFragment.show(
            supportFragmentManager,
            plateSourceDetailBottomSheetFragment.tag
        )
    }


    private fun openPlateSourceColorBottomSheet() {
        plateSourceColorBottomSheetFragment =
            PlateSourceColorBottomSheetFragment(this, sourceColorDataList)
        plateSourceColorBottomSheetFragment.show(
            supportFragmentManager,
            plateSourceColorBottomSheetFragment.tag
        )
    }

    /**
     * Opened only after a lookup has succeeded and vehicleMOIData has been set.
     */
    private fun openMOIConfirmBottomSheet() {
        moiConfirmBottomSheetFragment = PlateMOIConfirmBottomSheetFragment(type, this)
        moiConfirmBottomSheetFragment.show(
            supportFragmentManager,
            moiConfirmBottomSheetFragment.tag
        )
    }

    /**
     * Like onConfirmSelectSave and onConfirmNo, this only closes the sheet and keeps the user on
     * this screen.
     */
    override fun onConfirmSave() {
        moiConfirmBottomSheetFragment.dismiss()
    }

    override fun onConfirmSelectSave() {
        moiConfirmBottomSheetFragment.dismiss()
    }

    /**
     * Only this confirm callback keeps the looked-up vehicle and closes the screen; it sets no
     * activity result.
     */
    override fun onConfirmSelect() {
        moiConfirmBottomSheetFragment.dismiss()
        Paper.book().write("MC_EXPORT_SELECTED_OTHER_VEHICLE",vehicleMOIData)
        finish()
    }

    override fun onConfirmNo() {
        moiConfirmBottomSheetFragment.dismiss()
    }

    /**
     * Called from the plate source response rather than from a sheet. selectedPlateSource is
     * assigned before getPlateSourceDetails runs, because that request reads its sourceId.
     */
    fun onPlateSourceSelected(source: PlateSourceDataModel) {

        selectedPlateSource = source
        // The language setting defaults to "en", so only a stored "ar" shows the Arabic name.
        if (Paper.book().read("appLanguage", "en") == "ar") {
            findViewById<TextView>(R.id.emirate_value_tv).text = source.sourceNameAr
        } else {
            findViewById<TextView>(R.id.emirate_value_tv).text = source.sourceNameEn
        }
        Paper.book().write("SELECTED_PLATE_SOURCE", source)


        getPlateSourceDetails()
        // Shows the code row and hides the color row until a code is chosen. It also clears both
        // later choices, so a color picked under an earlier source cannot be sent with the new
        // one.
        findViewById<ConstraintLayout>(R.id.plate_code_cl).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(R.id.plate_color_cl).visibility = View.GONE
        findViewById<TextView>(R.id.plate_code_value_tv).text = ""
        findViewById<TextView>(R.id.plate_color_value_tv).text = ""
        selectedPlateSourceDetail = null
        selectedPlateSourceColor = null
    }

    /**
     * selectedPlateSourceDetail is set before getPlateSourceColor, which reads both it and
     * selectedPlateSource for sourceId and kindId.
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
        getPlateSourceColor()
        findViewById<ConstraintLayout>(R.id.plate_color_cl).visibility = View.VISIBLE
        // Clears any earlier color, because the color list now being fetched belongs to the new
        // code.
        findViewById<TextView>(R.id.plate_color_value_tv).text = ""
        selectedPlateSourceColor = null
    }

    /**
     * This is the last step of the cascade and starts no further request.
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

    //API CALLS
    private fun getPlateSource() {
        // Missing tokens in Paper storage come back as the given default "", so every request here
        // is built the same way even before login values exist.
        val map: MutableMap<String, Any?> = HashMap()
        map["apiToken"] = Paper.book().read("REQUEST_TOKEN", "")!!
        map["userToken"] = Paper.book().read("USER_TOKEN", "")!!
        map["sessionId"] = Paper.book().read("SESSION_ID", "")!!
        map["deviceType"] = "Android"

        AuthRetroInstance.apiService.getPlateSource(
            map
        ).enqueue(
            RequestHandler(
                object : SetOnResponseListener {
                    override fun <T> onSuccess(response: Response<T>?) {
                        // The body is turned into a string and parsed again with Gson, so this
                        // needs the body's toString to yield the response JSON.
                        val data: String = response?.body().toString()
                        val res = Gson().fromJson(data, PlateSourceRespModel::class.java)
                        // The plate list services report success with status "valid"; the vehicle
                        // lookup below expects "success".
                        if (res.status == "valid") {
                            // Takes the first source whose English name matches SHARJAH ignoring
                            // case, so "Sharjah" also matches. It is selected through the same
                            // path as a user choice, which starts the details request.
                            // sourceDataList is stored after that call.
                            val sharjah = res.data!!.firstOrNull { it.sourceNameEn.equals("SHARJAH",true) }
                            onPlateSourceSelected(sharjah!!)
                            sourceDataList = res.data
                        } else {
                            createError(
                                findViewById(R.id.plate_number_value_et),
                                getString(R.string.something_went_wrong)
                            )
                        }
                    }

                    // Every request in this class shows its errors on the plate number field.
                    override fun onError(error: String) {
                        createError(findViewById(R.id.plate_number_value_et), error)
                    }
                },
                this,
                false
            )
        )
    }

    private fun getPlateSourceDetails() {
        val map: MutableMap<String, Any?> = HashMap()
        map["apiToken"] = Paper.book().read("REQUEST_TOKEN", "")!!
        map["userToken"] = Paper.book().read("USER_TOKEN", "")!!
        map["sessionId"] = Paper.book().read("SESSION_ID", "")!!
        // Uses the source selected just before this call in onPlateSourceSelected.
        map["sourceId"] = selectedPlateSource!!.sourceId
        map["deviceType"] = "Android"

        AuthRetroInstance.apiService.getPlateSourceDetails(
            map
        ).enqueue(
            RequestHandler(
                object : SetOnResponseListener {
                    override fun <T> onSuccess(response: Response<T>?) {
                        val data: String = response?.body().toString()
                        val res = Gson().fromJson(data, PlateSourceDetailRespModel::class.java)
                        if (res.status == "valid") {
                            // Replaces the list the code sheet will show the next time it opens.
                            sourceDetailDataList = res.data
                        } else {
                            createError(
                                findViewById(R.id.plate_number_value_et),
                                getString(R.string.something_went_wrong)
                            )
                        }
                    }

                    override fun onError(error: String) {
                        createError(findViewById(R.id.plate_number_value_et), error)
                    }
                },
                this,
                true
            )
        )
    }

    private fun getPlateSourceColor() {
        val map: MutableMap<String, Any?> = HashMap()
        map["apiToken"] = Paper.book().read("REQUEST_TOKEN", "")!!
        map["userToken"] = Paper.book().read("USER_TOKEN", "")!!
        map["sessionId"] = Paper.book().read("SESSION_ID", "")!!
        map["sourceId"] = selectedPlateSource!!.sourceId
        // The kind sent is the id of the chosen plate code.
        map["kindId"] =
            selectedPlateSourceDetail!!.id
        map["deviceType"] = "Android"

        AuthRetroInstance.apiService.getPlateSourceColor(
            map
        ).enqueue(
            RequestHandler(
                object : SetOnResponseListener {
                    override fun <T> onSuccess(response: Response<T>?) {
                        val data: String = response?.body().toString()
                        val res = Gson().fromJson(data, PlateSourceColorRespModel::class.java)
                        if (res.status == "valid") {
                            // Replaces the list the color sheet will show the next time it opens.
                            sourceColorDataList = res.data
                        } else {
                            createError(
                                findViewById(R.id.plate_number_value_et),
                                getString(R.string.something_went_wrong)
                            )
                        }
                    }

                    override fun onError(error: String) {
                        createError(findViewById(R.id.plate_number_value_et), error)
                    }
                },
                this,
                true
            )
        )
    }

    /**
     * Unlike the other requests, this one adds MCApiServices.API_KEY_V2 and goes through
     * MCRetroInstance. plateColor is the color's colorCode, plateKind the code's id and
     * plateSource the sourceId.
     */
    private fun getPlateDetailsFromMoi() {
        val map: MutableMap<String, Any?> = HashMap()
        map["apiToken"] = Paper.book().read("REQUEST_TOKEN", "")!!
        map["apiKey"] = MCApiServices.API_KEY_V2
        map["userToken"] = Paper.book().read("USER_TOKEN", "")!!
        map["sessionId"] = Paper.book().read("SESSION_ID", "")!!
        map["plateNumber"] =
            findViewById<AppCompatEditText>(R.id.plate_number_value_et).text.toString()
        map["plateColor"] =
            selectedPlateSourceColor!!.colorCode
        map["plateKind"] =
            selectedPlateSourceDetail!!.id
        map["plateSource"] =
            selectedPlateSource!!.sourceId
        map["deviceType"] = "Android"

        MCRetroInstance.apiService.getVehicleDetails(
            map
        ).enqueue(
            RequestHandler(
                object : SetOnResponseListener {
                    override fun <T> onSuccess(response: Response<T>?) {
                        val data: String = response?.body().toString()
                        val res = Gson().fromJson(data, MCVehicleDetailsMOIRespModel::class.java)
                        // On success the response model is kept before the sheet opens, so
                        // onConfirmSelect always has this lookup's vehicle.
                        if (res.status == "success") {
                            vehicleMOIData = res.response
                            openMOIConfirmBottomSheet()
                        } else {
                            // Any status other than "success" shows add_veh_error_1 and not the
                            // generic error.
                            createError(
                                findViewById(R.id.plate_number_value_et),
                                getString(R.string.add_veh_error_1)
                            )
                        }
                    }

                    override fun onError(error: String) {
                        createError(findViewById(R.id.plate_number_value_et), error)
                    }
                },
                this,
                true
            )
        )
    }

    /**
     * Sends the chosen color's id as plateId together with the typed plate number. This request
     * goes through AuthRetroInstance, not the MC lookup service.
     */
    private fun addUserPlateDetails() {
        val map: MutableMap<String, Any?> = HashMap()
        map["apiToken"] = Paper.book().read("REQUEST_TOKEN", "")!!
        map["userToken"] = Paper.book().read("USER_TOKEN", "")!!
        map["sessionId"] = Paper.book().read("SESSION_ID", "")!!
        map["plateId"] = selectedPlateSourceColor!!.id
        map["plateNo"] =
            findViewById<AppCompatEditText>(R.id.plate_number_value_et).text.toString()
        map["deviceType"] = "Android"

        AuthRetroInstance.apiService.getUserPlateDetails(
            map
        ).enqueue(
            RequestHandler(
                object : SetOnResponseListener {
                    override fun <T> onSuccess(response: Response<T>?) {
                        val data: String = response?.body().toString()
                        val res = Gson().fromJson(data, AddVehicleRespModel::class.java)
                        if (res.status == "valid") {
                            // The result intent carries no extras, so the caller receives only the
                            // result code ADD_ACTIVITY_RESULT_CODE_SAVE.
                            val intent = Intent()
                            setResult(
                                AccidentVehicleListActivity.ADD_ACTIVITY_RESULT_CODE_SAVE,
                                intent
                            )
                            finish()
                        } else {
                            // A status other than "valid" keeps the screen open and shows the
                            // generic error on the plate field.
                            createError(
                                findViewById(R.id.plate_number_value_et),
                                getString(R.string.something_went_wrong)
                            )
                        }
                    }

                    override fun onError(error: String) {
                        createError(findViewById(R.id.plate_number_value_et), error)
                    }
                },
                this,
                true
            )
        )
    }


}
