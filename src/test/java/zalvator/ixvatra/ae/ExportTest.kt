/*
 * Robolectric tests that drive the export and remote inspection flow from the dashboard tile,
 * through the request list, the request screen, the plate lookup screen and its bottom sheets, up
 * to submission. Helper methods stand in for the user and for outside apps: pick keeps reopening a
 * sheet until its entries have loaded, takePicture plays the camera by filling the empty file the
 * screen created, and document returns a PDF uri to the picker. Results are checked against
 * Export.requests, a map keyed by request number, and each submission is taken as finished once
 * Paper holds the "FEEDBACK_PENDING" key. Tests that reopen an earlier request first write it into
 * Export.requests directly and only then open the list, so the list can show it.
 */
package zalvator.ixvatra.ae

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.Export
import backend.State
import com.google.gson.JsonParser
import io.paperdb.Paper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import zalvator.ixvatra.ae.activity.motorcheck.bottomsheet.InspectionTypeBottomSheetFragment
import zalvator.ixvatra.ae.activity.motorcheck.bottomsheet.VehicleTypeBottomSheetFragment
import zalvator.ixvatra.ae.activity.motorcheck.export.MCExportHomeActivity
import zalvator.ixvatra.ae.activity.motorcheck.export.MCExportListActivity
import zalvator.ixvatra.ae.activity.motorcheck.export.MCExportPaymentDialogFragment
import zalvator.ixvatra.ae.activity.vehicle.bottomsheet.PlateMOIConfirmBottomSheetFragment
import zalvator.ixvatra.ae.activity.vehicle.bottomsheet.PlateSourceColorBottomSheetFragment
import zalvator.ixvatra.ae.activity.vehicle.bottomsheet.PlateSourceDetailBottomSheetFragment
import zalvator.ixvatra.ae.helper.MarshmallowPermissionHelper
import zalvator.ixvatra.ae.model.mc.MCVehicleDetailsMOIDataModel
import java.io.File
import java.io.FileOutputStream

/** Export and remote inspection requests from the dashboard's export tile. */
@RunWith(RobolectricTestRunner::class)
class ExportTest {
    /**
     * Set again before every test; submitted requests must carry this user's id as their userId.
     */
    private lateinit var user: State.User
    /**
     * Pairs of (slot to tap, preview image) in the order chassis, front, right, left, back:
     * photos[1] is the front slot, and dropLast(1) leaves out only the back slot.
     */
    private val photos = listOf(
        R.id.chassis_photo_cl to R.id.chassis_photo_uploaded_iv, R.id.front_photo_cl to R.id.front_photo_upload_iv,
        R.id.right_photo_cl to R.id.right_photo_upload_iv, R.id.left_photo_cl to R.id.left_photo_upload_iv,
        R.id.back_photo_cl to R.id.back_photo_upload_iv)

    /** Lets the calls still under way answer before the next test starts. */
    @After
    fun tearDown() = Run.callsAnswered()

