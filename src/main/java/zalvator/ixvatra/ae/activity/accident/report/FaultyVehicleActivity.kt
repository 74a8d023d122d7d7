/*
 * Collects one vehicle's details for an accident report and, once a remote lookup accepts the
 * driver licence, stores them and opens the photo screen. The details are the chosen vehicle, the
 * licence number and source, date of birth, nationality, phone, optional email, gender and front
 * and back licence photos. On creation the stored "SELECTED_FAULTY_AGREE" flag picks the title,
 * the background image and the later isLiable value; plate sources then load, and nationalities
 * load only after they succeed. Next runs local validation, then the licence lookup, whose success
 * fills selectedLicenseMOIDetails and calls performNext to write the assembled map and the image
 * map to Paper. A photo from the gallery or camera passes through compression and
 * ImageSaveToSdCard back into onDataSave, which files it under selectedPortionPosition, so that
 * field must still name the slot being filled when the save finishes.
 */
package zalvator.ixvatra.ae.activity.accident.report

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.activity.BaseActivity
import zalvator.ixvatra.ae.activity.accident.bottomsheet.DOBBottomSheetFragment
import zalvator.ixvatra.ae.activity.accident.listener.OnDOBSelectedListener
import zalvator.ixvatra.ae.activity.accident.photo.VehiclePhotoActivity
import zalvator.ixvatra.ae.activity.vehicle.AccidentVehicleListActivity
import zalvator.ixvatra.ae.activity.vehicle.bottomsheet.CountryBottomSheetFragment
import zalvator.ixvatra.ae.activity.vehicle.bottomsheet.PlateSourceBottomSheetFragment
import zalvator.ixvatra.ae.activity.vehicle.listener.OnCountrySelectedListener
import zalvator.ixvatra.ae.activity.vehicle.listener.OnPlateSourceSelectedListener
import zalvator.ixvatra.ae.fragments.DialogImageDetails
import zalvator.ixvatra.ae.fragments.SetOnImageAction
import zalvator.ixvatra.ae.helper.ImageSaveToSdCard
import zalvator.ixvatra.ae.helper.Logger
import zalvator.ixvatra.ae.helper.MarshmallowPermissionHelper
import zalvator.ixvatra.ae.interfaces.Constant
import zalvator.ixvatra.ae.model.CaptureImageModel
import zalvator.ixvatra.ae.model.accident.CountryDataModel
import zalvator.ixvatra.ae.model.accident.CountryRespModel
import zalvator.ixvatra.ae.model.accident.LicenseDetailsDataModel
import zalvator.ixvatra.ae.model.accident.LicenseMOIRespModel
import zalvator.ixvatra.ae.model.vehicle.PlateDetailsMOIDataModel
import zalvator.ixvatra.ae.model.vehicle.PlateSourceDataModel
import zalvator.ixvatra.ae.model.vehicle.PlateSourceRespModel
import zalvator.ixvatra.ae.retrofit.AuthRetroInstance
import zalvator.ixvatra.ae.retrofit.RequestHandler
import zalvator.ixvatra.ae.retrofit.SetOnResponseListener

import android.annotation.SuppressLint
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
import android.util.Patterns
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope

import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.hbb20.CountryCodePicker

import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.format
import id.zelory.compressor.constraint.quality
import id.zelory.compressor.constraint.resolution

import io.paperdb.Paper

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

import kotlinx.coroutines.launch

import retrofit2.Response

