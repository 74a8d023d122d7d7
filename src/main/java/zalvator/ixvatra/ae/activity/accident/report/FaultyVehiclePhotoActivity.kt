/*
 * Lets the user photograph parts of a vehicle by tapping regions of a car drawing and the two
 * plate areas, then shows each saved photo as a rounded thumbnail marker placed around the
 * drawing. A tap stores the region key and tap point in selected* fields, asks for camera and
 * storage permission, launches the camera into a temporary file, compresses the result and hands
 * it to ImageSaveToSdCard, whose save callback onDataSave records the photo in the vehicle map and
 * draws its marker. Those selected* fields are shared across the whole asynchronous round trip, so
 * they must not change between the tap and the save callback. Markers are positioned from car
 * offsets that generateViewPosition computes after a delayed first resume, which also restores
 * earlier photos from Paper storage. The Next button merges the vehicle map into Paper storage and
 * moves to the next screen only when both plates and enough markers exist.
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
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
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

import kotlinx.android.synthetic.main.activity_faulty_vehicle_photo.*
import kotlinx.android.synthetic.main.photo_floating_layout.view.*
import kotlinx.coroutines.launch

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence
import uk.co.deanwild.materialshowcaseview.ShowcaseConfig

/**
 * Acts as the car drawing's region-click listener, the save callback for processed images and the
 * delete callback of the image details dialog, so all three flows meet in the shared fields below.
 */
class FaultyVehiclePhotoActivity : BaseActivity(), TouchOnCar.OnCarClick, ImageSaveToSdCard.SetOnDataSave, SetOnImageAction {

    /**
     * Parent RelativeLayout, used only as the root for inflating markers so their XML layout
     * parameters resolve; markers are attached later with addView, not by the inflater.
     */
    private var containView: View? = null
    /**
     * Suffix appended to every photo key, so keys look like "front-0"; nothing shown here changes
     * it from 0.
     */
    var position = 0


    /**
     * Read from Paper storage in onCreate to pick the screen title; values other than "unknown"
     * and "known" leave the layout's default title.
     */
    private var faultyUnknown: String? = null

    /**
     * Photos taken or restored for this screen, keyed by region key such as "frontLeft-0"; a key
     * being present is what makes a later tap open the existing photo instead of the camera.
     */
    var vehicle: HashMap<String, CaptureImageModel> = HashMap()
    private var previousDataRestored = false

    private lateinit var imageUri: Uri

    /**
     * View that onImageDelete acts on: the marker found by tag, or the plate container whose tag
     * is set in onResume; it is null when the tapped region has no marker yet.
     */
    var selectedView: View? = null

    /**
     * Tap point from the car drawing, saved before the camera starts so that onDataSave can store
     * it with the photo and place the marker there.
     */
    var selectedXposition = 0
    var selectedYposition = 0
    /**
     * Key of the region currently being photographed; onDataSave and onRequestPermissionsResult
     * both read it after asynchronous steps, so a newer tap overwrites it.
     */
    var selectedPortionPosition = ""

    /**
     * Marker size in pixels for every floating thumbnail; onDataSave builds thumbnails at half the
     * width, 100 by 100 with these values.
     */
    var floatingLayoutHeight = 200
    var floatingLayoutWidth = 200

    /**
     * Pixel shift applied to markers: horizontal for top, front and back regions, vertical for
     * left and right regions, so the marker centre area sits near the tap.
     */
    var adjustXValue = 125

    /**
     * Car offsets are static, so they are shared by every instance of this activity and keep their
     * last value until generateViewPosition runs again.
     */
    companion object{
        var carXPositionInParentLayout = 0
        var carYPositionInParentLayout = 0
        /**
         * Only a File path object is built here; the constructor does not create the directory on
         * disk, and nothing shown here reads this value.
         */
        var fileItemPhotos: File

        init{
            val dir =
                File(Environment.getExternalStorageDirectory().toString() + "/Northwind/Customer/Accident_Photos/")
            fileItemPhotos = dir
        }
    }

    private var liable = false


    /**
     * Sets the content view before reading any synthetic view property, because those properties
     * look views up in the inflated layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_faulty_vehicle_photo)
        // Init Views
        if(containView == null){
            containView =findViewById<RelativeLayout>(R.id.photoForm_rlPrent)
        }

        // Default "unknown" applies when no choice was ever stored, giving the first title below.
        faultyUnknown = Paper.book().read("SELECTED_FAULTY_AGREE", "unknown")

        if(faultyUnknown =="unknown"){
            title_tv.text = getString(R.string.add_veh_upload_images_1)
        }else if(faultyUnknown == "known"){
            title_tv.text = getString(R.string.add_veh_upload_images_faulty)
        }
        // Listeners for Next and Back are wired once here; car and plate listeners are re-attached
        // in onResume.
        initViews()
    }

    private fun initViews() {

        next_button.setOnClickListener {

            // Validation depends on both plate keys and on the number of children in the parent
            // layout; see checkForNextBtnEnable.
            if(checkForNextBtnEnable()){
                // Reads the accumulated map first and uses putAll, so photos from other keys
                // already saved stay, and a key present in both takes this screen's entry.
                val data = Paper.book().read("SELECTED_FAULTY_VEHICLE_PHOTO", HashMap<String,CaptureImageModel>())
                data.putAll(vehicle)
                Paper.book().write("SELECTED_FAULTY_VEHICLE_PHOTO",data)

                // The context is set before redirecting, as the helper's redirect uses the context
                // it was given.
                AppUtilities.setContext(this)
                AppUtilities.redirectActivity(NonFaultyVehicleActivity::class.java)
            }else{
                // Shown when the Next rule fails; no state changes, so the user can keep adding
                // photos.
                Dialogs.singleButtonDialog(this,R.string.acc_error_select_5_images,R.string.ok, R.drawable.alert_red,null)
            }



        }
        back_button.setOnClickListener {
            onBackPressed()
        }

    }


    /**
     * Image Delete and change Screen UI
     */
    override fun onImageDelete() {
        // Removes the entry both from the in-memory map and from the stored map, so the photo
        // neither blocks a retake here nor reaches the next screen.
        vehicle.remove(selectedView?.tag)
        val stored = Paper.book().read("SELECTED_FAULTY_VEHICLE_PHOTO", HashMap<String,CaptureImageModel>())
        // The stored map is rewritten only when the key was actually in it, avoiding a needless
        // write for photos not yet saved by Next.
        if (stored.remove(selectedView?.tag) != null) Paper.book().write("SELECTED_FAULTY_VEHICLE_PHOTO", stored)

        // Plates have fixed image views rather than markers, so deleting them restores the
        // placeholder drawing instead of removing a view.
        if (selectedView?.tag.toString().contains("bPlate")) {
            photoForm_imvBackPlate?.setImageResource(R.drawable.ic_car_back)
        } else if (selectedView?.tag.toString().contains("fPlate")) {
            photoForm_imvFrontPlate?.setImageResource(R.drawable.ic_car_front)
        } else {
            // For car regions selectedView is the marker itself, so removing it also lowers the
            // parent's child count used by checkForNextBtnEnable.
            photoForm_rlPrent?.removeView(selectedView)
        }

    }

