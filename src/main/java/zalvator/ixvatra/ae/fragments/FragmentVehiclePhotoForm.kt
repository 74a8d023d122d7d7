/*
 * Collects the photos of one vehicle of an accident. A tap on the car diagram (the TouchOnCar
 * callbacks) or on a plate image goes through onPortionClick, which either opens the stored photo
 * in DialogImageDetails or starts the camera once the storage and camera permissions are held. The
 * camera writes a temporary file; onActivityResult compresses it, deletes the original and passes
 * the compressed path to ImageSaveToSdCard, whose onDataSave callback stores a CaptureImageModel
 * under the tapped key and draws its thumbnail. The selected* fields carry the last tap across
 * these asynchronous steps, and onDataSave and onImageDelete read them. The next button copies the
 * page's map into AccidentPhotoContainerFragment's static store, from which a rebuilt page reloads
 * its photos.
 */
package zalvator.ixvatra.ae.fragments

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.helper.Dialogs
import zalvator.ixvatra.ae.helper.ImageSaveToSdCard
import zalvator.ixvatra.ae.helper.Logger
import zalvator.ixvatra.ae.helper.MarshmallowPermissionHelper
import zalvator.ixvatra.ae.helper.TouchOnCar
import zalvator.ixvatra.ae.interfaces.Constant
import zalvator.ixvatra.ae.model.CaptureImageModel

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ThumbnailUtils
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.google.android.material.floatingactionbutton.FloatingActionButton

import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.format
import id.zelory.compressor.constraint.quality
import id.zelory.compressor.constraint.resolution

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

import kotlinx.coroutines.launch

/**
 * One page of the legacy photo step (AccidentPhotoContainerFragment): the car diagram, where a tap
 * on a part takes that part's photo, and the two plate photos. Photos are kept under
 * "<part>-<position>" keys and handed to the container page by page.
 */