class FaultyVehicleActivity : BaseActivity(), OnPlateSourceSelectedListener,
    OnCountrySelectedListener, OnDOBSelectedListener, SetOnImageAction,
    ImageSaveToSdCard.SetOnDataSave {

    /**
     * Holds "unknown" or "known" from the stored flag; it picks the title and background image
     * here and the isLiable value in generateVehicleData. Any other stored value leaves the layout
     * defaults and omits isLiable.
     */
    private var faultyUnknown: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_faulty_vehicle)
        findViewById<ConstraintLayout>(R.id.base_view).requestFocus()

        // A missing key reads as "unknown", so with no stored choice the screen behaves as the
        // unknown case.
        faultyUnknown = Paper.book().read("SELECTED_FAULTY_AGREE", "unknown")

        if (faultyUnknown == "unknown") {
            findViewById<AppCompatTextView>(R.id.title_tv).text =
                getString(R.string.add_veh_detail_1)
            // The background image view is looked up before use, so a layout variant without
            // bg_image does not crash.
            if (findViewById<AppCompatImageView>(R.id.bg_image) != null) {
                findViewById<AppCompatImageView>(R.id.bg_image).setImageResource(R.drawable.ic_report_non_faulty)
            }
        } else if (faultyUnknown == "known") {
            findViewById<AppCompatTextView>(R.id.title_tv).text =
                getString(R.string.faulty_car_details)
            if (findViewById<AppCompatImageView>(R.id.bg_image) != null) {
                findViewById<AppCompatImageView>(R.id.bg_image).setImageResource(R.drawable.ic_report_faulty)
            }
        }
        // Listeners are wired before the first request starts, and getPlateSource also starts the
        // nationality request, so both lists begin loading as soon as the screen opens.
        initViews()
        getPlateSource()
    }

    private fun initViews() {
        findViewById<AppCompatButton>(R.id.next_button).setOnClickListener {
            // && short-circuits, so the image checks and their error only appear once every field
            // passes. The network lookup runs only when both checks succeed.
            if (goForValidation() && validateImages()) {
                getLicenseDetailsFromMoi()
            }
        }

        // The list screen is told this is the faulty slot of an accident; onResume then reads
        // whatever is stored under SELECTED_FAULTY_VEHICLE when the user returns.
        findViewById<AppCompatButton>(R.id.select_car_button).setOnClickListener {
            val intent = Intent(this, AccidentVehicleListActivity::class.java)
            intent.putExtra("type", "acc")
            intent.putExtra("acc_type", "faulty")
            startActivity(intent)
        }

        // Removing the stored key and nulling vehicleDataModel together keeps goForValidation and
        // the next onResume in step. If the key is already absent, nothing changes.
        findViewById<ImageView>(R.id.delete_car_iv).setOnClickListener {
            if (Paper.book().exist("SELECTED_FAULTY_VEHICLE")) {
                Paper.book().delete("SELECTED_FAULTY_VEHICLE")
                vehicleDataModel = null
                findViewById<AppCompatButton>(R.id.select_car_button).visibility = View.VISIBLE
                findViewById<ConstraintLayout>(R.id.selected_car_cl).visibility = View.GONE
            }
        }

        findViewById<ImageButton>(R.id.back_button).setOnClickListener { onBackPressed() }
        findViewById<ConstraintLayout>(R.id.license_source_cl).setOnClickListener { openLicenseSourceBottomSheet() }
        findViewById<ConstraintLayout>(R.id.nationality_cl).setOnClickListener { openCountryBottomSheet() }
        findViewById<ConstraintLayout>(R.id.dob_cl).setOnClickListener { openDOBBottomSheet() }
        // Each licence area tags its view with the same key that the click handler puts in
        // selectedPortionPosition. onImageDelete matches on the tag, while onDataSave matches on
        // the position.
        findViewById<ConstraintLayout>(R.id.license_front_cl)?.setOnClickListener { selectedView = it; selectedView?.tag = "faulty_license_front"; onFrontLicenseClick() }
        findViewById<ConstraintLayout>(R.id.license_back_cl)?.setOnClickListener { selectedView = it; selectedView?.tag = "faulty_license_back"; onBackLicenseClick() }

    }

    /**
     * Builds the string map that performNext stores. It reads vehicleDataModel,
     * selectedLicenseMOIDetails and selectedCountry with !!, so it relies on validation and a
     * valid licence lookup having set all three first.
     */
    private fun generateVehicleData(): HashMap<String, String> {

        val appLanguage = Paper.book().read("appLanguage", "en")

        val map = HashMap<String, String>()
        map["OwnerTcfEnglishName"] = vehicleDataModel!!.data.ownerTcfEnglishName
        map["OwnerTcfArabicName"] = vehicleDataModel!!.data.ownerTcfArabicName
        map["plateNumber"] = vehicleDataModel!!.data.plateInfo.plateNo
        map["plateSourceCode"] = vehicleDataModel!!.data.plateInfo.plateSourceCode.toString()


        val plateColor = vehicleDataModel!!.data.plateInfo.plateColorCode
        val plateKind = vehicleDataModel!!.data.plateInfo.plateKindCode
        // Joins colour code, kind code and source code with pipes; for example, colour 1, kind 2
        // and source 3 give "1|2|3".
        val plateDetails = "$plateColor|$plateKind|${vehicleDataModel!!.data.plateInfo.plateSourceCode}"
        map["plateSourceCodeDetails"] = plateDetails.toString()

        // Gives the English kind and colour descriptions as "kind - colour", for example "Private
        // - White".
        val trfPlateCombinationIdName = "${vehicleDataModel!!.data.plateInfo.plateKindEnglishDesc} - ${vehicleDataModel!!.data.plateInfo.plateColorEnglishDesc}"
        map["trfPlateCombinationIdName"] = trfPlateCombinationIdName


        map["InsurancePolicyNo"] = vehicleDataModel!!.data.insurancePolicyNo
        map["InsuranceCompanyName"] = vehicleDataModel!!.data.insuranceCompanyName
        map["InsuranceExpiryDate"] = vehicleDataModel!!.data.insuranceExpiryDate
        map["InsuranceKindEnglishDesc"] = vehicleDataModel!!.data.insuranceKindEnglishDesc

        // Only "en" selects the English source name; any other stored language, including a
        // missing key that falls back to "en", is handled by the same test.
        if (appLanguage == "en") {
            map["sourceCodeName"] = vehicleDataModel!!.data.plateInfo.plateSourceEnglishDesc
        } else {
            map["sourceCodeName"] = vehicleDataModel!!.data.plateInfo.plateSourceArabicDesc
        }

        // The licence fields come from the lookup response, not from the typed number, so they
        // hold what the lookup returned.
        map["licenseNumber"] = selectedLicenseMOIDetails!!.data.licenseKey.licenseNo
        map["licenseSourceCode"] =
            selectedLicenseMOIDetails!!.data.licenseKey.licenseSourceCode
        map["licenseSourceName"] =
            selectedLicenseMOIDetails!!.data.licenseKey.licenseSourceEnglishDesc

        map["DriverEnglishName"] = selectedLicenseMOIDetails!!.data.driverEnglishName
        map["DriverArabicName"] = selectedLicenseMOIDetails!!.data.driverArabicName
        // The date is read from the text view that onDobSelected fills, not from selectedDOB.
        map["dob"] = findViewById<TextView>(R.id.dob_value_tv).text.toString()
        // Joins the picker's country code digits and the nine-digit local number with no
        // separator; code "44" with "712345678" gives "44712345678".
        map["mobileNumber"] = findViewById<CountryCodePicker>(R.id.getOtp_countryCodePicker).selectedCountryCode + findViewById<AppCompatEditText>(R.id.mobile_number_value_et).text
        // With no gender radio button checked the id is -1, findViewById returns null and an
        // empty gender is stored.
        map["gender"] =
            findViewById<RadioButton>(findViewById<RadioGroup>(R.id.radioGroupGender).checkedRadioButtonId)?.text?.toString() ?: ""
        map["nationalityId"] = selectedCountry!!.nationalityId
        map["nationalityName"] = selectedCountry!!.englishDescription
        map["nationalityArabic"] = selectedCountry!!.arabicDescription
        map["email"] = findViewById<AppCompatEditText>(R.id.email_value_et).text.toString()
        map["notes"] = ""
        // Unknown maps to "false" and known to "true", stored as strings. With any other flag
        // value the key is absent.
        if (faultyUnknown == "unknown") {
            map.put("isLiable", false.toString())
        } else if (faultyUnknown == "known") {
            map.put("isLiable", true.toString())
        }


        return map
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one error shows at a
     * time. The field errors point at the matching view; vehicle and date errors point at the root
     * layout.
     */
    private fun goForValidation(): Boolean {
        if (vehicleDataModel == null) {
            createError(
                findViewById<ConstraintLayout>(R.id.base_view),
                getString(R.string.please_select_vehicle)
            )
            return false
        } else if (findViewById<AppCompatEditText>(R.id.license_number_value_et).text.toString().isEmpty()) {
            createError(
                findViewById<AppCompatEditText>(R.id.license_number_value_et),
                getString(R.string.please_enter_license_no)
            )
            return false
        } else if (selectedPlateSource == null) {
            createError(
                findViewById<AppCompatEditText>(R.id.license_number_value_et),
                getString(R.string.please_enter_license_no)
            )
            return false
        } else if (findViewById<TextView>(R.id.dob_value_tv)?.text!!.isEmpty()) {
            createError(
                findViewById<ConstraintLayout>(R.id.base_view),
                getString(R.string.date_of_birth_not_valid)
            )
            return false
        } else if (selectedCountry == null) {
            createError(
                findViewById<TextView>(R.id.nationality_value_tv), ""
                        + getString(R.string.please_select_nationality_from_drop_down)
            )
            // The number must be exactly nine characters and must not start with 0. "501234567"
            // passes, while "050123456" fails on the leading zero and "50123456" fails on length.
            return false
        } else if (findViewById<AppCompatEditText>(R.id.mobile_number_value_et).text.toString().isEmpty() || findViewById<AppCompatEditText>(R.id.mobile_number_value_et).text.toString().length != 9 || findViewById<AppCompatEditText>(R.id.mobile_number_value_et).text.toString().startsWith(
                "0"
            )
        ) {
            createError(
                findViewById<AppCompatEditText>(R.id.mobile_number_value_et), ""
                        + getString(R.string.please_enter_valid_phone_number)
            )
            return false
        } else if (findViewById<AppCompatEditText>(R.id.email_value_et).text.toString().isNotEmpty() && !Patterns.EMAIL_ADDRESS.matcher(findViewById<AppCompatEditText>(R.id.email_value_et).text.toString()).matches()) {
            createError(
                findViewById<AppCompatEditText>(R.id.email_value_et), ""
                        + getString(R.string.please_enter_valid_emailAddress)
            )
            return false
        } else if (sourceDataList == null || countryDataList == null) {
            Snackbar.make(
                findViewById<ConstraintLayout>(R.id.base_view),
                "" + getString(R.string.something_went_wrong),
                Snackbar.LENGTH_SHORT
            ).show()
            return false
        }
        return true
    }

    /**
     * Requires both slots in images. Slots are added only by onDataSave after a thumbnail decodes,
     * and removed by onImageDelete.
     */
    private fun validateImages(): Boolean {
        when {
            !images.containsKey("faulty_license_front") -> {
                createError(
                    findViewById<ConstraintLayout>(R.id.base_view), ""
                            + getString(R.string.acc_error_please_select_license_front)
                )
                return false
            }
            !images.containsKey("faulty_license_back") -> {
                createError(
                    findViewById<ConstraintLayout>(R.id.base_view),
                    "" + getString(R.string.acc_error_please_select_license_back)
                )
                return false
            }
        }
        return true
    }

    //----------------------------Image Code--------------------------//

    var images = HashMap<String, CaptureImageModel>()
    /**
     * Key of the photo slot currently being filled. It is set on each licence click and read later
     * in onDataSave, after the asynchronous compression and save.
     */
    var selectedPortionPosition = ""
    /**
     * These positions stay at 0 in this class and are passed unchanged into every
     * CaptureImageModel.
     */
    var selectedXposition: Int = 0
    var selectedYposition: Int = 0
    /**
     * Keeps the last clicked licence view; onImageDelete reads its tag to decide which entry and
     * preview to clear.
     */
    var selectedView: View? = null
    /**
     * The thumbnail is cut to half of these sizes, so 200 by 200 gives a 100 by 100 px preview.
     */
    var floatingLayoutHeight = 200
    var floatingLayoutWidth = 200

    /**
     * With a photo already stored for the slot, this shows it in DialogImageDetails, which can
     * call back onImageDelete. Otherwise the picker opens only when the permission helper reports
     * the permissions as held. With request code 201, a later grant reaches
     * onRequestPermissionsResult instead.
     */
    private fun onFrontLicenseClick() {

        selectedPortionPosition = "faulty_license_front"
        Logger.showErrorLog(selectedPortionPosition)
        if (images[selectedPortionPosition] != null) {
            val imageDialog = DialogImageDetails()
            imageDialog.imagePath = images[selectedPortionPosition]?.path
            imageDialog.listener = this
            imageDialog.show(supportFragmentManager, "ShowImage")
        } else {

            if (MarshmallowPermissionHelper.getStorageAndCameraPermission(this, null, this, 201)) {
                showPictureDialog()
            }
        }

    }


    /**
     * Item index 0 is the gallery and index 1 is the camera; the order of the items array must
     * match these branches.
     */
    private fun showPictureDialog() {
        val pictureDialog = AlertDialog.Builder(this)
        pictureDialog.setTitle("Select Action")
        val pictureDialogItems =
            arrayOf("Select photo from gallery", "Capture photo from camera")
        pictureDialog.setItems(pictureDialogItems) { _, which ->
            when (which) {
                0 -> choosePhotoFromGallery()
                1 -> takePhotoFromCamera()
            }
        }
        pictureDialog.show()
    }

    /**
     * The pick result comes back in onActivityResult under GALLERY_PERMISSION_REQUEST_CODE, which
     * must match there.
     */
    private fun choosePhotoFromGallery() {
        val galleryIntent = Intent(
            Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        )

        galleryIntent.type = "image/*"
        startActivityForResult(galleryIntent, Constant.GALLERY_PERMISSION_REQUEST_CODE)
    }

    private fun takePhotoFromCamera() {
        takePhoto(selectedPortionPosition)
    }


    // Backside of License

    private fun onBackLicenseClick() {

        // Mirrors onFrontLicenseClick for the back slot, with the same view-or-capture choice and
        // the same permission request code.
        selectedPortionPosition = "faulty_license_back"
        Logger.showErrorLog(selectedPortionPosition)

        if (images[selectedPortionPosition] != null) {
            val imageDialog = DialogImageDetails()
            imageDialog.imagePath = images[selectedPortionPosition]?.path
            imageDialog.listener = this
            imageDialog.show(supportFragmentManager, "ShowImage")
        } else {

            if (MarshmallowPermissionHelper.getStorageAndCameraPermission(this, null, this, 201)) {
                showPictureDialog()
            }
        }
    }

    /**
     * Removes the entry keyed by the clicked view's tag and resets only the matching preview icon.
     * validateImages will then require that side again.
     */
    override fun onImageDelete() {
        images.remove(selectedView?.tag)
        if (selectedView?.tag.toString().contains("faulty_license_front")) {
            if (findViewById<ImageView>(R.id.driving_license_front_ic_iv) != null) {
                findViewById<ImageView>(R.id.driving_license_front_ic_iv).setImageResource(R.drawable.ic_picture)
            }
        } else if (selectedView?.tag.toString().contains("faulty_license_back")) {
            if (findViewById<ImageView>(R.id.upload_back_iv) != null) {
                findViewById<ImageView>(R.id.upload_back_iv).setImageResource(R.drawable.ic_picture)
            }
        }
    }


    /**
     * Starts the camera only when an app can handle the capture intent and a target file could be
     * created. Otherwise the call does nothing, with no message.
     */
    private fun takePhoto(typeOfPicture: String) {
        Logger.showErrorLog("TYPE OF PICTURE : $typeOfPicture")
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (intent.resolveActivity(packageManager) != null) {
            var photoFile: File? = null
            try {
                photoFile = createImageFile()
            } catch (ex: IOException) {
                // no file, so the camera is not started
            }

            // The authority must equal the one the manifest gives the FileProvider, or
            // getUriForFile throws. The camera writes the full image to this URI instead of
            // returning it in the result intent.
            if (photoFile != null) {
                // getting the file uri
                val photoURI = FileProvider.getUriForFile(
                    this,
                    applicationContext.packageName + ".fileprovider", photoFile
                )
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                // The captured file is found later through actualImageFilePath, not through the
                // result intent.
                startActivityForResult(intent, Constant.CAMERA_PERMISSION_REQUEST_CODE)
            }
        }
    }

    /**
     * Set only by createImageFile; a camera result that arrives before it is set (the activity
     * was recreated while the camera was open) is ignored.
     */
    private lateinit var actualImageFilePath: String

    /**
     * Creates an empty .jpg in the app's external pictures directory, named from "JPEG_", a
     * yyyyMMdd_HHmmss stamp and a random suffix, and records its path for the camera result.
     */
    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an image file name
        @SuppressLint("SimpleDateFormat") val timeStamp =
            SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        val storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val image = File.createTempFile(
            imageFileName, ".jpg", storageDir
        )
        actualImageFilePath = image.absolutePath
        return image
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled or failed results do nothing, so the slot stays empty.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == Constant.GALLERY_PERMISSION_REQUEST_CODE) {
                if (resultCode == Activity.RESULT_OK) {
                    // Get the Uri of the selected file
                    try {
                        // A result without data throws at data!! and the catch swallows it, so the
                        // pick is dropped without a message.
                        val uri: Uri? = data!!.data
                        val filePath = getPath(applicationContext, uri)
                        compressImage(filePath)
                    } catch (ex: NullPointerException) {
                    }
                }
            } else if (requestCode == Constant.CAMERA_PERMISSION_REQUEST_CODE) {
                try {
                    // Compresses the file that takePhoto prepared; the camera writes into it
                    // directly.
                    if (::actualImageFilePath.isInitialized) {
                        compressImage(actualImageFilePath)
                    }
                } catch (ex: NullPointerException) {
                }
            }
        }
    }

    /**
     * Turns a picked content URI into a file path. It first reads the media DATA column and, if
     * that gives nothing, falls back to the cache copy below. The URI and the query cursor are
     * forced non-null, so a null from either throws to the caller.
     */
    private fun getPath(context: Context, uri: Uri?): String {
        // Define the columns you want to retrieve
        val projection = arrayOf(MediaStore.Images.Media.DATA)

        // Query the content resolver to retrieve the image's path
        val cursor: Cursor = context.contentResolver.query(
            uri!!,
            projection,
            null,
            null,
            null
        )!!

        var path: String? = null

        // Only the first row is read; an empty cursor leaves path null and leads to the copy.
        if (cursor.moveToFirst()) {
            val imagePathIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            path = cursor.getString(imagePathIndex)
        }
        // The cursor is closed before any copying, whether or not a row was found.
        cursor.close()

        // With no path in the row, the picked content is copied to a temporary file in the cache
        // directory and the path of that copy is returned.
        if (path == null) {
            val copy = File.createTempFile("PICK_", ".jpg", context.cacheDir)
            context.contentResolver.openInputStream(uri)?.use { input ->
                copy.outputStream().use { input.copyTo(it) }
            }
            path = copy.absolutePath
        }
        return path!!
    }

    /**
     * Called back by ImageSaveToSdCard with the saved path. It decodes a thumbnail and stores the
     * model under selectedPortionPosition only if decoding worked. path!! means a null path throws
     * here.
     */
    override fun onDataSave(path: String?, bitmap: Bitmap?) {

        val model =
            CaptureImageModel(
                selectedXposition,
                selectedYposition, path!!
            )

        // Decodes the full file and crops it to 100 by 100 px from the 200 px layout sizes. A file
        // that cannot be decoded gives null.
        val ThumbImage: Bitmap? = ThumbnailUtils.extractThumbnail(
            BitmapFactory.decodeFile(path),
            floatingLayoutWidth / 2,
            floatingLayoutHeight / 2
        )


        // Returning before the images entry is written means a bad file leaves the slot empty and
        // validateImages keeps failing.
        if (ThumbImage == null) return

        // The slot comes from selectedPortionPosition as it is now; if the user clicked the other
        // side while the save ran, the image is filed under that side.
        images[selectedPortionPosition] = model

        if (selectedPortionPosition.contains("faulty_license_front")) {
            if (findViewById<ImageView>(R.id.driving_license_front_ic_iv) != null) {
                findViewById<ImageView>(R.id.driving_license_front_ic_iv).setImageBitmap(
                    getRoundedCornerBitmap(
                        ThumbImage,
                        15
                    )
                )
            }
        } else if (selectedPortionPosition.contains("faulty_license_back")) {
            if (findViewById<ImageView>(R.id.upload_back_iv) != null) {
                findViewById<ImageView>(R.id.upload_back_iv).setImageBitmap(
                    getRoundedCornerBitmap(
                        ThumbImage,
                        15
                    )
                )
            }
        }
    }

    /**
     * Draws a filled rounded rectangle of the bitmap's size as a mask, then draws the bitmap over
     * it with SRC_IN. Only pixels inside the rounded shape remain and the corners stay
     * transparent. With pixels 15 on the 100 px thumbnail, each corner is cut on a 15 px radius.
     */
    private fun getRoundedCornerBitmap(bitmap: Bitmap, pixels: Int): Bitmap {
        val output = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)

        val color = -0xbdbdbe
        val paint = Paint()
        val rect = Rect(0, 0, bitmap.width, bitmap.height)
        val rectF = RectF(rect)
        val roundPx = pixels.toFloat()

        paint.isAntiAlias = true
        // Clears the new bitmap to fully transparent, so the corners outside the mask stay
        // see-through.
        canvas.drawARGB(0, 0, 0, 0)
        paint.color = color
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint)

        // SRC_IN keeps each source pixel only where the mask was already drawn, which clips the
        // photo to the rounded shape.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmap, rect, rect, paint)

        return output
    }

    /**
     * Compresses off the main thread in the activity's lifecycle scope, so the work is cancelled
     * if the activity is destroyed. The result is then passed to ImageSaveToSdCard, which reports
     * back through onDataSave.
     */
    private fun compressImage(filePath: String) {
        val file = File(filePath)
        lifecycleScope.launch {
            val compressedImageFile = Compressor.compress(
                this@FaultyVehicleActivity,
                file
            ) {
                // The result is capped to 1024 by 1024, re-encoded as JPEG at quality 50, and
                // written to a new file rather than over the source.
                resolution(1024, 1024)
                quality(50)
                format(Bitmap.CompressFormat.JPEG)
            }
            // Deletes the source file after compression only when it is this app's own camera file
            // or temporary copy; a gallery pick is kept.
            if ((::actualImageFilePath.isInitialized && filePath == actualImageFilePath) ||
                file.absoluteFile.parentFile == cacheDir.absoluteFile
            ) {
                file.absoluteFile.delete()
            }
            val compressedPath = compressedImageFile.absolutePath
            // selectedPortionPosition is read here, after compression finishes, not when the pick
            // started.
            ImageSaveToSdCard(
                this@FaultyVehicleActivity, null, compressedPath,
                this@FaultyVehicleActivity, selectedPortionPosition
            ).execute()
        }
    }


    /**
     * Set in onResume from the stored selection and cleared by the delete button. Validation
     * requires it, and generateVehicleData reads its plate, owner and insurance fields.
     */
    private var vehicleDataModel: PlateDetailsMOIDataModel? = null

    /**
     * Runs on every return to this screen. It hides both the button and the card, then shows
     * exactly one of them, so the view always matches the current stored key.
     */
    override fun onResume() {
        super.onResume()
        findViewById<AppCompatButton>(R.id.select_car_button).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.selected_car_cl).visibility = View.GONE

        if (Paper.book().contains("SELECTED_FAULTY_VEHICLE")) {
            // The stored object is cast directly, so a value of another type under this key throws
            // here.
            vehicleDataModel =
                Paper.book()
                    .read("SELECTED_FAULTY_VEHICLE") as PlateDetailsMOIDataModel
            findViewById<ConstraintLayout>(R.id.selected_car_cl).visibility = View.VISIBLE
            findViewById<AppCompatTextView>(R.id.car_name_tv).text =
                vehicleDataModel!!.data.plateInfo.plateNo
            findViewById<AppCompatTextView>(R.id.car_details_tv).text =
                "${vehicleDataModel!!.data.makeEnglishDesc} - ${vehicleDataModel!!.data.modelEnglishDesc}"
        } else {
            findViewById<AppCompatButton>(R.id.select_car_button).visibility = View.VISIBLE
        }

    }

    /**
     * Each sheet field is reassigned every time its sheet opens, and the selection callback
     * dismisses that instance. A callback before the first open would hit an uninitialised
     * lateinit.
     */
    private lateinit var plateSourceBottomSheetFragment: PlateSourceBottomSheetFragment
    /**
     * Filled by getPlateSource and offered in the license source sheet. Null until the request
     * succeeds, in which case the sheet receives null.
     */
    private var sourceDataList: List<PlateSourceDataModel>? = null
    private var selectedPlateSource: PlateSourceDataModel? = null

    private lateinit var countryBottomSheetFragment: CountryBottomSheetFragment
    private var countryDataList: ArrayList<CountryDataModel>? = null
    private var selectedCountry: CountryDataModel? = null

    /**
     * Kept alongside the displayed date, but validation and the stored map read the text view
     * instead.
     */
    private var selectedDOB: String? = null


    private fun openLicenseSourceBottomSheet() {
        // A new sheet is created on each click with the current list, so reopening after the data
        // loads shows the loaded entries.
        plateSourceBottomSheetFragment = PlateSourceBottomSheetFragment(this, sourceDataList)
        plateSourceBottomSheetFragment.show(
            supportFragmentManager,
            plateSourceBottomSheetFragment.tag
        )
    }

    private fun openCountryBottomSheet() {
        countryBottomSheetFragment = CountryBottomSheetFragment(this, countryDataList)
        countryBottomSheetFragment.show(supportFragmentManager, countryBottomSheetFragment.tag)
    }

    private lateinit var dobBottomSheetFragment: DOBBottomSheetFragment

    private fun openDOBBottomSheet() {
        dobBottomSheetFragment = DOBBottomSheetFragment(this)
        dobBottomSheetFragment.show(supportFragmentManager, dobBottomSheetFragment.tag)
    }


    /**
     * The chosen source supplies sourceId for the licence lookup and is also written to Paper
     * under SELECTED_ACC_LICENSE_SOURCE.
     */
    override fun onPlateSourceSelected(source: PlateSourceDataModel) {
        plateSourceBottomSheetFragment.dismiss()
        selectedPlateSource = source
        findViewById<TextView>(R.id.license_source_value_tv).text = source.sourceNameEn
        Paper.book().write("SELECTED_ACC_LICENSE_SOURCE", source)
    }

    /**
     * The chosen nationality's id and names go into the stored map. The object is also written to
     * Paper under SELECTED_ACC_COUNTRY_SOURCE.
     */
    override fun onCountrySelected(source: CountryDataModel) {
        countryBottomSheetFragment.dismiss()
        selectedCountry = source
        findViewById<TextView>(R.id.nationality_value_tv).text = source.englishDescription
        Paper.book().write("SELECTED_ACC_COUNTRY_SOURCE", source)
    }

    override fun onDobSelected(selectedDate: String) {
        dobBottomSheetFragment.dismiss()
        selectedDOB = selectedDate
        findViewById<TextView>(R.id.dob_value_tv).text = selectedDate
    }

    private var selectedLicenseMOIDetails: LicenseDetailsDataModel? = null
    /**
     * Each request sends the stored API token, user token and session id. Missing keys fall back
     * to empty strings, which are sent as they are.
     */
    private fun getPlateSource() {

        val param = HashMap<String, Any>()
        param["apiToken"] = Paper.book().read("REQUEST_TOKEN", "")
        param["userToken"] = Paper.book().read("USER_TOKEN", "")
        param["sessionId"] = Paper.book().read("SESSION_ID", "")
        param["deviceType"] = "Android"
        AuthRetroInstance.getApiService().getPlateSource(param)
            .enqueue(RequestHandler(object : SetOnResponseListener {
                override fun <T> onSuccess(response: Response<T>?) {
                    // The body is turned into a string with toString and parsed again with Gson,
                    // so the parse depends on that string being JSON.
                    val getVehicleListRespModel = Gson().fromJson(
                        response?.body().toString(),
                        PlateSourceRespModel::class.java
                    )
                    // The nationality request starts only on a valid status, so a plate source
                    // failure also leaves countryDataList null and blocks Next.
                    if (getVehicleListRespModel.status == "valid") {
                        getNationalities()
                        sourceDataList = getVehicleListRespModel.data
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

            }, this@FaultyVehicleActivity, false))
    }


    /**
     * Runs only from a valid plate source response; its list is the second one goForValidation
     * requires.
     */
    private fun getNationalities() {

        val param = HashMap<String, Any>()
        param["apiToken"] = Paper.book().read("REQUEST_TOKEN", "")
        param["userToken"] = Paper.book().read("USER_TOKEN", "")
        param["sessionId"] = Paper.book().read("SESSION_ID", "")
        param["deviceType"] = "Android"
        AuthRetroInstance.getApiService().getNationalities(param)
            .enqueue(RequestHandler(object : SetOnResponseListener {
                override fun <T> onSuccess(response: Response<T>?) {
                    val getVehicleListRespModel = Gson().fromJson(
                        response?.body().toString(),
                        CountryRespModel::class.java
                    )

                    if (getVehicleListRespModel.status == "valid") {
                        countryDataList = getVehicleListRespModel.data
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

            }, this@FaultyVehicleActivity, false))
    }

    /**
     * The sourceId comes from the chosen source, which goForValidation has already required, and
     * the typed licence number is sent as it is.
     */
    private fun getLicenseDetailsFromMoi() {

        val param = HashMap<String, Any>()
        param["apiToken"] = Paper.book().read("REQUEST_TOKEN", "")
        param["userToken"] = Paper.book().read("USER_TOKEN", "")
        param["sessionId"] = Paper.book().read("SESSION_ID", "")
        param["sourceId"] = selectedPlateSource!!.sourceId
        param["licenseNo"] = findViewById<AppCompatEditText>(R.id.license_number_value_et).text.toString()
        param["deviceType"] = "Android"
        AuthRetroInstance.getApiService().getLicenseDetailsFromMoi(param)
            .enqueue(RequestHandler(object : SetOnResponseListener {
                override fun <T> onSuccess(response: Response<T>?) {
                    val getVehicleListRespModel = Gson().fromJson(
                        response?.body().toString(),
                        LicenseMOIRespModel::class.java
                    )

                    // Only a valid status stores the licence details and moves on. Any other
                    // status keeps the user here with the invalid licence message.
                    if (getVehicleListRespModel.status == "valid") {
                        selectedLicenseMOIDetails = getVehicleListRespModel.details
                        performNext()
                    } else {
                        createError(
                            findViewById<ConstraintLayout>(R.id.base_view),
                            getString(R.string.acc_error_license_invalid)
                        )
                    }
                }

                override fun onError(error: String?) {
                    createError(findViewById<ConstraintLayout>(R.id.base_view), error)
                }

            }, this@FaultyVehicleActivity, true))
    }

    /**
     * Writes the field map and the current images map to Paper before starting the photo screen.
     * Pressing Next again overwrites both keys with the latest values.
     */
    private fun performNext() {

        Paper.book().write("SELECTED_FAULTY_VEHICLE_DETAILS", generateVehicleData())
        Paper.book().write("SELECTED_FAULTY_VEHICLE_PHOTO", images)
        val intent = Intent(this, VehiclePhotoActivity::class.java)
        intent.putExtra("SCREEN_TYPE", "FAULTY")
        startActivity(intent)
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // 201 is the request code the licence clicks pass to the permission helper. The check
        // reads the live state of every permission the helper lists rather than grantResults, and
        // opens the picker only if all are granted. Otherwise it does nothing, and the user must
        // tap the licence area again.
        if (requestCode == 201) {
            var allPermissionGiven = true
            for (permission in MarshmallowPermissionHelper.permissions()) {
                if (ContextCompat.checkSelfPermission(this@FaultyVehicleActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                    allPermissionGiven = false
                }
            }
            if (allPermissionGiven) {
                showPictureDialog()
            }
        }
    }
}