    /**
     * For Image Save Data
     */
    override fun onDataSave(path: String?, bitmap: Bitmap?) {

        // The entry is stored before the bitmap is decoded, so a path that fails to decode still
        // counts as a taken photo even though no marker is drawn. Uses the non-null assertion, so
        // a null path ends in an exception.
        vehicle[selectedPortionPosition] = CaptureImageModel(selectedXposition, selectedYposition, path!!)

        val inflater = LayoutInflater.from(this)
        inflater.inflate(R.layout.photo_floating_layout, containView!! as ViewGroup, false)


        // Decodes the full saved file only to shrink it; the thumbnail is square at half the
        // marker width, for example 200 / 2 = 100 pixels.
        val bitmapResource = BitmapFactory.decodeFile(path)
        val thumbImage: Bitmap =
            ThumbnailUtils.extractThumbnail(
                bitmapResource,
                floatingLayoutWidth / 2,
                floatingLayoutWidth / 2
            )
                ?: return

        //  Top,Left, Right, Front(Front left ,Front Right), Back(Back left, Back Right)

        when {
            // Order of these substring tests matters: "frontLeft-0" and "frontRight-0" contain
            // "front" and are sent to createFrontLayout, which tells them apart; "backLeft-0" does
            // not match "left" because the case differs, so it reaches the back branch.
            selectedPortionPosition.contains("front") -> {
                createFrontLayout(
                    thumbImage,
                    selectedPortionPosition,
                    selectedXposition,
                    selectedYposition
                )
            }
            selectedPortionPosition.contains("back") -> {
                createBackLayout(
                    thumbImage,
                    selectedPortionPosition,
                    selectedXposition,
                    selectedYposition
                )
            }
            selectedPortionPosition.contains("left") -> {
                createLeftLayout(
                    thumbImage, selectedPortionPosition, selectedXposition, selectedYposition
                )
            }
            selectedPortionPosition.contains("right") -> {
                createRightLayout(
                    thumbImage, selectedPortionPosition, selectedXposition, selectedYposition
                )
            }
            selectedPortionPosition.contains("top") -> {
                createNormalLayout(
                    thumbImage, selectedPortionPosition, selectedXposition, selectedYposition
                )
            }
            // Plate photos go straight into the plate image views with the same corner radius as
            // markers.
            selectedPortionPosition.contains("bPlate") -> {
                photoForm_imvBackPlate?.setImageBitmap(getRoundedCornerBitmap(thumbImage, 15))
            }
            selectedPortionPosition.contains("fPlate") -> {
                photoForm_imvFrontPlate?.setImageBitmap(getRoundedCornerBitmap(thumbImage, 15))
            }

        }
    }

    /**
     * Set Image on Top View
     */
    private fun createNormalLayout(
        thumbImage: Bitmap,
        position: String,
        selectedXposition: Int,
        selectedYposition: Int
    ) {
        // Marker above the car; its top edge is one marker height above the tap so the marker ends
        // at the tapped row.
        Logger.showErrorLog("Image Details : $selectedXposition , $selectedYposition")
        Logger.showErrorLog("top-$position")
        val inflater = LayoutInflater.from(this)
        val linearLayout = inflater.inflate(
            R.layout.photo_floating_layout, containView!! as ViewGroup, false
        )


        // The tag equals the photo key; click handlers use it to look up the path in vehicle and
        // onImageDelete uses it to remove the entry.
        linearLayout.tag = position
        linearLayout.imvFloatingView.setImageBitmap(
            getRoundedCornerBitmap(
                thumbImage,
                15
            )
        )

        /**
         * Used For showing Floating layout at correct position
         */
        val leftMargin =
            carXPositionInParentLayout + selectedXposition - adjustXValue
        // With car offset (40, 300) and tap (200, 150): left = 40 + 200 - 125 = 115 and top = 300
        // + 150 - 200 = 250, so the 200 by 200 marker spans rows 250 to 450 of the parent.
        val topMargin =
            carYPositionInParentLayout + selectedYposition - floatingLayoutHeight


        val layoutParams = RelativeLayout.LayoutParams(
            floatingLayoutWidth, floatingLayoutHeight
        )

        layoutParams.leftMargin = leftMargin
        layoutParams.topMargin = topMargin

        linearLayout.layoutParams = layoutParams
        // Tapping a marker makes it the selected view before the dialog opens, so a delete from
        // the dialog removes this exact marker.
        linearLayout.setOnClickListener { v ->
            selectedView = v
            val imageDialog = DialogImageDetails()
            imageDialog.setImagePath(vehicle[v.tag.toString()]?.path)
            imageDialog.setListener(this)
            imageDialog.show(supportFragmentManager, "ShowImage")
            Logger.showErrorLog("CLICKED TOP")
        }
        val relativeLayout = findViewById<RelativeLayout>(R.id.photoForm_rlPrent)
        relativeLayout?.addView(linearLayout)
    }