    /**
     * Signs in, grants every permission that MarshmallowPermissionHelper.permissions() returns
     * through the shadow application, then calls App.addCamera, all before any screen is built.
     */
    @Before
    fun setUp() {
        user = App.signedIn()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*MarshmallowPermissionHelper.permissions())
        App.addCamera()
    }

    /**
     * Runs the tasks queued on the main looper, so clicks, fragment transactions and posted
     * callbacks take effect before the next check.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Starts the app and taps the dashboard's export tile; returns the request list. */
    @Suppress("UNCHECKED_CAST")
    private fun openList(): ActivityController<MCExportListActivity> {
        // App.tile gives a controller for whichever screen the tile started; the cast below is
        // unchecked, so this assertion checks the screen type first.
        val list = App.tile(R.string.dashboard_mc_export)
        assertTrue(list.get() is MCExportListActivity)
        return list as ActivityController<MCExportListActivity>
    }

    /**
     * Turns each laid-out row of the active list into its texts; it waits for at least one row, so
     * an empty list keeps Run.until waiting.
     */
    private fun rows(list: ActivityController<MCExportListActivity>): List<List<String>> {
        val rv = list.get().findViewById<RecyclerView>(R.id.mc_active_rv)
        Run.until { rv.childCount > 0 }
        return (0 until rv.childCount).map { Run.texts(rv.getChildAt(it)) }
    }

    /** Opens a sheet with its row until the sheet lists entries, then taps the entry with the label. */
    private fun <F : DialogFragment> pick(activity: Activity, opener: Int, sheet: Class<F>, label: String) {
        // Declared outside the lambda so that the later wait and the click use the recycler of the
        // sheet that finally loaded.
        var rows: RecyclerView? = null
        Run.until {
            activity.findViewById<View>(opener).performClick()
            idle()
            // last() takes the most recently added sheet of this class and throws if the opener
            // added none.
            val shown = (activity as AppCompatActivity).supportFragmentManager.fragments.filterIsInstance(sheet).last()
            rows = shown.requireView().findViewById(R.id.emirates_type_rv)
            // A sheet whose adapter has no items yet counts as not loaded: it is dismissed, the
            // looper is drained, and the next round taps the opener again.
            val loaded = (rows!!.adapter?.itemCount ?: 0) > 0
            if (!loaded) { shown.dismiss(); idle() }
            loaded
        }
        // The adapter can report items before layout has made child views, so this waits for
        // children before their texts are read.
        Run.until { rows!!.childCount > 0 }
        (0 until rows!!.childCount).map { rows!!.getChildAt(it) }.first { Run.texts(it).contains(label) }.performClick()
        idle()
    }

    /** The camera app's part: writes a picture where the screen asked for it and answers OK. */
    private fun takePicture(activity: Activity, colour: Int) {
        // Takes the start-for-result request the screen sent, which must be an image capture that
        // names an output uri.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.intent.action)
        assertTrue(request.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT) != null)
        // the empty file the screen made for the picture (its FileProvider uri names it)
        val out = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.listFiles()!!.single { it.length() == 0L }
        // A 320 by 240 bitmap of a single colour; giving each slot its own colour gives each photo
        // different bytes.
        val bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888).apply { eraseColor(colour) }
        FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // The result carries no data intent, so the screen has to read the picture from the file
        // it named in EXTRA_OUTPUT.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null)
    }

    /**
     * Waits for a different drawable object in the preview (compared by reference) as the sign
     * that the picture has been shown.
     */
    private fun photo(activity: Activity, slot: Pair<Int, Int>, colour: Int) {
        val preview = activity.findViewById<ImageView>(slot.second)
        val before = preview.drawable
        activity.findViewById<View>(slot.first).performClick()
        takePicture(activity, colour)
        Run.until { preview.drawable !== before }
    }

    /** A PDF the user picks through the document button's chooser. */
    private fun document(activity: Activity) {
        activity.findViewById<View>(R.id.select_document_button).performClick()
        idle()
        val chooser = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        // Taps the chooser's item at index 2; the type check on the next request confirms that
        // this started the PDF picker.
        shadowOf(chooser).clickOnItem(2)
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals("application/pdf", request.intent.type)
        val pdf = File(activity.cacheDir, "ownership.pdf").apply { writeText("%PDF-1.4 ownership certificate") }
        val docs = activity.findViewById<RecyclerView>(R.id.mc_supporting_docs_rv)
        // The item count before the result lets the wait below pass only once the picked file has
        // been added.
        val count = docs.adapter?.itemCount ?: 0
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(pdf)))
        Run.until { (docs.adapter?.itemCount ?: 0) > count }
    }

    /** The vehicle as the plate lookup screen leaves it (what the new-request test does through that screen). */
    private fun seedVehicle(year: String) {
        // Gson turns the JSON into the same model class the lookup screen uses; only the year
        // comes from the caller.
        val json = JsonParser.parseString("""{"ChassisNo":"JT31112345","Year":"$year","MakeEnglishDesc":"TOYOTA",
            "ModelEnglishDesc":"CAMRY","PlateInfo":{"PlateNo":"12345","PlateSourceCode":"3","PlateKindCode":"1","PlateColorCode":"1"}}""")
        // Has to run before openNew builds the request screen, as the refusal test does.
        Paper.book().write("MC_EXPORT_SELECTED_OTHER_VEHICLE",
            com.google.gson.Gson().fromJson(json, MCVehicleDetailsMOIDataModel::class.java))
    }

    /**
     * The add button only records an intent under Robolectric; nextStartedActivity takes that
     * intent, and setup() takes the new screen through create, start and resume.
     */
    private fun openNew(list: ActivityController<MCExportListActivity>): ActivityController<MCExportHomeActivity> {
        list.get().findViewById<View>(R.id.mc_add_request_button).performClick()
        val intent = shadowOf(list.get()).nextStartedActivity
        return Robolectric.buildActivity(MCExportHomeActivity::class.java, intent).setup()
    }

    /**
     * The vehicle type is picked before the inspection type; "Light vehicle" is what later shows
     * up as "LV" on the stored request.
     */
    private fun chooseTypes(activity: Activity, inspection: String) {
        pick(activity, R.id.vehicle_type_ll, VehicleTypeBottomSheetFragment::class.java, "Light vehicle")
        pick(activity, R.id.inspection_type_cl, InspectionTypeBottomSheetFragment::class.java, inspection)
    }

    /**
     * Each App.recreatedWithSheet call opens a sheet from the given row and returns the recreated
     * screen; after that, picks on the screens must still set their values.
     */
    @Test
    fun sheetsOpenWhenTheScreensAreRecreatedClose() {
        val home = openNew(openList())
        App.recreatedWithSheet(home, R.id.vehicle_type_ll)
        pick(home.get(), R.id.vehicle_type_ll, VehicleTypeBottomSheetFragment::class.java, "Light vehicle")
        App.recreatedWithSheet(home, R.id.inspection_type_cl)

        home.get().findViewById<View>(R.id.select_car_button).performClick()
        // App.following gives a controller, which the recreation calls need, whereas App.next
        // gives the activity itself.
        val lookup = App.following(home.get())
        // Reused to wait for the preselected emirate after the screen starts and again after each
        // recreation.
        val sharjah = { lookup.get().findViewById<TextView>(R.id.emirate_value_tv).text.toString() == "SHARJAH" }
        Run.until(condition = sharjah)
        App.recreatedWithSheet(lookup, R.id.plate_code_cl)
        Run.until(condition = sharjah)
        pick(lookup.get(), R.id.plate_code_cl, PlateSourceDetailBottomSheetFragment::class.java, "Private")
        pick(lookup.get(), R.id.plate_color_cl, PlateSourceColorBottomSheetFragment::class.java, "White")
        lookup.get().findViewById<TextView>(R.id.plate_number_value_et).text = "12345"
        // The returned screen is used from here on, so the last pick and its check act on the
        // newest instance.
        val screen = App.recreatedWithSheet(lookup, R.id.add_car_button)
        // the new screen's sheets answer it
        Run.until(condition = sharjah)
        pick(screen, R.id.plate_code_cl, PlateSourceDetailBottomSheetFragment::class.java, "Private")
        // The value is read from the recreated screen's own view, which shows that the sheet
        // answered that instance.
        assertEquals("Private", screen.findViewById<TextView>(R.id.plate_code_value_tv).text.toString())
    }

    @Test
    fun newRequestIsStoredAndListed() {
        val list = openList()
        // Waits for the empty-list message, so the list has loaded with no requests before one is
        // added.
        Run.until { list.get().findViewById<View>(R.id.no_active_request_tv).visibility == View.VISIBLE }
        val home = openNew(list)
        val activity = home.get()

        // vehicle by plate: the lookup screen has Sharjah preselected
        activity.findViewById<View>(R.id.select_car_button).performClick()
        val lookup = App.next(activity)
        Run.until { lookup.findViewById<TextView>(R.id.emirate_value_tv).text.toString() == "SHARJAH" }
        pick(lookup, R.id.plate_code_cl, PlateSourceDetailBottomSheetFragment::class.java, "Private")
        pick(lookup, R.id.plate_color_cl, PlateSourceColorBottomSheetFragment::class.java, "White")
        // a plate the registry doesn't know: the screen's own "not found" error
        lookup.findViewById<TextView>(R.id.plate_number_value_et).text = "99999"
        lookup.findViewById<View>(R.id.add_car_button).performClick()
        assertEquals(lookup.getString(R.string.add_veh_error_1), Run.snackbar(lookup))
        // 12345 is the plate number the seeded and stored vehicles also use.
        lookup.findViewById<TextView>(R.id.plate_number_value_et).text = "12345"
        lookup.findViewById<View>(R.id.add_car_button).performClick()
        // Waits until the confirm sheet has been added; idle() then lets its view be created
        // before its button is looked up.
        Run.until { (lookup as AppCompatActivity).supportFragmentManager.fragments.any { it is PlateMOIConfirmBottomSheetFragment } }
        idle()
        (lookup as AppCompatActivity).supportFragmentManager.fragments.filterIsInstance<PlateMOIConfirmBottomSheetFragment>()
            .last().requireView().findViewById<View>(R.id.veh_select_button).performClick()
        // Confirming closes the lookup screen, and pausing then resuming the request screen makes
        // it show the vehicle as make and model joined by " - ".
        assertTrue(lookup.isFinishing)
        home.pause().resume()
        assertEquals("TOYOTA - CAMRY", activity.findViewById<TextView>(R.id.car_details3_tv).text.toString())

        chooseTypes(activity, "Export inspection")
        activity.findViewById<TextView>(R.id.mobile_number_value_et).text = "501234567"
        val eid = activity.findViewById<TextView>(R.id.emirate_id_value_et)
        // Typing one character at a time lets the field format as it goes: the 15 digits
        // 784198712345671 become 784-1987-1234567-1.
        for (c in "784198712345671") eid.append(c.toString())
        assertEquals("784-1987-1234567-1", eid.text.toString())
        // Slot i gets red 40*i, so the five photos use red values 0, 40, 80, 120 and 160.
        photos.forEachIndexed { i, slot -> photo(activity, slot, Color.rgb(40 * i, 100, 200)) }
        document(activity)
        activity.findViewById<CheckBox>(R.id.terms_checkbox).isChecked = true
        activity.findViewById<View>(R.id.book_cl).performClick()

        // Waiting on this key is how the test knows that the submission has finished.
        Run.until { Paper.book().contains("FEEDBACK_PENDING") }
        val stored = Export.requests.values.single()
        assertEquals(user.id, stored.userId)
        assertEquals("EXP", stored.inspection)
        assertEquals("LV", stored.vehicleType)
        assertEquals("784-1987-1234567-1", stored.eid)
        assertEquals("JT31112345", stored.chassisNumber)
        // The five photo titles plus one supporting document; single() above has already checked
        // that exactly one request was stored.
        assertEquals(setOf("chassis_number", "front_side", "right_side", "left_side", "back_side", "supporting_document1"),
            stored.images.keys)
        assertTrue(stored.images.getValue("supporting_document1").fileName.endsWith(".pdf"))
        assertEquals(activity.getString(R.string.mc_export_success_message),
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.recoveryRequestSaved).text.toString())
        // Passes the stored request number to App.closeBooking with the test's "6" before the list
        // is checked.
        App.closeBooking(activity, "6", stored.requestNumber)

        // Pausing and resuming the list reloads it; the one row must show the chassis number,
        // inspection name, status and unpaid label.
        list.pause().resume()
        val row = rows(list).single()
        assertTrue(row.containsAll(listOf("JT31112345", "Export inspection", "PENDING",
            list.get().getString(R.string.mc_export_request_unpaid))))
    }

    @Test
    fun refusesMissingPhotoBadMobileOrEidAndRenewalNeedsItsTerms() {
        val list = openList()
        Run.until { list.get().findViewById<View>(R.id.no_active_request_tv).visibility == View.VISIBLE }
        seedVehicle("2019")
        val activity = openNew(list).get()
        chooseTypes(activity, "Remote renewal inspection")
        val book = activity.findViewById<View>(R.id.book_cl)
        val mobile = activity.findViewById<TextView>(R.id.mobile_number_value_et)
        val eid = activity.findViewById<TextView>(R.id.emirate_id_value_et)
        // Refused: empty, eight digits, and ten digits with a leading zero; the accepted 501234567
        // has nine digits and no leading zero.
        for (bad in listOf("", "50123456", "050123456")) {
            mobile.text = bad
            book.performClick()
            assertEquals(activity.getString(R.string.please_enter_valid_phone_number), Run.snackbar(activity))
        }
        mobile.text = "501234567"
        // Refused: empty, and the dashed form with its last group left out.
        for (bad in listOf("", "784-1987-123456")) {
            eid.text = bad
            book.performClick()
            assertEquals(activity.getString(R.string.mc_export_valid_eid_error), Run.snackbar(activity))
        }
        eid.text = "784-1987-1234567-1"
        // Fills the first four slots, so the back photo is the only one missing and gets its own
        // error.
        photos.dropLast(1).forEachIndexed { i, slot -> photo(activity, slot, Color.rgb(40 * i, 60, 90)) }
        book.performClick()
        assertEquals(activity.getString(R.string.mc_export_back_photo_error), Run.snackbar(activity))
        photo(activity, photos.last(), Color.GRAY)
        activity.findViewById<CheckBox>(R.id.terms_checkbox).isChecked = true

        // the renewal inspection asks for its own terms, both boxes, before anything is sent
        book.performClick()
        idle()
        val terms = activity.supportFragmentManager.findFragmentByTag("MCRenewalInspectionAcceptFragment")!!.requireView()
        terms.findViewById<View>(R.id.dialog_accept_btn).performClick()
        assertEquals(activity.getString(R.string.mc_export_terms_error), terms.findViewById<CheckBox>(R.id.terms_checkbox_1).error?.toString())
        terms.findViewById<CheckBox>(R.id.terms_checkbox_1).isChecked = true
        terms.findViewById<View>(R.id.dialog_accept_btn).performClick()
        assertEquals(activity.getString(R.string.mc_export_terms_error), terms.findViewById<CheckBox>(R.id.terms_checkbox).error?.toString())
        assertTrue(Export.requests.isEmpty())
        terms.findViewById<CheckBox>(R.id.terms_checkbox).isChecked = true
        terms.findViewById<View>(R.id.dialog_accept_btn).performClick()
        idle()
        // After both boxes are accepted, the request is sent only once the positive button of a
        // confirmation dialog is pressed.
        val confirm = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        Run.until { Paper.book().contains("FEEDBACK_PENDING") }
        // The renewal inspection is stored as "RRI", where the export inspection is stored as
        // "EXP".
        assertEquals("RRI", Export.requests.values.single().inspection)
    }

    /** A request a previous submission left, with its five photos (and a document). */
    private fun storedRequest(): Export.Request {
        // Fills every field that the list and request screens read, including a file number and a
        // token.
        val request = Export.Request()
        request.requestNumber = "EXP000001"; request.requestToken = "token1"; request.fileNo = "F000001"
        request.userId = user.id; request.chassisNumber = "JT31112345"; request.plateNumber = "12345"
        request.mobile = "501234567"; request.eid = "784-1987-1234567-1"; request.vehicleType = "LV"; request.inspection = "EXP"
        request.vehicleDetails = JsonParser.parseString("""{"ChassisNo":"JT31112345","Year":"2019",
            "PlateInfo":{"PlateNo":"12345","PlateSourceCode":"3","PlateKindCode":"1","PlateColorCode":"1"}}""").asJsonObject
        // Each image gets one byte of content, so content.size > 1 later shows that a slot was
        // replaced by a real picture.
        for (title in Export.PHOTOS + "supporting_document1") {
            request.images[title] = Export.Image().apply { this.title = title; fileName = "$title-ixvatra-1.jpg"; content = ByteArray(1) }
        }
        // Written into the map before the list opens, so the list shows this request on its first
        // load.
        Export.requests[request.requestNumber] = request
        return request
    }

    /**
     * Taps the first row and starts the screen it asks for; a shown request number means the
     * stored request has loaded.
     */
    private fun openStored(list: ActivityController<MCExportListActivity>): MCExportHomeActivity {
        val rv = list.get().findViewById<RecyclerView>(R.id.mc_active_rv)
        Run.until { rv.childCount > 0 }
        rv.getChildAt(0).performClick()
        val activity = Robolectric.buildActivity(MCExportHomeActivity::class.java, shadowOf(list.get()).nextStartedActivity).setup().get()
        Run.until { activity.findViewById<TextView>(R.id.request_number_tv).text.isNotEmpty() }
        return activity
    }

    @Test
    fun pendingRequestIsResubmittedWithNewPhotos() {
        val old = storedRequest()
        val list = openList()
        val activity = openStored(list)
        assertEquals("PENDING", activity.findViewById<TextView>(R.id.request_status_tv).text.toString())
        photos.forEachIndexed { i, slot -> photo(activity, slot, Color.rgb(10 * i, 200, 30)) }
        document(activity)
        activity.findViewById<CheckBox>(R.id.terms_checkbox).isChecked = true
        activity.findViewById<View>(R.id.book_cl).performClick()
        Run.until { Paper.book().contains("FEEDBACK_PENDING") }
        val resubmitted = Export.requests.values.single()
        // Resubmitting leaves a single entry whose previousRequest points to the old number and
        // which keeps the old file number.
        assertEquals(old.requestNumber, resubmitted.previousRequest)
        assertEquals(old.fileNo, resubmitted.fileNo)
        assertTrue(resubmitted.images.getValue("front_side").fileName.startsWith("front_side-ixvatra-"))
        // Size above one byte shows the front image came from the camera, not from storedRequest.
        assertTrue(resubmitted.images.getValue("front_side").content.size > 1)
        list.pause().resume()
        assertTrue(rows(list).single().contains(resubmitted.chassisNumber))
    }

    @Test
    fun rejectedRequestReplacesOnlyItsRejectedPhotosAndApprovedOneOpensPayment() {
        val request = storedRequest()
        // Rejects only the front_side image, with a reason the screen has to show.
        Export.reject(request.requestNumber, "The front photo is blurred", "front_side")
        val list = openList()
        val activity = openStored(list)
        assertEquals("The front photo is blurred", activity.findViewById<TextView>(R.id.reason_tv).text.toString())
        // Only the rejected slot can be tapped; the others stay locked.
        assertTrue(activity.findViewById<View>(R.id.front_photo_cl).isEnabled)
        assertTrue(!activity.findViewById<View>(R.id.back_photo_cl).isEnabled)
        activity.findViewById<CheckBox>(R.id.terms_checkbox).isChecked = true
        activity.findViewById<View>(R.id.book_cl).performClick()
        // Booking before the front photo is retaken gives the front photo error.
        assertEquals(activity.getString(R.string.mc_export_front_photo_error), Run.snackbar(activity))
        photo(activity, photos[1], Color.RED)
        document(activity)
        activity.findViewById<View>(R.id.book_cl).performClick()
        // The same request object goes back to PENDING: only the front image is replaced and
        // marked "pending", while the back image keeps its one byte.
        Run.until { request.status == "PENDING" }
        assertTrue(request.images.getValue("front_side").content.size > 1)
        assertEquals(1, request.images.getValue("back_side").content.size)
        assertEquals("pending", request.images.getValue("front_side").action)
        idle()
        // Closes the success dialog before the approval step reopens the request.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.closeBtn).performClick()

        // Once approved, the reopened request shows the pay button, which opens the payment dialog
        // for this request's invoice, and the request stays unpaid.
        Export.approve(request.requestNumber)
        list.pause().resume()
        val approved = openStored(list)
        val pay = approved.findViewById<View>(R.id.pay_cl)
        assertEquals(View.VISIBLE, pay.visibility)
        pay.performClick()
        idle()
        val payment = approved.supportFragmentManager.findFragmentByTag("MCPaymentDialog") as MCExportPaymentDialogFragment
        assertTrue(payment.isAdded)
        assertEquals("http://localhost:18089/billing/invoice/EXP000001", payment.paymentUrl)
        assertTrue(!request.paid)
    }
}
