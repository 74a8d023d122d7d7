/*
 * Collects a vehicle's accident photos: one front plate, one back plate and at least one damage
 * shot, each keyed by a label that includes the screen type. A tap sets selectedPortionPosition,
 * makes sure camera and storage permission are held, and starts the camera writing into a file
 * from createImageFile. onActivityResult compresses that file in a coroutine and passes it to
 * ImageSaveToSdCard, and onDataSave stores the photo in vehicle and shows it as a thumbnail or
 * grid item. Next either merges vehicle into a Paper store and moves on, or returns it to the
 * caller, depending on screenType.
 */
package zalvator.ixvatra.ae.activity.accident.photo

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.activity.BaseActivity
import zalvator.ixvatra.ae.activity.accident.report.NonFaultyVehicleActivity
import zalvator.ixvatra.ae.activity.accident.report.ReportSummaryActivity
import zalvator.ixvatra.ae.control.addOnItemClickListener
import zalvator.ixvatra.ae.fragments.DialogImageDetails
import zalvator.ixvatra.ae.fragments.SetOnImageAction
import zalvator.ixvatra.ae.helper.AppUtilities
import zalvator.ixvatra.ae.helper.Dialogs
import zalvator.ixvatra.ae.helper.ImageSaveToSdCard
import zalvator.ixvatra.ae.helper.Logger
import zalvator.ixvatra.ae.helper.MarshmallowPermissionHelper
import zalvator.ixvatra.ae.interfaces.Constant
import zalvator.ixvatra.ae.interfaces.RecyclerViewItemClickListener
import zalvator.ixvatra.ae.model.CaptureImageModel
import android.app.Activity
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
import android.os.Handler
import android.provider.MediaStore
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.format
import id.zelory.compressor.constraint.quality
import id.zelory.compressor.constraint.resolution
import io.paperdb.Paper
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import kotlinx.coroutines.launch

class VehiclePhotoActivity : BaseActivity(), ImageSaveToSdCard.SetOnDataSave, SetOnImageAction {

    /**
     * Every captured photo, plates and damage alike, keyed by its label, for example
     * "fPlate-FAULTY", "bPlate-FAULTY" or "damage-FAULTY-1". This map is what Next stores or
     * returns.
     */
    private val vehicle = HashMap<String, CaptureImageModel>()
    /**
     * Only the damage photos, in capture order. It backs the grid, and its indices are what
     * selectedPositionForDelete refers to.
     */
    private val damageImageList = ArrayList<CaptureImageModel>()
    /**
     * Key of the photo being captured or shown in the dialog. It is read later by onDataSave and
     * onImageDelete, so it must not change between a tap and the matching save or delete.
     */
    private var selectedPortionPosition = ""
    /**
     * Set by createImageFile just before the camera starts. onActivityResult checks isInitialized
     * because the field is lateinit.
     */
    private lateinit var actualImageFilePath: String
    private var imageUri: Uri? = null
    /**
     * Halved for thumbnails, so a newly captured photo gets a 100×100 thumbnail.
     */
    private var floatingLayoutWidth = 200
    private var screenType = ""
    private var frontPlateLabel = ""
    private var backPlateLabel = ""
    private lateinit var damageImageListAdapter: DamageImagesAdapter
    private var selectedPositionForDelete: Int = 0
    /**
     * Incremented on each damage tap so that every damage key is unique: the first tap gives
     * "damage-FAULTY-1", the second "damage-FAULTY-2".
     */
    private var damageImagesCount = 0