    /**
     * Set Image on Front Side View (Front Right, Front left, Front)
     */
    private fun createFrontLayout(
        thumbImage: Bitmap,
        position: String,
        selectedXposition: Int,
        selectedYposition: Int
    ) {
        // Handles front, frontLeft and frontRight keys; the rotation tilts the marker to face the
        // corner it belongs to.
        Logger.showErrorLog("Image Details : $selectedXposition , $selectedYposition")
        val inflater = LayoutInflater.from(this)
        val linearLayout = inflater.inflate(
            R.layout.photo_floating_layout,
            containView!! as ViewGroup, false
        )

        linearLayout.tag = position
        linearLayout.imvFloatingView.setImageBitmap(
            getRoundedCornerBitmap(
                thumbImage,
                15
            )
        )

        val leftMargin: Int
        val topMargin: Int
        val layoutParams = RelativeLayout.LayoutParams(
            floatingLayoutWidth,
            floatingLayoutHeight
        )
        // "frontLeft" is checked before "frontRight" and the plain front case is the fallback, so
        // any other key containing "front" is laid out as plain front.
        if (position.contains("frontLeft")) {
            Logger.showErrorLog("frontLeft-$position")

            // The front-left marker ignores the tap's x and sits left of the car: with car x 40,
            // left = 40 - (125 + 20) = -105, partly outside the parent.
            leftMargin =
                carXPositionInParentLayout - (adjustXValue + 20)

            topMargin =
                carYPositionInParentLayout + selectedYposition - floatingLayoutHeight

            // Rotation is applied to the view, so the layout box stays unrotated and the margins
            // above still describe the unrotated 200 by 200 box.
            linearLayout.rotation = -45f

            layoutParams.leftMargin = leftMargin
            layoutParams.topMargin = topMargin

        } else if (position.contains("frontRight")) {
            Logger.showErrorLog("frontRight-$position")

            // Front-right anchors at the tap x minus 20: with car x 40 and tap x 300, left = 320.
            leftMargin =
                carXPositionInParentLayout + selectedXposition - 20

            topMargin =
                carYPositionInParentLayout + selectedYposition - floatingLayoutHeight

            linearLayout.rotation = 45f

            layoutParams.leftMargin = leftMargin
            layoutParams.topMargin = topMargin

        } else {
            Logger.showErrorLog("front Else")

            leftMargin =
                carXPositionInParentLayout + selectedXposition - adjustXValue

            // Plain front ignores the tap's y and always places the marker one height above the
            // car's top edge: with car y 300, top = 100.
            topMargin =
                carYPositionInParentLayout - floatingLayoutHeight

            layoutParams.leftMargin = leftMargin
            layoutParams.topMargin = topMargin

        }

        linearLayout.setOnClickListener { v ->
            selectedView = v
            val imageDialog = DialogImageDetails()
            imageDialog.setImagePath(vehicle[v.tag.toString()]?.path)
            imageDialog.setListener(this)
            imageDialog.show(supportFragmentManager, "ShowImage")

            Logger.showErrorLog("CLICKED Front")
        }

        // Layout parameters must be set before addView so the parent positions the marker with
        // these margins.
        linearLayout.layoutParams = layoutParams
        val relativeLayout = findViewById<RelativeLayout>(R.id.photoForm_rlPrent)
        relativeLayout?.addView(linearLayout)
    }

    /**
     * Set Image on Back Side View
     */
    private fun createBackLayout(
        thumbImage: Bitmap,
        position: String,
        selectedXposition: Int,
        selectedYposition: Int
    ) {

        // Markers for the rear of the car are placed at the tap row rather than above it, so they
        // hang below the touched point.
        Logger.showErrorLog("Image Details : $selectedXposition , $selectedYposition")
        val inflater = LayoutInflater.from(this)
        val linearLayout = inflater.inflate(
            R.layout.photo_floating_layout, containView!! as ViewGroup, false
        )

        linearLayout.tag = position
        linearLayout.imvFloatingView.setImageBitmap(
            getRoundedCornerBitmap(
                thumbImage,
                15
            )
        )


        val layoutParams = RelativeLayout.LayoutParams(
            floatingLayoutWidth, floatingLayoutHeight
        )

        // The car view is looked up here only for its height in the log below; the assertion
        // throws if the layout has no such view.
        val car = findViewById<TouchOnCar>(R.id.photoForm_imvCarImage)

        Logger.showErrorLog("HEight :" + car!!.height)

        val leftMargin: Int
        val topMargin: Int
        // Same corner rules as the front: backLeft ignores tap x, backRight anchors at tap x minus
        // 20, and plain back is the fallback.
        if (position.contains("backLeft")) {
            Logger.showErrorLog("backLeft-$position")

            leftMargin =
                carXPositionInParentLayout - (adjustXValue + 20)

            // With car y 300 and tap y 400, top = 700, so the marker starts exactly at the tapped
            // row.
            topMargin =
                carYPositionInParentLayout + selectedYposition

            linearLayout.rotation = -135f

        } else if (position.contains("backRight")) {
            Logger.showErrorLog("backRight-$position")

            leftMargin =
                carXPositionInParentLayout + selectedXposition - 20

            topMargin =
                carYPositionInParentLayout + selectedYposition

            linearLayout.rotation = 135f

        } else {
            Logger.showErrorLog("back Else")

            leftMargin =
                carXPositionInParentLayout + selectedXposition - adjustXValue

            topMargin =
                carYPositionInParentLayout + selectedYposition

            // A half-turn makes the plain back marker face downward, opposite the unrotated top
            // and front markers.
            linearLayout.rotation = 180f
        }


        layoutParams.leftMargin = leftMargin
        layoutParams.topMargin = topMargin

        linearLayout.setOnClickListener { v ->
            selectedView = v
            val imageDialog = DialogImageDetails()
            imageDialog.setImagePath(vehicle[v.tag.toString()]?.path)
            imageDialog.setListener(this)
            imageDialog.show(supportFragmentManager, "ShowImage")
            Logger.showErrorLog("CLICKED TOP")
        }

        linearLayout.layoutParams = layoutParams
        val relativeLayout = findViewById<RelativeLayout>(R.id.photoForm_rlPrent)
        relativeLayout?.addView(linearLayout)
    }

