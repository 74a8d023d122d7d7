/*
 * Lets the user photograph parts of the non-faulty vehicle by tapping zones on a car drawing and
 * two plate boxes, then pins a rotated thumbnail of each photo next to the tapped zone. A zone tap
 * reaches one of the TouchOnCar callbacks. The callback either reopens an existing photo in
 * DialogImageDetails or records the tap point and starts the camera into a temp file.
 * onActivityResult compresses that file and hands it to ImageSaveToSdCard, whose onDataSave
 * callback stores a CaptureImageModel in vehicle and draws the thumbnail. The key in
 * selectedPortionPosition, such as "frontLeft-1", ties these steps together, and the Next button
 * merges vehicle into Paper storage before moving to ReportSummaryActivity.
 */
package zalvator.ixvatra.ae.activity.accident.report

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.activity.BaseActivity
import zalvator.ixvatra.ae.fragments.DialogImageDetails
import zalvator.ixvatra.ae.fragments.SetOnImageAction
import zalvator.ixvatra.ae.helper.AppUtilities
import zalvator.ixvatra.ae.helper.Dialogs
import zalvator.ixvatra.ae.helper.ImageSaveToSdCard
import zalvator.ixvatra.ae.helper.Logger
import zalvator.ixvatra.ae.helper.MarshmallowPermissionHelper
import zalvator.ixvatra.ae.helper.TouchOnCar
import zalvator.ixvatra.ae.interfaces.Constant
import zalvator.ixvatra.ae.model.CaptureImageModel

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
import android.os.Handler
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope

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

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence
import uk.co.deanwild.materialshowcaseview.ShowcaseConfig

/**
 * Receives three kinds of callbacks: TouchOnCar zone taps, ImageSaveToSdCard save results and the
 * image dialog's delete action. All three read or write the shared selection fields below, so they
 * rely on one capture running at a time.
 */
