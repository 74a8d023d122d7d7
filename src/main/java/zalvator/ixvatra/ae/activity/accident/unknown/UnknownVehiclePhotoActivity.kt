/*
 * Lets the user photograph damaged parts of a vehicle by tapping zones on a car drawing, then pins
 * a rotated, rounded thumbnail of each photo next to the tapped spot. A TouchOnCar view reports
 * taps through the OnCarClick callbacks. Each tap sets selectedPortionPosition and then either
 * opens DialogImageDetails for an existing photo or, after the permission check, launches the
 * camera into a temp file. onActivityResult compresses that file and hands it to
 * ImageSaveToSdCard, whose onDataSave callback records a CaptureImageModel in imagesHashMap and
 * draws the thumbnail. Thumbnail placement depends on carXPositionInParentLayout and
 * carYPositionInParentLayout, which generateViewPosition fills in from a delayed runnable started
 * on the first onResume; that runnable also redraws photos saved earlier under a Paper key.
 */
package zalvator.ixvatra.ae.activity.accident.unknown

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.activity.BaseActivity
import zalvator.ixvatra.ae.fragments.DialogImageDetails
import zalvator.ixvatra.ae.fragments.SetOnImageAction
import zalvator.ixvatra.ae.helper.Dialogs
import zalvator.ixvatra.ae.helper.ImageSaveToSdCard
import zalvator.ixvatra.ae.helper.Logger
import zalvator.ixvatra.ae.helper.MarshmallowPermissionHelper
import zalvator.ixvatra.ae.helper.TouchOnCar
import zalvator.ixvatra.ae.interfaces.Constant
import zalvator.ixvatra.ae.model.CaptureImageModel
import android.app.Activity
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
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import kotlinx.coroutines.launch
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence
import uk.co.deanwild.materialshowcaseview.ShowcaseConfig

/**
 * Implements three callbacks: OnCarClick for taps on zones of the car drawing, SetOnDataSave for
 * the saved, compressed photo, and SetOnImageAction, of which onImageDelete is the one overridden
 * here for the details dialog.
 */
