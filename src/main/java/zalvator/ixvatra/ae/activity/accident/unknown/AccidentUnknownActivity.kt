/*
 * Collects an accident report where the other party is unknown, then uploads it and moves on to
 * payment. On create it fetches the plate source list and, only after that succeeds, the
 * nationality list; both lists feed the bottom sheets, and validation blocks submission until both
 * have arrived. The vehicle and location are chosen in other screens, which leave their results in
 * Paper storage; onResume reads them back. Each photo tile runs onImageClick, then a gallery or
 * camera pick, then compressImage and ImageSaveToSdCard, whose onDataSave callback stores the
 * photo in images under selectedPortionPosition. The next button runs goForValidation, then
 * validateImages, then the license lookup, whose success alone calls submitToServer.
 */
package zalvator.ixvatra.ae.activity.accident.unknown

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.activity.BaseActivity
import zalvator.ixvatra.ae.activity.accident.AccidentPayActivity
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
import zalvator.ixvatra.ae.helper.AppUtilities
import zalvator.ixvatra.ae.helper.Dialogs
import zalvator.ixvatra.ae.helper.ImageSaveToSdCard
import zalvator.ixvatra.ae.helper.Logger
import zalvator.ixvatra.ae.helper.MarshmallowPermissionHelper
import zalvator.ixvatra.ae.interfaces.Constant
import zalvator.ixvatra.ae.model.CaptureImageModel
import zalvator.ixvatra.ae.model.accident.AccidentSubmitRespModel
import zalvator.ixvatra.ae.model.accident.CountryDataModel
import zalvator.ixvatra.ae.model.accident.CountryRespModel
import zalvator.ixvatra.ae.model.accident.LicenseDetailsDataModel
import zalvator.ixvatra.ae.model.accident.LicenseMOIRespModel
import zalvator.ixvatra.ae.model.vehicle.PlateDetailsMOIDataModel
import zalvator.ixvatra.ae.model.vehicle.PlateSourceDataModel
import zalvator.ixvatra.ae.model.vehicle.PlateSourceRespModel
import zalvator.ixvatra.ae.retrofit.AuthRetroInstance
import zalvator.ixvatra.ae.retrofit.RequestHandler
import zalvator.ixvatra.ae.retrofit.RetroInstance
import zalvator.ixvatra.ae.retrofit.SetOnResponseListener
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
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
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.model.LatLng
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
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import kotlinx.coroutines.launch
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Response

/**
 * Implements these listeners so that the three bottom sheets, the image detail dialog and
 * ImageSaveToSdCard, which all receive this activity as their listener, can call back into it.
 */
