/*
 * Collects the non-faulty party's details in an accident report: the vehicle, the driving licence
 * and its source, nationality, date of birth, mobile, email, gender and front and back licence
 * photos. On creation it reads a stored flag to choose the title, then loads plate sources and,
 * once those succeed, nationalities from the server. The vehicle comes from Paper storage each
 * time the screen resumes. A picked or captured photo is compressed and handed to
 * ImageSaveToSdCard, whose onDataSave callback files it in images under the tapped slot's key.
 * Next runs the local checks, then a licence lookup, then compares against the faulty party's
 * stored details before writing everything to Paper and opening VehiclePhotoActivity.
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
import zalvator.ixvatra.ae.helper.Dialogs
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

import android.app.Activity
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
import java.util.ArrayList
import java.util.Date
import java.util.HashMap

import kotlinx.coroutines.launch

import retrofit2.Response

/**
 * Acts as the callback target for the plate source, country and date-of-birth bottom sheets, for
 * the image preview dialog's delete action and for the image save step, and each callback updates
 * fields that generateVehicleData later reads.
 */
class NonFaultyVehicleActivity: BaseActivity(), OnPlateSourceSelectedListener, OnCountrySelectedListener, OnDOBSelectedListener, SetOnImageAction,
    ImageSaveToSdCard.SetOnDataSave {

    /**
     * A new sheet is assigned each time it is opened, and onPlateSourceSelected dismisses it, so
     * that callback only works after the sheet has been opened at least once.
     */
    private lateinit var plateSourceBottomSheetFragment: PlateSourceBottomSheetFragment
    /**
     * The licence source picked in the sheet; goForValidation requires it, and its sourceId is
     * sent with the licence lookup.
     */
    private var selectedPlateSource: PlateSourceDataModel? = null
    /**
     * Stays null until getPlateSource succeeds; while it is null the sheet gets null and
     * goForValidation stops Next with a generic snackbar.
     */
    private var sourceDataList: List<PlateSourceDataModel>? = null
    /**
     * Filled by getNationalities, which is only requested after plate sources load, so a plate
     * source failure also leaves this null.
     */
    private var countryDataList: ArrayList<CountryDataModel>? = null

    private lateinit var countryBottomSheetFragment: CountryBottomSheetFragment
    private var selectedCountry: CountryDataModel? = null

    /**
     * Reassigned on every open, just as the other sheets are.
     */
    private lateinit var dobBottomSheetFragment: DOBBottomSheetFragment
    /**
     * The chosen date is kept here, but validation and generateVehicleData read it back from
     * dob_value_tv.
     */
    private var selectedDOB: String? = null

    /**
     * Reloaded from Paper in onResume and cleared by the delete button; generateVehicleData
     * dereferences it, so Next must not pass validation while it is null.
     */
    private var vehicleDataModel: PlateDetailsMOIDataModel? = null

    /**
     * Set only by a successful licence lookup, just before performNext builds the vehicle data
     * from it.
     */
    private var selectedLicenseMOIDetails: LicenseDetailsDataModel? = null

    /**
     * Read from Paper with "unknown" as the default; only "unknown" and "known" change the title
     * or the isLiable entry.
     */
    private var faultyUnknown: String? = null

    // for image
    var selectedPortionPosition: String = ""
    /**
     * Set by createImageFile just before the camera starts; onActivityResult checks isInitialized
     * before reading it, and compressImage compares against it to tell a camera file from a
     * gallery file.
     */
    private lateinit var actualImageFilePath: String

    /**
     * Copied into each CaptureImageModel built in onDataSave, together with selectedXposition.
     */
    var selectedYposition: Int = 0
    var selectedXposition: Int = 0

    /**
     * Half of floatingLayoutWidth sets the thumbnail edge: 200 / 2 gives a 100 x 100 px preview.
     */
    var floatingLayoutHeight: Int = 200
    var floatingLayoutWidth: Int = 200

    /**
     * Keyed by "non_faulty_license_front" or "non_faulty_license_back". validateImages requires
     * both keys, and performNext writes the whole map to Paper.
     */
    var images: HashMap<String, CaptureImageModel> = HashMap()
    /**
     * The licence box tapped last; its tag tells onImageDelete which entry and which placeholder
     * to reset.
     */
    var selectedView: View? = null

    /**
     * initViews runs before getPlateSource so the click handlers exist before any network reply
     * arrives.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_non_faulty_vehicle)

        // Both known values use the same background; any other value leaves the title and image as
        // the layout sets them.
        faultyUnknown = Paper.book().read("SELECTED_FAULTY_AGREE", "unknown")
        when (faultyUnknown) {
            "unknown" -> {
                findViewById<AppCompatTextView>(R.id.title_tv).text = getString(R.string.add_veh_detail_2)
                findViewById<AppCompatImageView>(R.id.bg_image)?.setImageResource(R.drawable.ic_report_non_faulty)
            }
            "known" -> {
                findViewById<AppCompatTextView>(R.id.title_tv).text = getString(R.string.nonFaulty_car_details)
                findViewById<AppCompatImageView>(R.id.bg_image)?.setImageResource(R.drawable.ic_report_non_faulty)
            }
        }

        initViews()
        // Starts the request chain: on success getPlateSource also requests nationalities.
        getPlateSource()
    }

    /**
     * Runs again after returning from the vehicle list, so the vehicle shown always matches what
     * Paper holds under SELECTED_NON_FAULTY_VEHICLE.
     */
    override fun onResume() {
        super.onResume()

        // Hides both views first, so only one of the select button and the selected card ends up
        // visible.
        findViewById<AppCompatButton>(R.id.select_car_button).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.selected_car_cl).visibility = View.GONE

        if (Paper.book().contains("SELECTED_NON_FAULTY_VEHICLE")) {
            vehicleDataModel = Paper.book().read("SELECTED_NON_FAULTY_VEHICLE") as PlateDetailsMOIDataModel

            findViewById<ConstraintLayout>(R.id.selected_car_cl).visibility = View.VISIBLE
            findViewById<AppCompatTextView>(R.id.car_name_tv).text = vehicleDataModel!!.data.plateInfo.plateNo
            // Shown as "make - model" from the stored vehicle's English descriptions.
            findViewById<AppCompatTextView>(R.id.car_details_tv).text = "${vehicleDataModel!!.data.makeEnglishDesc} - ${vehicleDataModel!!.data.modelEnglishDesc}"
        } else {
            findViewById<AppCompatButton>(R.id.select_car_button).visibility = View.VISIBLE
        }
    }

    private fun initViews() {

        // && short-circuits, so only the first failing check shows a message, and the licence
        // lookup runs only when every field and both photos are present.
        findViewById<AppCompatButton>(R.id.next_button).setOnClickListener {
            if (goForValidation() && validateImages())
                getLicenseDetailsFromMoi()
        }

        findViewById<AppCompatButton>(R.id.select_car_button).setOnClickListener {
            val intent = Intent(this, AccidentVehicleListActivity::class.java)
            // The extras tell the vehicle list it is choosing for an accident report on the
            // non-faulty side.
            intent.putExtra("type", "acc")
            intent.putExtra("acc_type","non_faulty")
            startActivity(intent)
        }

        findViewById<ImageView>(R.id.delete_car_iv).setOnClickListener {
            // The Paper entry is removed as well as the field; otherwise the next onResume would
            // restore the vehicle.
            if (Paper.book().exist("SELECTED_NON_FAULTY_VEHICLE")) {
                Paper.book().delete("SELECTED_NON_FAULTY_VEHICLE")
                vehicleDataModel = null

                findViewById<AppCompatButton>(R.id.select_car_button).visibility = View.VISIBLE
                findViewById<ConstraintLayout>(R.id.selected_car_cl).visibility = View.GONE
            }
        }

        findViewById<ImageButton>(R.id.back_button).setOnClickListener {
            onBackPressed()
        }

        findViewById<ImageButton>(R.id.back_button).setOnClickListener {
            onBackPressed()
        }

        // The licence source sheet lists sourceDataList, whatever it holds when it is tapped.
        findViewById<ConstraintLayout>(R.id.license_source_cl).setOnClickListener {
            openLicenseSourceBottomSheet()
        }

        findViewById<ConstraintLayout>(R.id.nationality_cl).setOnClickListener {
            openCountryBottomSheet()
        }

        findViewById<ConstraintLayout>(R.id.dob_cl).setOnClickListener {
            openDOBBottomSheet()
        }

        findViewById<ConstraintLayout>(R.id.license_front_cl)?.setOnClickListener {
            // The tag is set before the click handler runs because onImageDelete later reads it
            // from selectedView as the key into images.
            it.tag = "non_faulty_license_front"
            selectedView = it
            onFrontLicenseClick()
        }

        findViewById<ConstraintLayout>(R.id.license_back_cl)?.setOnClickListener {
            it.tag = "non_faulty_license_back"
            selectedView = it
            onBackLicenseClick()
        }
    }

    // image capture code

    private fun showPictureDialog() {
        // Item 0 opens the gallery and item 1 the camera; both results arrive in onActivityResult.
        val pictureDialog = AlertDialog.Builder(this)
        pictureDialog.setTitle("Select Action")
        val pictureDialogItems = arrayOf("Select photo from gallery", "Capture photo from camera")
        pictureDialog.setItems(pictureDialogItems) { _, which ->
            when (which) {
                0 -> choosePhotoFromGallery()
                1 -> takePhotoFromCamera()
            }
        }
        pictureDialog.show()
    }

    /*
    * Photo will be selected and it will start the process on onActivityResult method
    * */
    private fun choosePhotoFromGallery() {
        // The MIME type is set after the intent is built, so only images are offered to pick from.
        val galleryIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)

        galleryIntent.type = "image/*"
        startActivityForResult(galleryIntent, Constant.GALLERY_PERMISSION_REQUEST_CODE)
    }

    /*
    * Photo will be captured and it will start the process on onActivityResult method
    * */
    private fun takePhotoFromCamera() {
        // Passes the current slot, which takePhoto only logs; the saved image is filed later under
        // selectedPortionPosition.
        takePhoto(selectedPortionPosition)
    }

    /**
     * With a photo already in the slot, a preview dialog opens with this activity as listener so a
     * delete there reaches onImageDelete. Otherwise the helper is asked for permissions with code
     * 201: when it returns true the picker opens now, and if not, onRequestPermissionsResult opens
     * it once everything is granted.
     */
    private fun onFrontLicenseClick() {
        selectedPortionPosition = "non_faulty_license_front"
        Logger.showErrorLog("non_faulty_license_front")
        if(images["non_faulty_license_front"] != null) {
            val imageDialog = DialogImageDetails()
            imageDialog.setImagePath(images["non_faulty_license_front"]?.path)
            imageDialog.setListener(this)
            imageDialog.show(supportFragmentManager, "ShowImage")
        } else {
            if (MarshmallowPermissionHelper.getStorageAndCameraPermission(this, null, this, 201)) {
                showPictureDialog()
            }
        }
    }

    /**
     * Mirrors onFrontLicenseClick for the back slot, with the same request code 201.
     */
    private fun onBackLicenseClick() {
        selectedPortionPosition = "non_faulty_license_back"
        Logger.showErrorLog("non_faulty_license_back")
        if(images["non_faulty_license_back"] != null) {
            val imageDialog = DialogImageDetails()
            imageDialog.setImagePath(images["non_faulty_license_back"]?.path)
            imageDialog.setListener(this)
            imageDialog.show(supportFragmentManager, "ShowImage")
        } else {
            if (MarshmallowPermissionHelper.getStorageAndCameraPermission(this, null, this, 201)) {
                showPictureDialog()
            }
        }
    }

    /**
     * The view's tag matches the map key because the click handlers set both to the same string,
     * so removing by tag clears exactly that slot.
     */
    override fun onImageDelete() {
        val tag = selectedView?.tag as? String
        if (tag != null) {
            images.remove(tag)
        }

        // A tag containing "non_faulty_license_front" resets the front placeholder; one containing
        // "non_faulty_license_back" resets the back. Any other tag changes no icon.
        if(selectedView?.tag.toString().contains("non_faulty_license_front")) {
            findViewById<ImageView>(R.id.driving_license_front_ic_iv)?.setImageResource(R.drawable.ic_license_front)
        } else {
            if(selectedView?.tag.toString().contains("non_faulty_license_back")) {
                findViewById<ImageView>(R.id.upload_back_iv)?.setImageResource(R.drawable.ic_license_back)
            }
        }
    }

    /*
* It will take photo form the camera
* */
    private fun takePhoto(typeOfPicture: String) {
        // Nothing is launched if no camera app answers the intent or the file cannot be created,
        // because the IOException becomes a null file.
        Logger.showErrorLog("TYPE OF PICTURE : $typeOfPicture")
        var photoFile: File?
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        // Ensure that there's a camera activity to handle the intent
        takePictureIntent.resolveActivity(packageManager)?.also {
            // Create the File where the photo should go
            photoFile = try {
                this.createImageFile()
            } catch (ex: IOException) {
                null
            }
            // Continue only if the File was successfully created
            photoFile?.also {
                // getUriForFile throws IllegalArgumentException when no FileProvider with this
                // authority, the package name plus ".fileprovider", covers the file.
                val photoURI: Uri = FileProvider.getUriForFile(
                    this, applicationContext.packageName + ".fileprovider", it
                )
                // With EXTRA_OUTPUT set, the camera writes into this file, so the result is read
                // from actualImageFilePath and not from the returned intent.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                startActivityForResult(
                    takePictureIntent,
                    Constant.CAMERA_PERMISSION_REQUEST_CODE
                )
            }
        }
    }

    /*
    * Set the actual image path to [actualImageFilePath]
    * */
    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        // The app-specific external pictures folder; if it is null, createTempFile falls back to
        // the system temporary directory.
        val storageDir: File? = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // createTempFile inserts a unique number between the prefix and ".jpg", so two shots in
        // the same second still get separate files. The path is recorded as a side effect for
        // onActivityResult.
        return File.createTempFile("JPEG_${timeStamp}_", ".jpg", storageDir).apply {
            actualImageFilePath = absolutePath
        }
    }

    /*
    * After selecting or capturing the photo, its image path is compressed and saved
    * */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled or failed results are ignored, so the slot stays as it was.
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == Constant.GALLERY_PERMISSION_REQUEST_CODE) {
                if (resultCode == Activity.RESULT_OK && requestCode == Constant.GALLERY_PERMISSION_REQUEST_CODE) {
                    try {
                        // A missing result intent or URI throws NullPointerException here or in
                        // getPath; the catch swallows it and nothing is saved.
                        val mImageCaptureUri = data!!.data
                        val imagePath = getPath(applicationContext, mImageCaptureUri)
                        // "Not found" is the marker getPath returns when the media query yields no
                        // path.
                        if (imagePath != "Not found") compressImage(imagePath)
                    } catch (e: NullPointerException) {}
                }
            }
            /*
            * Camera captured image
            * */
            else if (requestCode == Constant.CAMERA_PERMISSION_REQUEST_CODE) {
                try {
                    // This relies on createImageFile having run for this capture; if the path was
                    // never set, the result is dropped.
                    if (::actualImageFilePath.isInitialized) compressImage(actualImageFilePath)
                } catch (e: NullPointerException) {

                }
            }
        }
    }

    /*
    * Getting the actual file path from the gallery selected file
    * */
    private fun getPath(context: Context, uri: Uri?): String {
        // Queries the MediaStore DATA column for the picked URI and reads the first row. An empty
        // cursor or a null column value gives "Not found".
        var result: String? = null
        val proj = arrayOf(MediaStore.Images.Media.DATA)
        val cursor = context.contentResolver.query(uri!!, proj, null, null, null)!!
        if (cursor != null ) {
            if ( cursor.moveToFirst() ) {
                val columnIndex = cursor.getColumnIndexOrThrow(proj[0])
                result = cursor.getString(columnIndex)
            }
            cursor.close()
        }

        return result ?: "Not found"
    }

    /**
     * Called by ImageSaveToSdCard with the saved file path. The entry is keyed by whichever slot
     * is current when this callback arrives.
     */
    override fun onDataSave(path: String?, bitmap: Bitmap?) {
        val imageSpot = CaptureImageModel(selectedXposition, selectedYposition, path!!)

        val bMap = BitmapFactory.decodeFile(path)

        // If extractThumbnail returns null, the method returns before recording the image, so the
        // slot stays empty and validateImages still rejects it.
        val ThumbImage = ThumbnailUtils.extractThumbnail(
            bMap, floatingLayoutWidth / 2, floatingLayoutWidth / 2
        ) ?: return

        images[selectedPortionPosition] = imageSpot

        if (selectedPortionPosition.contains("non_faulty_license_front")) {
            // The 100 x 100 thumbnail gets 15 px rounded corners before it replaces the
            // placeholder.
            findViewById<ImageView>(R.id.driving_license_front_ic_iv)?.setImageBitmap(getRoundedCornerBitmap(ThumbImage, 15))
        } else if (selectedPortionPosition.contains("non_faulty_license_back")) {
            findViewById<ImageView>(R.id.upload_back_iv)?.setImageBitmap(getRoundedCornerBitmap(ThumbImage, 15))
        }
    }

    /**
     * Draws a rounded rectangle of the same size onto a transparent ARGB_8888 canvas, then draws
     * the source with SRC_IN. Source pixels survive only where the rectangle was painted, so the
     * corners outside each radius-wide arc stay transparent.
     */
    fun getRoundedCornerBitmap(bitmap: Bitmap, pixels: Int): Bitmap {
        val output =
            Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        // Only the opaque alpha of this paint matters; SRC_IN keeps the source's colours wherever
        // the mask was drawn.
        val color = -0xbdbdbe
        val paint = Paint()
        val rect = Rect(0, 0, bitmap.width, bitmap.height)
        val rectF = RectF(rect)
        val roundPx = pixels.toFloat()
        paint.isAntiAlias = true
        // Clears the canvas to fully transparent so the cut-off corners have nothing underneath.
        canvas.drawARGB(0, 0, 0, 0)
        paint.color = color
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmap, rect, rect, paint)
        return output
    }

    /*
* Compressing the image before adding it into the image list
*
* @param path is the capture or select image file path
* */
    private fun compressImage(path: String) {
        val file = File(path)
        // Runs in lifecycleScope, so compression stops if the activity is destroyed.
        // Compressor.compress is a suspend call that returns the compressed file: at most 1024 x
        // 1024, JPEG at quality 50.
        lifecycleScope.launch {
            val stampedFile = Compressor.compress(this@NonFaultyVehicleActivity, file) {
                resolution(1024, 1024)
                quality(50)
                format(Bitmap.CompressFormat.JPEG)
            }

            // The source file is deleted once compressed only when it is the camera file; a
            // gallery file is kept.
            if (::actualImageFilePath.isInitialized && path == actualImageFilePath) file.absoluteFile.delete()

            val stampedImagePath = stampedFile.absolutePath

            // Hands the compressed path on together with this activity as listener; the image only
            // counts as captured once onDataSave files it in images.
            ImageSaveToSdCard(
                this@NonFaultyVehicleActivity,
                null,
                stampedImagePath,
                this@NonFaultyVehicleActivity,
                selectedPortionPosition
            ).execute()
        }
    }

    private fun openLicenseSourceBottomSheet() {
        // A new sheet is built on every tap with the current list, which is null if plate sources
        // have not loaded yet.
        plateSourceBottomSheetFragment = PlateSourceBottomSheetFragment(this, sourceDataList)
        plateSourceBottomSheetFragment.show(supportFragmentManager, plateSourceBottomSheetFragment.tag)
    }

    private fun openCountryBottomSheet() {
        countryBottomSheetFragment = CountryBottomSheetFragment(this, countryDataList)
        countryBottomSheetFragment.show(supportFragmentManager, countryBottomSheetFragment.tag)
    }

    override fun onPlateSourceSelected(source: PlateSourceDataModel) {
        // Dismisses the sheet and then stores the choice both in the field and in Paper under
        // SELECTED_ACC_LICENSE_SOURCE.
        plateSourceBottomSheetFragment.dismiss()

        selectedPlateSource = source
        findViewById<TextView>(R.id.license_source_value_tv).text = source.sourceNameEn
        Paper.book().write("SELECTED_ACC_LICENSE_SOURCE", source)
    }

    override fun onCountrySelected(source: CountryDataModel) {
        // Same pattern for nationality, persisted under SELECTED_ACC_COUNTRY_SOURCE.
        countryBottomSheetFragment.dismiss()
        selectedCountry = source

        findViewById<TextView>(R.id.nationality_value_tv).text = source.englishDescription
        Paper.book().write("SELECTED_ACC_COUNTRY_SOURCE", source)
    }

    private fun openDOBBottomSheet() {
        dobBottomSheetFragment = DOBBottomSheetFragment(this)
        dobBottomSheetFragment.show(supportFragmentManager, dobBottomSheetFragment.tag)
    }

    override fun onDobSelected(selectedDate: String) {
        dobBottomSheetFragment.dismiss()

        selectedDOB = selectedDate
        // This text view, not selectedDOB, is what goForValidation and generateVehicleData read.
        findViewById<TextView>(R.id.dob_value_tv).text = selectedDate
    }

    /**
     * The tokens and session id come from Paper. On a "valid" status the nationality request
     * starts and the list is kept; any other status or a transport error shows an error on
     * base_view.
     */
    private fun getPlateSource() {
        val params = HashMap<String, Any>()
        params["apiToken"] = Paper.book().read(Constant.PAPERTAG.REQUEST_TOKEN, "")
        params["userToken"] = Paper.book().read(Constant.PAPERTAG.USER_TOKEN, "")
        params["sessionId"] = Paper.book().read(Constant.PAPERTAG.SESSION_ID, "")
        params["deviceType"] = "Android"

        val call = AuthRetroInstance.apiService.getPlateSource(params)
        call.enqueue(RequestHandler(object : SetOnResponseListener {
            override fun <T> onSuccess(response: Response<T>?) {
                // The body is turned into a string and parsed again with Gson into the response
                // model.
                val respModel = Gson().fromJson(response?.body().toString(), PlateSourceRespModel::class.java)
                if(respModel.status == "valid") {
                    getNationalities()
                    sourceDataList = respModel.data
                } else {
                    createError(findViewById<ConstraintLayout>(R.id.base_view), getString(R.string.something_went_wrong))
                }
            }

            override fun onError(error: String?) {
                createError(findViewById<ConstraintLayout>(R.id.base_view), error)
            }

        }, this, false))
    }

    /**
     * Only reached from getPlateSource's success path; on failure countryDataList stays null and
     * Next is blocked.
     */
    private fun getNationalities() {
        val params = HashMap<String, Any>()
        params["apiToken"] = Paper.book().read(Constant.PAPERTAG.REQUEST_TOKEN, "")
        params["userToken"] = Paper.book().read(Constant.PAPERTAG.USER_TOKEN, "")
        params["sessionId"] = Paper.book().read(Constant.PAPERTAG.SESSION_ID, "")
        params["deviceType"] = "Android"

        val call = AuthRetroInstance.apiService.getNationalities(params)
        call.enqueue(RequestHandler(object : SetOnResponseListener {
            override fun <T> onSuccess(response: Response<T>?) {
                val respModel = Gson().fromJson(response?.body().toString(), CountryRespModel::class.java)
                if(respModel.status == "valid") {
                    countryDataList = respModel.data
                } else {
                    createError(findViewById<ConstraintLayout>(R.id.base_view), getString(R.string.something_went_wrong))
                }
            }

            override fun onError(error: String?) {
                createError(findViewById<ConstraintLayout>(R.id.base_view), error)
            }

        }, this, false))
    }

    /**
     * Runs only after goForValidation passes, so selectedPlateSource is non-null here. It sends
     * the chosen source id with the typed licence number, and a "valid" reply stores the details
     * and moves on through performNext.
     */
    private fun getLicenseDetailsFromMoi() {
        val params = HashMap<String, Any>()
        params["apiToken"] = Paper.book().read(Constant.PAPERTAG.REQUEST_TOKEN, "")
        params["userToken"] = Paper.book().read(Constant.PAPERTAG.USER_TOKEN, "")
        params["sessionId"] = Paper.book().read(Constant.PAPERTAG.SESSION_ID, "")
        params["sourceId"] = selectedPlateSource!!.sourceId
        params["licenseNo"] = findViewById<AppCompatEditText>(R.id.license_number_value_et).text.toString()
        params["deviceType"] = "Android"

        val call = AuthRetroInstance.apiService.getLicenseDetailsFromMoi(params)
        call.enqueue(RequestHandler(object : SetOnResponseListener {
            override fun <T> onSuccess(response: Response<T>?) {
                val respModel = Gson().fromJson(response?.body().toString(), LicenseMOIRespModel::class.java)
                if(respModel.status == "valid") {
                    selectedLicenseMOIDetails = respModel.details
                    performNext()
                } else {
                    // Any status other than "valid" is reported as an invalid licence rather than
                    // a generic failure.
                    createError(findViewById<ConstraintLayout>(R.id.base_view), getString(R.string.acc_error_license_invalid))
                }
            }

            override fun onError(error: String?) {
                createError(findViewById<ConstraintLayout>(R.id.base_view), error)
            }

        }, this, true))
    }

    /**
     * Checks this party against the faulty party's stored details in a fixed order: mobile, then
     * plate, then licence. The first match shows its dialog and stops; nothing is written. With no
     * stored details the map is empty, and null never equals the built strings, so every check
     * passes.
     */
    private fun performNext() {
        val vehicleData = generateVehicleData()

        val faultyVehicleData = Paper.book().read("SELECTED_FAULTY_VEHICLE_DETAILS", HashMap<String, String>())
        if (faultyVehicleData["mobileNumber"] == vehicleData["mobileNumber"]) {
            Dialogs.singleButtonDialog(
                this,
                R.string.same_data_error_1,
                R.string.ok,
                R.drawable.alert_red,
                null
            )
            return
        }
        // A plate counts as the same only if the number, source code and combined
        // colour|kind|source string all match.
        if (faultyVehicleData["plateNumber"] == vehicleData["plateNumber"] && faultyVehicleData["plateSourceCode"] == vehicleData["plateSourceCode"] && faultyVehicleData["plateSourceCodeDetails"] == vehicleData["plateSourceCodeDetails"]) {
            Dialogs.singleButtonDialog(
                this,
                R.string.same_data_error_2,
                R.string.ok,
                R.drawable.alert_red,
                null
            )
            return
        }
        // A licence counts as the same only if both the number and its source code match.
        if (faultyVehicleData["licenseNumber"] == vehicleData["licenseNumber"] && faultyVehicleData["licenseSourceCode"] == vehicleData["licenseSourceCode"]) {
            Dialogs.singleButtonDialog(
                this,
                R.string.same_data_error_3,
                R.string.ok,
                R.drawable.alert_red,
                null
            )
            return
        }

        // Details and photos are written before VehiclePhotoActivity starts, under the NON_FAULTY
        // keys that pair with SCREEN_TYPE "NON_FAULTY".
        Paper.book().write("SELECTED_NON_FAULTY_VEHICLE_DETAILS", vehicleData)

        Paper.book().write("SELECTED_NON_FAULTY_VEHICLE_PHOTO", images)

        val intent = Intent(this, VehiclePhotoActivity::class.java)
        intent.putExtra("SCREEN_TYPE", "NON_FAULTY")
        startActivity(intent)
    }

    /**
     * Builds a flat string map from the stored vehicle, the licence lookup reply and the form.
     * vehicleDataModel, selectedLicenseMOIDetails and selectedCountry are dereferenced with !!, so
     * this must follow a successful validation and lookup.
     */
    private fun generateVehicleData(): HashMap<String, String> {
        val currentLang = Paper.book().read("appLanguage", "en")

        val stringsData = HashMap<String, String>()

        stringsData["OwnerTcfEnglishName"] = vehicleDataModel!!.data.ownerTcfEnglishName
        stringsData["OwnerTcfArabicName"] = vehicleDataModel!!.data.ownerTcfArabicName
        stringsData["plateNumber"] = vehicleDataModel!!.data.plateInfo.plateNo

        stringsData["plateSourceCode"] = vehicleDataModel!!.data.plateInfo.plateSourceCode.toString()
        // Joins colour code, kind code and source code with "|", for example codes A, B and C give
        // "A|B|C"; performNext compares this string.
        stringsData["plateSourceCodeDetails"] = vehicleDataModel!!.data.plateInfo.plateColorCode + "|" + vehicleDataModel!!.data.plateInfo.plateKindCode + "|" + vehicleDataModel!!.data.plateInfo.plateSourceCode
        stringsData["trfPlateCombinationIdName"] = vehicleDataModel!!.data.plateInfo.plateKindEnglishDesc + " - " + vehicleDataModel!!.data.plateInfo.plateColorEnglishDesc

        stringsData["InsurancePolicyNo"] = vehicleDataModel!!.data.insurancePolicyNo
        stringsData["InsuranceCompanyName"] = vehicleDataModel!!.data.insuranceCompanyName
        stringsData["InsuranceExpiryDate"] = vehicleDataModel!!.data.insuranceExpiryDate
        stringsData["InsuranceKindEnglishDesc"] = vehicleDataModel!!.data.insuranceKindEnglishDesc
        // Only "en" picks the English source name; any other stored language picks the Arabic one.
        stringsData["sourceCodeName"] = if(currentLang == "en") vehicleDataModel!!.data.plateInfo.plateSourceEnglishDesc else vehicleDataModel!!.data.plateInfo.plateSourceArabicDesc

        // License Source
        stringsData["licenseNumber"] = selectedLicenseMOIDetails!!.data.licenseKey.licenseNo
        stringsData["licenseSourceCode"] = selectedLicenseMOIDetails!!.data.licenseKey.licenseSourceCode
        stringsData["licenseSourceName"] = selectedLicenseMOIDetails!!.data.licenseKey.licenseSourceEnglishDesc

        stringsData["DriverEnglishName"] = selectedLicenseMOIDetails!!.data.driverEnglishName
        stringsData["DriverArabicName"] = selectedLicenseMOIDetails!!.data.driverArabicName

        stringsData["dob"] = findViewById<TextView>(R.id.dob_value_tv).text.toString()

        // The picker's country code and the nine typed digits are joined with no separator, for
        // example "44" and "123456789" give "44123456789"; performNext compares this value.
        stringsData["mobileNumber"] = findViewById<CountryCodePicker>(R.id.getOtp_countryCodePicker).selectedCountryCode + findViewById<AppCompatEditText>(R.id.mobile_number_value_et).text
        val selectedId: Int = findViewById<RadioGroup>(R.id.radioGroupGender).checkedRadioButtonId
        // checkedRadioButtonId is -1 when none is selected, and the gender is then left
        // empty.
        val radioButton: RadioButton? = findViewById(selectedId)

        stringsData["gender"] = radioButton?.text?.toString() ?: ""

        // Nationality
        stringsData["nationalityId"] = selectedCountry!!.nationalityId
        stringsData["nationalityName"] = selectedCountry!!.englishDescription
        stringsData["nationalityArabic"] = selectedCountry!!.arabicDescription
        stringsData["email"] = findViewById<AppCompatEditText>(R.id.email_value_et).text.toString()
        stringsData["notes"] = ""

        // isLiable is "false" for both "unknown" and "known"; any other flag value leaves the key
        // out.
        if(faultyUnknown == "unknown") {
            stringsData["isLiable"] = "false"
        } else if(faultyUnknown == "known") {
            stringsData["isLiable"] = "false"
        }

        return stringsData
    }

    /**
     * Checks run in order and the first failure shows one error and returns false: vehicle,
     * licence number, licence source, date of birth, nationality, mobile, email, then the loaded
     * lists.
     */
    private fun goForValidation(): Boolean {
        if(vehicleDataModel == null) {
            createError(findViewById<ConstraintLayout>(R.id.base_view), getString(R.string.please_select_vehicle))
            return false
        }
        if(findViewById<AppCompatEditText>(R.id.license_number_value_et).text.toString().isEmpty()) {
            createError(findViewById<AppCompatEditText>(R.id.license_number_value_et), getString(R.string.please_enter_license_no))
            return false
        }
        if(selectedPlateSource == null) {
            createError(findViewById<AppCompatEditText>(R.id.license_number_value_et), getString(R.string.please_enter_license_no))
            return false
        }
        if(findViewById<TextView>(R.id.dob_value_tv).text.isEmpty()) {
            createError(findViewById<ConstraintLayout>(R.id.base_view), getString(R.string.date_of_birth_not_valid))
            return false
        }
        if(selectedCountry == null) {
            createError(findViewById<TextView>(R.id.nationality_value_tv), getString(R.string.please_select_nationality_from_drop_down))
            return false
        }

        val mobileNumber = findViewById<AppCompatEditText>(R.id.mobile_number_value_et).text.toString()
        // The mobile must be exactly nine characters and must not start with 0: "123456789"
        // passes, while "0123456789" fails on length and "012345678" on the leading zero.
        if( mobileNumber.isEmpty() || mobileNumber.length != 9 || mobileNumber.startsWith("0")) {
            createError(findViewById<AppCompatEditText>(R.id.mobile_number_value_et), getString(R.string.please_enter_valid_phone_number))
            return false
        }

        val email = findViewById<AppCompatEditText>(R.id.email_value_et).text.toString()
        // Email is optional; only a non-empty value must match the platform email pattern.
        if (email.isNotEmpty() && !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            createError(findViewById<AppCompatEditText>(R.id.email_value_et), getString(R.string.please_enter_valid_emailAddress))
            return false
        }

        // Both lists must have loaded; otherwise a generic snackbar shows even if choices were
        // already made.
        if(countryDataList == null || sourceDataList == null) {
            Snackbar.make(findViewById(R.id.base_view), "" + getString(R.string.something_went_wrong), Snackbar.LENGTH_SHORT).show()
            return false
        }

        return true
    }

    /**
     * Front is checked before back, so a missing front photo is reported first.
     */
    private fun validateImages(): Boolean {
        if(!images.containsKey("non_faulty_license_front")) {
            createError(findViewById<ConstraintLayout>(R.id.base_view), getString(R.string.acc_error_please_select_license_front))
            return false
        }

        if(!images.containsKey("non_faulty_license_back")) {
            createError(findViewById<ConstraintLayout>(R.id.base_view), getString(R.string.acc_error_please_select_license_back))
            return false
        }

        return true
    }

    /**
     * Code 201 matches the click handlers. Every permission the helper lists is checked again,
     * regardless of grantResults, and the picker opens for the current slot only if all are
     * granted.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 201) {
            var allPermissionEnable = true
            val permissionList = MarshmallowPermissionHelper.permissions()

            for (permission in permissionList) {
                if (ContextCompat.checkSelfPermission(
                        this, permission
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    allPermissionEnable = false
                }
            }
            if (allPermissionEnable) {
                showPictureDialog()
            }
        }
    }
}