class UnknownVehiclePhotoActivity : BaseActivity(),
        TouchOnCar.OnCarClick,
        ImageSaveToSdCard.SetOnDataSave,
        SetOnImageAction {
    /**
     * View whose photo is shown in the open details dialog. onImageDelete uses its tag as the
     * imagesHashMap key and removes the view from the parent when it is a floating thumbnail. It
     * is set by thumbnail clicks, by the plate containers and, through findViewWithTag, by the
     * zone callbacks.
     */
    var selectedView: View? = null
    /**
     * Coordinates of the last zone tap, passed in by TouchOnCar. The create*Layout methods add
     * them to the car's offset in the parent, so they act as offsets within the car view. They are
     * kept in the saved state so a photo taken across a recreation still lands where it was
     * tapped.
     */
    var selectedXPosition = 0
    var selectedYPosition = 0
    /**
     * Absolute path of the temp file the camera writes to; createImageFile sets it and
     * onActivityResult reads it. Reading a lateinit property before it is assigned throws, which
     * is why onSaveInstanceState checks isInitialized.
     */
    private lateinit var actualImageFilePath: String
    /**
     * Parent RelativeLayout used as the inflation root so floating views get RelativeLayout
     * params; the zone callbacks also search it by tag to find an existing thumbnail.
     */
    private var containView: View? = null
    private var imageUri: Uri? = null
    /**
     * Value read from Paper under SELECTED_FAULTY_AGREE; it only picks the screen title.
     */
    private var faultyUnknown: String? = null

    /**
     * Photos taken so far, keyed as the part name plus '-' plus position, for example
     * 'frontLeft-unknown'. Each value holds the tap coordinates and the file path. The same key is
     * set as the tag of the thumbnail view, which ties a view to its entry, and the whole map
     * becomes the activity result.
     */
    var imagesHashMap = HashMap<String, CaptureImageModel>()
    /**
     * Key of the part being photographed or viewed. Every zone and plate handler sets it, and
     * onDataSave, compressImage and the permission callback read it later, so it must still name
     * the same part when the camera returns.
     */
    var selectedPortionPosition = ""
    /**
     * Size in pixels of every floating thumbnail box. Thumbnails are decoded at half the width,
     * which is 100 px by default.
     */
    var floatingLayoutHeight = 200
    var floatingLayoutWidth = 200
    /**
     * Horizontal shift subtracted from the tap x, so the touch point lies 125 px in from the
     * thumbnail's left edge. The left and right layouts reuse it as a vertical shift.
     */
    var adjustXValue = 125
    /**
     * Suffix of every key, fixed at 'unknown' here. It also selects which entries
     * checkForPreviousData restores.
     */
    private var position = "unknown"
    /**
     * Per-instance flag, so a recreated activity starts at false and restores the saved photos
     * again.
     */
    private var previousDataRestored = false

    companion object {
        var fileItemPhotos = File("${Environment.getExternalStorageDirectory()}/Fenwick/Customer/Accident_Photos/")
        /**
         * These live in the companion object, so every instance shares them. They stay 0 until
         * generateViewPosition runs, and a new instance starts with whatever the last one
         * measured.
         */
        var carXPositionInParentLayout = 0
        var carYPositionInParentLayout = 0
    }

    /**
     * Restores the pending camera path, part key and tap point before the layout is inflated, so a
     * camera result that arrives after the activity was recreated still has what it needs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            it.getString("actual_image_file_path")?.let { path -> actualImageFilePath = path }
            selectedPortionPosition = it.getString("selected_portion_position", "")
            selectedXPosition = it.getInt("selected_x_position")
            selectedYPosition = it.getInt("selected_y_position")
        }
        setContentView(R.layout.activity_unknown_vehicle_photo)
        if (containView == null) {
            containView = findViewById<RelativeLayout>(R.id.photoForm_rlPrent)
        }
        // Only 'unknown' and 'known' change the title; any other stored value leaves the title the
        // layout already shows.
        faultyUnknown = Paper.book().read("SELECTED_FAULTY_AGREE", "unknown")
        if (faultyUnknown == "unknown") {
            findViewById<AppCompatTextView>(R.id.title_tv).text = getString(R.string.add_veh_upload_images_3)
        } else if (faultyUnknown == "known") {
            findViewById<AppCompatTextView>(R.id.title_tv).text = getString(R.string.add_veh_upload_images_faulty)
        }
        initViews()
    }

    /**
     * Saves the four values that onCreate reads back under the same keys. The path is written only
     * once a camera file exists, because reading an unset lateinit property throws.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (::actualImageFilePath.isInitialized) outState.putString("actual_image_file_path", actualImageFilePath)
        outState.putString("selected_portion_position", selectedPortionPosition)
        outState.putInt("selected_x_position", selectedXPosition)
        outState.putInt("selected_y_position", selectedYPosition)
    }

    /**
     * Wires the Next and back buttons; the remaining listeners are set in onResume.
     */
    private fun initViews() {
        findViewById<AppCompatButton>(R.id.next_button).setOnClickListener {
            // Next returns result code 1 with imagesHashMap serialized under
            // ACTIVITY_RESULT_DATA_IMAGES and then closes the screen. Until checkForNextBtnEnable
            // passes, it only shows an alert dialog.
            if (checkForNextBtnEnable()) {
                val intent = Intent()
                intent.putExtra("ACTIVITY_RESULT_DATA_IMAGES", imagesHashMap as Serializable)
                setResult(1, intent)
                finish()
            } else {
                Dialogs.singleButtonDialog(this, R.string.acc_error_select_5_images, R.string.ok, R.drawable.alert_red, null)
            }

        }

        findViewById<ImageButton>(R.id.back_button).setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Handles deletion from the details dialog, using selectedView's tag as the key. Plate photos
     * live in fixed image views, so those only get their placeholder drawable back. Every other
     * part has its own floating view, which is removed from the parent. The contains checks rely
     * on the key naming; for example, 'bPlate-unknown' matches the first branch.
     */
    override fun onImageDelete() {
        imagesHashMap.remove(selectedView?.tag)
        when {
            selectedView?.tag.toString().contains("bPlate") -> {
                val imvBkPlate = findViewById<ImageView>(R.id.photoForm_imvBackPlate)
                imvBkPlate?.setImageResource(R.drawable.ic_car_back)
            }
            selectedView?.tag.toString().contains("fPlate") -> {
                val imvFrtPlate = findViewById<ImageView>(R.id.photoForm_imvFrontPlate)
                imvFrtPlate?.setImageResource(R.drawable.ic_car_front)
            }
            else -> {
                val prentLayout = findViewById<RelativeLayout>(R.id.photoForm_rlPrent)
                prentLayout?.removeView(selectedView)
            }
        }
        // Recomputed after the removal; the Next button evaluates it again when pressed.
        checkForNextBtnEnable()
    }

    /**
     * Called with the path of the saved, compressed photo. It stores a model under the current
     * key, then decodes the file into a square thumbnail half the floating width on a side, 100 by
     * 100 px with the default 200. If no thumbnail comes back, the entry stays in the map but
     * nothing is drawn.
     */
    override fun onDataSave(path: String?, bitmap: Bitmap?) {
        // The !! throws if path is null. Plate photos carry whatever selectedXPosition and
        // selectedYPosition held last, since the plate handlers don't update them.
        val model = CaptureImageModel(selectedXPosition, selectedYPosition, path!!)
        imagesHashMap[selectedPortionPosition] = model
        val inflater = LayoutInflater.from(this)
        val inflatedLayout = inflater.inflate(R.layout.photo_floating_layout, containView!! as RelativeLayout, false)
        val bitmapA = BitmapFactory.decodeFile(path)
        val thumbImage = ThumbnailUtils.extractThumbnail(bitmapA, floatingLayoutWidth / 2, floatingLayoutWidth / 2)

        if (thumbImage == null) return
        // Branch order matters because contains matches substrings and is case sensitive.
        // 'frontLeft-unknown' and 'frontRight-unknown' match 'front' and are split up inside
        // createFrontLayout, and 'backLeft' and 'backRight' likewise go to createBackLayout.
        // 'left' and 'right' therefore only match the plain side keys, and plate keys match none
        // of the first five branches.
        when {
            selectedPortionPosition.contains("front") -> {
                createFrontLayout(thumbImage, selectedPortionPosition, selectedXPosition, selectedYPosition)
            }
            selectedPortionPosition.contains("back") -> {
                createBackLayout(thumbImage, selectedPortionPosition, selectedXPosition, selectedYPosition)
            }
            selectedPortionPosition.contains("left") -> {
                createLeftLayout(thumbImage, selectedPortionPosition, selectedXPosition, selectedYPosition)

            }
            selectedPortionPosition.contains("right") -> {
                createRightLayout(thumbImage, selectedPortionPosition, selectedXPosition, selectedYPosition)

            }
            selectedPortionPosition.contains("top") -> {
                createNormalLayout(thumbImage, selectedPortionPosition, selectedXPosition, selectedYPosition)
            }
            // Plates reuse the fixed image views instead of adding floating ones, so they don't
            // change the parent's child count that checkForNextBtnEnable tests.
            selectedPortionPosition.contains("bPlate") -> {
                val imvBkPlate = findViewById<ImageView>(R.id.photoForm_imvBackPlate)
                imvBkPlate?.setImageBitmap(getRoundedCornerBitmap(thumbImage, 15))

            }
            selectedPortionPosition.contains("fPlate") -> {
                val layout = findViewById<ImageView>(R.id.photoForm_imvFrontPlate)
                layout?.setImageBitmap(getRoundedCornerBitmap(thumbImage, 15))
            }
        }

        checkForNextBtnEnable()
    }

    /**
     * Pins the top-of-car thumbnail above the tap point without rotation. Example: with the car at
     * (40, 60) in the parent and a tap at (150, 300), leftMargin = 40 + 150 - 125 = 65 and
     * topMargin = 60 + 300 - 200 = 160. The 200 px box's bottom edge then sits exactly on the
     * tap's y of 360.
     */
    private fun createNormalLayout(thumbImage: Bitmap, position: String, selectedXposition: Int, selectedYposition: Int) {
        Logger.showErrorLog("Image Details : $selectedXposition , $selectedYposition")
        Logger.showErrorLog("top-$position")

        val inflater = LayoutInflater.from(this)
        val inflatedLayout = inflater.inflate(R.layout.photo_floating_layout, containView!! as RelativeLayout, false)
        // The tag equals the imagesHashMap key, so the click handler, findViewWithTag in the zone
        // callbacks and onImageDelete can all map this view back to its entry.
        inflatedLayout.tag = position
        inflatedLayout.findViewById<ImageView>(R.id.imvFloatingView).setImageBitmap(getRoundedCornerBitmap(thumbImage, 15))

        // Margins are measured from the parent's top-left corner, so the car offset plus the tap
        // offset gives the tap point in parent coordinates.
        val layoutParams = RelativeLayout.LayoutParams(floatingLayoutWidth, floatingLayoutHeight)

        layoutParams.leftMargin = carXPositionInParentLayout + selectedXposition - adjustXValue
        layoutParams.topMargin = carYPositionInParentLayout + selectedYposition - floatingLayoutHeight
        inflatedLayout.layoutParams = layoutParams

        // Clicking the thumbnail opens the details dialog for its stored path, with this activity
        // as listener, and marks the view as selectedView for a later delete.
        inflatedLayout.setOnClickListener {
            selectedView = it
            val model = imagesHashMap[selectedView?.tag.toString()]
            val imageDialog = DialogImageDetails()
            imageDialog.imagePath = model?.path
            imageDialog.listener = this@UnknownVehiclePhotoActivity
            imageDialog.show(supportFragmentManager, "ShowImage")
            Logger.showErrorLog("CLICKED TOP")
        }

        val layout = findViewById<RelativeLayout>(R.id.photoForm_rlPrent)
        layout?.addView(inflatedLayout)

    }


    /**
     * Places a front thumbnail using one of three rules picked by the key. frontLeft ignores the
     * tap x and pins the box left of the car's left edge, turned -45 degrees. frontRight puts its
     * left edge 20 px before the tap x, turned 45 degrees. Plain front sits right above the car's
     * top edge and ignores the tap y. In the first two cases the box's bottom lines up with the
     * tap y.
     */
    private fun createFrontLayout(thumbImage: Bitmap, position: String, selectedXposition: Int, selectedYposition: Int) {
        Logger.showErrorLog("Image Details : $selectedXposition , $selectedYposition")
        val inflater = LayoutInflater.from(this)
        val inflatedLayout = inflater.inflate(R.layout.photo_floating_layout, containView!! as RelativeLayout, false)
        inflatedLayout.tag = position
        inflatedLayout.findViewById<ImageView>(R.id.imvFloatingView).setImageBitmap(getRoundedCornerBitmap(thumbImage, 15))

        val layoutParams = RelativeLayout.LayoutParams(floatingLayoutWidth, floatingLayoutHeight)

        if (position.contains("frontLeft")) {
            Logger.showErrorLog("frontLeft-$position")
            // Example: a car at x = 300 gives leftMargin 300 - (125 + 20) = 155. The 200 px box
            // then spans 155 to 355 and overlaps the car's left edge by 55 px before rotation.
            layoutParams.leftMargin = carXPositionInParentLayout - (adjustXValue + 20)
            layoutParams.topMargin = carYPositionInParentLayout + selectedYposition - floatingLayoutHeight
            inflatedLayout.rotation = -45F
        } else if (position.contains("frontRight")) {
            Logger.showErrorLog("frontRight-$position")
            layoutParams.leftMargin = carXPositionInParentLayout + selectedXposition - 20
            layoutParams.topMargin = carYPositionInParentLayout + selectedYposition - floatingLayoutHeight
            inflatedLayout.rotation = 45F
        } else {
            Logger.showErrorLog("front Else")
            layoutParams.leftMargin = carXPositionInParentLayout + selectedXposition - adjustXValue
            // carY minus the box height puts the bottom edge on the car's top edge, whatever y was
            // tapped.
            layoutParams.topMargin = carYPositionInParentLayout - floatingLayoutHeight
        }

        inflatedLayout.setOnClickListener {
            selectedView = it
            val model = imagesHashMap[selectedView?.tag.toString()]
            val imageDialog = DialogImageDetails()
            imageDialog.imagePath = model?.path
            imageDialog.listener = this@UnknownVehiclePhotoActivity
            imageDialog.show(supportFragmentManager, "ShowImage")
            Logger.showErrorLog("CLICKED Front")
        }
        // The params are assigned before addView, so the view is laid out at these margins from
        // the start.
        inflatedLayout.layoutParams = layoutParams

        val layout = findViewById<RelativeLayout>(R.id.photoForm_rlPrent)
        layout?.addView(inflatedLayout)

    }


    /**
     * Back thumbnails hang below the tap point: topMargin is the tap's y in parent coordinates, so
     * the box's top edge sits on it. backLeft and backRight use the same horizontal rules as
     * frontLeft and frontRight, turned -135 and 135 degrees. Plain back follows the top layout's
     * horizontal rule but is turned 180 degrees.
     */
    private fun createBackLayout(thumbImage: Bitmap, position: String, selectedXposition: Int, selectedYposition: Int) {
        Logger.showErrorLog("Image Details : $selectedXposition , $selectedYposition")
        val inflater = LayoutInflater.from(this)
        val inflatedLayout = inflater.inflate(R.layout.photo_floating_layout, containView!! as RelativeLayout, false)
        inflatedLayout.tag = position
        inflatedLayout.findViewById<ImageView>(R.id.imvFloatingView).setImageBitmap(getRoundedCornerBitmap(thumbImage, 15))

        val layoutParams = RelativeLayout.LayoutParams(floatingLayoutWidth, floatingLayoutHeight)

        // The car view is looked up here only to log its height; the !! makes a missing view
        // throw.
        val imgViewCar = findViewById<TouchOnCar>(R.id.photoForm_imvCarImage)
        Logger.showErrorLog("HEight :${imgViewCar!!.height}")

        when {
            position.contains("backLeft") -> {
                Logger.showErrorLog("backLeft-$position")
                layoutParams.leftMargin = carXPositionInParentLayout - (adjustXValue + 20)
                layoutParams.topMargin = carYPositionInParentLayout + selectedYposition
                inflatedLayout.rotation = -135F
            }
            position.contains("backRight") -> {
                Logger.showErrorLog("backRight-$position")
                layoutParams.leftMargin = carXPositionInParentLayout + selectedXposition - 20
                layoutParams.topMargin = carYPositionInParentLayout + selectedYposition
                inflatedLayout.rotation = 135F
            }
            else -> {
                Logger.showErrorLog("back Else")
                layoutParams.leftMargin = carXPositionInParentLayout + selectedXposition - adjustXValue
                layoutParams.topMargin = carYPositionInParentLayout + selectedYposition
                inflatedLayout.rotation = 180F
            }
        }

        inflatedLayout.setOnClickListener {
            selectedView = it
            val model = imagesHashMap[selectedView?.tag.toString()]
            val imageDialog = DialogImageDetails()
            imageDialog.imagePath = model?.path
            imageDialog.listener = this@UnknownVehiclePhotoActivity
            imageDialog.show(supportFragmentManager, "ShowImage")
            Logger.showErrorLog("CLICKED TOP")
        }
        inflatedLayout.layoutParams = layoutParams

        val layout = findViewById<RelativeLayout>(R.id.photoForm_rlPrent)
        layout?.addView(inflatedLayout)

    }

    /**
     * Left-side thumbnails ignore the tap x: leftMargin = carX - 200 puts the box's right edge on
     * the car's left edge. The tap y minus 125 sets the top. With a car y of 60 and a tap y of
     * 300, the top is 235, so the tap falls 125 px down the box, which is turned -90 degrees.
     */
    private fun createLeftLayout(thumbImage: Bitmap, position: String, selectedXposition: Int, selectedYposition: Int) {
        Logger.showErrorLog("Image Details : $selectedXposition , $selectedYposition")
        Logger.showErrorLog("Left-$position")
        val inflater = LayoutInflater.from(this)
        val inflatedLayout = inflater.inflate(R.layout.photo_floating_layout, containView!! as RelativeLayout, false)
        inflatedLayout.tag = position
        inflatedLayout.findViewById<ImageView>(R.id.imvFloatingView).setImageBitmap(getRoundedCornerBitmap(thumbImage, 15))

        val layoutParams = RelativeLayout.LayoutParams(floatingLayoutWidth, floatingLayoutHeight)
        layoutParams.leftMargin = carXPositionInParentLayout - floatingLayoutWidth
        layoutParams.topMargin = carYPositionInParentLayout + selectedYposition - adjustXValue


        inflatedLayout.rotation = -90F
        inflatedLayout.setOnClickListener {

            selectedView = it
            val model = imagesHashMap[selectedView?.tag.toString()]
            val imageDialog = DialogImageDetails()
            imageDialog.imagePath = model?.path
            imageDialog.listener = this@UnknownVehiclePhotoActivity
            imageDialog.show(supportFragmentManager, "ShowImage")
            Logger.showErrorLog("CLICKED TOP")
        }
        inflatedLayout.layoutParams = layoutParams

        val layout = findViewById<RelativeLayout>(R.id.photoForm_rlPrent)
        layout?.addView(inflatedLayout)

    }

    /**
     * Right-side thumbnails begin at the tap x itself rather than at the car's right edge. The
     * vertical rule matches createLeftLayout, and the box is turned 90 degrees.
     */
    private fun createRightLayout(thumbImage: Bitmap, position: String, selectedXposition: Int, selectedYposition: Int) {
        Logger.showErrorLog("Image Details : $selectedXposition , $selectedYposition")
        Logger.showErrorLog("Right-$position")
        val inflater = LayoutInflater.from(this)
        val inflatedLayout = inflater.inflate(R.layout.photo_floating_layout, containView!! as RelativeLayout, false)
        inflatedLayout.tag = position
        inflatedLayout.findViewById<ImageView>(R.id.imvFloatingView).setImageBitmap(getRoundedCornerBitmap(thumbImage, 15))
        val layoutParams = RelativeLayout.LayoutParams(floatingLayoutWidth, floatingLayoutHeight)
        layoutParams.leftMargin = carXPositionInParentLayout + selectedXposition
        layoutParams.topMargin = carYPositionInParentLayout + selectedYposition - adjustXValue
        inflatedLayout.rotation = 90F
        inflatedLayout.setOnClickListener {
            selectedView = it
            val model = imagesHashMap[selectedView?.tag.toString()]
            val imageDialog = DialogImageDetails()
            imageDialog.imagePath = model?.path
            imageDialog.listener = this@UnknownVehiclePhotoActivity
            imageDialog.show(supportFragmentManager, "ShowImage")
            Logger.showErrorLog("CLICKED TOP")
        }
        inflatedLayout.layoutParams = layoutParams

        val layout = findViewById<RelativeLayout>(R.id.photoForm_rlPrent)
        layout?.addView(inflatedLayout)

    }

    /**
     * Each zone callback follows one pattern. It sets the key for the zone. If a photo already
     * exists for that key, it opens the details dialog and points selectedView at the thumbnail,
     * so a delete can remove it. Otherwise it remembers the tap point and starts the camera at
     * once when the permission helper returns true; when it doesn't, onRequestPermissionsResult
     * with code 201 continues from selectedPortionPosition.
     */
    override fun front(x: Int, y: Int) {
        Logger.showErrorLog("front")
        selectedPortionPosition = "front-$position"

        if (imagesHashMap[selectedPortionPosition] != null) {
            selectedView = containView?.findViewWithTag<View>(selectedPortionPosition)
            val model = imagesHashMap[selectedPortionPosition]
            val imageDialog = DialogImageDetails()
            imageDialog.imagePath = model?.path
            imageDialog.listener = this@UnknownVehiclePhotoActivity
            imageDialog.show(supportFragmentManager, "ShowImage")
        } else {
            // The tap point is stored only for a new photo, so viewing an existing one leaves the
            // coordinates alone.
            selectedXPosition = x
            selectedYPosition = y
            if (MarshmallowPermissionHelper.getStorageAndCameraPermission(this, null, this, 201)) {
                takePhoto(selectedPortionPosition)
            }

        }
    }

    /**
     * When saved, this key contains 'front', so onDataSave sends it to createFrontLayout, whose
     * frontLeft branch uses only the tap y.
     */
    override fun frontLeft(x: Int, y: Int) {
        Logger.showErrorLog("frontLeft")
        selectedPortionPosition = "frontLeft-$position"

        if (imagesHashMap[selectedPortionPosition] != null) {
            selectedView = containView?.findViewWithTag<View>(selectedPortionPosition)
            val model = imagesHashMap[selectedPortionPosition]
            val imageDialog = DialogImageDetails()
            imageDialog.imagePath = model?.path
            imageDialog.listener = this@UnknownVehiclePhotoActivity
            imageDialog.show(supportFragmentManager, "ShowImage")
        } else {
            selectedXPosition = x
            selectedYPosition = y
            if (MarshmallowPermissionHelper.getStorageAndCameraPermission(this, null, this, 201)) {
                takePhoto(selectedPortionPosition)
            }
        }
    }

    /**
     * The thumbnail's left edge lands 20 px before the tap x, turned 45 degrees, through the
     * frontRight branch of createFrontLayout.
     */
    override fun frontRight(x: Int, y: Int) {
        Logger.showErrorLog("frontRight")
        selectedPortionPosition = "frontRight-$position"

        if (imagesHashMap[selectedPortionPosition] != null) {
            selectedView = containView?.findViewWithTag<View>(selectedPortionPosition)
            val model = imagesHashMap[selectedPortionPosition]
            val imageDialog = DialogImageDetails()
            imageDialog.imagePath = model?.path
            imageDialog.listener = this@UnknownVehiclePhotoActivity
            imageDialog.show(supportFragmentManager, "ShowImage")
        } else {
            selectedXPosition = x
            selectedYPosition = y
            if (MarshmallowPermissionHelper.getStorageAndCameraPermission(this, null, this, 201)) {
                takePhoto(selectedPortionPosition)
            }
        }
    }

    /**
     * The key 'left-unknown' reaches createLeftLayout in onDataSave because it matches none of the
     * earlier front and back checks.
     */
    override fun left(x: Int, y: Int) {
        Logger.showErrorLog("left")
        selectedPortionPosition = "left-$position"

        if (imagesHashMap[selectedPortionPosition] != null) {
            selectedView = containView?.findViewWithTag<View>(selectedPortionPosition)
            val model = imagesHashMap[selectedPortionPosition]
            val imageDialog = DialogImageDetails()
            imageDialog.imagePath = model?.path
            imageDialog.listener = this@UnknownVehiclePhotoActivity
            imageDialog.show(supportFragmentManager, "ShowImage")
        } else {
            selectedXPosition = x
            selectedYPosition = y
            if (MarshmallowPermissionHelper.getStorageAndCameraPermission(this, null, this, 201)) {
                takePhoto(selectedPortionPosition)
            }
        }
    }

    /**
     * This is the only zone drawn by createNormalLayout, so its thumbnail is the one that isn't
     * rotated.
     */
    override fun top(x: Int, y: Int) {
        Logger.showErrorLog("top")
        selectedPortionPosition = "top-$position"

        if (imagesHashMap[selectedPortionPosition] != null) {
            selectedView = containView?.findViewWithTag<View>(selectedPortionPosition)
            val model = imagesHashMap[selectedPortionPosition]
            val imageDialog = DialogImageDetails()
            imageDialog.imagePath = model?.path
            imageDialog.listener = this@UnknownVehiclePhotoActivity
            imageDialog.show(supportFragmentManager, "ShowImage")
        } else {
            selectedXPosition = x
            selectedYPosition = y
            if (MarshmallowPermissionHelper.getStorageAndCameraPermission(this, null, this, 201)) {
                takePhoto(selectedPortionPosition)
            }
        }
    }

    /**
     * The method is named rightSide, but it stores under 'right-…', the key onDataSave and
     * checkForPreviousData route to createRightLayout.
     */
    override fun rightSide(x: Int, y: Int) {
        Logger.showErrorLog("right")
        selectedPortionPosition = "right-$position"

        if (imagesHashMap[selectedPortionPosition] != null) {
            selectedView = containView?.findViewWithTag<View>(selectedPortionPosition)
            val model = imagesHashMap[selectedPortionPosition]
            val imageDialog = DialogImageDetails()
            imageDialog.imagePath = model?.path
            imageDialog.listener = this@UnknownVehiclePhotoActivity
            imageDialog.show(supportFragmentManager, "ShowImage")
        } else {
            selectedXPosition = x
            selectedYPosition = y
            if (MarshmallowPermissionHelper.getStorageAndCameraPermission(this, null, this, 201)) {
                takePhoto(selectedPortionPosition)
            }
        }
    }

    /**
     * This stores under 'backLeft-…' even though the callback is leftBack. The key, not the method
     * name, decides placement, here the -135 degree branch of createBackLayout.
     */
    override fun leftBack(x: Int, y: Int) {
        Logger.showErrorLog("backLeft")
        selectedPortionPosition = "backLeft-$position"

        if (imagesHashMap[selectedPortionPosition] != null) {
            selectedView = containView?.findViewWithTag<View>(selectedPortionPosition)
            val model = imagesHashMap[selectedPortionPosition]
            val imageDialog = DialogImageDetails()
            imageDialog.imagePath = model?.path
            imageDialog.listener = this@UnknownVehiclePhotoActivity
            imageDialog.show(supportFragmentManager, "ShowImage")
        } else {
            selectedXPosition = x
            selectedYPosition = y
            if (MarshmallowPermissionHelper.getStorageAndCameraPermission(this, null, this, 201)) {
                takePhoto(selectedPortionPosition)
            }
        }
    }

    /**
     * Plain back matches neither backLeft nor backRight, so createBackLayout uses its else branch
     * and turns the box 180 degrees.
     */
    override fun back(x: Int, y: Int) {
        Logger.showErrorLog("back")
        selectedPortionPosition = "back-$position"

        if (imagesHashMap[selectedPortionPosition] != null) {
            selectedView = containView?.findViewWithTag<View>(selectedPortionPosition)
            val model = imagesHashMap[selectedPortionPosition]
            val imageDialog = DialogImageDetails()
            imageDialog.imagePath = model?.path
            imageDialog.listener = this@UnknownVehiclePhotoActivity
            imageDialog.show(supportFragmentManager, "ShowImage")
        } else {
            selectedXPosition = x
            selectedYPosition = y
            if (MarshmallowPermissionHelper.getStorageAndCameraPermission(this, null, this, 201)) {
                takePhoto(selectedPortionPosition)
            }
        }
    }

    /**
     * The key 'backRight-…' gives a box that starts 20 px before the tap x, hangs below the tap
     * and is turned 135 degrees.
     */
    override fun rightBack(x: Int, y: Int) {
        Logger.showErrorLog("backRight")
        selectedPortionPosition = "backRight-$position"

        if (imagesHashMap[selectedPortionPosition] != null) {
            selectedView = containView?.findViewWithTag<View>(selectedPortionPosition)
            val model = imagesHashMap[selectedPortionPosition]
            val imageDialog = DialogImageDetails()
            imageDialog.imagePath = model?.path
            imageDialog.listener = this@UnknownVehiclePhotoActivity
            imageDialog.show(supportFragmentManager, "ShowImage")
        } else {
            selectedXPosition = x
            selectedYPosition = y
            if (MarshmallowPermissionHelper.getStorageAndCameraPermission(this, null, this, 201)) {
                takePhoto(selectedPortionPosition)
            }
        }
    }

    /**
     * The plate handlers set neither selectedView nor the tap point. The click listener in
     * onResume has already made the clicked container selectedView with a matching tag, which
     * onImageDelete needs.
     */
    fun onFrontPlateClick() {
        Logger.showErrorLog("fPlate")

        selectedPortionPosition = "fPlate-$position"
        if (imagesHashMap[selectedPortionPosition] != null) {
            val model = imagesHashMap[selectedPortionPosition]
            val imageDialog = DialogImageDetails()
            imageDialog.imagePath = model?.path
            imageDialog.listener = this@UnknownVehiclePhotoActivity
            imageDialog.show(supportFragmentManager, "ShowImage")
        } else {
            if (MarshmallowPermissionHelper.getStorageAndCameraPermission(this, null, this, 201)) {
                takePhoto(selectedPortionPosition)
            }
        }
    }

    /**
     * Follows the same flow as the front plate; its photo goes into the fixed back-plate image
     * view rather than a floating one.
     */
    fun onBackPlateClick() {
        Logger.showErrorLog("bPlate")
        selectedPortionPosition = "bPlate-$position"
        if (imagesHashMap[selectedPortionPosition] != null) {
            val model = imagesHashMap[selectedPortionPosition]
            val imageDialog = DialogImageDetails()
            imageDialog.imagePath = model?.path
            imageDialog.listener = this@UnknownVehiclePhotoActivity
            imageDialog.show(supportFragmentManager, "ShowImage")
        } else {
            if (MarshmallowPermissionHelper.getStorageAndCameraPermission(this, null, this, 201)) {
                takePhoto(selectedPortionPosition)
            }
        }
    }

    /**
     * Turns the car view's screen position into an offset inside the parent layout, which is the
     * origin for all thumbnail margins. Example: a car at screen (80, 400) and a parent at (0,
     * 250) give (80, 150). Screen positions are only meaningful once the views have been laid out;
     * here the method runs from the delayed runnable in checkForPreviousData.
     */
    private fun generateViewPosition() {
        // Get the location of the TouchOnCar view on the screen
        val carLocation = IntArray(2)
        val carView = findViewById<TouchOnCar>(R.id.photoForm_imvCarImage)
        carView?.getLocationOnScreen(carLocation)

        val carXPositionOnScreen = carLocation[0]
        val carYPositionOnScreen = carLocation[1]

        // Get the location of the parent view (Parent RelativeLayout) on the screen
        val parentLocation = IntArray(2)
        val parentView = findViewById<RelativeLayout>(R.id.photoForm_rlPrent)
        parentView.getLocationOnScreen(parentLocation)

        val parentXPositionOnScreen = parentLocation[0]
        val parentYPositionOnScreen = parentLocation[1]

        // The result is written to the companion fields, so every instance sees the latest
        // measurement.
        carXPositionInParentLayout = carXPositionOnScreen - parentXPositionOnScreen
        carYPositionInParentLayout = carYPositionOnScreen - parentYPositionOnScreen

        Logger.showErrorLog("Car Location on the screen respect to parent : $carXPositionInParentLayout, $carYPositionInParentLayout")
    }

    /**
     * Runs on the first show and after every return from the camera or a dialog. It starts the
     * one-time restore and hands this activity to the car view as its zone listener, together with
     * base_view. It also rewires the plate and parent listeners; each set replaces the previous
     * listener, so repeating them adds nothing.
     */
    override fun onResume() {
        super.onResume()
        checkForPreviousData()
        (findViewById<TouchOnCar>(R.id.photoForm_imvCarImage))?.setListener(this, findViewById<ConstraintLayout>(R.id.base_view))

        val frontPlate = findViewById<ConstraintLayout>(R.id.photoForm_imvFrontPlate_ll)
        frontPlate?.setOnClickListener {
            // The container gets the plate key as its tag on every click; onImageDelete looks this
            // tag up in imagesHashMap.
            it.tag = "fPlate-$position"
            selectedView = it
            onFrontPlateClick()
        }

        val bkPlate = findViewById<ConstraintLayout>(R.id.photoForm_imvBackPlate_ll)
        bkPlate?.setOnClickListener {
            it.tag = "bPlate-$position"
            selectedView = it
            onBackPlateClick()
        }

        val prentLayout = findViewById<RelativeLayout>(R.id.photoForm_rlPrent)
        // Handles touches that reach the parent itself and logs where a finger lifted. Returning
        // true claims the whole gesture, so the parent also receives the ACTION_UP.
        prentLayout?.setOnTouchListener { _, event ->
            val action = event.action
            if (action == MotionEvent.ACTION_UP) {
                Logger.showErrorLog("Position : " + event.x + "," + event.y)
            }
            return@setOnTouchListener true
        }
    }

    /**
     * Reads the saved photos from Paper under vehicle_photo_details, with an empty map as the
     * default, on every call, but only the first call per instance acts on them.
     */
    private fun checkForPreviousData() {
        val previousData = Paper.book().read("vehicle_photo_details", HashMap<String, CaptureImageModel>())
        Logger.showErrorLog("preVoius Photo Size" + previousData.size)
        // A restore only happens once per activity instance. Without this
        // check, every onResume (for example after the camera returns) would add the saved
        // floating views again on top of the existing ones.
        if (!previousDataRestored) {
            previousDataRestored = true
            // The runnable waits 1000 ms, then shows the hint sequence, measures the car's offset
            // and redraws the saved photos. The offset must be measured first, because each
            // create*Layout call reads it. The hint and the measurement run even when nothing was
            // saved.
            Handler().postDelayed({

                showHint()
                generateViewPosition()

                if (previousData.isNullOrEmpty())
                    return@postDelayed
                else {
                    // Each known key is restored the same way: decode the file, cut a 100 by 100
                    // px thumbnail (the size onDataSave makes at the default width), draw it with
                    // the layout method onDataSave would pick for that key, and copy the model
                    // into imagesHashMap. When no thumbnail comes back, the view is skipped but
                    // the entry still goes into the map.
                    if (previousData.containsKey("front-$position")) {
                        val model = previousData["front-$position"]!!
                        val bitmap = BitmapFactory.decodeFile(model.path)
                        val thumbImage = ThumbnailUtils.extractThumbnail(bitmap, 100, 100)
                        if (thumbImage != null) createFrontLayout(thumbImage, "front-$position", model.positionX, model.positionY)
                        imagesHashMap["front-$position"] = model
                    }

                    if (previousData.containsKey("frontLeft-$position")) {
                        val model = previousData["frontLeft-$position"]!!
                        val bitmap = BitmapFactory.decodeFile(model.path)
                        val thumbImage = ThumbnailUtils.extractThumbnail(bitmap, 100, 100)
                        if (thumbImage != null) createFrontLayout(thumbImage, "frontLeft-$position", model.positionX, model.positionY)
                        imagesHashMap["frontLeft-$position"] = model
                    }

                    if (previousData.containsKey("frontRight-$position")) {
                        val model = previousData["frontRight-$position"]!!
                        val bitmap = BitmapFactory.decodeFile(model.path)
                        val thumbImage = ThumbnailUtils.extractThumbnail(bitmap, 100, 100)
                        if (thumbImage != null) createFrontLayout(thumbImage, "frontRight-$position", model.positionX, model.positionY)
                        imagesHashMap["frontRight-$position"] = model
                    }

                    if (previousData.containsKey("back-$position")) {
                        val model = previousData["back-$position"]!!
                        val bitmap = BitmapFactory.decodeFile(model.path)
                        val thumbImage = ThumbnailUtils.extractThumbnail(bitmap, 100, 100)
                        if (thumbImage != null) createBackLayout(thumbImage, "back-$position", model.positionX, model.positionY)
                        imagesHashMap["back-$position"] = model
                    }

                    if (previousData.containsKey("backLeft-$position")) {
                        val model = previousData["backLeft-$position"]!!
                        val bitmap = BitmapFactory.decodeFile(model.path)
                        val thumbImage = ThumbnailUtils.extractThumbnail(bitmap, 100, 100)
                        if (thumbImage != null) createBackLayout(thumbImage, "backLeft-$position", model.positionX, model.positionY)
                        imagesHashMap["backLeft-$position"] = model
                    }

                    if (previousData.containsKey("backRight-$position")) {
                        val model = previousData["backRight-$position"]!!
                        val bitmap = BitmapFactory.decodeFile(model.path)
                        val thumbImage = ThumbnailUtils.extractThumbnail(bitmap, 100, 100)
                        if (thumbImage != null) createBackLayout(thumbImage, "backRight-$position", model.positionX, model.positionY)
                        imagesHashMap["backRight-$position"] = model
                    }

                    if (previousData.containsKey("right-$position")) {
                        val model = previousData["right-$position"]!!
                        val bitmap = BitmapFactory.decodeFile(model.path)
                        val thumbImage = ThumbnailUtils.extractThumbnail(bitmap, 100, 100)
                        if (thumbImage != null) createRightLayout(thumbImage, "right-$position", model.positionX, model.positionY)
                        imagesHashMap["right-$position"] = model
                    }

                    if (previousData.containsKey("top-$position")) {
                        val model = previousData["top-$position"]!!
                        val bitmap = BitmapFactory.decodeFile(model.path)
                        val thumbImage = ThumbnailUtils.extractThumbnail(bitmap, 100, 100)
                        if (thumbImage != null) createNormalLayout(thumbImage, "top-$position", model.positionX, model.positionY)
                        imagesHashMap["top-$position"] = model
                    }

                    if (previousData.containsKey("left-$position")) {
                        val model = previousData["left-$position"]!!
                        val bitmap = BitmapFactory.decodeFile(model.path)
                        val thumbImage = ThumbnailUtils.extractThumbnail(bitmap, 100, 100)
                        if (thumbImage != null) createLeftLayout(thumbImage, "left-$position", model.positionX, model.positionY)
                        imagesHashMap["left-$position"] = model
                    }

                    // Plates are restored into their fixed image views, as in onDataSave.
                    if (previousData.containsKey("bPlate-$position")) {
                        val model = previousData["bPlate-$position"]!!
                        val bitmap = BitmapFactory.decodeFile(model.path)
                        val thumbImage = ThumbnailUtils.extractThumbnail(bitmap, 100, 100)
                        val imvBkPlate = findViewById<ImageView>(R.id.photoForm_imvBackPlate)
                        if (thumbImage != null) imvBkPlate?.setImageBitmap(getRoundedCornerBitmap(thumbImage, 15))
                        imagesHashMap["bPlate-$position"] = model
                    }

                    if (previousData.containsKey("fPlate-$position")) {
                        val model = previousData["fPlate-$position"]!!
                        val bitmap = BitmapFactory.decodeFile(model.path)
                        val thumbImage = ThumbnailUtils.extractThumbnail(bitmap, 100, 100)
                        val imvFrtPlate = findViewById<ImageView>(R.id.photoForm_imvFrontPlate)
                        if (thumbImage != null) imvFrtPlate?.setImageBitmap(getRoundedCornerBitmap(thumbImage, 15))
                        imagesHashMap["fPlate-$position"] = model
                    }

                    // Evaluated only after all entries are back in the map.
                    checkForNextBtnEnable()
                }
            }, 1000)
        }
    }

    /**
     * Launches the camera only when some app can handle ACTION_IMAGE_CAPTURE and a temp file could
     * be made; otherwise it returns without effect. The camera writes into the file through a
     * FileProvider URI whose authority is the package name plus '.fileprovider', which must match
     * the provider declared for this app. The result comes back to onActivityResult under
     * Constant.CAMERA_PERMISSION_REQUEST_CODE.
     */
    private fun takePhoto(typeOfPicture: String) {
        Logger.showErrorLog("TYPE OF PICTURE : $typeOfPicture")
        val filename = "fenwick-" + typeOfPicture + "-" + System.currentTimeMillis() + ".jpg"
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val resolveActivity = cameraIntent.resolveActivity(packageManager)
        if (resolveActivity != null) {
            var photoFile: File? = null

            try {
                photoFile = createImageFile()
            } catch (e: IOException) {
            }

            if (photoFile != null) {
                val photoUri = FileProvider.getUriForFile(this, "${applicationContext.packageName}.fileprovider", photoFile)
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                // Because EXTRA_OUTPUT is set, the photo is read afterwards from
                // actualImageFilePath rather than from the returned intent.
                startActivityForResult(cameraIntent, Constant.CAMERA_PERMISSION_REQUEST_CODE)
            }

        }
    }

    /**
     * Creates an empty JPEG file in the app's external pictures directory. createTempFile adds
     * generated characters after the timestamped prefix, so two photos taken in the same second
     * get different names. Recording the path here is what lets onActivityResult find the photo.
     */
    @Throws(IOException::class)
    private fun createImageFile(): File {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "JPEG_${timeStamp}_"
        val storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)

        val image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",  /* suffix */
                storageDir      /* directory */
        )

        actualImageFilePath = image.absolutePath

        return image
    }

    //check for whether the mobile phone has build-in camera
    private fun checkCameraHardware(context: Context): Boolean {
        return context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA)
    }

    /**
     * Acts only on a successful capture started by takePhoto; a cancelled capture leaves the map
     * and the views unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == Constant.CAMERA_PERMISSION_REQUEST_CODE) {
            try {
                // actualImageFilePath and the selected part survive recreation through
                // onSaveInstanceState.
                compressImage(actualImageFilePath)
            } catch (e: NullPointerException) {
            }

        }
    }

    /**
     * Returns true once both plate photos are in the map and the parent layout holds more than
     * four children. The count includes every child of photoForm_rlPrent, both the layout's own
     * views and the floating thumbnails added here. So the number of part photos needed depends on
     * how many children the layout starts with.
     */
    private fun checkForNextBtnEnable(): Boolean {

        if (imagesHashMap.containsKey("bPlate-$position") && imagesHashMap.containsKey("fPlate-$position")) {
            val parentLayout = findViewById<RelativeLayout>(R.id.photoForm_rlPrent)
            val totalChild = parentLayout?.childCount
            if (totalChild!! > 4) {
                return true
            }
        }
        return false
    }

    /**
     * Compression runs in a coroutine tied to the activity's lifecycle, so this method returns the
     * input path at once, before any work is done. The camera file is compressed with a 1024 by
     * 1024 px resolution target at JPEG quality 50 into a new file, and the original is then
     * deleted. ImageSaveToSdCard receives the compressed path, this activity as listener and the
     * part key current at that moment.
     */
    private fun compressImage(path: String): String {
        val file = File(path)
        lifecycleScope.launch {
            val compressedImageFile = Compressor.compress(this@UnknownVehiclePhotoActivity, file) {
                resolution(1024, 1024)
                quality(50)
                format(Bitmap.CompressFormat.JPEG)
            }
            file.absoluteFile.delete()
            ImageSaveToSdCard(
                    this@UnknownVehiclePhotoActivity,
                    null,
                    compressedImageFile.absolutePath,
                    this@UnknownVehiclePhotoActivity,
                    selectedPortionPosition
            ).execute()
        }
        return path
    }

    /**
     * Returns a copy of the bitmap with rounded corners of the given radius; every caller passes
     * 15 px. It paints an anti-aliased rounded rectangle onto a transparent canvas of the same
     * size, then draws the bitmap with SRC_IN, which keeps the bitmap's pixels only where the
     * rectangle was painted. For a 100 by 100 thumbnail, the four 15 px corners become
     * transparent.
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
        // Clears the canvas to fully transparent so the corners outside the rectangle stay empty.
        canvas.drawARGB(0, 0, 0, 0)
        paint.color = color
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint)

        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmap, rect, rect, paint)

        return output
    }

    /**
     * Code 201 is the one the zone and plate handlers pass to the permission helper. When the
     * first two results are both granted, the pending photo is taken for the part still named by
     * selectedPortionPosition; any other outcome does nothing more.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            201 -> {
                if ((grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED
                ) {
                    takePhoto(selectedPortionPosition)
                }
            }
            else -> {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        }
    }


    /**
     * Chains three showcase steps over the car drawing, the front plate and the back plate. Each
     * step waits 300 ms and pads its target by 3 px. The sequence id lets the library remember
     * that it has been shown, so it isn't replayed once finished.
     */
    fun showHint() {
        val config = ShowcaseConfig()
        config.delay = 300
        config.shapePadding=3
        val sequence = MaterialShowcaseSequence(this, "111111")
        sequence.setConfig(config);
        sequence.addSequenceItem(findViewById<TouchOnCar>(R.id.photoForm_imvCarImage),getString(R.string.car_instruction),getString(R.string.got_it))
        sequence.addSequenceItem(findViewById<ImageView>(R.id.photoForm_imvFrontPlate),resources?.getString(R.string.plate_instruction_front), resources?.getString(R.string.got_it))
        sequence.addSequenceItem(findViewById<ImageView>(R.id.photoForm_imvBackPlate), resources?.getString(R.string.capture_plate_bak), resources?.getString(R.string.got_it))

        sequence.start()

    }

}