    /**
     * Set Image on Left Side View
     */
    private fun createLeftLayout(
        thumbImage: Bitmap,
        position: String,
        selectedXposition: Int,
        selectedYposition: Int
    ) {
        // Left-side marker: placed fully left of the car and rotated to face outward.
        Logger.showErrorLog("Image Details : $selectedXposition , $selectedYposition")
        Logger.showErrorLog("Left-$position")
        val inflater = LayoutInflater.from(this)
        val linearLayout = inflater.inflate(
            R.layout.photo_floating_layout, containView!! as ViewGroup, false
        )


        linearLayout.tag = position
        linearLayout.imvFloatingView.setImageBitmap(
            getRoundedCornerBitmap(
                thumbImage,
                15
            )
        )


        val layoutParams = RelativeLayout.LayoutParams(
            floatingLayoutWidth, floatingLayoutHeight
        )

        // Ignores the tap x: with car x 40, left = 40 - 200 = -160, so the whole marker width lies
        // left of the car's edge.
        val leftMargin =
            carXPositionInParentLayout - floatingLayoutWidth
        // Here adjustXValue shifts vertically: with car y 300 and tap y 150, top = 300 + 150 - 125
        // = 325.
        val topMargin =
            carYPositionInParentLayout + selectedYposition - adjustXValue

        layoutParams.leftMargin = leftMargin
        layoutParams.topMargin = topMargin

        linearLayout.rotation = -90f


        linearLayout.setOnClickListener { v ->
            selectedView = v
            val imageDialog = DialogImageDetails()
            imageDialog.setImagePath(vehicle[v.tag.toString()]?.path)
            imageDialog.setListener(this)
            imageDialog.show(supportFragmentManager, "ShowImage")
            Logger.showErrorLog("CLICKED TOP")
        }
        linearLayout.layoutParams = layoutParams
        val relativeLayout = findViewById<RelativeLayout>(R.id.photoForm_rlPrent)
        relativeLayout?.addView(linearLayout)
    }

    /**
     * Set Image on Right Side View
     */
    private fun createRightLayout(
        thumbImage: Bitmap,
        position: String,
        selectedXposition: Int,
        selectedYposition: Int
    ) {

        // Right-side marker: starts at the tapped column and is rotated to face outward.
        Logger.showErrorLog("Image Details : $selectedXposition , $selectedYposition")
        Logger.showErrorLog("Right-$position")
        val inflater = LayoutInflater.from(this)
        val linearLayout = inflater.inflate(
            R.layout.photo_floating_layout, containView!! as ViewGroup, false
        )


        linearLayout.tag = position
        linearLayout.imvFloatingView.setImageBitmap(
            getRoundedCornerBitmap(
                thumbImage,
                15
            )
        )


        val layoutParams = RelativeLayout.LayoutParams(
            floatingLayoutWidth, floatingLayoutHeight
        )

        // With car x 40 and tap x 350, left = 390, so the marker's left edge is the tapped column.
        val leftMargin = carXPositionInParentLayout + selectedXposition
        val topMargin =
            carYPositionInParentLayout + selectedYposition - adjustXValue

        layoutParams.leftMargin = leftMargin
        layoutParams.topMargin = topMargin

        linearLayout.rotation = 90f


        linearLayout.setOnClickListener { v ->
            selectedView = v
            val imageDialog = DialogImageDetails()
            imageDialog.setImagePath(vehicle[v.tag.toString()]?.path)
            imageDialog.setListener(this)
            imageDialog.show(supportFragmentManager, "ShowImage")
            Logger.showErrorLog("CLICKED TOP")
        }

        linearLayout.layoutParams = layoutParams

        val relativeLayout = findViewById<RelativeLayout>(R.id.photoForm_rlPrent)
        relativeLayout?.addView(linearLayout)

    }

    /**
     * Callback from the car drawing for the front region; the eight region callbacks below follow
     * this same pattern with their own key prefix.
     */
    override fun front(x: Int, y: Int) {
        Logger.showErrorLog("front")
        selectedPortionPosition = "front-$position"
        // Looked up before the existence check so that, if the dialog offers delete, onImageDelete
        // has the matching marker; it is null when no marker carries this tag.
        selectedView = photoForm_rlPrent?.findViewWithTag(selectedPortionPosition)
        // An existing photo is shown instead of retaken, and returning here leaves the saved tap
        // point untouched.
        if (vehicle[selectedPortionPosition] != null) {
            val imageDialog = DialogImageDetails()
            imageDialog.setImagePath(vehicle[selectedPortionPosition]?.path)
            imageDialog.setListener(this)
            imageDialog.show(supportFragmentManager, "ShowImage")
            return
        }
        // The tap point is stored only for new photos, so onDataSave places the marker where the
        // user tapped.
        selectedXposition = x
        selectedYposition = y

        // Request code 201 ties a permission dialog to onRequestPermissionsResult, which starts
        // the camera itself once all permissions are granted; when the helper reports permission
        // already given, the camera starts here.
        val isAllowed = MarshmallowPermissionHelper.getStorageAndCameraPermission(this, null, this, 201)
        if(isAllowed) takePhoto(selectedPortionPosition)


    }

    /**
     * Front-left corner tap; the key prefix "frontLeft" is what createFrontLayout checks to rotate
     * and place the marker.
     */
    override fun frontLeft(x: Int, y: Int) {
        Logger.showErrorLog("frontLeft")

        selectedPortionPosition = "frontLeft-$position"
        selectedView = photoForm_rlPrent?.findViewWithTag(selectedPortionPosition)
        if (vehicle[selectedPortionPosition] != null) {

            val imageDialog = DialogImageDetails()
            imageDialog.setImagePath(vehicle[selectedPortionPosition]?.path)
            imageDialog.setListener(this)
            imageDialog.show(supportFragmentManager, "ShowImage")
            return
        }
        selectedXposition = x
        selectedYposition = y

        val isAllowed = MarshmallowPermissionHelper.getStorageAndCameraPermission(this, null, this, 201)
        if(isAllowed) takePhoto(selectedPortionPosition)

    }

