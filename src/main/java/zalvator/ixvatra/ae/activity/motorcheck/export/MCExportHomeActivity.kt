/*
 * Drives one form for a vehicle export inspection request, either creating a new request or
 * reworking an existing one. onCreate picks the mode. If a request is stored in Paper under the
 * edit key, its details are loaded from the server and the form is locked except for the parts its
 * status allows; otherwise the vehicle and inspection type catalogue is fetched. Every photo slot
 * and document follows one chain: a click records the target in selectedPortionPosition, a camera,
 * gallery or PDF launcher returns, compressImage or uriToFile stores a copy, and onDataSave or
 * savePDFFile files it under that target. Booking validates, submits or resubmits, then uploads
 * every stored file.
 */
package zalvator.ixvatra.ae.activity.motorcheck.export

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.activity.BaseActivity
import zalvator.ixvatra.ae.activity.motorcheck.adapter.MCSupportingDocumentAdapter
import zalvator.ixvatra.ae.activity.motorcheck.bottomsheet.InspectionTypeBottomSheetFragment
import zalvator.ixvatra.ae.activity.motorcheck.bottomsheet.VehicleTypeBottomSheetFragment
import zalvator.ixvatra.ae.activity.motorcheck.listener.OnRemoteInspectionListener
import zalvator.ixvatra.ae.activity.motorcheck.listener.OnRenewalInspectionTermsListener
import zalvator.ixvatra.ae.activity.motorcheck.listener.OnVehicleSelectedListener
import zalvator.ixvatra.ae.activity.motorcheck.model.SupportDocumentModel
import zalvator.ixvatra.ae.fragments.DialogImageDetails
import zalvator.ixvatra.ae.fragments.SetOnImageAction
import zalvator.ixvatra.ae.fragments.SetOnPaymentDismissListener
import zalvator.ixvatra.ae.helper.Dialogs
import zalvator.ixvatra.ae.helper.ImageSaveToSdCard
import zalvator.ixvatra.ae.helper.MarshmallowPermissionHelper
import zalvator.ixvatra.ae.model.CaptureImageModel
import zalvator.ixvatra.ae.model.accident.AccidentSubmitRespModel
import zalvator.ixvatra.ae.model.login.UserDetailModel
import zalvator.ixvatra.ae.model.mc.MCExportSubmitRespModel
import zalvator.ixvatra.ae.model.mc.MCVehicleDetailsMOIDataModel
import zalvator.ixvatra.ae.model.mc.export.MCExportInspectionTypeData
import zalvator.ixvatra.ae.model.mc.export.MCExportRequestDetailDataModel
import zalvator.ixvatra.ae.model.mc.export.MCExportRequestDetailImagesStatusModel
import zalvator.ixvatra.ae.model.mc.export.MCExportRequestDetailRespModel
import zalvator.ixvatra.ae.model.mc.export.MCExportRequestListDataModel
import zalvator.ixvatra.ae.model.mc.export.MCExportVehicleTypeData
import zalvator.ixvatra.ae.model.mc.export.MCExportVehicleTypeRespModel
import zalvator.ixvatra.ae.retrofit.MCApiServices
import zalvator.ixvatra.ae.retrofit.MCRetroInstance
import zalvator.ixvatra.ae.retrofit.RequestHandler
import zalvator.ixvatra.ae.retrofit.SetOnResponseListener

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson

import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.default

import io.paperdb.Paper

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap

import kotlinx.coroutines.launch

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Response

/**
 * Implements the callback interfaces of the image save helper, the bottom sheets, the image
 * dialog, the terms dialog and the payment dialog, and passes itself as the listener to each.
 * Results therefore come back through the overrides below rather than through return values.
 */