    companion object {
        const val LAUNCH_PHOTO_ACTIVITY_CODE = 191
        const val ACTIVITY_RESULT_CODE_SAVE = 1
        const val ACTIVITY_RESULT_CODE_CANCEL = 2
        const val ACTIVITY_RESULT_DATA_IMAGES = "ACTIVITY_RESULT_DATA_IMAGES"
        /**
         * Intent extra holding one of the three SCREEN_TYPE_ values. onCreate unwraps it with !!,
         * so launching without it throws.
         */
        const val SCREEN_TYPE = "SCREEN_TYPE"
        const val SCREEN_TYPE_FAULTY = "FAULTY"
        const val SCREEN_TYPE_NON_FAULTY = "NON_FAULTY"
        const val SCREEN_TYPE_UNKNOWN = "UNKNOWN"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vehicle_photo)
        // Both plate labels depend on screenType, so this assignment must come before anything
        // builds or compares keys. Any value other than the three constants leaves the title
        // unchanged.
        screenType = intent.getStringExtra(SCREEN_TYPE)!!
        frontPlateLabel = "fPlate-$screenType"
        backPlateLabel = "bPlate-$screenType"
        when (screenType) {
            SCREEN_TYPE_FAULTY -> {
                findViewById<AppCompatTextView>(R.id.title_tv).text = getString(R.string.add_veh_upload_images_faulty)
            }
            SCREEN_TYPE_UNKNOWN -> {
                findViewById<AppCompatTextView>(R.id.title_tv).text = getString(R.string.add_veh_upload_images_3)
            }
            SCREEN_TYPE_NON_FAULTY -> {
                findViewById<AppCompatTextView>(R.id.title_tv).text = getString(R.string.add_veh_upload_images_non_faulty)
            }
        }
        initViews()
        populatedDamageImagesListView()
    }

    private fun populatedDamageImagesListView() {
        // Three-column grid. The adapter is given damageImageList itself, and each later change to
        // that list is followed by notifyDataSetChanged.
        val mLayoutManager = GridLayoutManager(this, 3)
        findViewById<RecyclerView>(R.id.images_recyclerView).layoutManager = mLayoutManager
        damageImageListAdapter = DamageImagesAdapter(damageImageList, this)
        findViewById<RecyclerView>(R.id.images_recyclerView).adapter = damageImageListAdapter
        damageImageListAdapter.notifyDataSetChanged()
    }

    private fun initViews() {
        findViewById<ConstraintLayout>(R.id.photoForm_imvFrontPlate_ll)?.setOnClickListener {
            it.tag = frontPlateLabel
            onFrontPlateClick()
        }
        findViewById<ConstraintLayout>(R.id.photoForm_imvBackPlate_ll)?.setOnClickListener {
            it.tag = backPlateLabel
            onBackPlateClick()
        }

        findViewById<ConstraintLayout>(R.id.vehicle_damage_cl)?.setOnClickListener {
            onDamageImageClick()
        }


        findViewById<AppCompatButton>(R.id.next_button).setOnClickListener {
            // Next needs both plate keys in vehicle and at least one damage photo; otherwise it
            // only shows the error dialog.
            if (!vehicle.containsKey(backPlateLabel) || !vehicle.containsKey(frontPlateLabel) || damageImageList.size <= 0) {
                Dialogs.singleButtonDialog(
                    this,
                    R.string.acc_error_select_5_images,
                    R.string.ok,
                    R.drawable.alert_red,
                    null
                )
            } else {
                when (screenType) {
                    SCREEN_TYPE_FAULTY -> {
                        // The stored map is read with an empty default, so the first save starts
                        // from nothing. putAll overwrites entries with the same key and keeps keys
                        // that are absent from vehicle.
                        val faultyParties =
                            Paper.book().read("SELECTED_FAULTY_VEHICLE_PHOTO", HashMap<String,CaptureImageModel>()
                            )
                        faultyParties.putAll(vehicle)
                        Paper.book().write("SELECTED_FAULTY_VEHICLE_PHOTO", faultyParties)
                        AppUtilities.setContext(this)
                        AppUtilities.redirectActivity(NonFaultyVehicleActivity::class.java)
                    }
                    SCREEN_TYPE_UNKNOWN -> {
                        // The whole vehicle map, damage photos included, goes back to the caller
                        // under ACTIVITY_RESULT_DATA_IMAGES with result code
                        // ACTIVITY_RESULT_CODE_SAVE.
                        val returnIntent = Intent()
                        returnIntent.putExtra(ACTIVITY_RESULT_DATA_IMAGES, vehicle)
                        setResult(ACTIVITY_RESULT_CODE_SAVE, returnIntent)
                        finish()
                    }
                    SCREEN_TYPE_NON_FAULTY -> {
                        val nonFaultyParties =
                            Paper.book().read("SELECTED_NON_FAULTY_VEHICLE_PHOTO", HashMap<String,CaptureImageModel>()
                            )
                        nonFaultyParties.putAll(vehicle)
                        Paper.book().write("SELECTED_NON_FAULTY_VEHICLE_PHOTO", nonFaultyParties)
                        AppUtilities.setContext(this)
                        AppUtilities.redirectActivity(ReportSummaryActivity::class.java)
                    }
                }
            }
        }

        findViewById<RecyclerView>(R.id.images_recyclerView).addOnItemClickListener(object :
            RecyclerViewItemClickListener {
            override fun onItemClicked(position: Int, view: View) {
                // Remembers the grid index and key of the tapped photo so that a delete from the
                // dialog's listener removes the same entry from both vehicle and damageImageList.
                selectedPositionForDelete = position
                selectedPortionPosition = damageImageList[position].portionName
                val imageDialog = DialogImageDetails()
                imageDialog.setImagePath(damageImageList[position].path)
                imageDialog.setListener(this@VehiclePhotoActivity)
                imageDialog.show(supportFragmentManager, "ShowImage")
            }
        })

        findViewById<ImageButton>(R.id.back_button).setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * With a front plate photo already stored, the tap only opens it in the dialog. Without one,
     * the camera starts at once if permission is already granted; otherwise the helper asks under
     * code 201, and onRequestPermissionsResult starts the camera.
     */
    private fun onFrontPlateClick() {
        Logger.showErrorLog(frontPlateLabel)
        selectedPortionPosition = frontPlateLabel
        if (vehicle[frontPlateLabel] != null) {
            val imageDialog = DialogImageDetails()
            imageDialog.setImagePath(vehicle[selectedPortionPosition]?.path)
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
                takePhoto()
            }
        }
    }

    /**
     * Mirrors onFrontPlateClick for the back plate label, so the two must be kept in step.
     */
    private fun onBackPlateClick() {
        Logger.showErrorLog(backPlateLabel)
        selectedPortionPosition = backPlateLabel
        if (vehicle[backPlateLabel] != null) {
            val imageDialog = DialogImageDetails()
            imageDialog.setImagePath(vehicle[selectedPortionPosition]?.path)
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
                takePhoto()
            }
        }
    }

    private fun onDamageImageClick() {
        Logger.showErrorLog("onDamageImageClick")
        // The count rises on every tap, before the camera returns, so a cancelled capture still
        // uses up a number.
        damageImagesCount++
        selectedPortionPosition = "damage-$screenType-$damageImagesCount"
        if (MarshmallowPermissionHelper.getStorageAndCameraPermission(
                this,
                null,
                this,
                201
            )
        ) {
            takePhoto()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Rather than reading grantResults, this re-checks every permission the helper lists. The
        // camera starts only if all of them are granted, and it reuses the key set before the
        // request.
        if (requestCode == 201) {
            var grant = true
            for (permission in MarshmallowPermissionHelper.permissions()) {
                if (ContextCompat.checkSelfPermission(
                        this,
                        permission!!
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    grant = false
                }
            }
            if (grant) {
                takePhoto()
            }
        }
    }

    override fun onImageDelete() {
        vehicle.remove(selectedPortionPosition)
        // The photo also leaves what an earlier Next stored, as that merge never removes keys.
        val storeKey = if (screenType == SCREEN_TYPE_FAULTY) "SELECTED_FAULTY_VEHICLE_PHOTO" else "SELECTED_NON_FAULTY_VEHICLE_PHOTO"
        val stored = Paper.book().read(storeKey, HashMap<String,CaptureImageModel>())
        if (stored.remove(selectedPortionPosition) != null) Paper.book().write(storeKey, stored)
        // Plate keys are matched with contains. A damage key such as "damage-FAULTY-2" contains
        // neither plate label, so it falls through to the list removal.
        if (selectedPortionPosition.contains(backPlateLabel)) {
            findViewById<ImageView>(R.id.upload_back_iv)?.setImageResource(R.drawable.ic_picture)
        } else if (selectedPortionPosition.contains(frontPlateLabel)) {
            findViewById<ImageView>(R.id.upload_front_iv)?.setImageResource(R.drawable.ic_picture)
        } else {
            // Relies on selectedPositionForDelete, which is set only by a grid tap; plate deletes
            // never reach this branch.
            damageImageList.removeAt(selectedPositionForDelete)
            damageImageListAdapter.notifyDataSetChanged()
        }
    }

    override fun onDataSave(path: String?, bitmap: Bitmap?) {
        // Uses selectedPortionPosition as it stands when the save completes. A path of null throws
        // here.
        val photo = CaptureImageModel(path!!, selectedPortionPosition)
        // Stored in vehicle before decoding, so the photo counts for Next even if no thumbnail can
        // be made.
        vehicle[selectedPortionPosition] = photo

        val srcBitmap = BitmapFactory.decodeFile(path)
        val thumbnail = ThumbnailUtils.extractThumbnail(
            srcBitmap,
            floatingLayoutWidth / 2,
            floatingLayoutWidth / 2
        )
        // A file that cannot be decoded gives no thumbnail. The method then returns early, before
        // the damage list is updated and before hideProgressDialog.
        if (thumbnail == null) {
            return
        }
        if (selectedPortionPosition.contains(backPlateLabel)) {
            findViewById<ImageView>(R.id.upload_back_iv)?.let {
                it.setImageBitmap(getRoundedCornerBitmap(thumbnail, 15))
            }
        } else if (selectedPortionPosition.contains(frontPlateLabel)) {
            findViewById<ImageView>(R.id.upload_front_iv)?.let {
                it.setImageBitmap(getRoundedCornerBitmap(thumbnail, 15))
            }
        }else{
            damageImageList.add(photo)
            damageImageListAdapter.notifyDataSetChanged()
        }


        hideProgressDialog()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, but restores only while vehicle is still empty, so photos taken in
        // this session are never replaced.
        checkForPreviousData()
    }

    override fun onPause() {
        super.onPause()
    }

    private fun checkForPreviousData() {
        val vehiclePhoto =
            Paper.book().read("vehicle_photo_details", HashMap<String, CaptureImageModel>())
        Logger.showErrorLog("Previous Photo Size" + vehiclePhoto.size)
        if (vehicle.isEmpty()) {
            // The stored map is read now, and applied one second later on the main thread. Only
            // the two plate entries are restored; damage entries are not.
            Handler().postDelayed({
                if (vehiclePhoto.isNotEmpty()) {
                    if (vehiclePhoto.containsKey(backPlateLabel)) {
                        val photo = vehiclePhoto[backPlateLabel]!!
                        val srcBitmap = BitmapFactory.decodeFile(photo.path)
                        // 100×100, the same size as the thumbnails that onDataSave makes from
                        // floatingLayoutWidth.
                        val thumbnail = ThumbnailUtils.extractThumbnail(srcBitmap, 100, 100)
                        if (thumbnail != null) findViewById<ImageView>(R.id.upload_back_iv)?.let {
                            it.setImageBitmap(getRoundedCornerBitmap(thumbnail, 15))
                        }
                        vehicle[backPlateLabel] = photo
                    }
                    if (vehiclePhoto.containsKey(frontPlateLabel)) {
                        val photo = vehiclePhoto[frontPlateLabel]!!
                        val srcBitmap = BitmapFactory.decodeFile(photo.path)
                        val thumbnail = ThumbnailUtils.extractThumbnail(srcBitmap, 100, 100)
                        if (thumbnail != null) findViewById<ImageView>(R.id.upload_front_iv)?.let {
                            it.setImageBitmap(getRoundedCornerBitmap(thumbnail, 15))
                        }
                        vehicle[frontPlateLabel] = photo
                    }
                }
            }, 1000)
        }
    }

    private fun takePhoto() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // With no camera app to handle the intent, or when file creation throws, nothing happens
        // and no error is shown.
        if (intent.resolveActivity(packageManager) != null) {
            // Create the File where the photo should go
            var actualImageFile: File? = null
            try {
                actualImageFile = createImageFile()
            } catch (ex: IOException) {
            }
            // Continue only if the File was successfully created
            if (actualImageFile != null) {
                val photoUri =
                    FileProvider.getUriForFile(
                        this,
                        applicationContext.packageName + ".fileprovider",
                        actualImageFile
                    )
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                // The camera writes the full image into that URI; the result intent carries no
                // image, which is why the path is kept in actualImageFilePath.
                startActivityForResult(intent, Constant.CAMERA_PERMISSION_REQUEST_CODE)
            }
        }
    }

    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // createTempFile adds generated characters between prefix and suffix, so two captures
        // within the same second still get separate files.
        val image = File.createTempFile(
            "JPEG_${timeStamp}_", /* prefix */
            ".jpg", /* suffix */
            storageDir /* directory */
        )
        actualImageFilePath = image.absolutePath
        return image
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // Only request code 301 is handled here. Results under any other code are ignored, and
            // no progress dialog is shown for them.
            // A result that arrives before an image file was created (the activity was recreated
            // while the camera was open) is skipped.
            if (requestCode == Constant.CAMERA_PERMISSION_REQUEST_CODE && ::actualImageFilePath.isInitialized) {
                try {
                    showProgressDialog(this)
                    compressImage(actualImageFilePath)
                } catch (ex: NullPointerException) {
                }
            }
        }
    }

    private fun compressImage(path: String) {
        val  actualFile = File(path)
        // Run the compressor
        lifecycleScope.launch {
            val compressedImageFile = Compressor.compress(this@VehiclePhotoActivity, actualFile) {
                // Scales the image down toward 1024×1024 and re-encodes it as JPEG at quality 50.
                // The uncompressed camera file is deleted afterwards.
                resolution(1024, 1024)
                quality(50)
                format(Bitmap.CompressFormat.JPEG)
            }
            actualFile.absoluteFile.delete()
            val bitmap = compressedImageFile.absolutePath
            // The compressed file's path is passed, with this activity as the SetOnDataSave
            // listener and the current key.
            val chatMediaSave = ImageSaveToSdCard(
                this@VehiclePhotoActivity,
                null,
                bitmap,
                this@VehiclePhotoActivity,
                selectedPortionPosition
            )
            chatMediaSave.execute()
        }
    }

    /**
     * Builds a copy of the bitmap with rounded corners. A rounded rectangle with radius pixels is
     * painted as a mask on a transparent canvas, and SRC_IN then keeps the bitmap's pixels only
     * where the mask was drawn. With pixels 15, each corner is cut along a 15-pixel radius.
     */
    private fun getRoundedCornerBitmap(bitmap: Bitmap, pixels: Int): Bitmap {
        val output = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)

        val color = -0xbdbdbe
        val paint = Paint()
        val rect = Rect(0, 0, bitmap.width, bitmap.height)
        val rectF = RectF(rect)

        paint.isAntiAlias = true
        canvas.drawARGB(0, 0, 0, 0)
        paint.color = color
        canvas.drawRoundRect(rectF, pixels.toFloat(), pixels.toFloat(), paint)

        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmap, rect, rect, paint)

        return output
    }
}