    /**
     * Front-right corner tap, keyed "frontRight" for createFrontLayout.
     */
    override fun frontRight(x: Int, y: Int) {

        Logger.showErrorLog("frontRight")

        selectedPortionPosition = "frontRight-$position"
        selectedView = photoForm_rlPrent?.findViewWithTag(selectedPortionPosition)
        if (vehicle[selectedPortionPosition] != null) {

            val imageDialog = DialogImageDetails()
            imageDialog.setImagePath(vehicle[selectedPortionPosition]?.path)
            imageDialog.setListener(this)
            imageDialog.show(supportFragmentManager, "ShowImage")
            return
        }
        selectedXposition = x
        selectedYposition = y

        val isAllowed = MarshmallowPermissionHelper.getStorageAndCameraPermission(this, null, this, 201)
        if(isAllowed) takePhoto(selectedPortionPosition)

    }

    /**
     * Left side tap, keyed "left" so onDataSave routes it to createLeftLayout.
     */
    override fun left(x: Int, y: Int) {
        Logger.showErrorLog("left")
        selectedPortionPosition = "left-$position"
        selectedView = photoForm_rlPrent?.findViewWithTag(selectedPortionPosition)
        if (vehicle[selectedPortionPosition] != null) {

            val imageDialog = DialogImageDetails()
            imageDialog.setImagePath(vehicle[selectedPortionPosition]?.path)
            imageDialog.setListener(this)
            imageDialog.show(supportFragmentManager, "ShowImage")
            return
        }
        selectedXposition = x
        selectedYposition = y

        val isAllowed = MarshmallowPermissionHelper.getStorageAndCameraPermission(this, null, this, 201)
        if(isAllowed) takePhoto(selectedPortionPosition)

    }

    /**
     * Top of the car tap, keyed "top" and drawn by createNormalLayout.
     */
    override fun top(x: Int, y: Int) {
        Logger.showErrorLog("top")
        selectedPortionPosition = "top-$position"
        selectedView = photoForm_rlPrent?.findViewWithTag(selectedPortionPosition)
        if (vehicle[selectedPortionPosition] != null) {

            val imageDialog = DialogImageDetails()
            imageDialog.setImagePath(vehicle[selectedPortionPosition]?.path)
            imageDialog.setListener(this)
            imageDialog.show(supportFragmentManager, "ShowImage")
            return
        }
        selectedXposition = x
        selectedYposition = y

        val isAllowed = MarshmallowPermissionHelper.getStorageAndCameraPermission(this, null, this, 201)
        if(isAllowed) takePhoto(selectedPortionPosition)

    }

    /**
     * Right side tap; the key prefix is "right", matching the branch in onDataSave.
     */
    override fun rightSide(x: Int, y: Int) {
        Logger.showErrorLog("right")
        selectedPortionPosition = "right-$position"
        selectedView = photoForm_rlPrent?.findViewWithTag(selectedPortionPosition)
        if (vehicle[selectedPortionPosition] != null) {

            val imageDialog = DialogImageDetails()
            imageDialog.setImagePath(vehicle[selectedPortionPosition]?.path)
            imageDialog.setListener(this)
            imageDialog.show(supportFragmentManager, "ShowImage")
            return
        }
        selectedXposition = x
        selectedYposition = y

        val isAllowed = MarshmallowPermissionHelper.getStorageAndCameraPermission(this, null, this, 201)
        if(isAllowed) takePhoto(selectedPortionPosition)

    }

    /**
     * Rear-left tap; the key prefix is "backLeft", the form createBackLayout tests for.
     */
    override fun leftBack(x: Int, y: Int) {
        Logger.showErrorLog("backLeft")

        selectedPortionPosition = "backLeft-$position"
        selectedView = photoForm_rlPrent?.findViewWithTag(selectedPortionPosition)
        if (vehicle[selectedPortionPosition] != null) {
            val imageDialog = DialogImageDetails()
            imageDialog.setImagePath(vehicle[selectedPortionPosition]?.path)
            imageDialog.setListener(this)
            imageDialog.show(supportFragmentManager, "ShowImage")
            return
        }
        selectedXposition = x
        selectedYposition = y

        val isAllowed = MarshmallowPermissionHelper.getStorageAndCameraPermission(this, null, this, 201)
        if(isAllowed) takePhoto(selectedPortionPosition)
    }

    /**
     * Plain rear tap, keyed "back" and drawn rotated by a half-turn.
     */
    override fun back(x: Int, y: Int) {
        Logger.showErrorLog("back")
        selectedPortionPosition = "back-$position"
        selectedView = photoForm_rlPrent?.findViewWithTag(selectedPortionPosition)
        if (vehicle[selectedPortionPosition] != null) {

            val imageDialog = DialogImageDetails()
            imageDialog.setImagePath(vehicle[selectedPortionPosition]?.path)
            imageDialog.setListener(this)
            imageDialog.show(supportFragmentManager, "ShowImage")
            return
        }
        selectedXposition = x
        selectedYposition = y

        val isAllowed = MarshmallowPermissionHelper.getStorageAndCameraPermission(this, null, this, 201)
        if(isAllowed) takePhoto(selectedPortionPosition)
    }

    /**
     * Rear-right tap; key prefix "backRight".
     */
    override fun rightBack(x: Int, y: Int) {
        Logger.showErrorLog("backRight")

        selectedPortionPosition = "backRight-$position"
        selectedView = photoForm_rlPrent?.findViewWithTag(selectedPortionPosition)
        if (vehicle[selectedPortionPosition] != null) {
            val imageDialog = DialogImageDetails()
            imageDialog.setImagePath(vehicle[selectedPortionPosition]?.path)
            imageDialog.setListener(this)
            imageDialog.show(supportFragmentManager, "ShowImage")
            return
        }
        selectedXposition = x
        selectedYposition = y

        val isAllowed = MarshmallowPermissionHelper.getStorageAndCameraPermission(this, null, this, 201)
        if(isAllowed) takePhoto(selectedPortionPosition)

    }