class AccidentUnknownActivity : BaseActivity(),
    OnPlateSourceSelectedListener,
    OnCountrySelectedListener,
    OnDOBSelectedListener,
    SetOnImageAction,
    ImageSaveToSdCard.SetOnDataSave {

    /**
     * Although typed as a plate source, this holds the license source picked in the sheet opened
     * from license_source_cl. Its sourceId is sent as sourceId in getLicenseDetailsFromMoi.
     */
    private var selectedPlateSource: PlateSourceDataModel? = null
    private var selectedDOB: String? = null
    private var selectedCountry: CountryDataModel? = null
    /**
     * Filled only by a valid license lookup response, just before submitToServer runs.
     * generateVehicleData dereferences it with !!, so submitToServer must not be reached by any
     * other path.
     */
    private var selectedLicenseMOIDetails: LicenseDetailsDataModel? = null
    /**
     * Both lists stay null until their requests succeed. A sheet opened earlier receives null, and
     * goForValidation refuses to continue while either list is null.
     */
    private var sourceDataList: List<PlateSourceDataModel>? = null
    private var countryDataList: ArrayList<CountryDataModel>? = null
    /**
     * These lateinit fragments are assigned in the open*BottomSheet methods. The selection
     * callbacks call dismiss on them, so a callback must only arrive after the matching sheet was
     * opened, or the access throws.
     */
    private lateinit var plateSourceBottomSheetFragment: PlateSourceBottomSheetFragment
    private lateinit var countryBottomSheetFragment: CountryBottomSheetFragment
    private lateinit var dobBottomSheetFragment: DOBBottomSheetFragment
    /**
     * Read from the Paper key SELECTED_ACC_UNKNOWN_VEHICLE in onResume and cleared by the delete
     * icon. While it is null, goForValidation stops at the first check.
     */
    private var vehicleDataModel: PlateDetailsMOIDataModel? = null
    /**
     * Set only by vehiclePhotoRequestLauncher. validateImages requires it to be true.
     */
    var isDamageSelected = false

    /**
     * mapArray gets an empty list here and is rebuilt in submitToServer. getPlateSource starts the
     * chained fetch of plate sources and then nationalities.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_accident_unknown)
        mapArray = ArrayList<HashMap<String, String>>()
        initViews()
        getPlateSource()
    }

    private fun initViews() {
        // Damage photos are taken in VehiclePhotoActivity. Its result comes back through
        // vehiclePhotoRequestLauncher, which merges the photos into images.
        findViewById<ConstraintLayout>(R.id.vehicle_damage_cl).setOnClickListener {
            val intent = Intent(this, VehiclePhotoActivity::class.java).apply {
                putExtra("SCREEN_TYPE", "UNKNOWN")
            }
            vehiclePhotoRequestLauncher.launch(intent)
        }
        // No result is read from this launch. UnknownLocationActivity is expected to leave
        // SELECTED_UNKNOWN_LOCATION and SELECTED_UNKNOWN_LOCATION_TEXT in Paper, and onResume
        // shows the text when this screen returns.
        findViewById<ConstraintLayout>(R.id.select_location_cl).setOnClickListener {
            val intent = Intent(this, UnknownLocationActivity::class.java)
            startActivity(intent);
        }
        // The chosen vehicle comes back through the Paper key SELECTED_ACC_UNKNOWN_VEHICLE, which
        // onResume reads when this activity is shown again.
        findViewById<AppCompatButton>(R.id.select_car_button).setOnClickListener {
            val intent = Intent(this, AccidentVehicleListActivity::class.java).apply {
                putExtra("type", "acc")
                putExtra("acc_type", "unknown")
            }
            startActivity(intent)
        }
        // Removes the stored vehicle and clears the field, so the next onResume does not reload
        // it. It also swaps back to the select button, so the user can pick a vehicle again.
        findViewById<ImageView>(R.id.delete_car_iv).setOnClickListener {
            if (Paper.book().contains("SELECTED_ACC_UNKNOWN_VEHICLE")) {
                Paper.book().delete("SELECTED_ACC_UNKNOWN_VEHICLE")
                vehicleDataModel = null
                findViewById<AppCompatButton>(R.id.select_car_button).visibility = View.VISIBLE
                findViewById<ConstraintLayout>(R.id.selected_car_cl).visibility = View.GONE
            }
        }
        findViewById<AppCompatButton>(R.id.next_button).setOnClickListener {
            // Field checks run before image checks, and && stops at the first failure, so only one
            // error shows at a time. The license lookup runs only when both checks pass.
            if (goForValidation() && validateImages()) {
                getLicenseDetailsFromMoi()
            }
        }
        findViewById<ImageButton>(R.id.back_button).setOnClickListener {
            onBackPressed()
        }
        findViewById<ConstraintLayout>(R.id.license_source_cl).setOnClickListener {
            openLicenseSourceBottomSheet()
        }
        findViewById<ConstraintLayout>(R.id.nationality_cl).setOnClickListener {
            openCountryBottomSheet()
        }
        findViewById<ConstraintLayout>(R.id.dob_cl).setOnClickListener {
            openDOBBottomSheet()
        }

        // Each tile stores its key both as the view tag and in selectedView, and passes the same
        // key to onImageClick. onImageDelete removes the entry by the tag, and onDataSave stores
        // the photo under the key, so the three must agree.
        findViewById<ConstraintLayout>(R.id.license_front_cl)
            ?.setOnClickListener {
                it.tag = "unknown-license-front"
                selectedView = it
                onImageClick("unknown-license-front")
            }

        findViewById<ConstraintLayout>(R.id.license_back_cl)
            ?.setOnClickListener {
                it.tag = "unknown-license-back"
                selectedView = it
                onImageClick("unknown-license-back")
            }

        findViewById<ConstraintLayout>(R.id.vehicle_front_cl)
            ?.setOnClickListener {
                it.tag = "unknown-vehicle-front"
                selectedView = it
                onImageClick("unknown-vehicle-front")
            }

        findViewById<ConstraintLayout>(R.id.vehicle_back_cl)
            ?.setOnClickListener {
                it.tag = "unknown-vehicle-back"
                selectedView = it
                onImageClick("unknown-vehicle-back")
            }

        // The plate photo can be taken like the others, but validateImages does not require it.
        findViewById<ConstraintLayout>(R.id.vehicle_plate_cl)
            ?.setOnClickListener {
                it.tag = "unknown-vehicle-plate"
                selectedView = it
                onImageClick("unknown-vehicle-plate")
            }
    }

    /**
     * Checks the required photos in a fixed order and reports only the first missing one. For
     * example, with both license photos present but no vehicle front, the error is anchored on
     * vehicle_front_cl and the method returns false. The plate photo is never checked, and the
     * damage step counts only through isDamageSelected.
     */
    private fun validateImages(): Boolean {
        if (!images.containsKey("unknown-license-front")) {
            (createError(
                findViewById<ConstraintLayout>(R.id.license_front_cl),
                getString(R.string.acc_error_please_select_license_front)
            ))
            return false
        } else if (!images.containsKey("unknown-license-back")) {
            (createError(
                findViewById<ConstraintLayout>(R.id.license_back_cl),
                getString(R.string.acc_error_please_select_license_back)
            ))
            return false
        } else if (!images.containsKey("unknown-vehicle-front")) {
            (createError(
                findViewById<ConstraintLayout>(R.id.vehicle_front_cl),
                getString(R.string.acc_error_please_select_vehicle_front)
            ))
            return false
        } else if (!images.containsKey("unknown-vehicle-back")) {
            (createError(
                findViewById<ConstraintLayout>(R.id.vehicle_back_cl),
                getString(R.string.acc_error_please_select_vehicle_back)
            ))
            return false
        } else if (!isDamageSelected) {
            (createError(
                findViewById<ConstraintLayout>(R.id.vehicle_damage_cl),
                getString(R.string.acc_error_please_select_damage)
            ))
            return false
        } else {
            return true
        }
    }

    /**
     * Checks the form top to bottom and returns false at the first failure. Field errors are
     * anchored on the offending view through createError; the location and list checks use a
     * Snackbar instead.
     */
    private fun goForValidation(): Boolean {
        if (vehicleDataModel == null) {
            createError(
                findViewById<ConstraintLayout>(R.id.base_view),
                getString(R.string.please_select_vehicle)
            )
            return false
        }

        if (findViewById<AppCompatEditText>(R.id.license_number_value_et).text.toString().isEmpty()) {
            createError(
                findViewById<AppCompatEditText>(R.id.license_number_value_et),
                getString(R.string.please_enter_license_no)
            )
            return false
        }
        // The missing license source error is anchored on the license number field, since the
        // source is chosen from a sheet rather than typed.
        if (selectedPlateSource == null) {
            createError(
                findViewById<AppCompatEditText>(R.id.license_number_value_et),
                getString(R.string.acc_error_please_select_license_source)
            )
            return false
        }
        // The date of birth is judged by the text that onDobSelected writes into dob_value_tv, not
        // by selectedDOB.
        if (findViewById<TextView>(R.id.dob_value_tv)?.text!!.isEmpty()) {
            createError(
                findViewById<TextView>(R.id.dob_value_tv),
                getString(R.string.date_of_birth_not_valid)
            )
            return false
        }
        if (selectedCountry == null) {
            createError(
                findViewById<TextView>(R.id.nationality_value_tv),
                getString(R.string.please_select_nationality_from_drop_down)
            )
            return false
        }
        val strMobileNumber = findViewById<AppCompatEditText>(R.id.mobile_number_value_et).text.toString()
        // Accepts exactly nine characters that do not start with 0. For example, "501234567"
        // passes, while "0501234567" fails on both length and the leading zero. The country code
        // is added later in generateVehicleData.
        if (strMobileNumber.isEmpty() || strMobileNumber.length != 9 || strMobileNumber.startsWith("0")) {
            createError(
                findViewById<AppCompatEditText>(R.id.mobile_number_value_et),
                getString(R.string.please_enter_valid_phone_number)
            )
            return false
        }
        // Email is optional: the pattern check runs only when the field has text.
        if (findViewById<AppCompatEditText>(R.id.email_value_et).text.toString().isNotEmpty()) {
            if (!Patterns.EMAIL_ADDRESS.matcher(findViewById<AppCompatEditText>(R.id.email_value_et).text.toString())
                    .matches()
            ) {
                createError(
                    findViewById<AppCompatEditText>(R.id.email_value_et),
                    getString(R.string.please_enter_valid_emailAddress)
                )
                return false
            }
        }
        if (findViewById<AppCompatEditText>(R.id.notes_value_et).text.toString().isEmpty()) {
            createError(
                findViewById<AppCompatEditText>(R.id.notes_value_et),
                getString(R.string.acc_describe_acc)
            )
            return false
        }
        // Only checks that the location key exists. generateAccInfo later casts its value to
        // LatLng.
        if (!Paper.book().contains("SELECTED_UNKNOWN_LOCATION")) {
            (Snackbar.make(
                findViewById<ConstraintLayout>(R.id.base_view),
                "" + getString(R.string.ax_select_location),
                Snackbar.LENGTH_SHORT
            )).show()
            return false
        }

        // This covers a startup fetch that failed or has not returned yet, so a report is never
        // sent without the source and nationality data being loaded.
        if (sourceDataList == null || countryDataList == null) {
            (Snackbar.make(
                findViewById<ConstraintLayout>(R.id.base_view),
                "" + getString(R.string.something_went_wrong),
                Snackbar.LENGTH_SHORT
            )).show()
            return false
        }
        return true
    }
//----------------------------------------------------SETUP IMAGE-----------------------------------------------------------------------

    var images = HashMap<String, CaptureImageModel>()
    /**
     * Key of the tile whose photo is being picked. Both compressImage and onDataSave read it when
     * they run, not when the pick started, so it must not change between the tap and the save, or
     * the photo lands under the newer key.
     */
    var selectedPortionPosition = ""
    /**
     * onDataSave builds a square thumbnail of floatingLayoutWidth / 2 on each side, which is 100
     * pixels with these values.
     */
    var floatingLayoutHeight = 200
    var floatingLayoutWidth = 200
    /**
     * A tile that already has a photo opens DialogImageDetails, whose delete action comes back to
     * onImageDelete. An empty tile asks for storage and camera permission with request code 201.
     * If the helper reports the permissions as already held, the picker dialog opens at once;
     * otherwise onRequestPermissionsResult continues the flow.
     */
    private fun onImageClick(tag: String) {
        selectedPortionPosition = tag
        Logger.showErrorLog(tag)
        if (images[tag] != null) {
            val imageDialog = DialogImageDetails()
            imageDialog.setImagePath(images[tag]?.path)
            imageDialog.setListener(this)
            imageDialog.show(supportFragmentManager, "ShowImage")
        } else {
            if (MarshmallowPermissionHelper.getStorageAndCameraPermission(
                    this,
                    null,
                    this,
                    201
                )
            ) {
                showPictureDialog()
            }
        }
    }

    /**
     * Request code 201 matches onImageClick. Instead of reading grantResults, it re-checks every
     * permission the helper lists and opens the picker only when all of them are held. A denial
     * does nothing, and the user must tap the tile again.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 201) {
            var granted = true
            val neededPermissions = MarshmallowPermissionHelper.permissions()
            for (permission in neededPermissions) {
                if (ContextCompat.checkSelfPermission(
                        this,
                        permission!!
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    granted = false
                }
            }
            if (granted)
                showPictureDialog()
        }
    }

    /**
     * This method is used to show the camera and gallery panel
     * to take image of pick a proper image
     */
    private fun showPictureDialog() {
        val pictureDialog = AlertDialog.Builder(this)
        pictureDialog.setTitle("Select Action")
        val pictureDialogItems = arrayOf(
            "Select photo from gallery",
            "Capture photo from camera"
        )
        // The which index follows the array order: 0 is the gallery and 1 is the camera.
        pictureDialog.setItems(
            pictureDialogItems
        ) { _, which ->
            when (which) {
                0 -> choosePhotoFromGallery()
                1 -> takePhotoFromCamera()
            }
        }
        pictureDialog.show()
    }

    /**
     * This method is used to pick a image from user gallery.
     */
    private fun choosePhotoFromGallery() {
        val galleryIntent = Intent(
            Intent.ACTION_PICK,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        )
        galleryIntent.type = "image/*"
        // The pick comes back in onActivityResult under GALLERY_PERMISSION_REQUEST_CODE.
        startActivityForResult(galleryIntent, Constant.GALLERY_PERMISSION_REQUEST_CODE)
    }

    /**
     * Set by createImageFile before the camera starts and read when the result returns. If the
     * activity is recreated in between, the value is lost and the camera result is ignored.
     */
    private lateinit var actualImageFilePath: String
    /**
     * This method is used to set the camera panel to take image from camera
     */
    private fun takePhotoFromCamera() {
        takePhoto(selectedPortionPosition)
    }

    /**
     * typeOfPicture is only logged; the target key stays in selectedPortionPosition. The camera is
     * launched only if some app handles ACTION_IMAGE_CAPTURE and the output file could be created;
     * otherwise the tap does nothing. FileProvider.getUriForFile throws if no provider with the
     * authority packageName + ".fileprovider" covers the pictures directory.
     */
    private fun takePhoto(typeOfPicture: String?) {
        Logger.showErrorLog("TYPE OF PICTURE : $typeOfPicture")
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (takePictureIntent.resolveActivity(packageManager) != null) {
            var photoFile: File? = null
            try {
                photoFile = createImageFile()
            } catch (ex: IOException) {
                // Error occurred while creating the File
            }
            if (photoFile != null) {
                val photoURI: Uri = FileProvider.getUriForFile(
                    this,
                    applicationContext.packageName.toString() + ".fileprovider",
                    photoFile
                )
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                startActivityForResult(
                    takePictureIntent,
                    Constant.CAMERA_PERMISSION_REQUEST_CODE
                )
            }
        }
    }

    /**
     * Creates an empty file in the app-specific pictures directory, named JPEG_ plus a
     * yyyyMMdd_HHmmss stamp, with a random part from createTempFile and a .jpg suffix. Storing its
     * path in actualImageFilePath is what lets onActivityResult find the capture, and lets
     * compressImage tell a camera file from a gallery file.
     */
    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val image = File.createTempFile(
            "JPEG_${timeStamp}_",  /* prefix */
            ".jpg",  /* suffix */
            storageDir /* directory */
        )
        actualImageFilePath = image.absolutePath
        return image
    }

    /**
     * Removes the entry by the tag of selectedView and resets the icon by selectedPortionPosition.
     * Both were set by the same tile tap, so they name the same key. The plate tile returns to its
     * plate icon; the others return to the generic picture icon.
     */
    override fun onImageDelete() {
        images.remove(selectedView?.tag.toString())
        if (selectedPortionPosition.contains("unknown-license-front")) {
            findViewById<ImageView>(R.id.driving_license_front_ic_iv)?.setImageResource(R.drawable.ic_picture)
        } else if (selectedPortionPosition.contains("unknown-license-back")) {
            findViewById<ImageView>(R.id.upload_back_iv)?.setImageResource(R.drawable.ic_picture)
        } else if (selectedPortionPosition.contains("unknown-vehicle-front")) {
            findViewById<ImageView>(R.id.vehicle_upload_front_iv)?.setImageResource(R.drawable.ic_picture)
        } else if (selectedPortionPosition.contains("unknown-vehicle-back")) {
            findViewById<ImageView>(R.id.vehicle_upload_back_iv)?.setImageResource(R.drawable.ic_picture)
        } else if (selectedPortionPosition.contains("unknown-vehicle-plate")) {
            findViewById<ImageView>(R.id.vehicle_plate_iv)?.setImageResource(R.drawable.ic_plate_number)
        }
    }

    /**
     * Both paths feed compressImage, which saves asynchronously. The photo is stored under
     * whatever key selectedPortionPosition holds when that save finishes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == Constant.GALLERY_PERMISSION_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                try {
                    val contentURI = data!!.data
                    // A null intent or uri throws NullPointerException, which is caught and
                    // ignored, so the pick does nothing. A missing path gives "Not found", which
                    // is skipped along with any path whose file does not exist.
                    val filePath = getPath(applicationContext, contentURI)
                    if (File(filePath).exists()) {
                        compressImage(filePath)
                    }
                } catch (e: NullPointerException) {
                }
            }
        } else if (requestCode == Constant.CAMERA_PERMISSION_REQUEST_CODE) {
            if (resultCode == RESULT_OK && ::actualImageFilePath.isInitialized) {
                try {
                    compressImage(actualImageFilePath)
                } catch (e: NullPointerException) {
                }
            }
        }
    }


    /**
     * These are passed as the first two CaptureImageModel arguments in onDataSave. Nothing in this
     * class changes them from 0.
     */
    var selectedXposition = 0
    var selectedYposition = 0
    /**
     * The tile last tapped. Its tag is the images key that onImageDelete removes.
     */
    var selectedView: View? = null

    /**
     * Resolves the file path of a content uri via the "_data" column.
     */
    private fun getPath(context: Context, uri: Uri?): String {
        // Reads the legacy "_data" column; if the provider has no such column,
        // the result is "Not found".
        val projection = arrayOf("_data")
        // A null cursor throws NullPointerException through !!, which onActivityResult catches and
        // ignores.
        val cursor = context.contentResolver.query(uri!!, projection, null, null, null)!!
        var path: String? = null
        // use closes the cursor even if reading throws.
        cursor.use {
            val index = it.getColumnIndex(projection[0])
            // getColumnIndex returns -1 for a missing column, and moveToFirst is false on an empty
            // cursor. Either way path stays null and the method returns "Not found".
            if (index >= 0 && it.moveToFirst()) {
                path = it.getString(index)
            }
        }
        return path ?: "Not found"
    }

    /**
     * This method is used to compress the image before set it
     *
     * @param imageUrl absolute path of the image
     */
    private fun compressImage(imageUrl: String) {
        // Compression runs on lifecycleScope, so it is cancelled if the activity is destroyed. The
        // file is deleted after compression only when it is the camera's own capture file.
        val file = File(imageUrl)
        // The flag is computed before the coroutine starts. Only the camera's own capture file is
        // deleted after compression; a gallery file belongs to the user and is left alone.
        val isCameraFile = ::actualImageFilePath.isInitialized && imageUrl == actualImageFilePath
        this.lifecycleScope.launch {
            // Compresses to fit within 1024 by 1024 at JPEG quality 50. The path that gets saved
            // is that of the compressed file returned here, not the original.
            val compressedImageFile = Compressor.compress(this@AccidentUnknownActivity, file) {
                resolution(1024, 1024)
                quality(50)
                format(Bitmap.CompressFormat.JPEG)
            }
            if (isCameraFile) {
                file.absoluteFile.delete()
            }

            val path = compressedImageFile.absolutePath
            // ImageSaveToSdCard receives this activity as its listener and reports back through
            // onDataSave with the saved path.
            ImageSaveToSdCard(
                this@AccidentUnknownActivity,
                null,
                path,
                this@AccidentUnknownActivity,
                selectedPortionPosition
            ).execute()
        }

    }

    /**
     * path!! throws if the saver reports no path. decodeFile returns null for an unreadable file,
     * and extractThumbnail then yields null. So the photo is recorded in images only when a
     * thumbnail could be made, and a file that cannot be decoded leaves the tile empty and
     * validateImages still failing.
     */
    override fun onDataSave(path: String?, bitmap: Bitmap?) {
        val photo = CaptureImageModel(
            selectedXposition,
            selectedYposition,
            path!!
        )
        val bitmapImage = BitmapFactory.decodeFile(path)
        val newBitmap = ThumbnailUtils.extractThumbnail(
            bitmapImage,
            floatingLayoutWidth / 2,
            floatingLayoutWidth / 2
        )

        if (newBitmap != null) {
            // contains is applied to keys that are all distinct, and none contains another, so
            // exactly one branch matches a tile key. A damage key from VehiclePhotoActivity would
            // match none, but those keys arrive through the launcher instead.
            images[selectedPortionPosition] = photo
            if (selectedPortionPosition.contains("unknown-license-front")) {
                findViewById<ImageView>(R.id.driving_license_front_ic_iv)?.setImageBitmap(
                    getRoundedCornerBitmap(
                        newBitmap,
                        15
                    )
                )
            } else if (selectedPortionPosition.contains("unknown-license-back")) {
                findViewById<ImageView>(R.id.upload_back_iv)?.setImageBitmap(
                    getRoundedCornerBitmap(
                        newBitmap,
                        15
                    )
                )
            } else if (selectedPortionPosition.contains("unknown-vehicle-front")) {
                findViewById<ImageView>(R.id.vehicle_upload_front_iv)?.setImageBitmap(
                    getRoundedCornerBitmap(
                        newBitmap,
                        15
                    )
                )
            } else if (selectedPortionPosition.contains("unknown-vehicle-back")) {
                findViewById<ImageView>(R.id.vehicle_upload_back_iv)?.setImageBitmap(
                    getRoundedCornerBitmap(
                        newBitmap,
                        15
                    )
                )
            } else if (selectedPortionPosition.contains("unknown-vehicle-plate")) {
                findViewById<ImageView>(R.id.vehicle_plate_iv)?.setImageBitmap(
                    getRoundedCornerBitmap(
                        newBitmap,
                        15
                    )
                )
            }
        }
    }

    /**
     * Draws an opaque rounded rectangle, then draws the bitmap with SRC_IN, which keeps the
     * bitmap's pixels only where the rectangle was painted. The corners therefore become
     * transparent. pixels is the corner radius; with 15 on a 100 by 100 thumbnail, each corner is
     * rounded by 15 pixels.
     */
    fun getRoundedCornerBitmap(bitmap: Bitmap, pixels: Int): Bitmap {
        val output = Bitmap.createBitmap(
            bitmap.width,
            bitmap.height, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(output)
        val color = -0xbdbdbe
        val paint = Paint()
        val rect = Rect(0, 0, bitmap.width, bitmap.height)
        val rectF = RectF(rect)
        paint.isAntiAlias = true
        // Clears the new bitmap to fully transparent first, so SRC_IN has nothing to keep outside
        // the rounded shape.
        canvas.drawARGB(0, 0, 0, 0)
        paint.color = color
        canvas.drawRoundRect(rectF, pixels.toFloat(), pixels.toFloat(), paint)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmap, rect, rect, paint)
        return output
    }

    private fun openLicenseSourceBottomSheet() {
        // A new sheet is built on each open with the current list, which is still null if
        // getPlateSource has not succeeded.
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

    private fun openDOBBottomSheet() {
        dobBottomSheetFragment = DOBBottomSheetFragment(this)
        dobBottomSheetFragment.show(supportFragmentManager, dobBottomSheetFragment.tag)
    }

    /**
     * Besides updating the field and its label, the choice is persisted under
     * SELECTED_ACC_LICENSE_SOURCE.
     */
    override fun onPlateSourceSelected(source: PlateSourceDataModel) {
        plateSourceBottomSheetFragment.dismiss()
        selectedPlateSource = source
        findViewById<TextView>(R.id.license_source_value_tv).text = source.sourceNameEn
        Paper.book().write("SELECTED_ACC_LICENSE_SOURCE", source)
    }

    override fun onCountrySelected(source: CountryDataModel) {
        countryBottomSheetFragment.dismiss()
        selectedCountry = source
        findViewById<TextView>(R.id.nationality_value_tv).text = source.englishDescription
    }

    /**
     * The same string goes to both selectedDOB and dob_value_tv; validation and upload read the
     * text view.
     */
    override fun onDobSelected(selectedDate: String) {
        dobBottomSheetFragment.dismiss()
        selectedDOB = selectedDate
        findViewById<TextView>(R.id.dob_value_tv).text = selectedDate
    }

    /**
     * Runs on the first display and again after returning from the vehicle list and location
     * screens. Both vehicle views are hidden first, then exactly one is shown, depending on
     * whether a vehicle is stored. The read is cast to PlateDetailsMOIDataModel and throws if the
     * key holds another type.
     */
    override fun onResume() {
        super.onResume()
        findViewById<AppCompatButton>(R.id.select_car_button).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.selected_car_cl).visibility = View.GONE
        if (Paper.book().contains("SELECTED_ACC_UNKNOWN_VEHICLE")) {
            vehicleDataModel = Paper.book().read<Any>("SELECTED_ACC_UNKNOWN_VEHICLE") as PlateDetailsMOIDataModel
            findViewById<ConstraintLayout>(R.id.selected_car_cl).visibility = View.VISIBLE
            findViewById<AppCompatTextView>(R.id.car_name_tv).text =
                vehicleDataModel!!.data.plateInfo.plateNo
            findViewById<AppCompatTextView>(R.id.car_details_tv).text =
                vehicleDataModel!!.data.makeEnglishDesc + " - " + vehicleDataModel!!.data.modelEnglishDesc
        } else {
            findViewById<AppCompatButton>(R.id.select_car_button).visibility = View.VISIBLE
        }
        // The text is shown only when the coordinates key exists, but it is read from the separate
        // _TEXT key.
        if (Paper.book().contains("SELECTED_UNKNOWN_LOCATION")) {
            findViewById<TextView>(R.id.location_value_tv).text =
                Paper.book().read<String>("SELECTED_UNKNOWN_LOCATION_TEXT")
        }
    }