class MCExportHomeActivity : BaseActivity(), ImageSaveToSdCard.SetOnDataSave,
    OnRemoteInspectionListener, OnVehicleSelectedListener, OnRenewalInspectionTermsListener,
    SetOnImageAction, SetOnPaymentDismissListener {
    /**
     * Assigned each time the sheet is opened. onInspectionTypeSelected dismisses it, so that
     * callback must only arrive from a sheet opened through openInspectionTypeSourceBottomSheet.
     */
    private lateinit var inspectionTypeBottomSheetFragment: InspectionTypeBottomSheetFragment
    /**
     * Assigned each time the sheet is opened. onVehicleTypeSelected dismisses it, so it must
     * already be initialised when that callback fires.
     */
    private lateinit var vehicleTypeBottomSheetFragment: VehicleTypeBottomSheetFragment
    /**
     * Created on the first call to loadSupportingDocumentData. After that it is only notified,
     * because it shares supportingDocumentList.
     */
    private var supportingDocumentAdapter: MCSupportingDocumentAdapter?=null
    /**
     * Thumbnail view of the slot last tapped. onDataSave draws the new capture into it and
     * onImageDelete resets it, so a slot click must set it before any photo capture.
     */
    private var selectedValueImageView: ImageView? = null
    /**
     * Server copy of the request being edited, filled by getRequestDetails. It stays null in
     * create mode, which is how the pay button tells whether there is anything to pay.
     */
    private var selectedRequestDetailDataModel: MCExportRequestDetailDataModel? = null
    /**
     * In create mode this is read from Paper in onResume; in edit mode it comes from the request
     * details. The submit and resubmit calls read the plate and chassis values from it.
     */
    private var selectedVehicleDataModel: MCVehicleDetailsMOIDataModel? = null
    /**
     * Set by createImageFile to the file the camera writes into. compressImage compares paths
     * against it so that it deletes only that camera file, never a gallery original.
     */
    private lateinit var actualImageFilePath: String
    private var selectedView: View? = null
    private var selectedVehicleType: MCExportVehicleTypeData? = null
    private var selectedInspectionType: MCExportInspectionTypeData? = null
    /**
     * Catalogue from fetchInspectionTypeList. It is null until that response arrives, and in that
     * case the vehicle type sheet is built with null.
     */
    private var vehicleTypeData: List<MCExportVehicleTypeData>? = null
    /**
     * Index of the supporting document being replaced, or -1 when a new one is added. Every save
     * path that uses it resets it to -1 after writing the row.
     */
    private var updatePosition = -1
    /**
     * Numeric suffix for new document titles, shared by images and PDFs. It only ever grows, so a
     * title such as supporting_document2 is not reused after document 1 is deleted.
     */
    private var supportingDocumentCount = 1
    /**
     * Maps a slot tag to its locally saved capture. It only holds files taken on this screen,
     * never server images, so the validators read a key as a fresh replacement.
     */
    private val selectedImagesListMap = HashMap<String, CaptureImageModel>()
    /**
     * Passed by reference to the adapter, so every change here must be followed by
     * loadSupportingDocumentData or notifyDataSetChanged before it shows on screen.
     */
    private val supportingDocumentList = ArrayList<SupportDocumentModel>()
    /**
     * Target of the next capture: one of the slot tags or supportingDocumentTagName. compressImage
     * and onDataSave read it when the result comes back, so it must be set before any launcher
     * starts.
     */
    private var selectedPortionPosition = ""
    private var isEditMode = false
    private var editRequest: MCExportRequestListDataModel? = null
    /**
     * Minimum vehicle model year for the one inspection code that is checked on booking. It is
     * replaced by the server's validYear once the catalogue loads.
     */
    private var validYear: Int = 2016
    /**
     * Thumbnails are cut to half this value on each side, so 200 gives a 100 by 100 pixel
     * thumbnail.
     */
    private var floatingLayoutWidth: Int = 200
    /**
     * These tags serve three purposes: keys of selectedImagesListMap, titles compared against
     * server image records, and, for documents, the prefix of generated titles.
     */
    private val chassisNumberImageTagName = "chassis_number"
    private val frontImageTagName = "front_side"
    private val rightImageTagName = "right_side"
    private val leftImageTagName = "left_side"
    private val backImageTagName = "back_side"
    private val supportingDocumentTagName = "supporting_document"

    /**
     * Camera result. On RESULT_OK the file made by createImageFile holds the capture and is
     * compressed. The lateinit check stops a result from reading the path before any file has been
     * made.
     */
    private val imageCaptureLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK && ::actualImageFilePath.isInitialized) {
                try {
                    // This progress dialog is hidden in onDataSave once the compressed copy is
                    // stored.
                    showProgressDialog(this)
                    compressImage(actualImageFilePath)
                } catch (ex: NullPointerException) {

                }
            }
        }

    /**
     * PDF result. uriToFile copies the picked content into the document directory and savePDFFile
     * registers it. A missing URI or a failed copy surfaces as a NullPointerException that is
     * caught, so nothing is added.
     */
    private val pdfResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                try {
                    val uri = result.data?.data!!
                    val file = this.applicationContext?.let { uriToFile(it, uri) }
                    val fileSizeInMB = file!!.length() / 1024 / 1024
                    // Hidden again at the end of savePDFFile.
                    showProgressDialog(this)
                    file.let { savePDFFile(it.absolutePath, it.name) }
                } catch (ex: NullPointerException) {

                }
            }
        }

    /**
     * Gallery result. The content URI is turned into a file path through MediaStore and then
     * compressed. That path differs from actualImageFilePath, so compressImage keeps the user's
     * original.
     */
    private val galleryResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                try {
                    val uri = result.data!!.data
                    val file = this.applicationContext?.let { getPath(it, uri) }
                    compressImage(file!!)
                } catch (ex: NullPointerException) {

                }
            }
        }

    /**
     * initViews runs first in both modes, so every listener exists before the edit-mode callbacks
     * change which views are enabled.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mc_export_home)
        initViews()
        // The presence of this Paper key alone decides edit mode. The key is read here but not
        // deleted.
        if (Paper.book().contains("MC_EXPORT_SELECTED_REPORT_EDIT")) {
            isEditMode = true
            editRequest = Paper.book()
                .read<MCExportRequestListDataModel>("MC_EXPORT_SELECTED_REPORT_EDIT")
            getRequestDetails(editRequest!!.requestNumber, editRequest!!.requestToken)
            // Locks the form right away. populateData later re-enables only the parts the request
            // status allows, once the details arrive.
            initiateMode(false)
        } else {
            // Only create mode needs the catalogue. In edit mode the type rows are locked and
            // filled from the request details instead.
            fetchInspectionTypeList()
        }
    }

    /**
     * Hides the vehicle picker and the selector arrows whatever the mode, and sets every input's
     * enabled state to mode. Disabled views do not fire their click listeners, so the slot and
     * selector handlers do nothing until they are re-enabled.
     */
    private fun initiateMode(
        mode: Boolean
    ) {
        findViewById<AppCompatButton>(R.id.select_car_button).visibility = View.GONE
        findViewById<ImageView>(R.id.delete_car_iv).visibility = View.GONE
        findViewById<AppCompatEditText>(R.id.mobile_number_value_et).isEnabled = mode
        findViewById<AppCompatEditText>(R.id.emirate_id_value_et).isEnabled = mode
        findViewById<ConstraintLayout>(R.id.inspection_type_cl).isEnabled = mode
        findViewById<ConstraintLayout>(R.id.vehicle_type_ll).isEnabled = mode
        findViewById<ImageView>(R.id.arrow_1).visibility = View.GONE
        findViewById<ImageView>(R.id.arrow_2).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.chassis_photo_cl).isEnabled = mode
        findViewById<ConstraintLayout>(R.id.front_photo_cl).isEnabled = mode
        findViewById<ConstraintLayout>(R.id.right_photo_cl).isEnabled =
            mode
        findViewById<ConstraintLayout>(R.id.left_photo_cl).isEnabled =
            mode
        findViewById<ConstraintLayout>(R.id.back_photo_cl).isEnabled =
            mode
        findViewById<AppCompatButton>(R.id.select_document_button).isEnabled =
            mode
    }

    /**
     * Wires every click and text listener once. Each photo slot handler sets the slot's tag, its
     * target image view and selectedPortionPosition before calling onImageViewClick, so the later
     * callbacks know which slot the capture belongs to.
     */
    private fun initViews() {
        val chassisPhotoCL = findViewById<ConstraintLayout>(R.id.chassis_photo_cl)
        chassisPhotoCL?.setOnClickListener {
            it.tag = chassisNumberImageTagName
            this.selectedView = it
            this.selectedValueImageView = findViewById(R.id.chassis_photo_uploaded_iv) as ImageView
            this.selectedPortionPosition = chassisNumberImageTagName
            onImageViewClick(chassisNumberImageTagName)
        }
        val frontPhotoCL = findViewById<ConstraintLayout>(R.id.front_photo_cl)
        frontPhotoCL?.setOnClickListener {
            it.tag = frontImageTagName
            this.selectedView = it
            this.selectedValueImageView = findViewById(R.id.front_photo_upload_iv) as ImageView
            this.selectedPortionPosition = frontImageTagName
            onImageViewClick(frontImageTagName)
        }
        val rightPhotoCL = findViewById<ConstraintLayout>(R.id.right_photo_cl)
        rightPhotoCL?.setOnClickListener {
            it.tag = rightImageTagName
            this.selectedView = it
            this.selectedValueImageView = findViewById(R.id.right_photo_upload_iv) as ImageView
            this.selectedPortionPosition = rightImageTagName
            onImageViewClick(rightImageTagName)
        }
        val leftPhotoCL = findViewById<ConstraintLayout>(R.id.left_photo_cl)
        leftPhotoCL?.setOnClickListener {
            it.tag = leftImageTagName
            this.selectedView = it
            this.selectedValueImageView = findViewById(R.id.left_photo_upload_iv) as ImageView
            this.selectedPortionPosition = leftImageTagName
            onImageViewClick(leftImageTagName)
        }
        val backPhotoCL = findViewById<ConstraintLayout>(R.id.back_photo_cl)
        backPhotoCL?.setOnClickListener {
            it.tag = backImageTagName
            this.selectedView = it
            this.selectedValueImageView = findViewById(R.id.back_photo_upload_iv) as ImageView
            this.selectedPortionPosition = backImageTagName
            onImageViewClick(backImageTagName)
        }
        val uploadDocument = findViewById<AppCompatButton>(R.id.select_document_button)
        uploadDocument?.setOnClickListener {
            // This button always adds a new document. Replacing a document goes through
            // onUpdateDocument, which sets the index instead.
            updatePosition = -1
            onAddUpdateDocumentClicked()
        }
        findViewById<ConstraintLayout>(R.id.book_cl).setOnClickListener {
            // Edit mode splits on status. A PENDING request is resubmitted as a new request with
            // all five photos. For any other status the button is shown for (REJECTED, as set in
            // checkReportStatus), only replacements are uploaded to the same request number.
            if (isEditMode) {
                if (selectedRequestDetailDataModel!!.status.equals("PENDING", true)) {
                    if (validateFailedReport()) {
                        resubmitRequest()
                    }
                } else {
                    if (validationRejectedImages()) {
                        updateInspectionImage(editRequest!!.requestNumber)
                    }
                }
            } else {
                // In create mode, once goForValidation passes, one inspection code also requires
                // the vehicle year to reach validYear. With validYear 2016, a 2015 vehicle gets
                // the error dialog and a 2016 vehicle goes to the terms dialog, whose acceptance
                // submits. Every other inspection code submits directly.
                if (goForValidation())
                    if (selectedInspectionType!!.code == "4290c9618f4b3a52601b82d94b9a7869") {
                        // The model year is held as text on the vehicle model and is parsed here
                        // for the comparison.
                        if (selectedVehicleDataModel!!.year.toInt() < validYear) {
                            Dialogs.singleButtonDialog(
                                this,
                                R.string.remote_inspection_year_error,
                                R.string.ok,
                                R.drawable.alert_red,
                                null
                            )
                        } else {
                            showRenewalInspectionTermsDialog()
                        }
                    } else {
                        mcSubmitAppointment()
                    }
            }
        }
        findViewById<ConstraintLayout>(R.id.pay_cl).setOnClickListener {
            // Ignored until the request details have loaded. The button itself is shown only when
            // the server sets isShowPayButton.
            if (selectedRequestDetailDataModel != null)
                showPaymentDialog(
                    selectedRequestDetailDataModel!!.invoiceURL,
                    selectedRequestDetailDataModel!!.requestNumber
                )
        }
        findViewById<ImageButton>(R.id.back_button).setOnClickListener {
            onBackPressed()
        }
        findViewById<AppCompatButton>(R.id.select_car_button).setOnClickListener {
            // The chosen vehicle comes back through Paper, which onResume reads when this screen
            // returns to the front.
            startActivity(Intent(this, MCAddVehicleActivity::class.java))
        }
        findViewById<ImageView>(R.id.delete_car_iv).setOnClickListener {
            // Removes the stored vehicle, so the next onResume shows the picker again, and
            // switches the views back straight away.
            if (Paper.book().contains("MC_EXPORT_SELECTED_OTHER_VEHICLE")) {
                Paper.book().delete("MC_EXPORT_SELECTED_OTHER_VEHICLE")
                findViewById<AppCompatButton>(R.id.select_car_button).visibility = View.VISIBLE
                findViewById<ConstraintLayout>(R.id.selected_car_cl).visibility = View.GONE
                findViewById<ImageView>(R.id.delete_car_iv).visibility = View.GONE
            }
        }
        findViewById<ConstraintLayout>(R.id.vehicle_type_ll).setOnClickListener {
            openVehicleTypeSourceBottomSheet()
        }
        findViewById<ConstraintLayout>(R.id.inspection_type_cl).setOnClickListener {
            openInspectionTypeSourceBottomSheet()
        }
        findViewById<TextView>(R.id.terms_text_view).setOnClickListener {
            TermsDialogFragment.show(supportFragmentManager, "TermsDialogFragment")
        }
        // The watcher formats the Emirates ID as the user types, in groups of 3, 4, 7 and 1
        // digits. When the text reaches length 4, 9 or 17, a dash goes in front of the last
        // character. Typing 1234 gives 123-4, then 123-45678 becomes 123-4567-8, and
        // 123-4567-12345678 becomes 123-4567-1234567-8, the 18 characters goForValidation
        // requires.
        findViewById<AppCompatEditText>(R.id.emirate_id_value_et).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

            // Inserts a dash before the last typed character at the Emirates ID group boundaries
            override fun afterTextChanged(editable: Editable) {
                val str =
                    findViewById<AppCompatEditText>(R.id.emirate_id_value_et).text.toString()
                val length = findViewById<AppCompatEditText>(R.id.emirate_id_value_et).text!!.length
                if (str.endsWith("-") || str.endsWith(" ")) return
                if (length == 4 && editable.toString() !== "-") {
                    // At length 4 the dash is added only if none is present yet, so text such as
                    // 12-3 does not get a second dash.
                    if (!str.contains("-")) {
                        val s = StringBuilder(str).insert(str.length - 1, "-").toString()
                        setText(s)
                    }

                } else if (length == 9 && editable.toString() !== "-") {
                    val s = StringBuilder(str).insert(str.length - 1, "-").toString()
                    setText(s)
                } else if (length == 17 && editable.toString() !== "-") {
                    val s = StringBuilder(str).insert(str.length - 1, "-").toString()
                    setText(s)
                }
            }

            // Detaches the watcher while replacing the text; otherwise the replacement would call
            // afterTextChanged again from inside itself. It then puts the cursor at the end so
            // typing continues after the dash.
            private fun setText(text: String) {
                findViewById<AppCompatEditText>(R.id.emirate_id_value_et).removeTextChangedListener(
                    this
                )
                findViewById<AppCompatEditText>(R.id.emirate_id_value_et).editableText.replace(
                    0,
                    findViewById<AppCompatEditText>(R.id.emirate_id_value_et).text!!.length,
                    text
                )
                findViewById<AppCompatEditText>(R.id.emirate_id_value_et).setSelection(
                    findViewById<AppCompatEditText>(
                        R.id.emirate_id_value_et
                    ).text!!.length
                )
                findViewById<AppCompatEditText>(R.id.emirate_id_value_et).addTextChangedListener(
                    this
                )
            }
        })
        // Swallows the minus key so that dashes are only added by the watcher
        findViewById<AppCompatEditText>(R.id.emirate_id_value_et).setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_MINUS && event.action == KeyEvent.ACTION_DOWN) {
                // Writes the same text back, moves the cursor to the end and returns true, so the
                // key is consumed without any change reaching the field.
                if (findViewById<AppCompatEditText>(R.id.emirate_id_value_et).text!!.isNotEmpty()) {
                    findViewById<AppCompatEditText>(R.id.emirate_id_value_et).setText(
                        findViewById<AppCompatEditText>(
                            R.id.emirate_id_value_et
                        ).text!!.subSequence(
                            0,
                            findViewById<AppCompatEditText>(R.id.emirate_id_value_et).text!!.length
                        )
                            .toString()
                    )
                    findViewById<AppCompatEditText>(R.id.emirate_id_value_et).setSelection(
                        findViewById<AppCompatEditText>(
                            R.id.emirate_id_value_et
                        ).text!!.length
                    )
                }
                true
            } else
                false
        }
    }

    /**
     * Sets selectedPortionPosition first so the next capture goes to the documents list. Request
     * code 201 is handled in onRequestPermissionsResult, which on a grant opens the camera
     * directly rather than this choice dialog.
     */
    private fun onAddUpdateDocumentClicked() {
        selectedPortionPosition = supportingDocumentTagName
        if (MarshmallowPermissionHelper.getStorageAndCameraPermission(this, null, this, 201)) {
            showSelectionDialog()
        }
    }

    /**
     * An occupied slot opens the image dialog, whose delete action comes back through
     * onImageDelete; an empty slot goes to the camera. The dialog's path is looked up with
     * selectedPortionPosition, which the click handler has just set to the same tag.
     */
    private fun onImageViewClick(tag: String) {
        val value = selectedImagesListMap[tag]
        if (value != null) {
            val imageDialog = DialogImageDetails()
            imageDialog.imagePath = selectedImagesListMap[selectedPortionPosition]?.path
            imageDialog.listener = this
            imageDialog.show(supportFragmentManager, "ShowImage")
        } else {
            if (MarshmallowPermissionHelper.getStorageAndCameraPermission(this, null, this, 201)) {
                takePhoto()
            }
        }
    }

    /**
     * A new sheet is built each time it opens, using whatever catalogue is loaded at that moment.
     */
    private fun openVehicleTypeSourceBottomSheet() {
        vehicleTypeBottomSheetFragment =
            VehicleTypeBottomSheetFragment(this, vehicleTypeData)
        vehicleTypeBottomSheetFragment.show(
            supportFragmentManager, vehicleTypeBottomSheetFragment.tag
        )
    }

    /**
     * Changing the vehicle type clears the chosen inspection type, because the inspection choices
     * come from the vehicle type. The label language follows the appLanguage key in Paper: ar and
     * ur pick their own descriptions, and anything else, including the default en, gets the
     * English one.
     */
    override fun onVehicleTypeSelected(selectedVehicleType: MCExportVehicleTypeData) {
        vehicleTypeBottomSheetFragment.dismiss()
        this.selectedVehicleType = selectedVehicleType
        findViewById<ConstraintLayout>(R.id.inspection_type_cl).visibility = View.VISIBLE
        this.selectedInspectionType = null
        findViewById<TextView>(R.id.inspection_type_value_tv).text = ""
        if (Paper.book().read("appLanguage", "en") == "ar")
            findViewById<TextView>(R.id.vehicle_type_value_tv).text =
                selectedVehicleType.vehicleTypeDescAR
        else if (Paper.book().read("appLanguage", "en") == "ur")
            findViewById<TextView>(R.id.vehicle_type_value_tv).text =
                selectedVehicleType.vehicleTypeDescUR
        else
            findViewById<TextView>(R.id.vehicle_type_value_tv).text =
                selectedVehicleType.vehicleTypeDesc
    }

    /**
     * Does nothing until a vehicle type is chosen, because the sheet lists that type's
     * inspectionTypes.
     */
    private fun openInspectionTypeSourceBottomSheet() {
        if (selectedVehicleType == null)
            return
        inspectionTypeBottomSheetFragment =
            InspectionTypeBottomSheetFragment(this, selectedVehicleType!!.inspectionTypes)
        inspectionTypeBottomSheetFragment.show(
            supportFragmentManager, inspectionTypeBottomSheetFragment.tag
        )
    }

    /**
     * Picks the label with the same appLanguage rule as onVehicleTypeSelected.
     */
    override fun onInspectionTypeSelected(selectedInspectionType: MCExportInspectionTypeData) {
        inspectionTypeBottomSheetFragment.dismiss()
        this.selectedInspectionType = selectedInspectionType
        if (Paper.book().read("appLanguage", "en") == "ar")
            findViewById<TextView>(R.id.inspection_type_value_tv).text =
                selectedInspectionType.vehInspectionDescAR
        else if (Paper.book().read("appLanguage", "en") == "ur")
            findViewById<TextView>(R.id.inspection_type_value_tv).text =
                selectedInspectionType.vehInspectionDescUR
        else
            findViewById<TextView>(R.id.inspection_type_value_tv).text =
                selectedInspectionType.vehInspectionDesc
    }

    /**
     * Launches the camera only if some app can handle the capture intent and the target file could
     * be made; otherwise nothing happens and no message is shown. The camera writes through a
     * FileProvider URI, whose authority (packageName plus .fileprovider) has to match the provider
     * declared for the app.
     */
    private fun takePhoto() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (intent.resolveActivity(packageManager!!) != null) {
            var photoFile: File? = null
            try {
                photoFile = createImageFile()
            } catch (ex: IOException) {
            }
            if (photoFile != null) {
                val photoURI = FileProvider.getUriForFile(
                    this,
                    applicationContext.packageName + ".fileprovider",
                    photoFile
                )
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                imageCaptureLauncher.launch(intent)
            }
        }
    }

    /**
     * Besides returning the file, records its path in actualImageFilePath, which both the capture
     * result and compressImage rely on. The name is JPEG_, then a yyyyMMdd_HHmmss timestamp, then
     * an underscore; createTempFile adds its own unique part and .jpg. The file goes in the app's
     * external Pictures directory.
     */
    @Throws(IOException::class)
    private fun createImageFile(): File {
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val directory = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val image: File = File.createTempFile(
            "JPEG_${timeStamp}_",  /* prefix */
            ".jpg",  /* suffix */
            directory  /* directory */
        )
        actualImageFilePath = image.absolutePath
        return image
    }

    /**
     * Runs on the lifecycle scope, so it is cancelled if the activity is destroyed. After
     * compression the uncompressed camera capture is deleted, a gallery original is kept, and only
     * the compressed copy is passed on for saving.
     */
    private fun compressImage(path: String) {
        val actualImage = File(path)
        lifecycleScope.launch {
            // Default compression
            val compressedImageFile = Compressor.compress(
                this@MCExportHomeActivity,
                actualImage
            ) {
                default()
            }
            // Only the camera capture is deleted. A gallery path never equals actualImageFilePath,
            // so the user's original survives.
            if (this@MCExportHomeActivity::actualImageFilePath.isInitialized && path == actualImageFilePath) {
                actualImage.absoluteFile.delete()
            }
            // A replacement document keeps the title of the row it replaces. A new one takes the
            // tag plus the counter: with the counter at 1 the title is supporting_document1 and
            // the counter moves to 2.
            if (selectedPortionPosition == supportingDocumentTagName) {
                val titleName = if (updatePosition != -1) {
                    supportingDocumentList[updatePosition].title
                } else {
                    val name = selectedPortionPosition + supportingDocumentCount
                    supportingDocumentCount++
                    name
                }
                // The helper gets this activity as its save listener, so the stored path comes
                // back through onDataSave. Photo slots pass no title.
                ImageSaveToSdCard(
                    this@MCExportHomeActivity,
                    null, compressedImageFile.getAbsolutePath(),
                    this@MCExportHomeActivity,
                    selectedPortionPosition, titleName
                ).execute()
            } else {
                ImageSaveToSdCard(
                    this@MCExportHomeActivity,
                    null, compressedImageFile.getAbsolutePath(),
                    this@MCExportHomeActivity,
                    selectedPortionPosition
                ).execute()
            }
        }
    }

    /**
     * Relies on selectedPortionPosition still naming the slot whose image dialog was opened. Only
     * the local capture is dropped and the slot icon restored.
     */
    override fun onImageDelete() {
        selectedImagesListMap.remove(selectedPortionPosition)
        selectedValueImageView!!.setImageResource(R.drawable.ic_picture)
    }

    /**
     * Called back by the save helper. A document becomes a pending row that either replaces the
     * row at updatePosition (flagged updated) or is appended. A photo is stored under its slot and
     * shown as a center-cropped square thumbnail with 15-pixel rounded corners.
     */
    override fun onDataSave(path: String?, bitmap: Bitmap?) {
        if (selectedPortionPosition == supportingDocumentTagName) {
            // The document type is the saved file name's text before its first dash.
            val type = File(path).name.split("-")[0]
            val supportDocumentModel = SupportDocumentModel(
                path!!,
                selectedPortionPosition, "pending", type
            )
            if (updatePosition != -1) {
                supportingDocumentList[updatePosition] = supportDocumentModel
                supportingDocumentList[updatePosition].updated = true
                updatePosition = -1
            } else {
                supportingDocumentList.add(supportDocumentModel)
            }
            loadSupportingDocumentData()
        } else {
            selectedImagesListMap[selectedPortionPosition] =
                CaptureImageModel(path!!, selectedPortionPosition)
            // The whole file is decoded before thumbnailing. If it cannot be decoded, bm is null,
            // extractThumbnail also returns null, and the method ends below before any thumbnail
            // is set.
            var bm = BitmapFactory.decodeFile(path);
            bm = ThumbnailUtils.extractThumbnail(
                bm,
                floatingLayoutWidth / 2,
                floatingLayoutWidth / 2
            )
            if (bm == null) return
            selectedValueImageView!!.setImageBitmap(getRoundedCornerBitmap(bm, 15))
        }
        hideProgressDialog()
    }

    /**
     * Checks for resubmitting a PENDING request, which needs all five photos taken again on this
     * screen. The checks run in a fixed order and only the first failure is reported: chassis,
     * front, right, left, back, documents, terms.
     */
    private fun validateFailedReport(): Boolean {
        if (!selectedImagesListMap.containsKey(chassisNumberImageTagName)) {
            createError(
                findViewById<ConstraintLayout>(R.id.base_view),
                getString(R.string.mc_export_chassis_photo_error)
            )
            return false
        }
        if (!selectedImagesListMap.containsKey(frontImageTagName)) {
            createError(findViewById<ConstraintLayout>(R.id.base_view), getString(R.string.mc_export_front_photo_error))
            return false
        }
        if (!selectedImagesListMap.containsKey(rightImageTagName)) {
            createError(findViewById<ConstraintLayout>(R.id.base_view), getString(R.string.mc_export_right_photo_error))
            return false
        }
        if (!selectedImagesListMap.containsKey(leftImageTagName)) {
            createError(findViewById<ConstraintLayout>(R.id.base_view), getString(R.string.mc_export_left_photo_error))
            return false
        }
        if (!selectedImagesListMap.containsKey(backImageTagName)) {
            createError(findViewById<ConstraintLayout>(R.id.base_view), getString(R.string.mc_export_back_photo_error))
            return false
        }
        // In edit mode selectedInspectionType is never set, so the document check is left to the server.
        if (selectedInspectionType?.isSupportDocument == true) {
            if (supportingDocumentList.isEmpty()) {
                createError(
                    findViewById<ConstraintLayout>(R.id.base_view),
                    getString(R.string.mc_export_supporting_document_error)
                )
                return false
            }
        }
        if (!findViewById<CheckBox>(R.id.terms_checkbox).isChecked) {
            createError(
                findViewById<ConstraintLayout>(R.id.base_view), getString(R.string.mc_export_terms_error)
            )
            return false
        }
        return true
    }

    /**
     * Checks for updating a REJECTED request. Each server image marked rejected needs a local
     * replacement under its tag, and at least one supporting document must have action pending,
     * which every locally added document has. A missing document does not stop the method, so if
     * the terms box is also unchecked the terms error is shown after it; both cases return false.
     */
    private fun validationRejectedImages(): Boolean {
        var isSupportingDocumentFound = false
        for (image in (selectedRequestDetailDataModel!!.images!!)) {
            if (image.title == frontImageTagName && image.action == "rejected") {
                if (!selectedImagesListMap.containsKey(frontImageTagName)) {
                    createError(
                        findViewById<ConstraintLayout>(R.id.base_view),
                        getString(R.string.mc_export_front_photo_error)
                    )
                    return false
                }
            }
            if (image.title == rightImageTagName && image.action == "rejected") {
                if (!selectedImagesListMap.containsKey(rightImageTagName)) {
                    createError(
                        findViewById<ConstraintLayout>(R.id.base_view),
                        getString(R.string.mc_export_right_photo_error)
                    )
                    return false
                }
            }
            if (image.title == chassisNumberImageTagName && image.action == "rejected") {
                if (!selectedImagesListMap.containsKey(chassisNumberImageTagName)) {
                    createError(
                        findViewById<ConstraintLayout>(R.id.base_view),
                        getString(R.string.mc_export_chassis_photo_error)
                    )
                    return false
                }
            }
            if (image.title == backImageTagName && image.action == "rejected") {
                if (!selectedImagesListMap.containsKey(backImageTagName)) {
                    createError(
                        findViewById<ConstraintLayout>(R.id.base_view),
                        getString(R.string.mc_export_back_photo_error)
                    )
                    return false
                }
            }
            if (image.title == leftImageTagName && image.action == "rejected") {
                if (!selectedImagesListMap.containsKey(leftImageTagName)) {
                    createError(
                        findViewById<ConstraintLayout>(R.id.base_view),
                        getString(R.string.mc_export_left_photo_error)
                    )
                    return false
                }
            }
        }
        for (supportDocument in supportingDocumentList) {
            if (supportDocument.action == "pending") {
                isSupportingDocumentFound = true
            }
        }
        var isValid = true
        if (!isSupportingDocumentFound) {
            createError(
                findViewById<ConstraintLayout>(R.id.base_view),
                getString(R.string.mc_export_supporting_document_error)
            )
            isValid = false
        }

        if (!findViewById<CheckBox>(R.id.terms_checkbox).isChecked) {
            createError(
                findViewById<ConstraintLayout>(R.id.base_view), getString(R.string.mc_export_terms_error)
            )
            return false
        }
        return isValid
    }

    /**
     * Create-mode checks, in order, stopping at the first failure: vehicle, vehicle type,
     * inspection type, mobile, Emirates ID, the five photos, documents when the inspection type
     * asks for them, and the terms box.
     */
    private fun goForValidation(): Boolean {
        if (selectedVehicleDataModel == null) {
            createError(findViewById<ConstraintLayout>(R.id.base_view), getString(R.string.please_select_vehicle))
            return false
        }
        if (selectedVehicleType == null) {
            createError(
                findViewById<ConstraintLayout>(R.id.base_view), getString(R.string.mc_export_vehicle_type_error)
            )
            return false
        }
        if (selectedInspectionType == null) {
            createError(
                findViewById<ConstraintLayout>(R.id.base_view), getString(R.string.mc_export_inspection_type_error)
            )
            return false
        }
        val mobileNumber =
            findViewById<AppCompatEditText>(R.id.mobile_number_value_et).text.toString()
        // The mobile number is entered without a leading zero and must be exactly 9 characters.
        // 501234567 passes, while 0501234567 fails on both its length and its leading zero. Only
        // the length and the first character are checked, not whether the characters are digits.
        if (mobileNumber.isEmpty() || mobileNumber.length != 9 || mobileNumber.startsWith("0")) {
            createError(
                findViewById<AppCompatEditText>(R.id.mobile_number_value_et),
                getString(R.string.please_enter_valid_phone_number)
            )
            return false
        }
        val emiratesId =
            findViewById<AppCompatEditText>(R.id.emirate_id_value_et).text.toString()
        // 18 is the formatted length including the three dashes the watcher adds, so a 15-digit ID
        // without dashes fails here.
        if (emiratesId.isEmpty() || emiratesId.length != 18) {
            createError(
                findViewById<AppCompatEditText>(R.id.emirate_id_value_et),
                getString(R.string.mc_export_valid_eid_error)
            )
            return false
        }
        if (!selectedImagesListMap.containsKey(chassisNumberImageTagName)) {
            createError(
                findViewById<ConstraintLayout>(R.id.base_view),
                getString(R.string.mc_export_chassis_photo_error)
            )
            return false
        }
        if (!selectedImagesListMap.containsKey(frontImageTagName)) {
            createError(findViewById<ConstraintLayout>(R.id.base_view), getString(R.string.mc_export_front_photo_error))
            return false
        }
        if (!selectedImagesListMap.containsKey(rightImageTagName)) {
            createError(findViewById<ConstraintLayout>(R.id.base_view), getString(R.string.mc_export_right_photo_error))
            return false
        }
        if (!selectedImagesListMap.containsKey(leftImageTagName)) {
            createError(findViewById<ConstraintLayout>(R.id.base_view), getString(R.string.mc_export_left_photo_error))
            return false
        }
        if (!selectedImagesListMap.containsKey(backImageTagName)) {
            createError(findViewById<ConstraintLayout>(R.id.base_view), getString(R.string.mc_export_back_photo_error))
            return false
        }
        if (selectedInspectionType!!.isSupportDocument) {
            if (supportingDocumentList.isEmpty()) {
                createError(
                    findViewById<ConstraintLayout>(R.id.base_view),
                    getString(R.string.mc_export_supporting_document_error)
                )
                return false
            }
        }
        if (!findViewById<CheckBox>(R.id.terms_checkbox).isChecked) {
            createError(
                findViewById<ConstraintLayout>(R.id.base_view), getString(R.string.mc_export_terms_error)
            )
            return false
        }
        return true
    }

    /**
     * Create mode re-reads the stored vehicle each time the screen returns, which is how a choice
     * made in MCAddVehicleActivity reaches this form. A stored value that fails to read or cast is
     * deleted and the picker is shown again.
     */
    override fun onResume() {
        super.onResume()
        if (!isEditMode) {
            // Both views start hidden so that only the branch below decides which one appears.
            findViewById<AppCompatButton>(R.id.select_car_button).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.selected_car_cl).visibility = View.GONE
            if (Paper.book().contains("MC_EXPORT_SELECTED_OTHER_VEHICLE")) {
                try {
                    selectedVehicleDataModel = Paper.book()
                        .read<Any>("MC_EXPORT_SELECTED_OTHER_VEHICLE") as MCVehicleDetailsMOIDataModel
                    populateVehicleData()
                    findViewById<ImageView>(R.id.delete_car_iv).visibility = View.VISIBLE
                } catch (ex: Exception) {
                    findViewById<AppCompatButton>(R.id.select_car_button).visibility = View.VISIBLE
                    Paper.book().delete("MC_EXPORT_SELECTED_OTHER_VEHICLE")
                }
            } else {
                findViewById<AppCompatButton>(R.id.select_car_button).visibility = View.VISIBLE
            }
        }
    }

    /**
     * Shows the vehicle card, with make and model on one line as make - model.
     * selectedVehicleDataModel must already be set.
     */
    private fun populateVehicleData() {
        findViewById<ConstraintLayout>(R.id.selected_car_cl).visibility = View.VISIBLE
        findViewById<AppCompatTextView>(R.id.car_name_tv).text =
            selectedVehicleDataModel!!.plateInfo.plateNo
        findViewById<AppCompatTextView>(R.id.car_details_tv).text =
            selectedVehicleDataModel!!.registrationExpiryDate
        findViewById<AppCompatTextView>(R.id.car_details2_tv).text =
            selectedVehicleDataModel!!.nationalityEnglishDesc
        findViewById<AppCompatTextView>(R.id.car_details3_tv).text =
            selectedVehicleDataModel!!.makeEnglishDesc +
                    " - " + selectedVehicleDataModel!!.modelEnglishDesc
        findViewById<AppCompatTextView>(R.id.car_details8_tv).text =
            selectedVehicleDataModel!!.year
        findViewById<AppCompatTextView>(R.id.car_details4_tv).text =
            selectedVehicleDataModel!!.colorEnglishDesc
        findViewById<AppCompatTextView>(R.id.car_details5_tv).text =
            selectedVehicleDataModel!!.typeEnglishDesc
        findViewById<AppCompatTextView>(R.id.car_details6_tv).text =
            selectedVehicleDataModel!!.engineNo
        findViewById<AppCompatTextView>(R.id.car_details7_tv).text =
            selectedVehicleDataModel!!.chassisNo
    }

    /**
     * Creates the request in two calls. This one sends the form fields, the user and vehicle
     * serialised to JSON by Gson, and the codes of the chosen types. On success,
     * uploadInspectionImages sends the files under the returned request number. The progress
     * dialog stays up across both calls and is hidden on any failure or in the upload callback.
     */
    private fun mcSubmitAppointment() {
        showProgressDialog(this)
        val userDetail = Paper.book().read<Any>("USER_MODEL") as UserDetailModel
        val params: HashMap<String, Any> = HashMap()
        params["apiKey"] = MCApiServices.getAPI_KEY_V2()
        params["userId"] = Paper.book().read("USER_TOKEN", "")
        params["sessionId"] = Paper.book().read("SESSION_ID", "")
        params["vehicleId"] = selectedVehicleDataModel!!.chassisNo
        params["plateNumber"] = selectedVehicleDataModel!!.plateInfo.plateNo
        params["plateSource"] = selectedVehicleDataModel!!.plateInfo.plateSourceCode
        params["plateKind"] = selectedVehicleDataModel!!.plateInfo.plateKindCode
        params["plateColor"] = selectedVehicleDataModel!!.plateInfo.plateColorCode
        params["eid"] = findViewById<AppCompatEditText>(R.id.emirate_id_value_et).text.toString()
        params["userMobile"] =
            findViewById<AppCompatEditText>(R.id.mobile_number_value_et).text.toString()
        params["veh_type_code"] = selectedVehicleType!!.vehicleTypeCode
        params["veh_insp_code"] = selectedInspectionType!!.vehInspectionCode
        params["veh_insp_desc"] = selectedInspectionType!!.vehInspectionDesc
        val gson = Gson()
        val userDetailJson = gson.toJson(userDetail)
        params["userDetails"] = userDetailJson
        params["userName"] = userDetail.firstName + " " + userDetail.lastName
        val vehicleDetailJson = gson.toJson(selectedVehicleDataModel)
        params["vehicleDetails"] = vehicleDetailJson
        params["deviceType"] = "Android"
        MCRetroInstance.getApiService().submitExportRequest(params).enqueue(
            RequestHandler(
                object : SetOnResponseListener {
                    override fun <T> onSuccess(response: Response<T>?) {
                        val gson = Gson()
                        // The body is parsed from its string form, so that string must be the JSON
                        // of the response model.
                        val resp = gson.fromJson(
                            response!!.body().toString(),
                            MCExportSubmitRespModel::class.java
                        )
                        // Only a status of exactly success goes on to the upload; anything else
                        // shows the server's message.
                        if (resp.status == "success") {
                            uploadInspectionImages(resp.requestNumber, resp.paymentLink)
                        } else {
                            hideProgressDialog()
                            Dialogs.singleButtonDialog(
                                this@MCExportHomeActivity,
                                resp.message,
                                R.string.ok,
                                R.drawable.alert_red,
                                null
                            )
                        }
                    }

                    override fun onError(error: String?) {
                        hideProgressDialog()
                        createError(findViewById<ConstraintLayout>(R.id.base_view), error)
                    }
                }, this, false
            )
        )
    }

    /**
     * Same two-step flow as mcSubmitAppointment. The difference is that the vehicle and inspection
     * codes, the file number and the previous request number come from the loaded request details,
     * because the selectors stay locked in edit mode.
     */
    private fun resubmitRequest() {
        showProgressDialog(this)
        val userDetail = Paper.book().read<Any>("USER_MODEL") as UserDetailModel
        val params: HashMap<String, Any> = HashMap()
        params["apiKey"] = MCApiServices.getAPI_KEY_V2()
        params["userId"] = Paper.book().read("USER_TOKEN", "")
        params["sessionId"] = Paper.book().read("SESSION_ID", "")
        params["vehicleId"] = selectedVehicleDataModel!!.chassisNo
        params["plateNumber"] = selectedVehicleDataModel!!.plateInfo.plateNo
        params["plateSource"] = selectedVehicleDataModel!!.plateInfo.plateSourceCode
        params["plateKind"] = selectedVehicleDataModel!!.plateInfo.plateKindCode
        params["plateColor"] = selectedVehicleDataModel!!.plateInfo.plateColorCode
        params["eid"] = findViewById<AppCompatEditText>(R.id.emirate_id_value_et).text.toString()
        params["userMobile"] =
            findViewById<AppCompatEditText>(R.id.mobile_number_value_et).text.toString()
        params["veh_type_code"] = selectedRequestDetailDataModel!!.vehicleType
        params["veh_insp_code"] = selectedRequestDetailDataModel!!.mainTestPurpose
        params["fileNo"] = selectedRequestDetailDataModel!!.fileNumber
        params["veh_insp_desc"] = selectedRequestDetailDataModel!!.mainTestPurposeDesc
        params["previousRequest"] = selectedRequestDetailDataModel!!.requestNumber
        val gson = Gson()
        val userDetailJson = gson.toJson(userDetail)
        params["userDetails"] = userDetailJson
        params["userName"] = userDetail.firstName + " " + userDetail.lastName
        val vehicleDetailJson = gson.toJson(selectedVehicleDataModel)
        params["vehicleDetails"] = vehicleDetailJson
        params["deviceType"] = "Android"
        MCRetroInstance.getApiService().resubmitRequest(params).enqueue(
            RequestHandler(
                object : SetOnResponseListener {
                    override fun <T> onSuccess(response: Response<T>?) {
                        val gson = Gson()
                        val resp = gson.fromJson(
                            response!!.body().toString(),
                            MCExportSubmitRespModel::class.java
                        )
                        if (resp.status == "success") {
                            uploadInspectionImages(resp.requestNumber, resp.paymentLink)
                        } else {
                            hideProgressDialog()
                            Dialogs.singleButtonDialog(
                                this@MCExportHomeActivity,
                                resp.message,
                                R.string.ok,
                                R.drawable.alert_red,
                                null
                            )
                        }
                    }

                    override fun onError(error: String?) {
                        hideProgressDialog()
                        createError(findViewById<ConstraintLayout>(R.id.base_view), error)
                    }
                }, this, false
            )
        )
    }

    /**
     * Sends replacements for a REJECTED request under its existing number. Each local photo in
     * selectedImagesListMap and each document whose action is pending goes as an images[] part
     * named by its file. No new request is created, and success goes straight to the success
     * dialog without payment.
     */
    private fun updateInspectionImage(requestNumber: String) {
        val fileList: MutableList<MultipartBody.Part> = ArrayList()
        for (i in 0 until selectedImagesListMap.size) {
            // Values are taken in the map's iteration order, which a HashMap does not fix; each
            // part is identified by its file name.
            val actualImage = ArrayList(selectedImagesListMap.values)[i]
            val file = File(actualImage.path!!)
            val surveyBody = RequestBody.create(MediaType.parse("image/*"), file)
            val fileToUpload = MultipartBody.Part.createFormData("images[]", file.name, surveyBody)
            fileList.add(fileToUpload)
        }
        for (i in 0 until supportingDocumentList.size) {
            val supportingDocumentModel = supportingDocumentList[i]
            if (supportingDocumentModel.action == "pending") {
                val file = File(supportingDocumentModel.path!!)
                val surveyBody = if (supportingDocumentModel.path!!.endsWith("pdf")) {
                    RequestBody.create(MediaType.parse("application/pdf"), file)
                } else {
                    RequestBody.create(MediaType.parse("image/*"), file)
                }
                val fileToUpload = MultipartBody.Part.createFormData("images[]", file.name, surveyBody)
                fileList.add(fileToUpload)
            }
        }
        // The API key and request number travel as text parts in the same multipart request as the
        // files.
        val apiKey = createPartFromString(MCApiServices.getAPI_KEY_V2())
        val requestNo = createPartFromString(requestNumber)
        val params: HashMap<String, RequestBody> = HashMap()
        params["apiKey"] = apiKey
        params["requestNumber"] = requestNo
        MCRetroInstance.getApiService().updateInspectionImage(params, fileList).enqueue(
            RequestHandler(
                object : SetOnResponseListener {
                    override fun <T> onSuccess(response: Response<T>?) {
                        hideProgressDialog()
                        val gson = Gson()
                        val resp = gson.fromJson(
                            response!!.body().toString(),
                            AccidentSubmitRespModel::class.java
                        )
                        if (resp.status == "success") {
                            showSuccessDialog()
                        } else if (resp.status == "error") {
                            // An error status shows the response field here, while
                            // uploadInspectionImages reads errorMessage from the same model.
                            Snackbar.make(findViewById(R.id.base_view), resp.response, -1)
                                .show()
                        } else {
                            Snackbar.make(
                                findViewById(R.id.base_view),
                                resources.getString(R.string.something_went_wrong),
                                -1
                            ).show()
                        }
                    }

                    override fun onError(error: String?) {
                        hideProgressDialog()
                        Dialogs.singleButtonDialog(
                            this@MCExportHomeActivity,
                            R.string.something_went_wrong,
                            R.string.ok,
                            R.drawable.alert_red,
                            null
                        )
                    }
                }, this, false
            )
        )
    }

    /**
     * Second step of a new or resubmitted request. It builds the same parts as
     * updateInspectionImage. On success it stores the feedback markers in Paper, then opens the
     * payment dialog if the submit response carried a payment link, or the success dialog if it
     * did not.
     */
    private fun uploadInspectionImages(requestNumber: String, paymentLink: String?) {
        val fileList: MutableList<MultipartBody.Part> = ArrayList()
        for (i in 0 until selectedImagesListMap.size) {
            val actualImage = ArrayList(selectedImagesListMap.values)[i]
            val file = File(actualImage.path!!)
            val surveyBody = RequestBody.create(MediaType.parse("image/*"), file)
            val fileToUpload = MultipartBody.Part.createFormData("images[]", file.name, surveyBody)
            fileList.add(fileToUpload)
        }
        for (i in 0 until supportingDocumentList.size) {
            val supportingDocumentModel = supportingDocumentList[i]
            if (supportingDocumentModel.action == "pending") {
                val file = File(supportingDocumentModel.path!!)
                val surveyBody = if (supportingDocumentModel.path!!.endsWith("pdf")) {
                    RequestBody.create(MediaType.parse("application/pdf"), file)
                } else {
                    RequestBody.create(MediaType.parse("image/*"), file)
                }
                val fileToUpload = MultipartBody.Part.createFormData("images[]", file.name, surveyBody)
                fileList.add(fileToUpload)
            }
        }
        val apiKey = createPartFromString(MCApiServices.getAPI_KEY_V2())
        val requestNo = createPartFromString(requestNumber)
        val params: HashMap<String, RequestBody> = HashMap()
        params["apiKey"] = apiKey
        params["requestNumber"] = requestNo
        MCRetroInstance.getApiService().uploadInspectionImages(params, fileList).enqueue(
            RequestHandler(
                object : SetOnResponseListener {
                    override fun <T> onSuccess(response: Response<T>?) {
                        hideProgressDialog()
                        val gson = Gson()
                        val resp = gson.fromJson(
                            response!!.body().toString(),
                            AccidentSubmitRespModel::class.java
                        )
                        if (resp.status == "success") {
                            // Written only after a successful upload, so a failed upload leaves
                            // none of these three keys set for the request.
                            Paper.book().write("FEEDBACK_PENDING", "1")
                            Paper.book().write("FEEDBACK_SELECTED_SERVICE", "6")
                            Paper.book().write("FEEDBACK_SELECTED_REFERENCE", requestNumber)
                            if (paymentLink != null)
                                showPaymentDialog(paymentLink, requestNumber)
                            else
                                showSuccessDialog()
                        } else if (resp.status == "error") {
                            Snackbar.make(findViewById(R.id.base_view), resp.errorMessage, -1)
                                .show()
                        } else {
                            Snackbar.make(
                                findViewById(R.id.base_view),
                                resources.getString(R.string.something_went_wrong),
                                -1
                            ).show()
                        }
                    }

                    override fun onError(error: String?) {
                        hideProgressDialog()
                        Dialogs.singleButtonDialog(
                            this@MCExportHomeActivity,
                            R.string.something_went_wrong,
                            R.string.ok,
                            R.drawable.alert_red,
                            null
                        )
                    }
                }, this, false
            )
        )
    }

    /**
     * Passes the data through fields on a new dialog fragment, so these must be set before show
     * is called.
     */
    private fun showPaymentDialog(paymentLink: String, requestNumber: String) {
        val paymentDialog = MCExportPaymentDialogFragment()
        paymentDialog.requestNumber = requestNumber
        paymentDialog.mobileNumber =
            findViewById<AppCompatEditText>(R.id.mobile_number_value_et).text.toString()
        paymentDialog.paymentUrl = paymentLink
        // However the payment dialog is dismissed, onPaymentDialogDismiss follows with the success
        // dialog.
        paymentDialog.setOnPaymentDismissListener = this
        paymentDialog.show(
            supportFragmentManager, "MCPaymentDialog"
        )
    }

    /**
     * Loads the vehicle types, each with its inspection types, along with the year limit. Until it
     * answers, opening the vehicle type sheet passes a null list.
     */
    private fun fetchInspectionTypeList() {
        val params: HashMap<String, Any> = HashMap()
        params["apiKey"] = MCApiServices.getAPI_KEY_V2()
        params["deviceType"] = "Android"
        MCRetroInstance.getApiService().getInspections(params).enqueue(
            RequestHandler(
                object : SetOnResponseListener {
                    override fun <T> onSuccess(response: Response<T>?) {
                        val gson = Gson()
                        val resp = gson.fromJson(
                            response!!.body().toString(),
                            MCExportVehicleTypeRespModel::class.java
                        )
                        if (resp.status == "success") {
                            vehicleTypeData = resp.data
                            // Replaces the default validYear used by the year check on booking.
                            validYear = resp.validYear.toInt()
                        } else {
                            createError(
                                findViewById<ConstraintLayout>(R.id.base_view),
                                getString(R.string.something_went_wrong)
                            )
                        }
                    }

                    override fun onError(error: String?) {
                        createError(findViewById<ConstraintLayout>(R.id.base_view), error)
                    }
                }, this, true
            )
        )
    }

    /**
     * Draws an opaque rounded rectangle on a transparent canvas of the same size, then paints the
     * bitmap with SRC_IN so it keeps only the pixels inside the rectangle, leaving the corners
     * transparent. Only the alpha of the fill colour affects the result.
     */
    private fun getRoundedCornerBitmap(bitmap: Bitmap, pixels: Int): Bitmap {
        val output = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val color: Long = 0xff424242
        val paint = Paint()
        val rect = Rect(0, 0, bitmap.width, bitmap.height)
        val rectF = RectF(rect)
        val roundPx: Float = pixels.toFloat()
        paint.isAntiAlias = true
        canvas.drawARGB(0, 0, 0, 0)
        paint.color = color.toInt()
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmap, rect, rect, paint)
        return output
    }

    /**
     * Dismissing the payment dialog always leads to the success dialog, which closes the screen
     * when its button is pressed.
     */
    override fun onPaymentDialogDismiss() {
        showSuccessDialog()
    }

    /**
     * Reuses the summary popup layout with this flow's two messages. Its close button dismisses
     * the dialog and finishes the activity.
     */
    private fun showSuccessDialog() {
        val dialogBuilder = AlertDialog.Builder(this)
        val inflater = LayoutInflater.from(this)
        val dialogView = inflater.inflate(R.layout.ax_summary_popup, null)
        (dialogView.findViewById<View>(R.id.recoveryRequestSaved) as TextView).text =
            getString(R.string.mc_export_success_message)
        (dialogView.findViewById<View>(R.id.recoveryNote) as TextView).text =
            getString(R.string.mc_success_message)
        dialogBuilder.setView(dialogView)
        val alertDialog = dialogBuilder.create()
        alertDialog.show()
        val closeBtn = dialogView.findViewById<View>(R.id.closeBtn) as AppCompatButton
        closeBtn.setOnClickListener {
            alertDialog.dismiss()
            finish()
        }
    }

    /**
     * Edit-mode load. On success it stores the details and the vehicle, fills the form, sets the
     * pay and book buttons, and shows the vehicle card. checkReportStatus runs after
     * checkPaymentStatus and overrides its book visibility: for an unpaid PENDING request the book
     * button is hidden and then shown again.
     */
    private fun getRequestDetails(requestNumber: String, requestToken: String) {
        val params: HashMap<String, Any> = HashMap()
        params["apiKey"] = MCApiServices.getAPI_KEY_V2()
        params["requestNumber"] = requestNumber
        params["requestToken"] = requestToken
        params["deviceType"] = "Android"
        MCRetroInstance.getApiService().getRequestDetails(params).enqueue(
            RequestHandler(object : SetOnResponseListener {
                override fun <T> onSuccess(response: Response<T>?) {
                    val gson = Gson()
                    val resp = gson.fromJson(
                        response!!.body().toString(),
                        MCExportRequestDetailRespModel::class.java
                    )
                    if (resp.status == "success") {
                        selectedRequestDetailDataModel = resp.data
                        selectedVehicleDataModel = resp.data.vehicleDetails
                        populateData()
                        checkPaymentStatus()
                        checkReportStatus()
                        populateVehicleData()
                    } else {
                        createError(
                            findViewById<ConstraintLayout>(R.id.base_view),
                            getString(R.string.something_went_wrong)
                        )
                    }
                }

                override fun onError(error: String?) {
                    createError(
                        findViewById<ConstraintLayout>(R.id.base_view), error
                    )
                }
            }, this, true)
        )
    }

    /**
     * The flags are compared as the strings true and false. Any isPaid value other than exactly
     * false shows the book button.
     */
    private fun checkPaymentStatus() {
        if (selectedRequestDetailDataModel!!.isShowPayButton == "true")
            findViewById<ConstraintLayout>(R.id.pay_cl).visibility = View.VISIBLE
        else
            findViewById<ConstraintLayout>(R.id.pay_cl).visibility = View.GONE

        if (selectedRequestDetailDataModel!!.isPaid == "false")
            findViewById<ConstraintLayout>(R.id.book_cl).visibility = View.GONE
        else
            findViewById<ConstraintLayout>(R.id.book_cl).visibility = View.VISIBLE
    }

    /**
     * The status is matched ignoring case. Only PENDING and REJECTED show the book button, the
     * terms row and the reason.
     */
    private fun checkReportStatus() {
        if (selectedRequestDetailDataModel!!.status.equals("PENDING", true) ||
            selectedRequestDetailDataModel!!.status.equals("REJECTED", true)
        ) {
            findViewById<ConstraintLayout>(R.id.book_cl).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.terms_ll).visibility = View.VISIBLE
            findViewById<AppCompatTextView>(R.id.reason_tv).visibility =
                View.VISIBLE
            findViewById<AppCompatTextView>(R.id.reason_header_tv).visibility =
                View.VISIBLE
        } else {
            findViewById<ConstraintLayout>(R.id.book_cl).visibility = View.GONE
            findViewById<LinearLayout>(R.id.terms_ll).visibility = View.GONE
            findViewById<AppCompatTextView>(R.id.reason_tv).visibility =
                View.GONE
            findViewById<AppCompatTextView>(R.id.reason_header_tv).visibility =
                View.GONE
        }
    }

    /**
     * Fills the form from the request details and decides which inputs may change. A PENDING
     * request re-enables every photo slot and the document button and shows none of the server
     * images, because resubmission needs everything again. For any other status, each server image
     * is either shown through Glide or, when its action is rejected, has its slot re-enabled;
     * server documents are listed as well.
     */
    private fun populateData() {
        findViewById<AppCompatTextView>(R.id.book_title_tv).text =
            getString(R.string.mc_export_submit_update)
        findViewById<AppCompatTextView>(R.id.request_status_tv).visibility =
            View.VISIBLE
        findViewById<AppCompatTextView>(R.id.request_number_tv).visibility =
            View.VISIBLE
        findViewById<AppCompatTextView>(R.id.request_number_tv).text =
            selectedRequestDetailDataModel!!.requestNumber
        if (Paper.book().read("appLanguage", "en") == "ar") {
            findViewById<AppCompatTextView>(R.id.request_status_tv).text =
                selectedRequestDetailDataModel!!.statusAR
            findViewById<TextView>(R.id.vehicle_type_value_tv).text =
                selectedRequestDetailDataModel!!.vehicleTypeDescAR
            findViewById<TextView>(R.id.inspection_type_value_tv).text =
                selectedRequestDetailDataModel!!.mainTestPurposeDescAR
        } else if (Paper.book().read("appLanguage", "en") == "ur") {
            findViewById<AppCompatTextView>(R.id.request_status_tv).text =
                selectedRequestDetailDataModel!!.statusUR
            findViewById<TextView>(R.id.vehicle_type_value_tv).text =
                selectedRequestDetailDataModel!!.vehicleTypeDescUR
            findViewById<TextView>(R.id.inspection_type_value_tv).text =
                selectedRequestDetailDataModel!!.mainTestPurposeDescUR
        } else {
            findViewById<AppCompatTextView>(R.id.request_status_tv).text =
                selectedRequestDetailDataModel!!.status
            findViewById<TextView>(R.id.vehicle_type_value_tv).text =
                selectedRequestDetailDataModel!!.vehicleTypeDesc
            findViewById<TextView>(R.id.inspection_type_value_tv).text =
                selectedRequestDetailDataModel!!.mainTestPurposeDesc
        }
        findViewById<AppCompatTextView>(R.id.reason_tv).text =
            selectedRequestDetailDataModel!!.reason
        // Setting these texts runs the Emirates ID watcher once with the full text. An
        // 18-character ID matches none of its lengths and is left unchanged.
        findViewById<AppCompatEditText>(R.id.mobile_number_value_et).text =
            SpannableStringBuilder(selectedRequestDetailDataModel!!.mobile)
        findViewById<AppCompatEditText>(R.id.emirate_id_value_et).text =
            SpannableStringBuilder(selectedRequestDetailDataModel!!.eid)

        findViewById<ConstraintLayout>(R.id.inspection_type_cl).visibility =
            View.VISIBLE
        // REJECTED also re-enables the document button; the photo slots are enabled one at a time
        // below.
        if (selectedRequestDetailDataModel!!.status.equals("rejected", true)) {
            findViewById<AppCompatButton>(R.id.select_document_button).isEnabled = true
        }
        if (selectedRequestDetailDataModel!!.status.equals("PENDING", true)) {
            findViewById<ConstraintLayout>(R.id.front_photo_cl).isEnabled = true
            findViewById<ConstraintLayout>(R.id.right_photo_cl).isEnabled = true
            findViewById<ConstraintLayout>(R.id.chassis_photo_cl).isEnabled = true
            findViewById<ConstraintLayout>(R.id.back_photo_cl).isEnabled = true
            findViewById<AppCompatButton>(R.id.select_document_button).isEnabled = true
            findViewById<ConstraintLayout>(R.id.left_photo_cl).isEnabled =
                true
        } else {
            for (image in (selectedRequestDetailDataModel!!.images!!)) {
                if (image.title == frontImageTagName) {
                    if (image.action == "rejected") {
                        findViewById<ConstraintLayout>(R.id.front_photo_cl).isEnabled = true
                    } else {
                        Glide.with(this)
                            .load(image.imageUrl)
                            .into(findViewById(R.id.front_photo_upload_iv) as ImageView)
                    }
                }
                if (image.title == rightImageTagName) {
                    if (image.action == "rejected") {
                        findViewById<ConstraintLayout>(R.id.right_photo_cl).isEnabled = true
                    } else {
                        Glide.with(this)
                            .load(image.imageUrl)
                            .into(findViewById(R.id.right_photo_upload_iv) as ImageView)
                    }
                }
                if (image.title == chassisNumberImageTagName) {
                    if (image.action == "rejected") {
                        findViewById<ConstraintLayout>(R.id.chassis_photo_cl).isEnabled = true
                    } else {
                        Glide.with(this)
                            .load(image.imageUrl)
                            .into(findViewById(R.id.chassis_photo_uploaded_iv) as ImageView)
                    }
                }
                if (image.title == backImageTagName) {
                    if (image.action == "rejected") {
                        findViewById<ConstraintLayout>(R.id.back_photo_cl).isEnabled = true
                    } else {
                        Glide.with(this)
                            .load(image.imageUrl)
                            .into(findViewById(R.id.back_photo_upload_iv) as ImageView)
                    }
                }
                if (image.title == leftImageTagName) {
                    if (image.action == "rejected") {
                        findViewById<ConstraintLayout>(R.id.left_photo_cl).isEnabled =
                            true
                    } else {
                        Glide.with(this)
                            .load(image.imageUrl)
                            .into(findViewById(R.id.left_photo_upload_iv) as ImageView)
                    }
                }
                // Server documents are listed with their URL as the path and with the server's
                // action. They therefore count toward the pending check in
                // validationRejectedImages only if the server sends pending, and their title also
                // becomes their type.
                if (image.title.startsWith(supportingDocumentTagName)) {
                    supportingDocumentList.add(
                        SupportDocumentModel(
                            image.imageUrl,
                            selectedPortionPosition, image.action, image.title
                        )
                    )
                }
            }
            loadSupportingDocumentData()
        }
    }

    /**
     * Request code 201 comes from both the photo slots and the document button. The camera opens
     * only when every permission from MarshmallowPermissionHelper is granted. For a document this
     * skips the camera, gallery and PDF choice, but selectedPortionPosition was already set, so
     * the capture still goes to the right place.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            201 -> {
                var granted = 1
                for (p in MarshmallowPermissionHelper.permissions()) {
                    val hasPermission: Int =
                        ContextCompat.checkSelfPermission(this, p)
                    if (hasPermission != PackageManager.PERMISSION_GRANTED) {
                        granted = 0
                    }
                }
                if (granted == 1) {
                    takePhoto()
                }
            }
        }
    }

    /**
     * Offered only for supporting documents. Item 0 is the camera, 1 the gallery and 2 a PDF
     * picker, so the order of the options array must match these indices.
     */
    private fun showSelectionDialog() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.select_action)
        val options = arrayOf(getString(R.string.camera), getString(R.string.gallery), getString(R.string.select_pdf))
        builder.setItems(
            options
        ) { dialog, which ->
            when (which) {
                0 -> takePhoto()
                1 -> choosePhotoFromGallery()
                2 -> selectPDFFile()
            }
        }
        builder.show()
    }

    /**
     * Copies the picked content into the common document directory under a generated name and
     * returns that file, or null after any exception. The name is the title, a fixed marker, the
     * current time in milliseconds and .pdf. A replacement keeps its row's title, while a new
     * document takes the tag plus the counter, so the first is supporting_document1 followed by
     * the marker and time, and the counter goes to 2.
     */
    private fun uriToFile(context: Context, uri: Uri): File? {
        val fileName = if (updatePosition != -1) {
            supportingDocumentList[updatePosition].title + "-acmeunit-" + System.currentTimeMillis() + ".pdf"
        } else {
            val name =
                selectedPortionPosition + supportingDocumentCount + "-acmeunit-" + System.currentTimeMillis() + ".pdf"
            supportingDocumentCount++
            name
        }

        val file = File(
            ImageSaveToSdCard.commonDocumentDirPath(), fileName
        )
        try {
            val inputStream = contentResolver.openInputStream(uri)
            val outputStream = FileOutputStream(file)
            val buffer = ByteArray(1024)
            var bytesRead: Int
            if (inputStream != null) {
                // Copies in 1024-byte chunks until read reports no more bytes.
                while (inputStream.read(buffer).also { bytesRead = it } > 0) {
                    outputStream.write(buffer, 0, bytesRead)
                }
                inputStream.close()
            }
            outputStream.close()
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
        return file
    }

    /**
     * Registers the copied PDF as a pending document. Its type is the name before the first dash,
     * which, given the naming in uriToFile, is the title (for example supporting_document1).
     * Replacing and appending follow the same rule as in onDataSave.
     */
    private fun savePDFFile(path: String, fileName: String) {
        val type = fileName.split("-")
        val supportDocumentModel =
            SupportDocumentModel(path, selectedPortionPosition, "pending", fileName.split("-")[0])
        if (updatePosition != -1) {
            supportingDocumentList[updatePosition] = supportDocumentModel
            supportingDocumentList[updatePosition].updated = true
            updatePosition = -1
        } else {
            supportingDocumentList.add(supportDocumentModel)
        }
        hideProgressDialog()
        loadSupportingDocumentData()
    }

    /**
     * The first call sets up the list with a linear layout manager and the adapter and makes it
     * visible. Later calls only notify, because the adapter holds this same list.
     */
    private fun loadSupportingDocumentData() {
        if (supportingDocumentAdapter == null) {
            findViewById<RecyclerView>(R.id.mc_supporting_docs_rv).layoutManager =
                LinearLayoutManager(this)
            supportingDocumentAdapter = MCSupportingDocumentAdapter(
                supportingDocumentList, this, this
            )
            findViewById<RecyclerView>(R.id.mc_supporting_docs_rv).adapter =
                supportingDocumentAdapter
            findViewById<RecyclerView>(R.id.mc_supporting_docs_rv).visibility =
                View.VISIBLE
        } else {
            supportingDocumentAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Any app that returns content of type application/pdf can answer; the result goes to
     * pdfResult.
     */
    private fun selectPDFFile() {
        val intent = Intent()
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        intent.action = Intent.ACTION_GET_CONTENT
        intent.type = "application/pdf"
        pdfResult.launch(intent)
    }

    /**
     * Picks from the shared external image collection; the result goes to galleryResult.
     */
    private fun choosePhotoFromGallery() {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        intent.type = "image/*"
        galleryResult.launch(intent)
    }

    /**
     * Looks up the DATA column for the picked image and returns the first row's value. With no
     * row, it returns the text Not found.
     */
    private fun getPath(context: Context, uri: Uri?): String {
        var result: String? = null
        val proj = arrayOf(MediaStore.Images.Media.DATA)
        val cursor: Cursor = context.contentResolver.query(uri!!, proj, null, null, null)!!
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                val columnIndex = cursor.getColumnIndexOrThrow(proj[0])
                result = cursor.getString(columnIndex)
            }
            cursor.close()
        }
        if (result == null) {
            result = "Not found"
        }
        return result
    }

    /**
     * Asks for confirmation, then removes the row from the local list only; no server call is
     * made. An IllegalStateException from notifying the adapter is ignored, and the row stays
     * removed from the list.
     */
    override fun onDeleteDocument(position: Int) {
        Dialogs.showTwoButtonDialog(
            this,
            R.string.are_you_sure_you_want_to_delete_document,
            R.string.yes,
            R.string.no,
            R.drawable.alert_red,
            object : Dialogs.Companion.PositiveNegativeClickListener {
                override fun onPositiveButtonClick() {
                    try {
                        supportingDocumentList.removeAt(position)
                        supportingDocumentAdapter!!.notifyDataSetChanged()
                    } catch (ex: IllegalStateException) {

                    }
                }

                override fun onNegativeButtonClick() {
                }

            })
    }

    /**
     * The path is a local file for documents added here and a server URL for documents loaded in
     * populateData.
     */
    override fun onViewDocument(position: Int) {
        showPDFDialog(supportingDocumentList[position].path)
    }

    /**
     * Reuses the add flow with a target index. Whichever save path finishes overwrites that row,
     * keeps its title and resets the index.
     */
    override fun onUpdateDocument(position: Int) {
        updatePosition = position
        onAddUpdateDocumentClicked()
    }

    /**
     * The tag lookup stops a second tap from stacking another copy of the dialog.
     */
    private fun showPDFDialog(url: String) {
        if (supportFragmentManager.findFragmentByTag("MCExportPDFDialogFragment") == null) {
            val pdfDialog = MCExportPDFDialogFragment()
            pdfDialog.url = url
            pdfDialog.show(supportFragmentManager, "MCExportPDFDialogFragment")
        }
    }

    /**
     * Shown at most once at a time; accepting calls back into onAcceptTerms.
     */
    private fun showRenewalInspectionTermsDialog() {
        if (supportFragmentManager.findFragmentByTag("MCRenewalInspectionAcceptFragment") == null) {
            val termsDialog = MCRenewalInspectionAcceptFragment()
            termsDialog.listener = this
            termsDialog.show(
                supportFragmentManager,
                "MCRenewalInspectionAcceptFragment"
            )
        }
    }

    /**
     * Validation and the year check both passed before the terms dialog was shown, so accepting
     * submits directly.
     */
    override fun onAcceptTerms() {
        mcSubmitAppointment()
    }

    /**
     * Closing without accepting leaves the form as it is.
     */
    override fun onCloseTermsDialog() {
    }
}