class NonFaultyVehiclePhotoActivity : BaseActivity(), TouchOnCar.OnCarClick,
    ImageSaveToSdCard.SetOnDataSave, SetOnImageAction {


    /**
     * Set by createImageFile just before the camera starts, and read in onActivityResult. If no
     * capture was started in this instance, the camera result is ignored.
     */
    private lateinit var actualImageFilePath: String

    /**
     * The view whose photo the dialog is showing, and onImageDelete uses its tag as the key to
     * remove. For car zones it is found by tag in containView. For plates it is the plate
     * container, whose tag is set when it is clicked.
     */
    var selectedView: View? = null
    /**
     * Tap point in the car view's coordinates, recorded before the camera starts and copied into
     * the CaptureImageModel by onDataSave. The plate handlers leave it unchanged, so a plate entry
     * carries whatever the last car tap left, or 0, 0 if no car zone was tapped.
     */
    var selectedXposition = 0
    var selectedYposition = 0
    /**
     * Suffix of every photo key: with the default 1 the front zone key is "front-1". Changing it
     * changes which stored entries are restored and which plate keys the Next check looks for.
     */
    var position = 1
    /**
     * Parent layout that floating thumbnails are inflated against and searched by tag. It is set
     * once in onCreate.
     */
    private var containView: View? = null
    /**
     * Photos captured or restored on this screen, keyed by zone key, with one entry per key. The
     * zone handlers open the existing photo instead of capturing again while a key is present.
     */
    var vehicle: HashMap<String, CaptureImageModel> = HashMap()
    /**
     * Guard that limits checkForPreviousData to one restore per activity instance.
     */
    private var previousDataRestored = false
    private var imageUri: Uri? = null

    /**
     * Zone key of the current tap. compressImage passes it to ImageSaveToSdCard, and onDataSave
     * uses it both as the map key and to choose the layout routine.
     */
    var selectedPortionPosition = ""
    /**
     * Size in pixels of each floating thumbnail view. onDataSave also derives the bitmap thumbnail
     * edge from the width: 200 / 2 = 100.
     */
    var floatingLayoutHeight = 200
    var floatingLayoutWidth = 200
    /**
     * Offset subtracted so a thumbnail sits roughly centred on the tap horizontally. The left and
     * right layouts reuse it as a vertical offset.
     */
    var adjustXValue = 125
    /**
     * Written only by goForSave.
     */
    private var liable = false
    /**
     * Value read from Paper under SELECTED_FAULTY_AGREE, defaulting to "unknown". onCreate picks
     * the title from it, and any other value than "unknown" or "known" keeps the layout's own
     * title.
     */
    private var faultyUnknown: String? = null

    /**
     * The placement code in this class reads and writes the same-named offsets on
     * FaultyVehiclePhotoActivity rather than these.
     */
    companion object {
        var carXPositionInParentLayout = 0
        var carYPositionInParentLayout = 0

        /**
         * Only a File reference under the external storage root; building it does not create the
         * folder.
         */
        var fileItemPhotos = File(
            Environment.getExternalStorageDirectory()
                .toString() + "/Ixvatra/Customer/Accident_Photos/"
        )
    }

    /**
     * Sets the layout and title only. Zone and plate listeners and the restore of saved photos are
     * set up in onResume instead.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_non_faulty_vehicle_photo)
        // containView is null on a new instance, so this always assigns the parent layout here.
        if (containView == null) {
            containView = findViewById<RelativeLayout>(R.id.photoForm_rlPrent)
        }
        faultyUnknown = Paper.book().read("SELECTED_FAULTY_AGREE", "unknown")

        if (faultyUnknown == "unknown") {
            val tvTitle = findViewById<AppCompatTextView>(R.id.title_tv)
            tvTitle.text = getString(R.string.add_veh_upload_images_2)
        } else if (faultyUnknown == "known") {
            val tvTitle = findViewById<AppCompatTextView>(R.id.title_tv)
            tvTitle.text = getString(R.string.add_veh_upload_images_non_faulty)

        }
        initViews()

    }

    private fun initViews() {

        // Next proceeds only when checkForNextBtnEnable passes. The current photos are merged into
        // whatever map is already stored under SELECTED_NON_FAULTY_VEHICLE_PHOTO, so same-named
        // keys are overwritten and other stored keys are kept.
        findViewById<AppCompatButton>(R.id.next_button).setOnClickListener {
            if (checkForNextBtnEnable()) {
                val selectedNonFaultyPhotos =
                    Paper.book().read("SELECTED_NON_FAULTY_VEHICLE_PHOTO", HashMap<String, CaptureImageModel>())
                selectedNonFaultyPhotos.putAll(vehicle)
                Paper.book().write("SELECTED_NON_FAULTY_VEHICLE_PHOTO", selectedNonFaultyPhotos)
                // AppUtilities is given this activity as its context before it redirects.
                AppUtilities.setContext(this@NonFaultyVehiclePhotoActivity)
                AppUtilities.redirectActivity(ReportSummaryActivity::class.java)

            } else {
                // Otherwise a single-button alert is shown and nothing is written to storage.
                Dialogs.singleButtonDialog(
                    this@NonFaultyVehiclePhotoActivity,
                    R.string.acc_error_select_5_images, R.string.ok, R.drawable.alert_red, null
                )
            }

        }

        findViewById<ImageButton>(R.id.back_button).setOnClickListener { onBackPressed() }

    }


    /**
     * Called from DialogImageDetails when the shown photo is deleted. It removes the key from
     * vehicle and from the stored SELECTED_NON_FAULTY_VEHICLE_PHOTO map, writing the map back only
     * when the map held that key. Plate keys keep their views and get the placeholder drawable
     * back, while any other key's floating view is removed from the parent.
     */
    override fun onImageDelete() {
        vehicle.remove(selectedView?.tag)
        val stored = Paper.book().read("SELECTED_NON_FAULTY_VEHICLE_PHOTO", HashMap<String, CaptureImageModel>())
        if (stored.remove(selectedView?.tag) != null) Paper.book().write("SELECTED_NON_FAULTY_VEHICLE_PHOTO", stored)
        // A null selectedView turns into the string "null", which matches neither plate and
        // reaches the last branch.
        if (selectedView?.tag.toString().contains("bPlate")) {
            val backPlate = findViewById<ImageView>(R.id.photoForm_imvBackPlate)
            backPlate?.setImageResource(R.drawable.ic_car_back)
        } else if (selectedView?.tag.toString().contains("fPlate")) {
            val frontPlate = findViewById<ImageView>(R.id.photoForm_imvFrontPlate)
            frontPlate?.setImageResource(R.drawable.ic_car_front)
        } else {
            val photoPrentLayout = findViewById<RelativeLayout>(R.id.photoForm_rlPrent)
            photoPrentLayout?.removeView(selectedView)
        }
        checkForNextBtnEnable()
    }


    /**
     * Callback from ImageSaveToSdCard after the compressed photo is written, and path must be
     * non-null because !! throws otherwise. The model is stored before decoding, so the entry
     * stays in vehicle even when the file cannot be decoded and no thumbnail appears.
     */
    override fun onDataSave(path: String?, bitmap: Bitmap?) {

        val data = CaptureImageModel(selectedXposition, selectedYposition, path!!)
        vehicle[selectedPortionPosition] = data

        val inflater = LayoutInflater.from(this@NonFaultyVehiclePhotoActivity)
        inflater.inflate(R.layout.photo_floating_layout, containView as ViewGroup, false)
        val decodeFile = BitmapFactory.decodeFile(path)
        // extractThumbnail centre-crops the bitmap to a square of floatingLayoutWidth / 2, which
        // is 100 × 100 pixels with the default width.
        val thumbImage = ThumbnailUtils.extractThumbnail(
            decodeFile,
            floatingLayoutWidth / 2, floatingLayoutWidth / 2
        )
        if (thumbImage == null) {
            return
        }
        // Routing is by case-sensitive substring. "frontLeft-1" contains "front" and goes to
        // createFrontLayout, which then tells the corners apart. "backLeft-1" does not match
        // "left" because of the capital L. Plate keys contain none of the zone words and reach the
        // plate branches.
        if (selectedPortionPosition.contains("front")) {
            createFrontLayout(thumbImage, selectedPortionPosition, selectedXposition, selectedYposition)
        } else if (selectedPortionPosition.contains("back")) {
            createBackLayout(thumbImage, selectedPortionPosition, selectedXposition, selectedYposition)
        } else if (selectedPortionPosition.contains("left")) {
            createLeftLayout(thumbImage, selectedPortionPosition, selectedXposition, selectedYposition)
        } else if (selectedPortionPosition.contains("right")) {
            createRightLayout(thumbImage, selectedPortionPosition, selectedXposition, selectedYposition)
        } else if (selectedPortionPosition.contains("top")) {
            createNormalLayout(thumbImage, selectedPortionPosition, selectedXposition, selectedYposition)
        } else if (selectedPortionPosition.contains("bPlate")) {
            val backPlate = findViewById<ImageView>(R.id.photoForm_imvBackPlate)
            backPlate?.setImageBitmap(getRoundedCornerBitmap(thumbImage, 15))
        } else if (selectedPortionPosition.contains("fPlate")) {
            val frontPlate = findViewById<ImageView>(R.id.photoForm_imvFrontPlate)
            frontPlate?.setImageBitmap(getRoundedCornerBitmap(thumbImage, 15))
        }
        checkForNextBtnEnable()
    }

    /**
     * Places a top-zone thumbnail, unrotated, with its bottom edge on the tap point and shifted
     * left by adjustXValue. With a car offset of (40, 300) and a tap at (150, 80): left = 40 + 150
     * − 125 = 65 and top = 300 + 80 − 200 = 180. The view's tag is the zone key, which is how the
     * zone handlers, onImageDelete and the click handler find it again.
     */
    private fun createNormalLayout(thumbImage: Bitmap, position: String, selectedXposition: Int, selectedYposition: Int) {
        Logger.showErrorLog("Image Details : $selectedXposition , $selectedYposition")
        Logger.showErrorLog("top-$position")
        val inflater = LayoutInflater.from(this@NonFaultyVehiclePhotoActivity)
        val view = inflater.inflate(R.layout.photo_floating_layout, (containView as ViewGroup?)!!, false)
        view.tag = position
        val imageView = view.findViewById<ImageView>(R.id.imvFloatingView)
        imageView.setImageBitmap(getRoundedCornerBitmap(thumbImage, 15))
        val params = RelativeLayout.LayoutParams(floatingLayoutWidth, floatingLayoutHeight)
        params.leftMargin = FaultyVehiclePhotoActivity.carXPositionInParentLayout + selectedXposition - adjustXValue
        params.topMargin = FaultyVehiclePhotoActivity.carYPositionInParentLayout + selectedYposition - floatingLayoutHeight
        view.layoutParams = params
        // Tapping a thumbnail reopens its photo, with the path looked up by the view's tag. The
        // activity is the dialog's listener, so a delete reaches onImageDelete with this view as
        // selectedView.
        view.setOnClickListener {
            selectedView = it
            val imageDialog = DialogImageDetails()
            imageDialog.imagePath = vehicle[selectedView?.tag.toString()]?.path

            imageDialog.setListener(this@NonFaultyVehiclePhotoActivity)
            imageDialog.show(supportFragmentManager, "ShowImage")
            Logger.showErrorLog("CLICKED TOP")
        }
        val photoPrentLayout = findViewById<RelativeLayout>(R.id.photoForm_rlPrent)
        photoPrentLayout?.addView(view)
    }

    /**
     * Front-zone thumbnails sit above the car, and each branch uses the tap point differently.
     * frontLeft is pinned left of the car regardless of tap x and tilted −45°. frontRight starts
     * 20 px left of the tap and tilts 45°. Plain front centres on the tap x with its bottom edge
     * on the car's top edge, ignoring tap y.
     */
    private fun createFrontLayout(thumbImage: Bitmap, position: String, selectedXposition: Int, selectedYposition: Int) {
        Logger.showErrorLog("Image Details : $selectedXposition , $selectedYposition")
        val inflater = LayoutInflater.from(this@NonFaultyVehiclePhotoActivity)
        val view = inflater.inflate(R.layout.photo_floating_layout, (containView as ViewGroup?)!!, false)
        view.tag = position
        val imageView = view.findViewById<ImageView>(R.id.imvFloatingView)
        imageView.setImageBitmap(getRoundedCornerBitmap(thumbImage, 15))
        val params = RelativeLayout.LayoutParams(floatingLayoutWidth, floatingLayoutHeight)
        if (position.contains("frontLeft")) {
            Logger.showErrorLog("frontLeft-$position")
            // Uses only the car offset: with car x 40 this gives 40 − (125 + 20) = −105, so the
            // view starts left of the parent's edge.
            params.leftMargin = FaultyVehiclePhotoActivity.carXPositionInParentLayout - (adjustXValue + 20)
            params.topMargin = FaultyVehiclePhotoActivity.carYPositionInParentLayout + selectedYposition - floatingLayoutHeight

            view.rotation = -45f
        } else if (position.contains("frontRight")) {
            Logger.showErrorLog("frontRight-$position")
            params.leftMargin = FaultyVehiclePhotoActivity.carXPositionInParentLayout + selectedXposition - 20
            params.topMargin = FaultyVehiclePhotoActivity.carYPositionInParentLayout + selectedYposition - floatingLayoutHeight
            view.rotation = 45f
        } else {
            Logger.showErrorLog("front Else")
            params.leftMargin = FaultyVehiclePhotoActivity.carXPositionInParentLayout + selectedXposition - adjustXValue
            // Uses only the car's top edge: a car at y 300 gives 300 − 200 = 100.
            params.topMargin = FaultyVehiclePhotoActivity.carYPositionInParentLayout - floatingLayoutHeight
        }
        view.setOnClickListener {
            selectedView = it
            val imageDialog = DialogImageDetails()
            imageDialog.imagePath = vehicle[selectedView?.tag.toString()]?.path

            imageDialog.setListener(this@NonFaultyVehiclePhotoActivity)
            imageDialog.show(supportFragmentManager, "ShowImage")
            Logger.showErrorLog("CLICKED Front")
        }
        view.layoutParams = params
        val photoPrentLayout = findViewById<RelativeLayout>(R.id.photoForm_rlPrent)
        photoPrentLayout?.addView(view)
    }

    /**
     * Back-zone thumbnails start at the tap's y with no height subtracted, so they hang below it.
     * They are rotated to face away from the car: −135° for backLeft, 135° for backRight and 180°
     * for plain back. The corners follow the same x rules as the front corners.
     */
    private fun createBackLayout(thumbImage: Bitmap, position: String, selectedXposition: Int, selectedYposition: Int) {
        Logger.showErrorLog("Image Details : $selectedXposition , $selectedYposition")
        val inflater = LayoutInflater.from(this@NonFaultyVehiclePhotoActivity)
        val view = inflater.inflate(R.layout.photo_floating_layout, (containView as ViewGroup?)!!, false)
        view.tag = position
        val imageView = view.findViewById<ImageView>(R.id.imvFloatingView)
        imageView.setImageBitmap(getRoundedCornerBitmap(thumbImage, 15))
        val params = RelativeLayout.LayoutParams(floatingLayoutWidth, floatingLayoutHeight)
        val touchOnCar = findViewById<TouchOnCar>(R.id.photoForm_imvCarImage)
        // touchOnCar!! throws if the car view is absent from the layout; its height is only
        // logged.
        Logger.showErrorLog("HEight :" + touchOnCar!!.height)
        if (position.contains("backLeft")) {
            Logger.showErrorLog("backLeft-$position")
            params.leftMargin = FaultyVehiclePhotoActivity.carXPositionInParentLayout - (adjustXValue + 20)
            params.topMargin = FaultyVehiclePhotoActivity.carYPositionInParentLayout + selectedYposition
            view.rotation = -135f
        } else if (position.contains("backRight")) {
            Logger.showErrorLog("backRight-$position")
            params.leftMargin = FaultyVehiclePhotoActivity.carXPositionInParentLayout + selectedXposition - 20
            params.topMargin = FaultyVehiclePhotoActivity.carYPositionInParentLayout + selectedYposition
            view.rotation = 135f

        } else {
            Logger.showErrorLog("back Else")
            params.leftMargin = FaultyVehiclePhotoActivity.carXPositionInParentLayout + selectedXposition - adjustXValue
            params.topMargin = FaultyVehiclePhotoActivity.carYPositionInParentLayout + selectedYposition
            view.rotation = 180f

        }
        view.setOnClickListener {
            selectedView = it
            val imageDialog = DialogImageDetails()
            imageDialog.imagePath = vehicle[selectedView?.tag.toString()]?.path

            imageDialog.setListener(this@NonFaultyVehiclePhotoActivity)
            imageDialog.show(supportFragmentManager, "ShowImage")
            Logger.showErrorLog("CLICKED TOP")
        }
        view.layoutParams = params
        val photoPrentLayout = findViewById<RelativeLayout>(R.id.photoForm_rlPrent)
        photoPrentLayout?.addView(view)
    }

    /**
     * Left-side thumbnails sit fully left of the car regardless of tap x, rotated −90°, with
     * adjustXValue centring them vertically on the tap. With a car at (40, 300) and tap y 80, left
     * = 40 − 200 = −160 and top = 300 + 80 − 125 = 255.
     */
    private fun createLeftLayout(thumbImage: Bitmap, position: String, selectedXposition: Int, selectedYposition: Int) {
        Logger.showErrorLog("Image Details : $selectedXposition , $selectedYposition")
        Logger.showErrorLog("Left-$position")
        val inflater = LayoutInflater.from(this@NonFaultyVehiclePhotoActivity)
        val view = inflater.inflate(R.layout.photo_floating_layout, (containView as ViewGroup?)!!, false)
        view.tag = position
        val imageView = view.findViewById<ImageView>(R.id.imvFloatingView)
        imageView.setImageBitmap(getRoundedCornerBitmap(thumbImage, 15))
        val params = RelativeLayout.LayoutParams(floatingLayoutWidth, floatingLayoutHeight)
        params.leftMargin = FaultyVehiclePhotoActivity.carXPositionInParentLayout - floatingLayoutWidth
        params.topMargin = FaultyVehiclePhotoActivity.carYPositionInParentLayout + selectedYposition - adjustXValue
        view.rotation = -90f
        view.setOnClickListener {
            selectedView = it
            val imageDialog = DialogImageDetails()
            imageDialog.imagePath = vehicle[selectedView?.tag.toString()]?.path

            imageDialog.setListener(this@NonFaultyVehiclePhotoActivity)
            imageDialog.show(supportFragmentManager, "ShowImage")
            Logger.showErrorLog("CLICKED TOP")
        }
        view.layoutParams = params
        val photoPrentLayout = findViewById<RelativeLayout>(R.id.photoForm_rlPrent)
        photoPrentLayout?.addView(view)
    }

    /**
     * Right-side thumbnails start at the tap x and are rotated 90°, centred vertically like the
     * left side. With a car at (40, 300) and a tap at (260, 80), left = 300 and top = 255.
     */
    private fun createRightLayout(thumbImage: Bitmap, position: String, selectedXposition: Int, selectedYposition: Int) {
        Logger.showErrorLog("Image Details : $selectedXposition , $selectedYposition")
        Logger.showErrorLog("Right-$position")
        val inflater = LayoutInflater.from(this@NonFaultyVehiclePhotoActivity)
        val view = inflater.inflate(R.layout.photo_floating_layout, (containView as ViewGroup?)!!, false)
        view.tag = position
        val imageView = view.findViewById<ImageView>(R.id.imvFloatingView)
        imageView.setImageBitmap(getRoundedCornerBitmap(thumbImage, 15))
        val params = RelativeLayout.LayoutParams(floatingLayoutWidth, floatingLayoutHeight)
        params.leftMargin = FaultyVehiclePhotoActivity.carXPositionInParentLayout + selectedXposition
        params.topMargin = FaultyVehiclePhotoActivity.carYPositionInParentLayout + selectedYposition - adjustXValue
        view.rotation = 90f
        view.setOnClickListener {
            selectedView = it
            val imageDialog = DialogImageDetails()
            imageDialog.imagePath = vehicle[selectedView?.tag.toString()]?.path

            imageDialog.setListener(this@NonFaultyVehiclePhotoActivity)
            imageDialog.show(supportFragmentManager, "ShowImage")
            Logger.showErrorLog("CLICKED TOP")
        }
        view.layoutParams = params
        val photoPrentLayout = findViewById<RelativeLayout>(R.id.photoForm_rlPrent)
        photoPrentLayout?.addView(view)
    }


    /**
     * TouchOnCar calls this for the front zone, and the eight zone handlers share its shape. An
     * existing key reopens that photo rather than taking a new one, so replacing a photo needs a
     * delete first. Otherwise the tap point is saved and the camera starts at once only if the
     * permission helper returns true. Request code 201 is the one onRequestPermissionsResult
     * answers by calling takePhoto.
     */
    override fun front(x: Int, y: Int) {
        Logger.showErrorLog("front")
        selectedPortionPosition = "front-$position"
        if (vehicle[selectedPortionPosition] != null) {
            // Finds the existing thumbnail by its tag, so a delete from the dialog removes that
            // view.
            selectedView = containView?.findViewWithTag<View>(selectedPortionPosition)

            val imageDialog = DialogImageDetails()
            imageDialog.imagePath = vehicle[selectedPortionPosition]?.path

            imageDialog.setListener(this@NonFaultyVehiclePhotoActivity)
            imageDialog.show(supportFragmentManager, "ShowImage")
            return
        }
        // Recorded before the permission check, so the coordinates are already in place when the
        // photo is taken later from onRequestPermissionsResult.
        selectedXposition = x
        selectedYposition = y
        if (MarshmallowPermissionHelper.getStorageAndCameraPermission(this@NonFaultyVehiclePhotoActivity, null, this, 201)) {
            takePhoto(selectedPortionPosition)
        }
    }

    /**
     * Same flow as front with the key "frontLeft-<position>"; its thumbnail goes through the
     * frontLeft branch of createFrontLayout.
     */
    override fun frontLeft(x: Int, y: Int) {
        Logger.showErrorLog("frontLeft")
        selectedPortionPosition = "frontLeft-$position"
        if (vehicle[selectedPortionPosition] != null) {
            selectedView = containView?.findViewWithTag<View>(selectedPortionPosition)
            val imageDialog = DialogImageDetails()
            imageDialog.imagePath = vehicle[selectedPortionPosition]?.path

            imageDialog.setListener(this@NonFaultyVehiclePhotoActivity)
            imageDialog.show(supportFragmentManager, "ShowImage")
            return
        }
        selectedXposition = x
        selectedYposition = y
        if (MarshmallowPermissionHelper.getStorageAndCameraPermission(this@NonFaultyVehiclePhotoActivity, null, this, 201)) {
            takePhoto(selectedPortionPosition)
        }
    }

    /**
     * Same flow as front with the key "frontRight-<position>", placed by the frontRight branch of
     * createFrontLayout.
     */
    override fun frontRight(x: Int, y: Int) {
        Logger.showErrorLog("frontRight")
        selectedPortionPosition = "frontRight-$position"
        if (vehicle[selectedPortionPosition] != null) {
            selectedView = containView?.findViewWithTag<View>(selectedPortionPosition)

            val imageDialog = DialogImageDetails()
            imageDialog.imagePath = vehicle[selectedPortionPosition]?.path

            imageDialog.setListener(this@NonFaultyVehiclePhotoActivity)
            imageDialog.show(supportFragmentManager, "ShowImage")
            return
        }
        selectedXposition = x
        selectedYposition = y
        if (MarshmallowPermissionHelper.getStorageAndCameraPermission(this@NonFaultyVehiclePhotoActivity, null, this, 201)) {
            takePhoto(selectedPortionPosition)
        }
    }

    /**
     * Same flow as front with the key "left-<position>", placed by createLeftLayout.
     */
    override fun left(x: Int, y: Int) {
        Logger.showErrorLog("left")
        selectedPortionPosition = "left-$position"
        if (vehicle[selectedPortionPosition] != null) {
            selectedView = containView?.findViewWithTag<View>(selectedPortionPosition)

            val imageDialog = DialogImageDetails()
            imageDialog.imagePath = vehicle[selectedPortionPosition]?.path

            imageDialog.setListener(this@NonFaultyVehiclePhotoActivity)
            imageDialog.show(supportFragmentManager, "ShowImage")
            return
        }
        selectedXposition = x
        selectedYposition = y
        if (MarshmallowPermissionHelper.getStorageAndCameraPermission(this@NonFaultyVehiclePhotoActivity, null, this, 201)) {
            takePhoto(selectedPortionPosition)
        }

    }

    /**
     * Same flow as front with the key "top-<position>", placed by createNormalLayout.
     */
    override fun top(x: Int, y: Int) {
        Logger.showErrorLog("top")
        selectedPortionPosition = "top-$position"
        if (vehicle[selectedPortionPosition] != null) {
            selectedView = containView?.findViewWithTag<View>(selectedPortionPosition)

            val imageDialog = DialogImageDetails()
            imageDialog.imagePath = vehicle[selectedPortionPosition]?.path

            imageDialog.setListener(this@NonFaultyVehiclePhotoActivity)
            imageDialog.show(supportFragmentManager, "ShowImage")
            return
        }
        selectedXposition = x
        selectedYposition = y
        if (MarshmallowPermissionHelper.getStorageAndCameraPermission(this@NonFaultyVehiclePhotoActivity, null, this, 201)) {
            takePhoto(selectedPortionPosition)
        }
    }

    /**
     * Same flow as front, but the key is "right-<position>", which routes to createRightLayout.
     */
    override fun rightSide(x: Int, y: Int) {
        Logger.showErrorLog("right")
        selectedPortionPosition = "right-$position"
        if (vehicle[selectedPortionPosition] != null) {
            selectedView = containView?.findViewWithTag<View>(selectedPortionPosition)
            val imageDialog = DialogImageDetails()
            imageDialog.imagePath = vehicle[selectedPortionPosition]?.path

            imageDialog.setListener(this@NonFaultyVehiclePhotoActivity)
            imageDialog.show(supportFragmentManager, "ShowImage")
            return
        }
        selectedXposition = x
        selectedYposition = y
        if (MarshmallowPermissionHelper.getStorageAndCameraPermission(this@NonFaultyVehiclePhotoActivity, null, this, 201)) {
            takePhoto(selectedPortionPosition)
        }
    }

    /**
     * The key built here is "backLeft", the spelling createBackLayout and the restore code match
     * on.
     */
    override fun leftBack(x: Int, y: Int) {
        Logger.showErrorLog("backLeft")
        selectedPortionPosition = "backLeft-$position"
        if (vehicle[selectedPortionPosition] != null) {
            selectedView = containView?.findViewWithTag<View>(selectedPortionPosition)

            val imageDialog = DialogImageDetails()
            imageDialog.imagePath = vehicle[selectedPortionPosition]?.path


            imageDialog.setListener(this@NonFaultyVehiclePhotoActivity)
            imageDialog.show(supportFragmentManager, "ShowImage")
            return
        }
        selectedXposition = x
        selectedYposition = y
        if (MarshmallowPermissionHelper.getStorageAndCameraPermission(this@NonFaultyVehiclePhotoActivity, null, this, 201)) {
            takePhoto(selectedPortionPosition)
        }
    }

    /**
     * Same flow as front with the key "back-<position>", which takes the plain 180° branch of
     * createBackLayout.
     */
    override fun back(x: Int, y: Int) {
        Logger.showErrorLog("back")
        selectedPortionPosition = "back-$position"
        if (vehicle[selectedPortionPosition] != null) {
            selectedView = containView?.findViewWithTag<View>(selectedPortionPosition)

            val imageDialog = DialogImageDetails()
            imageDialog.imagePath = vehicle[selectedPortionPosition]?.path

            imageDialog.setListener(this@NonFaultyVehiclePhotoActivity)
            imageDialog.show(supportFragmentManager, "ShowImage")
            return
        }
        selectedXposition = x
        selectedYposition = y
        if (MarshmallowPermissionHelper.getStorageAndCameraPermission(this@NonFaultyVehiclePhotoActivity, null, this, 201)) {
            takePhoto(selectedPortionPosition)
        }

    }

    /**
     * The key built here is "backRight", matched by the backRight branch of createBackLayout.
     */
    override fun rightBack(x: Int, y: Int) {
        Logger.showErrorLog("backRight")
        selectedPortionPosition = "backRight-$position"
        if (vehicle[selectedPortionPosition] != null) {
            selectedView = containView?.findViewWithTag<View>(selectedPortionPosition)

            val imageDialog = DialogImageDetails()
            imageDialog.imagePath = vehicle[selectedPortionPosition]?.path

            imageDialog.setListener(this@NonFaultyVehiclePhotoActivity)
            imageDialog.show(supportFragmentManager, "ShowImage")
            return
        }
        selectedXposition = x
        selectedYposition = y
        if (MarshmallowPermissionHelper.getStorageAndCameraPermission(this@NonFaultyVehiclePhotoActivity, null, this, 201)) {
            takePhoto(selectedPortionPosition)
        }
    }


    /**
     * Called from the front-plate container click set in onResume, which has already put the key
     * on the container's tag and made it selectedView. Unlike the car zones, it does not record a
     * tap point before the capture.
     */
    fun onFrontPlateClick() {
        Logger.showErrorLog("fPlate")
        selectedPortionPosition = "fPlate-$position"
        if (vehicle[selectedPortionPosition] != null) {

            val imageDialog = DialogImageDetails()
            imageDialog.imagePath = vehicle[selectedPortionPosition]?.path

            imageDialog.setListener(this@NonFaultyVehiclePhotoActivity)
            imageDialog.show(supportFragmentManager, "ShowImage")
            return
        }
        if (MarshmallowPermissionHelper.getStorageAndCameraPermission(this@NonFaultyVehiclePhotoActivity, null, this, 201)) {
            takePhoto(selectedPortionPosition)
        }
    }

    /**
     * Back-plate counterpart of onFrontPlateClick, using the key "bPlate-<position>".
     */
    fun onBackPlateClick() {
        Logger.showErrorLog("bPlate")
        selectedPortionPosition = "bPlate-$position"
        if (vehicle[selectedPortionPosition] != null) {

            val imageDialog = DialogImageDetails()
            imageDialog.imagePath = vehicle[selectedPortionPosition]?.path

            imageDialog.setListener(this@NonFaultyVehiclePhotoActivity)
            imageDialog.show(supportFragmentManager, "ShowImage")
            return
        }
        if (MarshmallowPermissionHelper.getStorageAndCameraPermission(this@NonFaultyVehiclePhotoActivity, null, this, 201)) {
            takePhoto(selectedPortionPosition)
        }
    }


    /**
     * Computes the car view's offset inside the parent layout by subtracting the two on-screen
     * positions. For example, a car at (60, 420) on screen with the parent at (20, 120) gives (40,
     * 300). Every thumbnail placement adds this offset to the tap point, so it has to run after
     * layout and before thumbnails are placed.
     */
    private fun generateViewPosition() {
        val locationOnScreen = IntArray(2)
        val car = findViewById<TouchOnCar>(R.id.photoForm_imvCarImage)
        // If the car view is missing, the array stays at (0, 0).
        car?.getLocationOnScreen(locationOnScreen)
        val x = locationOnScreen[0]
        val y = locationOnScreen[1]

        val parentOnScreen = IntArray(2)
        val parent = findViewById<RelativeLayout>(R.id.photoForm_rlPrent)
        parent.getLocationOnScreen(parentOnScreen)
        val parentX = parentOnScreen[0]
        val parentY = parentOnScreen[1]
        FaultyVehiclePhotoActivity.carXPositionInParentLayout = x - parentX
        FaultyVehiclePhotoActivity.carYPositionInParentLayout = y - parentY
        Logger.showErrorLog("Car Location on the screen respect to parent : ${FaultyVehiclePhotoActivity.carXPositionInParentLayout}, ${FaultyVehiclePhotoActivity.carYPositionInParentLayout}")
    }

    /**
     * Restores photos saved under vehicle_photo_details for the current position. Each known zone
     * and plate key is restored only when its file still decodes. It then gets a 100 × 100
     * thumbnail placed by the matching routine at its saved tap point, and the model is copied
     * into vehicle. Stored keys that are not among these are ignored.
     */
    private fun checkForPreviousData() {
        // Read on every call, even when the guard below returns early.
        val previous_vehicleDetails = Paper.book().read("vehicle_photo_details", HashMap<String, CaptureImageModel>())
        Logger.showErrorLog("preVoius Photo Size" + previous_vehicleDetails.size)
        // Runs on every onResume, including the return from the camera. Once the saved photos
        // were restored, this return stops them from being added a second time.
        if (previousDataRestored) {
            return
        }
        previousDataRestored = true
        // The one-second delay runs the hint, the offset calculation and the restore after the
        // views have been laid out, so getLocationOnScreen returns their placed positions.
        val uiHandler = Handler()
        uiHandler.postDelayed({
            showHint()
            generateViewPosition()
            // An empty stored map skips both the restore and the Next check, but the hint and the
            // offset still run.
            if (previous_vehicleDetails.isNotEmpty()) {

                // isDecodable checks each key first, so an entry whose file is gone or unreadable
                // is dropped without reaching extractThumbnail.
                if (previous_vehicleDetails.containsKey("front-$position") && isDecodable(previous_vehicleDetails["front-$position"]!!.path)) {
                    val captureImageModel = previous_vehicleDetails["front-$position"]!!
                    val decodeFile = BitmapFactory.decodeFile(captureImageModel.path)
                    val thumbImage = ThumbnailUtils.extractThumbnail(decodeFile, 100, 100)
                    createFrontLayout(
                        thumbImage,
                        "front-$position",
                        captureImageModel.positionX,
                        captureImageModel.positionY
                    )
                    vehicle["front-$position"] = captureImageModel
                }

                if (previous_vehicleDetails.containsKey("frontLeft-$position") && isDecodable(previous_vehicleDetails["frontLeft-$position"]!!.path)) {
                    val captureImageModel = previous_vehicleDetails["frontLeft-$position"]!!
                    val decodeFile = BitmapFactory.decodeFile(captureImageModel.path)
                    val thumbImage = ThumbnailUtils.extractThumbnail(decodeFile, 100, 100)
                    createFrontLayout(
                        thumbImage,
                        "frontLeft-$position",
                        captureImageModel.positionX,
                        captureImageModel.positionY
                    )
                    vehicle["frontLeft-$position"] = captureImageModel
                }
                if (previous_vehicleDetails.containsKey("frontRight-$position") && isDecodable(previous_vehicleDetails["frontRight-$position"]!!.path)) {
                    val captureImageModel = previous_vehicleDetails["frontRight-$position"]!!
                    val decodeFile = BitmapFactory.decodeFile(captureImageModel.path)
                    val thumbImage = ThumbnailUtils.extractThumbnail(decodeFile, 100, 100)
                    createFrontLayout(
                        thumbImage,
                        "frontRight-$position",
                        captureImageModel.positionX,
                        captureImageModel.positionY
                    )
                    vehicle["frontRight-$position"] = captureImageModel
                }

                if (previous_vehicleDetails.containsKey("back-$position") && isDecodable(previous_vehicleDetails["back-$position"]!!.path)) {
                    val captureImageModel = previous_vehicleDetails["back-$position"]!!
                    val decodeFile = BitmapFactory.decodeFile(captureImageModel.path)
                    val thumbImage = ThumbnailUtils.extractThumbnail(decodeFile, 100, 100)
                    createBackLayout(
                        thumbImage,
                        "back-$position",
                        captureImageModel.positionX,
                        captureImageModel.positionY
                    )
                    vehicle["back-$position"] = captureImageModel
                }

                if (previous_vehicleDetails.containsKey("backLeft-$position") && isDecodable(previous_vehicleDetails["backLeft-$position"]!!.path)) {
                    val captureImageModel = previous_vehicleDetails["backLeft-$position"]!!
                    val decodeFile = BitmapFactory.decodeFile(captureImageModel.path)
                    val thumbImage = ThumbnailUtils.extractThumbnail(decodeFile, 100, 100)
                    createBackLayout(
                        thumbImage,
                        "backLeft-$position",
                        captureImageModel.positionX,
                        captureImageModel.positionY
                    )
                    vehicle["backLeft-$position"] = captureImageModel
                }

                if (previous_vehicleDetails.containsKey("backRight-$position") && isDecodable(previous_vehicleDetails["backRight-$position"]!!.path)) {
                    val captureImageModel = previous_vehicleDetails["backRight-$position"]!!
                    val decodeFile = BitmapFactory.decodeFile(captureImageModel.path)
                    val thumbImage = ThumbnailUtils.extractThumbnail(decodeFile, 100, 100)
                    createBackLayout(
                        thumbImage,
                        "backRight-$position",
                        captureImageModel.positionX,
                        captureImageModel.positionY
                    )
                    vehicle["backRight-$position"] = captureImageModel
                }

                if (previous_vehicleDetails.containsKey("right-$position") && isDecodable(previous_vehicleDetails["right-$position"]!!.path)) {
                    val captureImageModel = previous_vehicleDetails["right-$position"]!!
                    val decodeFile = BitmapFactory.decodeFile(captureImageModel.path)
                    val thumbImage = ThumbnailUtils.extractThumbnail(decodeFile, 100, 100)
                    createRightLayout(
                        thumbImage,
                        "right-$position",
                        captureImageModel.positionX,
                        captureImageModel.positionY
                    )
                    vehicle["right-$position"] = captureImageModel
                }

                if (previous_vehicleDetails.containsKey("top-$position") && isDecodable(previous_vehicleDetails["top-$position"]!!.path)) {
                    val captureImageModel = previous_vehicleDetails["top-$position"]!!
                    val decodeFile = BitmapFactory.decodeFile(captureImageModel.path)
                    val thumbImage = ThumbnailUtils.extractThumbnail(decodeFile, 100, 100)
                    createNormalLayout(
                        thumbImage,
                        "top-$position",
                        captureImageModel.positionX,
                        captureImageModel.positionY
                    )
                    vehicle["top-$position"] = captureImageModel
                }

                if (previous_vehicleDetails.containsKey("left-$position") && isDecodable(previous_vehicleDetails["left-$position"]!!.path)) {
                    val captureImageModel = previous_vehicleDetails["left-$position"]!!
                    val decodeFile = BitmapFactory.decodeFile(captureImageModel.path)
                    val thumbImage = ThumbnailUtils.extractThumbnail(decodeFile, 100, 100)
                    createLeftLayout(
                        thumbImage,
                        "left-$position",
                        captureImageModel.positionX,
                        captureImageModel.positionY
                    )
                    vehicle["left-$position"] = captureImageModel
                }

                // Plates have no floating view; the thumbnail goes straight into the plate
                // ImageView.
                if (previous_vehicleDetails.containsKey("bPlate-$position") && isDecodable(previous_vehicleDetails["bPlate-$position"]!!.path)) {
                    val captureImageModel = previous_vehicleDetails["bPlate-$position"]!!
                    val decodeFile = BitmapFactory.decodeFile(
                        previous_vehicleDetails["bPlate-$position"]!!.path
                    )
                    val thumbImage = ThumbnailUtils.extractThumbnail(decodeFile, 100, 100)
                    val imvBackPlate = findViewById<ImageView>(R.id.photoForm_imvBackPlate)
                    imvBackPlate?.setImageBitmap(getRoundedCornerBitmap(thumbImage, 15))
                    vehicle["bPlate-$position"] = captureImageModel
                }

                if (previous_vehicleDetails.containsKey("fPlate-$position") && isDecodable(previous_vehicleDetails["fPlate-$position"]!!.path)) {
                    val captureImageModel = previous_vehicleDetails["fPlate-$position"]!!
                    val decodeFile = BitmapFactory.decodeFile(
                        previous_vehicleDetails["fPlate-$position"]!!.path
                    )
                    val thumbImage = ThumbnailUtils.extractThumbnail(decodeFile, 100, 100)
                    val imvfrontPlate = findViewById<ImageView>(R.id.photoForm_imvFrontPlate)
                    imvfrontPlate?.setImageBitmap(getRoundedCornerBitmap(thumbImage, 15))
                    vehicle["fPlate-$position"] = captureImageModel
                }

                checkForNextBtnEnable()
            }
        }, 1000)
    }

    /**
     * Reads only the image header because of inJustDecodeBounds, so no pixels are allocated. A
     * missing path or a non-image file leaves the reported size non-positive and gives false.
     */
    private fun isDecodable(path: String?): Boolean {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        return options.outWidth > 0 && options.outHeight > 0
    }

    /**
     * liable becomes true only when position is 0, so with the default position 1 it is false.
     */
    private fun goForSave() {
        liable = position == 0
    }


    /**
     * Starts the system camera, writing into a new file from createImageFile that is passed as a
     * FileProvider content URI. Nothing happens when no camera app handles the intent or when the
     * file cannot be created. The result returns to onActivityResult under
     * Constant.CAMERA_PERMISSION_REQUEST_CODE.
     */
    private fun takePhoto(typeOfPicture: String) {
        Logger.showErrorLog("TYPE OF PICTURE : $typeOfPicture")

        val fileName = "ixvatra-" + typeOfPicture + "-" + System.currentTimeMillis() + ".jpg"
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (takePictureIntent.resolveActivity(packageManager) != null) {

            var photoFile: File? = null
            try {
                photoFile = createImageFile()
            } catch (ex: IOException) {
                // Error occurred while creating the File
            }

            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The authority must match a FileProvider declared as packageName +
                // ".fileprovider", or getUriForFile throws.
                var photoURI = FileProvider.getUriForFile(
                    this,
                    applicationContext.packageName + ".fileprovider", photoFile
                )
                takePictureIntent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, photoURI)
                startActivityForResult(takePictureIntent, Constant.CAMERA_PERMISSION_REQUEST_CODE)
            }
        }
    }

    /**
     * Creates an empty, uniquely named JPEG in the app's external Pictures folder and stores its
     * path in actualImageFilePath for onActivityResult. createTempFile adds a random part between
     * prefix and suffix, so two captures in the same second still get separate files.
     */
    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        // getExternalFilesDir may return null when external storage is unavailable, and
        // createTempFile then falls back to the default temp directory.
        val storageDir: File? = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile(
            "JPEG_${timeStamp}_", /* prefix */
            ".jpg", /* suffix */
            storageDir /* directory */
        ).apply {
            actualImageFilePath = absolutePath
        }

    }


    /**
     * True when the device reports the FEATURE_CAMERA system feature.
     */
    private fun checkCameraHardware(context: Context): Boolean {
        return context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful camera result with a path already set by createImageFile is processed;
        // a cancelled capture changes no state.
        if (resultCode == RESULT_OK && requestCode == Constant.CAMERA_PERMISSION_REQUEST_CODE && ::actualImageFilePath.isInitialized) {
            // A NullPointerException while starting compression is caught and dropped, so no
            // thumbnail is added in that case.
            try {
                compressImage(actualImageFilePath)
            } catch (e: NullPointerException) {
            }
        }
    }

    /**
     * Returns true only when both plate keys for the current position are in vehicle and the
     * parent layout has more than four children, counting the floating thumbnails added to it.
     * Plate photos add no children, so the car-zone thumbnails must bring the count above four.
     */
    private fun checkForNextBtnEnable(): Boolean {
        if (vehicle.containsKey("bPlate-$position") && vehicle.containsKey("fPlate-$position")) {
            val photoPrentLayout = findViewById<RelativeLayout>(R.id.photoForm_rlPrent)
            if (photoPrentLayout!!.childCount > 4) {
                return true
            }
        }
        return false
    }

    /**
     * Runs in lifecycleScope, so the work is cancelled if the activity is destroyed first.
     * Compressor writes a new JPEG at quality 50 within a 1024 × 1024 bound. Then the camera
     * original is deleted and ImageSaveToSdCard starts with the compressed path and the current
     * selectedPortionPosition, leading to onDataSave.
     */
    private fun compressImage(path: String) {
        val actualImageFile = File(path)
        lifecycleScope.launch {
            val compressedImage = Compressor.compress(this@NonFaultyVehiclePhotoActivity, actualImageFile) {
                resolution(1024, 1024)
                quality(50)
                format(Bitmap.CompressFormat.JPEG)
            }

            // After this the path in actualImageFilePath no longer exists, and only the compressed
            // copy remains.
            actualImageFile.absoluteFile.delete()

            ImageSaveToSdCard(
                this@NonFaultyVehiclePhotoActivity,
                null,
                compressedImage.absolutePath,
                this@NonFaultyVehiclePhotoActivity, selectedPortionPosition
            ).execute()
        }

    }


    /* Returns a copy of the bitmap with rounded corners */
    fun getRoundedCornerBitmap(bitmap: Bitmap, pixels: Int): Bitmap {
        // Draws a rounded rectangle on a transparent ARGB_8888 bitmap of the same size, then draws
        // the source with SRC_IN so its pixels are kept only where the rectangle was drawn,
        // leaving the corners transparent. pixels is the corner radius, 15 at every call here.
        val output = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)

        // The rectangle acts only as a mask: SRC_IN keeps the source bitmap's colours, so this
        // colour itself does not show.
        val color = -0xbdbdbe
        val paint = Paint()
        val rect = Rect(0, 0, bitmap.width, bitmap.height)
        val rectF = RectF(rect)
        val roundPx = pixels.toFloat()

        paint.isAntiAlias = true
        // Clears the new bitmap to fully transparent before the mask is drawn.
        canvas.drawARGB(0, 0, 0, 0)
        paint.color = color
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint)

        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmap, rect, rect, paint)

        return output
    }


    /**
     * For request 201, the photo is taken only when the first two results are both granted,
     * reusing the key and tap point the zone handler already set. Every other request code goes to
     * the base class.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            201 -> run {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    takePhoto(selectedPortionPosition)
                }
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }


    }

    /**
     * Queues three showcase steps, shown one after another: the car drawing, the front plate and
     * the back plate. Each step waits 300 ms and pads the highlight by 3 px, and the whole
     * sequence is keyed by a fixed sequence ID.
     */
    fun showHint() {
        val btnText = getString(R.string.got_it)
        val config = ShowcaseConfig()
        config.delay = 300
        config.shapePadding = 3

        val sequence = MaterialShowcaseSequence(this@NonFaultyVehiclePhotoActivity, "111111")
        sequence.setConfig(config)
        sequence.addSequenceItem(
            findViewById<View>(R.id.photoForm_imvCarImage),
            getString(R.string.car_instruction),
            btnText
        )
        sequence.addSequenceItem(
            findViewById<View>(R.id.photoForm_imvFrontPlate),
            resources?.getString(R.string.plate_instruction_front),
            resources?.getString(R.string.got_it)
        )
        sequence.addSequenceItem(
            findViewById<View>(R.id.photoForm_imvBackPlate),
            resources?.getString(R.string.capture_plate_bak),
            resources?.getString(R.string.got_it)
        )

        sequence.start()
    }


    /**
     * Runs the one-time restore and reattaches every listener on each resume, including the return
     * from the camera. The plate handlers put the key on the container's tag at click time and
     * make it selectedView, which onImageDelete later relies on.
     */
    override fun onResume() {
        super.onResume()
        checkForPreviousData()
        // TouchOnCar reports zone taps to this activity's callbacks and also receives base_view.
        findViewById<TouchOnCar>(R.id.photoForm_imvCarImage)?.setListener(
            this,
            findViewById<ConstraintLayout>(R.id.base_view)
        )
        findViewById<ConstraintLayout>(R.id.photoForm_imvFrontPlate_ll)?.setOnClickListener {
            it.tag = "fPlate-${position}"
            selectedView = it
            onFrontPlateClick()
        }
        findViewById<ConstraintLayout>(R.id.photoForm_imvBackPlate_ll)?.setOnClickListener {
            it.tag = "bPlate-${position}"
            selectedView = it
            onBackPlateClick()
        }
        // Returning true claims every touch that reaches the parent layout itself; only the
        // ACTION_UP position is logged.
        findViewById<RelativeLayout>(R.id.photoForm_rlPrent)?.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                Logger.showErrorLog("Position : " + event.x + "," + event.y)
            }
            true

        }
    }

    override fun onPause() {
        super.onPause()
    }
}