//    ----------------------------------------------------WEB APIS----------------------------------------------------------

    private fun getPlateSource() {
        val params: HashMap<String, String?> =
            HashMap<String, String?>()
        params["apiToken"] = Paper.book().read("REQUEST_TOKEN", "")
        params["userToken"] = Paper.book().read("USER_TOKEN", "")
        params["sessionId"] = Paper.book().read("SESSION_ID", "")
        params["deviceType"] = "Android"

        AuthRetroInstance.getApiService().getPlateSource(params)
            .enqueue(RequestHandler(object : SetOnResponseListener {
                override fun <T : Any> onSuccess(response: Response<T>?) {
                    val respModel = Gson().fromJson(
                        response?.body().toString(),
                        PlateSourceRespModel::class.java
                    )
                    if (respModel.status == "valid") {
                        getNationalities()
                        sourceDataList = respModel.data
                    } else {
                        createError(
                            findViewById<ConstraintLayout>(R.id.base_view),
                            getString(R.string.something_went_wrong)
                        )
                    }
                }

                override fun onError(error: String?) {
                    (this@AccidentUnknownActivity).createError(
                        findViewById<ConstraintLayout>(
                            R.id.base_view
                        ), error
                    )
                }
            }, this@AccidentUnknownActivity, false))
    }

    /**
     * Called only from a successful getPlateSource. On a valid status it fills countryDataList;
     * otherwise it shows the generic error and leaves the list null.
     */
    private fun getNationalities() {
        val params: HashMap<String, String?> =
            HashMap<String, String?>()
        params["apiToken"] = Paper.book().read("REQUEST_TOKEN", "")
        params["userToken"] = Paper.book().read("USER_TOKEN", "")
        params["sessionId"] = Paper.book().read("SESSION_ID", "")
        params["deviceType"] = "Android"

        AuthRetroInstance.getApiService().getNationalities(params)
            .enqueue(RequestHandler(object : SetOnResponseListener {
                override fun <T : Any> onSuccess(response: Response<T>?) {
                    val respModel = Gson().fromJson(
                        response?.body().toString(),
                        CountryRespModel::class.java
                    )
                    if (respModel.status == "valid") {
                        countryDataList = respModel.data
                    } else {
                        createError(
                            findViewById<ConstraintLayout>(R.id.base_view),
                            getString(R.string.something_went_wrong)
                        )
                    }
                }

                override fun onError(error: String?) {
                    (this@AccidentUnknownActivity).createError(
                        findViewById<ConstraintLayout>(
                            R.id.base_view
                        ), error
                    )
                }
            }, this@AccidentUnknownActivity, false))

    }


    /**
     * Builds the accident info map and a one-vehicle JSON array, and stores the images map in
     * Paper under SELECTED_UNKNOWN_VEHICLE_IMAGES. Every image is uploaded as an images[] part,
     * and the other fields are sent as text parts. On status success it records the response and
     * the feedback flags in Paper, opens AccidentPayActivity and finishes. On status error it
     * shows the server's message.
     */
    private fun submitToServer() {
        val accInfo = generateAccInfo()
        val vehicleData = generateVehicleData()
        // Replaced on every call, so a repeated submit sends a one-element array, as in
        // [{...vehicle fields...}], rather than appending.
        mapArray = ArrayList<HashMap<String, String>>()
        mapArray!!.add(vehicleData)
        val files = ArrayList<MultipartBody.Part>()
        Paper.book().write("SELECTED_UNKNOWN_VEHICLE_IMAGES", images)

        // Every value in images is sent, including damage photos merged by the launcher. Parts
        // follow HashMap iteration order, not tile order, and each part carries only its file
        // name, not its key.
        for (i in images.values.indices) {
            val file = File(images.values.toList()[i].path)
            // Parsing any Media type file
            val requestBody: RequestBody =
                RequestBody.create(MediaType.parse("image/*"), file)
            val fileToUpload: MultipartBody.Part = MultipartBody.Part.createFormData(
                "images[]",
                file.getName(),
                requestBody
            )
            files.add(fileToUpload)
        }
        val reqToken: RequestBody =
            createPartFromString(Paper.book().read("REQUEST_TOKEN", ""))
        val usrToken: RequestBody =
            createPartFromString(Paper.book().read("USER_TOKEN", ""))
        val seenToken: RequestBody =
            createPartFromString(Paper.book().read("SESSION_ID", ""))
        val otherInfo: RequestBody =
            createPartFromString((JSONObject(accInfo as Map<*, *>)).toString())
        // Always sent as "1" from this screen, ahead of the redirect to the payment activity on
        // success.
        val isPayNow: RequestBody = createPartFromString("1")
        val jsonArray: RequestBody =
            createPartFromString((JSONArray(mapArray)).toString())

        val params: HashMap<String, RequestBody> =
            HashMap<String, RequestBody>()
        params["apiToken"] = reqToken
        params["userToken"] = usrToken
        params["sessionId"] = seenToken
        params["jsonFile"] = jsonArray
        params["otherInfo"] = otherInfo
        params["isPayNow"] = isPayNow

        RetroInstance.getApiService().saveAccidentDetails(params, files)
            .enqueue(RequestHandler(object : SetOnResponseListener {
                override fun <T : Any> onSuccess(response: Response<T>?) {
                    val respModel = Gson().fromJson(
                        response?.body().toString(),
                        AccidentSubmitRespModel::class.java
                    )
                    if (respModel.status == "success") {
                        Paper.book().write("ACC_SUBMIT_RESPONSE", respModel)
                        Paper.book().write("PAYMENT_PAGE_TYPE", "2")
                        Paper.book().write("FEEDBACK_PENDING", "1")
                        Paper.book().write("FEEDBACK_SELECTED_SERVICE", "2")
                        Paper.book().write("FEEDBACK_SELECTED_REFERENCE", respModel.accidentNo)
                        AppUtilities.setContext(this@AccidentUnknownActivity)
                        AppUtilities.redirectActivity(AccidentPayActivity::class.java)
                        finish()
                    } else if (respModel.status == "error") {
                        (Snackbar.make(
                            findViewById<ConstraintLayout>(R.id.base_view),
                            respModel.errorMessage,
                            Snackbar.LENGTH_SHORT
                        )).show()
                    } else {
                        (Snackbar.make(
                            findViewById<ConstraintLayout>(R.id.base_view),
                            resources.getString(R.string.something_went_wrong),
                            Snackbar.LENGTH_SHORT
                        )).show()
                    }
                }

                override fun onError(error: String?) {
                    Dialogs.singleButtonDialog(
                        this@AccidentUnknownActivity,
                        R.string.something_went_wrong,
                        R.string.ok,
                        R.drawable.alert_red,
                        null
                    )
                }
            }, this@AccidentUnknownActivity, true))
    }

    /**
     * Holds the vehicle maps that submitToServer serialises into the jsonFile part.
     */
    var mapArray: ArrayList<HashMap<String, String>>? = null
    /**
     * Apart from the location, every value is a fixed code. The coordinates key is read twice and
     * cast to LatLng each time; goForValidation has checked that the key exists, so the
     * empty-string default is not reached on this path.
     */
    private fun generateAccInfo(): HashMap<String, String> {
        val accMap = HashMap<String, String>()
        accMap["invlovedVehicle"] = "1"
        accMap["agreed"] = "0"
        accMap["latitude"] =
            (Paper.book().read<Any>("SELECTED_UNKNOWN_LOCATION", "") as LatLng).latitude.toString()
        accMap["longitude"] =
            (Paper.book().read<Any>("SELECTED_UNKNOWN_LOCATION", "") as LatLng).longitude.toString()
        accMap["address"] = Paper.book().read("SELECTED_UNKNOWN_LOCATION_TEXT", "")
        accMap["accCauseId"] = "0"
        accMap["accidentCause"] = ""
        accMap["injuryType"] = "0"
        accMap["accidentType"] = "2"

        return accMap
    }

    /**
     * Requires vehicleDataModel, selectedLicenseMOIDetails and selectedCountry to be non-null,
     * which validation plus a successful license lookup guarantee. Driver names and license fields
     * come from the lookup response, not from the typed fields.
     */
    private fun generateVehicleData(): HashMap<String, String> {
        val appLanguage = Paper.book().read("appLanguage", "en")
        val vehMap = HashMap<String, String>()
        vehMap["OwnerTcfEnglishName"] = vehicleDataModel!!.data.ownerTcfEnglishName
        vehMap["OwnerTcfArabicName"] = vehicleDataModel!!.data.ownerTcfArabicName
        vehMap["plateNumber"] = vehicleDataModel!!.data.plateInfo.plateNo
        vehMap["plateSourceCode"] = vehicleDataModel!!.data.plateInfo.plateSourceCode.toString()
        // Joins the color, kind and source codes with "|" in that order.
        vehMap["plateSourceCodeDetails"] =
            vehicleDataModel!!.data.plateInfo.plateColorCode + "|" + vehicleDataModel!!.data.plateInfo.plateKindCode + "|" + vehicleDataModel!!.data.plateInfo.plateSourceCode
        vehMap["trfPlateCombinationIdName"] =
            vehicleDataModel!!.data.plateInfo.plateKindEnglishDesc + " - " + vehicleDataModel!!.data.plateInfo.plateColorEnglishDesc
        vehMap["InsurancePolicyNo"] = vehicleDataModel!!.data.insurancePolicyNo
        vehMap["InsuranceCompanyName"] = vehicleDataModel!!.data.insuranceCompanyName
        vehMap["InsuranceExpiryDate"] = vehicleDataModel!!.data.insuranceExpiryDate
        vehMap["InsuranceKindEnglishDesc"] = vehicleDataModel!!.data.insuranceKindEnglishDesc

        vehMap["licenseNumber"] = selectedLicenseMOIDetails!!.data.licenseKey.licenseNo
        vehMap["licenseSourceCode"] = selectedLicenseMOIDetails!!.data.licenseKey.licenseSourceCode
        vehMap["licenseSourceName"] =
            selectedLicenseMOIDetails!!.data.licenseKey.licenseSourceEnglishDesc

        vehMap["DriverEnglishName"] = selectedLicenseMOIDetails!!.data.driverEnglishName
        vehMap["DriverArabicName"] = selectedLicenseMOIDetails!!.data.driverArabicName
        vehMap["dob"] = findViewById<TextView>(R.id.dob_value_tv).text.toString()
        // Concatenates the picker's country code and the nine typed digits with no separator. If
        // the picker reports 971 and the field holds 501234567, the result is 971501234567.
        vehMap["mobileNumber"] =
            findViewById<CountryCodePicker>(R.id.getOtp_countryCodePicker).selectedCountryCode + findViewById<AppCompatEditText>(
                R.id.mobile_number_value_et
            ).text

        // If no gender is checked, checkedRadioButtonId is -1, findViewById returns null and an
        // empty gender is stored; goForValidation does not check gender.
        vehMap["gender"] = findViewById<RadioButton>(
            findViewById<RadioGroup>(R.id.radioGroupGender).checkedRadioButtonId
        )?.text?.toString() ?: ""

        // The nationality fields come from the country chosen in the sheet, which goForValidation
        // requires to be set.
        vehMap["nationalityId"] = selectedCountry!!.nationalityId
        vehMap["nationalityName"] = selectedCountry!!.englishDescription
        vehMap["nationalityArabic"] = selectedCountry!!.arabicDescription

        vehMap["email"] = findViewById<AppCompatEditText>(R.id.email_value_et).text.toString()
        vehMap["notes"] = findViewById<AppCompatEditText>(R.id.notes_value_et).text.toString()
        vehMap["isLiable"] = "0"

        return vehMap
    }
    //LICENSE

    private fun getLicenseDetailsFromMoi() {
        val params: HashMap<String, String?> =
            HashMap<String, String?>()
        params["apiToken"] = Paper.book().read("REQUEST_TOKEN", "")
        params["userToken"] = Paper.book().read("USER_TOKEN", "")
        params["sessionId"] = Paper.book().read("SESSION_ID", "")
        params["sourceId"] = selectedPlateSource!!.sourceId
        params["licenseNo"] =
            findViewById<AppCompatEditText>(R.id.license_number_value_et).text.toString()
        params["deviceType"] = "Android"

        AuthRetroInstance.getApiService().getLicenseDetailsFromMoi(params)
            .enqueue(RequestHandler(object : SetOnResponseListener {
                override fun <T : Any> onSuccess(response: Response<T>?) {
                    val respModel = Gson().fromJson(
                        response?.body().toString(),
                        LicenseMOIRespModel::class.java
                    )
                    if (respModel.status == "valid") {
                        selectedLicenseMOIDetails = respModel.details
                        submitToServer()
                    } else {
                        (this@AccidentUnknownActivity).createError(
                            findViewById<ConstraintLayout>(R.id.base_view),
                            getString(R.string.acc_error_license_invalid)
                        )
                    }
                }

                override fun onError(error: String?) {
                    (this@AccidentUnknownActivity).createError(
                        findViewById<ConstraintLayout>(
                            R.id.base_view
                        ), error
                    )
                }
            }, this@AccidentUnknownActivity, true))
    }

    /**
     * Registered as a field initializer, so registration happens during construction, before the
     * activity starts, as the Activity Result API requires.
     */
    private var vehiclePhotoRequestLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == 1) {
                images.putAll(result.data!!.getSerializableExtra("ACTIVITY_RESULT_DATA_IMAGES") as HashMap<String, CaptureImageModel>)
                isDamageSelected = true
                findViewById<ImageView>(R.id.vehicle_upload_damage_iv)?.setImageResource(R.drawable.ic_tick_box)
            } else {
                isDamageSelected = false
                findViewById<ImageView>(R.id.vehicle_upload_damage_iv)?.setImageResource(R.drawable.ic_picture)
            }
        }

}