    /**
     * Front plate flow; the tap point is not stored because the plate photo goes into a fixed
     * image view, and selectedView is set by the caller in onResume.
     */
    fun onFrontPlateClick() {
        Logger.showErrorLog("fPlate")
        selectedPortionPosition = "fPlate-$position"
        if (vehicle[selectedPortionPosition] != null) {
            val imageDialog = DialogImageDetails()
            imageDialog.setImagePath(vehicle[selectedPortionPosition]?.path)
            imageDialog.setListener(this)
            imageDialog.show(supportFragmentManager, "ShowImage")
            return
        }
        val isAllowed = MarshmallowPermissionHelper.getStorageAndCameraPermission(this, null, this, 201)
        if(isAllowed) takePhoto(selectedPortionPosition)
    }

    /**
     * Back plate flow, identical to the front plate apart from the key prefix.
     */
    fun onBackPlateClick() {
        Logger.showErrorLog("bPlate")
        selectedPortionPosition = "bPlate-$position"
        if (vehicle[selectedPortionPosition] != null) {
            val imageDialog = DialogImageDetails()
            imageDialog.setImagePath(vehicle[selectedPortionPosition]?.path)
            imageDialog.setListener(this)
            imageDialog.show(supportFragmentManager, "ShowImage")
            return
        }
        // When permission is still pending, onRequestPermissionsResult reads the same
        // selectedPortionPosition set above to start the camera.
        val isAllowed = MarshmallowPermissionHelper.getStorageAndCameraPermission(this, null, this, 201)
        if(isAllowed) takePhoto(selectedPortionPosition)
    }

    // Find Car ImageView location in RelativeLayout
    private fun generateViewPosition() {


        // Screen coordinates are only meaningful after layout, which is why this runs inside the
        // delayed block in checkForPreviousData.
        val carLocationOnScreen = IntArray(2)
        val car = findViewById<TouchOnCar>(R.id.photoForm_imvCarImage)
        car?.getLocationOnScreen(carLocationOnScreen)
        val car_location_x = carLocationOnScreen[0]
        val car_location_y = carLocationOnScreen[1]


        val locationOfParent =
            IntArray(2)
        val parent = findViewById<RelativeLayout>(R.id.photoForm_rlPrent)

        // Uses a non-null call here, so a layout without the parent view throws.
        parent.getLocationOnScreen(locationOfParent)
        val parent_screen_x = locationOfParent[0]
        val parent_screen_y = locationOfParent[1]

        // Car screen position minus parent screen position gives the car's origin inside the
        // parent, the space marker margins use: car at (60, 420) and parent at (0, 220) gives (60,
        // 200).
        carXPositionInParentLayout =
            car_location_x - parent_screen_x
        carYPositionInParentLayout =
            car_location_y - parent_screen_y
        Logger.showErrorLog("Car Location on the screen respect to parent : $carXPositionInParentLayout, $carYPositionInParentLayout")
    }