class FragmentVehiclePhotoForm() : Fragment(), TouchOnCar.OnCarClick,
    ImageSaveToSdCard.SetOnDataSave, SetOnImageAction {

    // The page's position is kept in its arguments, so a recreation keeps it.
    constructor(position: Int) : this() {
        // The system rebuilds the fragment through the no-argument constructor, so only what sits
        // in the arguments bundle survives a recreation.
        arguments = Bundle().apply { putInt("position", position) }
    }

    /**
     * Throws IllegalStateException on an instance made with the no-argument constructor and never
     * given arguments.
     */
    val position: Int get() = requireArguments().getInt("position")

    companion object {
        // A single mutable File shared by every instance of the page, not one per vehicle.
        var fileItemPhotos: File =
            File(Environment.getExternalStorageDirectory().toString() + "/Ixvatra/Customer/Accident_Photos/")
    }

    /**
     * Kept across view rebuilds: onCreateView hands back the first inflated layout, so thumbnails
     * added to it are still there when the page is shown again.
     */
    private var containView: View? = null
    /**
     * Keys are "<part>-<position>", e.g. "front-0" or "bPlate-1"; values hold the tap point and
     * the saved file path.
     */
    private var vehicle: HashMap<String, CaptureImageModel> = HashMap()
    /**
     * The key of the last tap; the photo result, the save callback and a delete all land under
     * this key.
     */
    private var selectedPortionPosition = ""
    private var selectedXposition = 0
    /**
     * The tap point of the last new photo, in the diagram's coordinates; copied into the
     * CaptureImageModel by onDataSave.
     */
    private var selectedYposition = 0
    /**
     * The view removed on delete: the plate image or the floating thumbnail that was tapped.
     */
    private var selectedView: View? = null
    private var actualImageFilePath: String? = null
    /**
     * Pixel size of a floating thumbnail view; the bitmap inside is decoded at half, so 200 gives
     * a 100×100 bitmap in a 200×200 view.
     */
    private val floatingLayoutSize = 200

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A second onCreateView reuses the cached layout instead of inflating a new one.
        if (containView == null) {
            containView = inflater.inflate(R.layout.photo_form, container, false)
        }
        return containView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first vehicle is the liable one.
        view.findViewById<TextView>(R.id.photoForm_tvHeader).text =
            getString(if (position == 0) R.string.faulty_car else R.string.non_faulty_car)
        // The diagram reports taps through the OnCarClick methods below, each with the tap's x and
        // y.
        view.findViewById<TouchOnCar>(R.id.photoForm_imv_carImage).setListener(this, view)

        // The tag lets onPortionClick find this view again by key; plates pass 0,0 because their
        // thumbnail replaces the plate image rather than floating over the car.
        view.findViewById<ImageView>(R.id.photoForm_imv_frontPlate).setOnClickListener { v ->
            v.tag = "fPlate-$position"
            onPortionClick("fPlate-$position", 0, 0, v)
        }
        view.findViewById<ImageView>(R.id.photoForm_imv_backPlate).setOnClickListener { v ->
            v.tag = "bPlate-$position"
            onPortionClick("bPlate-$position", 0, 0, v)
        }
        // size > 2 means at least one car part besides the two plate keys: {fPlate-0, bPlate-0,
        // front-0} passes, the two plates alone do not.
        view.findViewById<FloatingActionButton>(R.id.photoForm_imv_next).setOnClickListener {
            // both plates and at least one part of the car
            if (vehicle.containsKey("fPlate-$position") && vehicle.containsKey("bPlate-$position") && vehicle.size > 2) {
                // The page's map is copied into the container's store before the container is
                // asked to advance; the cast throws if the parent is any other fragment.
                AccidentPhotoContainerFragment.addVehicleData(vehicle, position)
                (parentFragment as AccidentPhotoContainerFragment).goToNextVehicle(position)
            } else {
                Dialogs.singleButtonDialog(requireContext(), R.string.acc_error_select_5_images, R.string.ok, R.drawable.alert_red, null)
            }
        }
        view.findViewById<FloatingActionButton>(R.id.photoForm_imv_previous).setOnClickListener {
            (parentFragment as AccidentPhotoContainerFragment).allowGoPrevious(position)
        }

        // Photos kept by the container for this page come back after the car is laid out.
        if (vehicle.isEmpty()) {
            // Skipped when the map already has entries, which is the case when the cached layout
            // came back with its thumbnails, so they are not added twice. The suffix check keeps
            // only this page's keys, e.g. "-1" for position 1; getOrNull yields nothing when the
            // store has no slot for this position.
            view.post {
                AccidentPhotoContainerFragment.mapArray?.getOrNull(position)?.forEach { (key, data) ->
                    if (key.endsWith("-$position")) {
                        vehicle[key] = data
                        showThumbnail(key, data)
                    }
                }
            }
        }
    }

    /**
     * Each diagram region maps to its key prefix; some prefixes differ from the method names
     * (leftBack gives "backLeft", rightSide gives "right").
     */
    override fun front(x: Int, y: Int) = onPortionClick("front-$position", x, y, null)

    override fun frontLeft(x: Int, y: Int) = onPortionClick("frontLeft-$position", x, y, null)

    override fun frontRight(x: Int, y: Int) = onPortionClick("frontRight-$position", x, y, null)

    override fun back(x: Int, y: Int) = onPortionClick("back-$position", x, y, null)

    override fun leftBack(x: Int, y: Int) = onPortionClick("backLeft-$position", x, y, null)

    override fun rightBack(x: Int, y: Int) = onPortionClick("backRight-$position", x, y, null)

    override fun left(x: Int, y: Int) = onPortionClick("left-$position", x, y, null)

    override fun rightSide(x: Int, y: Int) = onPortionClick("right-$position", x, y, null)

    override fun top(x: Int, y: Int) = onPortionClick("top-$position", x, y, null)

    /**
     * A part that already has a photo opens it; otherwise the camera takes one.
     */
    private fun onPortionClick(key: String, x: Int, y: Int, view: View?) {
        Logger.showErrorLog("Portion : $key")
        selectedPortionPosition = key
        // A key that already has a photo opens the preview; for diagram taps the view is null, so
        // the floating thumbnail is found by its tag.
        if (vehicle[key] != null) {
            selectedView = view ?: containView?.findViewWithTag(key)
            val imageDialog = DialogImageDetails()
            imageDialog.imagePath = vehicle[key]?.path
            // A delete in the preview comes back to onImageDelete, which acts on
            // selectedPortionPosition set above.
            imageDialog.listener = this
            imageDialog.show(parentFragmentManager, "ShowImage")
            return
        }
        // The tap point is saved only for a new photo, for onDataSave to read.
        selectedXposition = x
        selectedYposition = y
        // Request code 201 is the one onRequestPermissionsResult checks; when this returns false,
        // the photo is taken only from that callback.
        if (MarshmallowPermissionHelper.getStorageAndCameraPermission(requireContext(), this, requireActivity(), 201)) {
            takePhoto()
        }
    }

    private fun takePhoto() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // With no app able to capture, the tap does nothing and shows nothing.
        if (takePictureIntent.resolveActivity(requireActivity().packageManager) != null) {
            var photoFile: File? = null
            try {
                val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
                val storageDir = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                // createTempFile inserts random digits before the suffix, giving
                // "JPEG_<timestamp>_<digits>.jpg" in the app's own pictures folder.
                photoFile = File.createTempFile("JPEG_" + timeStamp + "_", ".jpg", storageDir)
                // The result intent is never read; this path is the only link between the camera
                // result and the picture.
                actualImageFilePath = photoFile.absolutePath
            } catch (ex: IOException) {
                Logger.showErrorLog("Image file not created: " + ex.message)
            }
            if (photoFile != null) {
                // The authority must match a FileProvider declared for "<package>.fileprovider",
                // otherwise getUriForFile throws IllegalArgumentException.
                val photoUri = FileProvider.getUriForFile(
                    requireContext(), requireContext().applicationContext.packageName + ".fileprovider", photoFile
                )
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                startActivityForResult(takePictureIntent, Constant.CAMERA_PERMISSION_REQUEST_CODE)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Copied to a local so the null check holds inside the coroutine.
        val path = actualImageFilePath
        if (resultCode == Activity.RESULT_OK && requestCode == Constant.CAMERA_PERMISSION_REQUEST_CODE && path != null) {
            val actualImage = File(path)
            // compress suspends; lifecycleScope cancels it if the fragment is destroyed first.
            lifecycleScope.launch {
                // Writes a new JPEG at quality 50 within 1024×1024; the camera's file is deleted
                // only after this copy exists.
                val compressedImage = Compressor.compress(requireContext(), actualImage) {
                    resolution(1024, 1024)
                    quality(50)
                    format(Bitmap.CompressFormat.JPEG)
                }
                actualImage.absoluteFile.delete()
                // selectedPortionPosition is read when compression ends, so the key is that of the
                // latest tap at that moment.
                ImageSaveToSdCard(requireContext(), null, compressedImage.absolutePath,
                    this@FragmentVehiclePhotoForm, selectedPortionPosition).execute()
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The photo is taken only if every permission in the helper's list is now granted; one
        // denial ends the tap silently.
        if (requestCode == 201) {
            var granted = true
            for (permission in MarshmallowPermissionHelper.permissions()) {
                if (ContextCompat.checkSelfPermission(requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                    granted = false
                }
            }
            if (granted) takePhoto()
        }
    }

    override fun onDataSave(imagePath: String?, b: Bitmap?) {
        // A failed save leaves no entry and no thumbnail.
        if (imagePath.isNullOrEmpty()) return
        val data = CaptureImageModel(selectedXposition, selectedYposition, imagePath)
        vehicle[selectedPortionPosition] = data
        showThumbnail(selectedPortionPosition, data)
    }

    private fun showThumbnail(key: String, data: CaptureImageModel) {
        // Returns without drawing when the root is not a RelativeLayout or the file cannot be
        // decoded.
        val root = containView as? RelativeLayout ?: return
        val thumbImage = ThumbnailUtils.extractThumbnail(
            BitmapFactory.decodeFile(data.path), floatingLayoutSize / 2, floatingLayoutSize / 2
        ) ?: return
        when {
            key.startsWith("fPlate") -> root.findViewById<ImageView>(R.id.photoForm_imv_frontPlate).setImageBitmap(thumbImage)
            key.startsWith("bPlate") -> root.findViewById<ImageView>(R.id.photoForm_imv_backPlate).setImageBitmap(thumbImage)
            else -> {
                // The thumbnail sits over the tapped point of the car.
                val car = root.findViewById<TouchOnCar>(R.id.photoForm_imv_carImage)
                val floatingView = LayoutInflater.from(requireContext())
                    .inflate(R.layout.photo_floating_layout, root, false)
                floatingView.tag = key
                floatingView.findViewById<ImageView>(R.id.imvFloatingView).setImageBitmap(thumbImage)
                val layoutParams = RelativeLayout.LayoutParams(floatingLayoutSize, floatingLayoutSize)
                // Centres the thumbnail on the tap: with car.left 40 and positionX 300 the left
                // margin is 40 + 300 − 100 = 240.
                layoutParams.leftMargin = car.left + data.positionX - floatingLayoutSize / 2
                layoutParams.topMargin = car.top + data.positionY - floatingLayoutSize / 2
                floatingView.layoutParams = layoutParams
                // A tap on the thumbnail finds the key stored, so it opens the preview with this
                // view as the one to remove.
                floatingView.setOnClickListener { v -> onPortionClick(key, data.positionX, data.positionY, v) }
                root.addView(floatingView)
            }
        }
    }

    override fun onImageDelete() {
        val key = selectedPortionPosition
        vehicle.remove(key)
        // The container's store is touched only when it already holds the key, i.e. for photos
        // handed over or restored earlier.
        if (AccidentPhotoContainerFragment.mapArray?.getOrNull(position)?.containsKey(key) == true) {
            AccidentPhotoContainerFragment.removeVehicleImage(key, position)
        }
        when {
            // Plates fall back to their placeholder drawables; a part's floating thumbnail is
            // taken off the layout.
            key.startsWith("fPlate") -> containView?.findViewById<ImageView>(R.id.photoForm_imv_frontPlate)?.setImageResource(R.drawable.ic_car_front)
            key.startsWith("bPlate") -> containView?.findViewById<ImageView>(R.id.photoForm_imv_backPlate)?.setImageResource(R.drawable.ic_car_back)
            else -> (containView as? RelativeLayout)?.removeView(selectedView)
        }
    }
}