    /**
     * Runs on every resume, so listeners are re-attached each time while the restore inside
     * checkForPreviousData runs only once per instance.
     */
    override fun onResume() {
        super.onResume()
            checkForPreviousData()
            // Registers this activity for region taps on the car drawing, passing base_view as the
            // helper's second argument.
            findViewById<TouchOnCar>(R.id.photoForm_imvCarImage)?.setListener(this, base_view)
            photoForm_imvFrontPlate_ll?.setOnClickListener { v ->
                v.tag = "fPlate-$position"
                selectedView = v
                onFrontPlateClick()
            }
            photoForm_imvBackPlate_ll?.setOnClickListener { v ->
                v.tag = "bPlate-$position"
                selectedView = v
                onBackPlateClick()
            }

            // Logs where a touch is released and returns true, so the parent consumes the touch
            // events that reach its own listener.
            photoForm_rlPrent?.setOnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    Logger.showErrorLog("Position : " + event.x + "," + event.y)
                }
                true
            }

    }

    override fun onPause() {
        super.onPause()
    }


    /**
     * Restores from the "vehicle_photo_details" store, a different key from the
     * "SELECTED_FAULTY_VEHICLE_PHOTO" map that Next writes.
     */
    private fun checkForPreviousData() {
        // Read on every resume, but used only when the restore below runs.
        val allVehicleData =Paper.book().read("vehicle_photo_details", HashMap<String, CaptureImageModel>())
        Logger.showErrorLog("preVoius Photo Size" + allVehicleData.size)

        // Saved photos are restored once per activity instance, so returning to this screen after
        // taking or deleting photos does not add them again.
        if (!previousDataRestored) {
            previousDataRestored = true

            // The one-second delay lets the layout finish so the hint targets exist and the screen
            // positions are valid.
            val handler = Handler()
            handler.postDelayed({
                // The hint sequence is started from inside the delayed block, so it runs after
                // layout on the first resume of each instance.
                showHint()
                // Must run before the markers below are created, since every create*Layout call
                // reads the car offsets it sets.
                generateViewPosition()
                if (allVehicleData.isNotEmpty()) {
                    // Each known key is restored the same way: decode, shrink to 100 by 100, draw
                    // through the same layout method as a fresh photo, then copy the entry into
                    // vehicle.
                    if (allVehicleData.containsKey("front-$position")) {
                        val data = allVehicleData["front-$position"]!!
                        val bitmapResource = BitmapFactory.decodeFile(data.path)
                        val thumbImage =
                            ThumbnailUtils.extractThumbnail(bitmapResource, 100, 100)
                        // A missing or undecodable file gives no thumbnail, so no marker is drawn,
                        // yet the entry is still copied into vehicle on the next line.
                        if (thumbImage != null) createFrontLayout(thumbImage, "front-$position", data.positionX, data.positionY)
                        vehicle["front-$position"] = data
                    }

                    if (allVehicleData.containsKey("frontLeft-$position")) {
                        val data = allVehicleData["frontLeft-$position"]!!
                        val bitmapResource = BitmapFactory.decodeFile(data.path)
                        val thumbImage =
                            ThumbnailUtils.extractThumbnail(bitmapResource, 100, 100)
                        if (thumbImage != null) createFrontLayout(
                            thumbImage, "frontLeft-$position", data.positionX, data.positionY
                        )
                        vehicle["frontLeft-$position"] = data
                    }

                    if (allVehicleData.containsKey("frontRight-$position")) {
                        val data = allVehicleData["frontRight-$position"]!!
                        val bitmapResource = BitmapFactory.decodeFile(data.path)
                        val thumbImage =
                            ThumbnailUtils.extractThumbnail(bitmapResource, 100, 100)
                        if (thumbImage != null) createFrontLayout(
                            thumbImage, "frontRight-$position", data.positionX, data.positionY
                        )
                        vehicle["frontRight-$position"] = data
                    }

                    if (allVehicleData.containsKey("back-$position")) {
                        val data = allVehicleData["back-$position"]!!
                        val bitmapResource = BitmapFactory.decodeFile(data.path)
                        val thumbImage =
                            ThumbnailUtils.extractThumbnail(bitmapResource, 100, 100)
                        if (thumbImage != null) createBackLayout(thumbImage, "back-$position", data.positionX, data.positionY)
                        vehicle["back-$position"] = data
                    }

                    if (allVehicleData.containsKey("backLeft-$position")) {
                        val data = allVehicleData["backLeft-$position"]!!
                        val bitmapResource = BitmapFactory.decodeFile(data.path)
                        val thumbImage =
                            ThumbnailUtils.extractThumbnail(bitmapResource, 100, 100)
                        if (thumbImage != null) createBackLayout(
                            thumbImage, "backLeft-$position", data.positionX, data.positionY
                        )
                        vehicle["backLeft-$position"] = data
                    }

                    if (allVehicleData.containsKey("backRight-$position")) {
                        val data = allVehicleData["backRight-$position"]!!
                        val bitmapResource = BitmapFactory.decodeFile(data.path)
                        val thumbImage =
                            ThumbnailUtils.extractThumbnail(bitmapResource, 100, 100)
                        if (thumbImage != null) createBackLayout(
                            thumbImage, "backRight-$position", data.positionX, data.positionY
                        )
                        vehicle["backRight-$position"] = data
                    }

                    if (allVehicleData.containsKey("right-$position")) {
                        val data = allVehicleData["right-$position"]!!
                        val bitmapResource = BitmapFactory.decodeFile(data.path)
                        val thumbImage =
                            ThumbnailUtils.extractThumbnail(bitmapResource, 100, 100)
                        if (thumbImage != null) createRightLayout(thumbImage, "right-$position", data.positionX, data.positionY)

                        vehicle["right-$position"] = data
                    }

                    if (allVehicleData.containsKey("top-$position")) {
                        val data = allVehicleData["top-$position"]!!
                        val bitmapResource = BitmapFactory.decodeFile(data.path)
                        val thumbImage =
                            ThumbnailUtils.extractThumbnail(bitmapResource, 100, 100)
                        if (thumbImage != null) createNormalLayout(thumbImage, "top-$position", data.positionX, data.positionY)

                        vehicle["top-$position"] = data
                    }
                    if (allVehicleData.containsKey("left-$position")) {
                        val data = allVehicleData["left-$position"]!!
                        val bitmapResource = BitmapFactory.decodeFile(data.path)
                        val thumbImage =
                            ThumbnailUtils.extractThumbnail(bitmapResource, 100, 100)
                        if (thumbImage != null) createLeftLayout(thumbImage, "left-$position", data.positionX, data.positionY)
                        vehicle["left-$position"] = data
                    }

                    // Plates are restored straight into their image views, found by id here rather
                    // than through synthetic properties.
                    if (allVehicleData.containsKey("bPlate-$position")) {
                        val data = allVehicleData["bPlate-$position"]!!
                        val bitmapResource = BitmapFactory.decodeFile(data.path)
                        val thumbImage =
                            ThumbnailUtils.extractThumbnail(bitmapResource, 100, 100)
                        if (thumbImage != null) findViewById<ImageView>(R.id.photoForm_imvBackPlate)?.setImageBitmap(
                            getRoundedCornerBitmap(thumbImage, 15)
                        )

                        vehicle["bPlate-$position"] = data
                    }

                    if (allVehicleData.containsKey("fPlate-$position")) {
                        val data = allVehicleData["fPlate-$position"]!!
                        val bitmapResource = BitmapFactory.decodeFile(data.path)
                        val thumbImage =
                            ThumbnailUtils.extractThumbnail(bitmapResource, 100, 100)
                        if (thumbImage != null) findViewById<ImageView>(R.id.photoForm_imvFrontPlate)?.setImageBitmap(
                            getRoundedCornerBitmap(thumbImage, 15)
                        )
                        vehicle["fPlate-$position"] = data
                    }
                }
            }, 1000)
        }

    }

    private fun goForSave() {
        liable = position == 0

    }

    /**
     * Set by createImageFile and read by onActivityResult, because the camera writes into the file
     * given as output and the result intent carries no path.
     */
    private lateinit var actualImageFilePath: String
    /**
     * Does nothing when no camera app can handle the capture intent or when the file cannot be
     * created; both failures are silent.
     */
    private fun takePhoto(typeOfPicture: String) {

        Logger.showErrorLog("TYPE OF PICTURE : $typeOfPicture")

        val imageFileName =
            "northwind-" + typeOfPicture + "-" + System.currentTimeMillis() + ".jpg"

        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val resolvedActivity = takePictureIntent.resolveActivity(packageManager)
        if (resolvedActivity != null) {

            // Create the File where the photo should go
            var photoFile: File? = null
            // An IOException leaves photoFile null, so the intent below is never started.
            try {
                photoFile = createImageFile()
            } catch (ex: IOException) {
                // Error occurred while creating the File
            }

            // Continue only if the File was successfully created
            if (photoFile != null) {

                //uri convert file path to content uri
                val photoUri =
                    FileProvider.getUriForFile(
                    this,applicationContext.packageName +".fileprovider",photoFile)

                // Gives the camera a content URI from FileProvider; the authority built from the
                // package name must match a provider declared for the app or the lookup above
                // fails.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                // The request code constant here is matched in onActivityResult before the image
                // is processed.
                startActivityForResult(takePictureIntent, Constant.CAMERA_PERMISSION_REQUEST_CODE)
            }
        }
    }

    /**
     * Declares IOException so callers written in Java also see that file creation can fail.
     */
    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        // App-specific pictures folder; File.createTempFile falls back to the system temp
        // directory if this is null.
        val storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // createTempFile adds a unique part between prefix and suffix, so two photos in the same
        // second still get different files.
        val image = File.createTempFile(imageFileName, ".jpg", storageDir)

        val filePath: String = image.absolutePath
        // Recorded before returning so onActivityResult can find the file after the camera app
        // finishes.
        actualImageFilePath = filePath
        return image
    }


    private fun checkCameraHardware(context: Context): Boolean {
        if (context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            // this device has a camera
            return true
        }
        return false
    }


    /**
     * Handles only successful camera captures launched by takePhoto; cancelled captures leave the
     * temporary file and vehicle untouched.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (resultCode == Activity.RESULT_OK && requestCode == Constant.CAMERA_PERMISSION_REQUEST_CODE) {

            try {
                // If actualImageFilePath was never set, the result is skipped.
                if (::actualImageFilePath.isInitialized) compressImage(actualImageFilePath)
            }catch (e:NullPointerException){

            }
        }

    }

    private fun checkForNextBtnEnable() :Boolean{
        // Both plate photos are required, and the parent must have more than 4 children; that
        // count includes every child in the XML layout, not only markers, so deleting a marker can
        // drop it below the limit.
        if(vehicle.containsKey("bPlate-$position") &&vehicle.containsKey("fPlate-$position") &&
            photoForm_rlPrent.childCount > 4){
            return true
        }
        return false
    }




    /**
     * compress Image for reducing Image size here we are using Coroutine
     */
    private fun compressImage(path :String){
        // The original camera file is compressed into a new file, then deleted once compression
        // finishes.
        val actualImage = File(path)
        // Runs in the activity's lifecycle scope, so the work is cancelled if the activity is
        // destroyed before it completes.
        lifecycleScope.launch {

            // Limits output to 1024 by 1024 at JPEG quality 50, which shrinks large camera photos
            // before they are saved.
            val compressedImage = Compressor.compress(this@FaultyVehiclePhotoActivity,actualImage){
                resolution(1024,1024)
                quality(50)
                format(Bitmap.CompressFormat.JPEG)
            }

            actualImage.absoluteFile.delete()

            // Passes the compressed path and the current region key; the activity is passed as the
            // SetOnDataSave listener, whose onDataSave draws the marker for that key.
            ImageSaveToSdCard(this@FaultyVehiclePhotoActivity,null,compressedImage.absolutePath,
                this@FaultyVehiclePhotoActivity,selectedPortionPosition).execute()
        }
    }


    /**
     * Set Round Bitmap
     */
    fun getRoundedCornerBitmap(bitmap: Bitmap, pixels: Int): Bitmap {
        // The output is ARGB_8888 so that the cut-away corners can hold transparent pixels.
        val output = Bitmap.createBitmap(
            bitmap.width,
            bitmap.height, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(output)
        // The mask colour itself never shows: only the alpha of the rounded rectangle decides
        // which source pixels survive.
        val color = -0xbdbdbe
        val paint = Paint()
        val rect = Rect(0, 0, bitmap.width, bitmap.height)
        val rectF = RectF(rect)
        paint.isAntiAlias = true
        // Clears the canvas to fully transparent so everything outside the rounded rectangle stays
        // transparent.
        canvas.drawARGB(0, 0, 0, 0)
        paint.color = color.toInt()
        // Draws the mask; the radius equals the pixels argument on both axes, 15 at every call
        // here.
        canvas.drawRoundRect(
            rectF,
            pixels.toFloat(), pixels.toFloat(), paint
        )
        // SRC_IN keeps source pixels only where the destination already has alpha, so the photo is
        // clipped to the rounded shape.
        paint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.SRC_IN))
        // Source and destination rectangles are the same, so the bitmap is copied at its original
        // size without scaling.
        canvas.drawBitmap(bitmap, rect, rect, paint)
        return output
    }

    /**
     * Handles the answer to the permission request sent with code 201 from the tap handlers.
     */
    override fun onRequestPermissionsResult(
        requestCode:Int, permissions:Array<String?>, grantResults:IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            201 -> {
                var result = true
                // Re-checks every permission the helper requires instead of trusting grantResults,
                // so the camera starts only when all of them are currently granted.
                for (permission in MarshmallowPermissionHelper.permissions()) {
                    val res = ContextCompat.checkSelfPermission(this, permission)
                    if (res != PackageManager.PERMISSION_GRANTED) {
                        result = false
                    }
                }
                // If any permission is denied nothing happens, and the user must tap the region
                // again.
                if (result) {
                    takePhoto(selectedPortionPosition)
                }
            }
        }
    }

    /**
     * Walks the user through three hint steps: the car drawing, then the front plate, then the
     * back plate.
     */
    fun showHint(){


        val config = ShowcaseConfig()
        config.delay = 300 // delay in milliseconds between each showcase view
        config.shapePadding =3
        // The sequence is created with a fixed id string, and that id is given to the library
        // along with the hint items.
        val sequence = MaterialShowcaseSequence(this, "111111")
        sequence.setConfig(config)

        sequence.addSequenceItem(
            findViewById<TouchOnCar>(R.id.photoForm_imvCarImage),
            getString(R.string.car_instruction),
            getString(R.string.got_it)
        )
        sequence.addSequenceItem(
            photoForm_imvFrontPlate,
           resources?.getString(R.string.plate_instruction_front),
            resources?.getString(R.string.got_it)
        )

        sequence.addSequenceItem(
            photoForm_imvBackPlate,
            resources?.getString(R.string.capture_plate_bak),
            resources?.getString(R.string.got_it)
        )
        // Items appear in the order they were added, each dismissed with the "got it" text.
        sequence.start()
    }



}
