/*
 * Robolectric tests of the accident report: from the dashboard through the location check, both
 * parties' forms, their photos and the summary to the payment page. The tests run against the test
 * backend objects (Accidents, Vehicles, State) and Paper storage, and assert on the stored report,
 * on Paper keys and on the next activity started. AccidentSteps holds the device preparation, the
 * fake camera and location fix, and the sheet pickers; setUp signs a user in and prepares the
 * device before any screen starts. Private fields of the screens are read by reflection through
 * field(). Some tests open a screen directly after writing to Paper the keys the earlier screens
 * would have stored.
 */
package zalvator.ixvatra.ae

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Color
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.DatePicker
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import backend.Accidents
import com.hbb20.CountryCodePicker
import backend.Backend
import backend.State
import backend.Vehicles
import io.paperdb.Paper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import zalvator.ixvatra.ae.activity.ContainerActivity
import zalvator.ixvatra.ae.activity.accident.AccidentPayActivity
import zalvator.ixvatra.ae.activity.accident.photo.VehiclePhotoActivity
import zalvator.ixvatra.ae.activity.accident.report.AccidentFaultyConfirmActivity
import zalvator.ixvatra.ae.activity.accident.report.AccidentInfoActivity
import zalvator.ixvatra.ae.activity.accident.report.ConfirmLocationActivity
import zalvator.ixvatra.ae.activity.accident.report.FaultyVehicleActivity
import zalvator.ixvatra.ae.activity.accident.report.NonFaultyVehicleActivity
import zalvator.ixvatra.ae.activity.accident.report.ReportSummaryActivity
import zalvator.ixvatra.ae.activity.vehicle.AccidentVehicleListActivity
import zalvator.ixvatra.ae.AccidentSteps.field
import zalvator.ixvatra.ae.Run.dialogMessage
import zalvator.ixvatra.ae.model.CaptureImageModel
import zalvator.ixvatra.ae.services.UserlocationUpdateServiceUsingGoogleApi
import java.io.File
import java.io.FileOutputStream

/** The accident tests' shared steps (also used by UnknownAccidentTest). */
object AccidentSteps {
    /** The geocoder: places in the UAE are in Sharjah, the rest in Oman. */
    private fun uaeOrOman(latitude: Double, longitude: Double): List<Address> =
        if (latitude in 22.5..26.5 && longitude in 51.0..56.5) listOf(Geocoding.address("Al Majaz, Sharjah", latitude, longitude, "AE"))
        else listOf(Geocoding.address("Ruwi, Muscat", latitude, longitude, "OM"))

    /** Grants what the accident screens ask for, turns GPS on, adds a camera app and sets the geocoder's answers. */
    fun prepareDevice(app: Application) {
        // The Geocoding shadow, installed by the class's @Config, answers with this function:
        // 25.3463, 55.4209 lies inside both ranges, so it gives the "Al Majaz, Sharjah" address
        // the full report asserts.
        Geocoding.answer = ::uaeOrOman
        // Granted up front, so no permission request interrupts a screen and the camera path is
        // taken at once.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        val locationManager = app.getSystemService(LocationManager::class.java)
        shadowOf(locationManager).setLocationEnabled(true)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // Makes ACTION_IMAGE_CAPTURE resolve, so the photo screens start the capture at all.
        App.addCamera()
    }

    /** The location service started by a screen runs and the device reports a fix at lat/lng. */
    fun deliverLocation(app: Application, latitude: Double, longitude: Double) {
        var started: Intent? = null
        // Drains started services until the location service appears, keeping its intent for the
        // build below.
        Run.until { started = shadowOf(app).nextStartedService; started?.component?.className == UserlocationUpdateServiceUsingGoogleApi::class.java.name }
        // Robolectric does not run started services by itself; the service is built and created
        // here with the recorded intent.
        Robolectric.buildService(UserlocationUpdateServiceUsingGoogleApi::class.java, started).create()
        val location = Location(LocationManager.GPS_PROVIDER)
        location.latitude = latitude
        location.longitude = longitude
        location.time = System.currentTimeMillis()
        val locationManager = app.getSystemService(LocationManager::class.java)
        // The fix is sent again on each poll until the service has stored it; the stored value is
        // compared as the Double's string form, e.g. "25.3463".
        Run.until {
            shadowOf(locationManager).simulateLocation(location)
            Paper.book().read<String>("latitude") == "$latitude"
        }
    }

    /** Hands the camera a picture for the screen's capture request (the camera writes it to EXTRA_OUTPUT). */
    fun photo(activity: Activity) {
        // startActivity is recorded as a request too: the camera's is the last one
        var request = shadowOf(activity).nextStartedActivityForResult
        // Skips other recorded requests; if none is a capture, the null request fails the test.
        while (request.intent.action != MediaStore.ACTION_IMAGE_CAPTURE) request = shadowOf(activity).nextStartedActivityForResult
        val uri = request.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // Rebuilds the file path from the URI's last segment in the app's pictures folder, where
        // the screen's temporary file was created.
        val file = File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), uri.lastPathSegment!!)
        // A real 320×240 JPEG, so decoding, thumbnails and compression on the screen work on it.
        val bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.rgb(200, 40, 40))
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // RESULT_OK with null data, as from a camera that wrote to EXTRA_OUTPUT.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null)
    }

    /** Taps a licence photo slot, picks "camera" in the picture dialog and hands back a picture. */
    fun licencePhoto(activity: Activity, slot: Int, images: () -> Map<*, *>) {
        // Callers pass a map filtered to one key, so the count goes from 0 to 1 only when that
        // photo is stored.
        val before = images().size
        activity.findViewById<View>(slot).performClick()
        // Index 1 depends on the order of the items in the picture dialog.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        photo(activity)
        Run.until { images().size > before }
    }

    /** Opens a bottom sheet and taps its row. */
    fun pick(activity: AppCompatActivity, opener: Int, row: Int) {
        activity.findViewById<View>(opener).performClick()
        // Runs the pending fragment transaction so the sheet is added; the sheet is taken as the
        // last fragment added.
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.fragments.last() as DialogFragment
        // The first RecyclerView in the sheet's views, depth-first.
        val list = find(sheet.requireView(), RecyclerView::class.java)!!
        row(list, row).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Picks a date of birth in the DOB sheet and confirms it. */
    fun pickBirthDate(activity: AppCompatActivity, year: Int, month: Int, day: Int) {
        activity.findViewById<View>(R.id.dob_cl).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.fragments.last() as DialogFragment
        // DatePicker months start at 0: (1990, 4, 12) is shown as "12-5-1990", as the summary
        // asserts.
        sheet.requireView().findViewById<DatePicker>(R.id.date_picker).updateDate(year, month, day)
        sheet.requireView().findViewById<View>(R.id.dob_confirm_button).performClick()
        // Lets the confirm click's dismissal and its answer to the form run.
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun row(list: RecyclerView, position: Int): View = Run.row(list, position)

    /**
     * Pre-order depth-first search; the view itself is checked first, and the first match wins.
     */
    fun <T : View> find(view: View, type: Class<T>): T? {
        if (type.isInstance(view)) return type.cast(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), type)?.let { return it }
        return null
    }

    /**
     * getDeclaredField looks only at the object's own class, so a field declared in a superclass
     * throws NoSuchFieldException.
     */
    fun field(target: Any, name: String): Any? =
        target.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(target)
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [Geocoding::class])
class AccidentTest {
    private lateinit var app: Application
    private lateinit var user: State.User

    @Before
    fun setUp() {
        user = App.signedIn()
        app = RuntimeEnvironment.getApplication()
        AccidentSteps.prepareDevice(app)
    }

    /** From the app's start: the dashboard's accident tile, then the known-party option. */
    private fun accidentInfo(): Activity {
        val container = App.start()
        assertTrue(container is ContainerActivity)
        // The first tap on tile 0 changes the same list to three items; the second tap at index 0
        // then opens the known-party report.
        val tiles = container.findViewById<RecyclerView>(R.id.dashboard_recycler_view)
        AccidentSteps.row(tiles, 0).performClick()
        Run.until { tiles.adapter!!.itemCount == 3 }
        AccidentSteps.row(tiles, 0).performClick()
        val info = App.next(container)
        assertTrue(info is AccidentInfoActivity)
        return info
    }

    /** Picks a saved vehicle on the list the form opens and comes back to the form. */
    private fun pickVehicle(form: ActivityController<out Activity>, row: Int) {
        form.get().findViewById<View>(R.id.select_car_button).performClick()
        // The form's button opens the saved-vehicle list; its row closes it with the choice.
        val list = App.following(form.get()).get() as AccidentVehicleListActivity
        val rows = list.findViewById<RecyclerView>(R.id.vehicle_rv)
        AccidentSteps.row(rows, row).performClick()
        Run.until { list.isFinishing }
        // Puts the form through pause and resume, as on a real return from the list.
        form.pause().resume()
    }

    private fun fillParty(form: ActivityController<out Activity>, vehicleRow: Int, sourceRow: Int, licence: String, mobile: String,
                          front: String, back: String) {
        val activity = form.get() as AppCompatActivity
        // Waits until the form has loaded its country data before any sheet is opened.
        Run.until { field(activity, "countryDataList") != null }
        pickVehicle(form, vehicleRow)
        activity.findViewById<EditText>(R.id.license_number_value_et).setText(licence)
        AccidentSteps.pick(activity, R.id.license_source_cl, sourceRow)
        AccidentSteps.pickBirthDate(activity, 1990, 4, 12)
        AccidentSteps.pick(activity, R.id.nationality_cl, 1)
        activity.findViewById<CountryCodePicker>(R.id.getOtp_countryCodePicker).setCountryForPhoneCode(971)
        activity.findViewById<EditText>(R.id.mobile_number_value_et).setText(mobile)
        activity.findViewById<RadioButton>(R.id.radioFemale).isChecked = true
        // Read again on each call, so it always sees the form's current map.
        val images = { field(activity, "images") as Map<*, *> }
        AccidentSteps.licencePhoto(activity, R.id.license_front_cl) { images().filterKeys { it == front } }
        AccidentSteps.licencePhoto(activity, R.id.license_back_cl) { images().filterKeys { it == back } }
    }

    private fun vehiclePhotos(photos: VehiclePhotoActivity) {
        val taken = { field(photos, "vehicle") as Map<*, *> }
        // Each capture adds exactly one entry, so the counts 1, 2, 3 show each photo landed before
        // the next tap.
        for ((slot, count) in listOf(R.id.photoForm_imvFrontPlate_ll to 1, R.id.photoForm_imvBackPlate_ll to 2, R.id.vehicle_damage_cl to 3)) {
            photos.findViewById<View>(slot).performClick()
            AccidentSteps.photo(photos)
            Run.until { taken().size == count }
        }
        photos.findViewById<View>(R.id.next_button).performClick()
    }

    private fun confirmLocation(info: Activity): Activity {
        info.findViewById<View>(R.id.accept_button).performClick()
        val confirm = App.next(info)
        assertTrue(confirm is AccidentFaultyConfirmActivity)
        confirm.findViewById<View>(R.id.yes_button).performClick()
        val location = App.next(confirm)
        assertTrue(location is ConfirmLocationActivity)
        // Inside the range uaeOrOman answers with the Sharjah address.
        AccidentSteps.deliverLocation(app, 25.3463, 55.4209)
        // The address is stored only once the geocoder has answered the fix.
        Run.until { Paper.book().contains("ACCIDENT_ADDRESS") }
        // The confirm button is visible only after the address is known.
        assertEquals(View.VISIBLE, location.findViewById<View>(R.id.confirm_location_button).visibility)
        location.findViewById<View>(R.id.confirm_location_button).performClick()
        return location
    }

    @Test
    fun disagreeingOnFaultOffersTheCall() {
        val info = accidentInfo()
        info.findViewById<View>(R.id.accept_button).performClick()
        val confirm = App.next(info)
        // Declining fault shows a popup whose call button dials the stored number.
        confirm.findViewById<View>(R.id.no_button).performClick()
        val popup = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(popup.isShowing)
        popup.findViewById<View>(R.id.call_button).performClick()
        val dial = shadowOf(confirm).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The dial URI keeps a space after "tel:".
        assertEquals("tel: " + confirm.getString(R.string.ixvatraNumber), dial.dataString)
        assertFalse(popup.isShowing)
        // Declining leaves no agreement stored.
        assertFalse(Paper.book().contains("SELECTED_FAULTY_AGREE"))
    }

    @Test
    fun fullReportIsStoredWithPhotosAndOpensPayment() {
        // The two saved vehicles are rows 0 and 1 of the vehicle list: the faulty party takes row
        // 0, the other party row 1.
        Vehicles.addSaved(user, Vehicles.SHARJAH_PRIVATE_WHITE, Vehicles.INSURED_PLATE_NO)
        Vehicles.addSaved(user, "2-1-1", "777")
        val location = confirmLocation(accidentInfo())

        val faulty = App.following(location)
        assertTrue(faulty.get() is FaultyVehicleActivity)
        fillParty(faulty, 0, 2, Accidents.VALID_LICENCE, "501112233", "faulty_license_front", "faulty_license_back")
        faulty.get().findViewById<View>(R.id.next_button).performClick()
        val faultyPhotos = App.following(faulty.get()).get() as VehiclePhotoActivity
        vehiclePhotos(faultyPhotos)
        val nonFaulty = App.following(faultyPhotos)
        assertTrue(nonFaulty.get() is NonFaultyVehicleActivity)
        fillParty(nonFaulty, 1, 1, Accidents.OTHER_VALID_LICENCE, "502223344", "non_faulty_license_front", "non_faulty_license_back")
        nonFaulty.get().findViewById<View>(R.id.next_button).performClick()
        val otherPhotos = App.following(nonFaulty.get()).get() as VehiclePhotoActivity
        vehiclePhotos(otherPhotos)

        val summary = App.following(otherPhotos).get() as ReportSummaryActivity
        shadowOf(Looper.getMainLooper()).idle()
        // the two pages: the faulty party's, then the other's
        val texts = Run.texts(summary)
        // filter then distinct keeps the order of appearance, so the faulty party's name has to
        // come first.
        assertEquals(listOf("SARA ALI", "LAILA SAEED"), texts.filter { it in listOf("SARA ALI", "LAILA SAEED") }.distinct())
        // The mobile numbers appear with the 971 code set on the picker in front of them.
        assertTrue(texts.containsAll(listOf("12345", "971501112233", "777", "971502223344", "12-5-1990", "INDIA", "Female")))

        summary.findViewById<View>(R.id.summary_btnSubmit).performClick()
        val pay = App.following(summary).get() as AccidentPayActivity
        // single() fails if the submit stored no report or more than one.
        val report = Accidents.reportsOf(user.id).single()
        assertEquals(report.accidentNo, pay.findViewById<TextView>(R.id.ref_value_tv).text.toString())
        assertEquals("1", report.accidentType)
        assertEquals(listOf(Vehicles.INSURED_PLATE_NO, "777"), report.vehicles.map { it["plateNumber"] })
        // The first vehicle of the report is the liable one.
        assertEquals(listOf("true", "false"), report.vehicles.map { it["isLiable"] })
        assertEquals("Al Majaz, Sharjah", report.otherInfo["address"])
        assertEquals("1", report.otherInfo["agreed"])
        // licence front/back, both plates and one damage photo for each party
        assertEquals(10, report.images.size)
        // Stored keys carry a "-ixvatra-…" suffix; only the part before it is compared: five
        // photos per party.
        assertEquals(setOf("faulty_license_front", "faulty_license_back", "fPlate-FAULTY", "bPlate-FAULTY", "damage-FAULTY-1",
            "non_faulty_license_front", "non_faulty_license_back", "fPlate-NON_FAULTY", "bPlate-NON_FAULTY", "damage-NON_FAULTY-1"),
            report.images.keys.map { it.substringBefore("-ixvatra-") }.toSet())
        assertFalse(report.paid)

        // Paying later returns to the container and leaves the feedback prompt set for this
        // report.
        pay.findViewById<View>(R.id.pay_later_button).performClick()
        val home = shadowOf(pay).nextStartedActivity
        assertEquals(ContainerActivity::class.java.name, home.component!!.className)
        assertTrue(pay.isFinishing)
        assertEquals("1", Paper.book().read<String>("FEEDBACK_PENDING"))
        assertEquals(report.accidentNo, Paper.book().read<String>("FEEDBACK_SELECTED_REFERENCE"))
    }

    /** The state the splash leaves: a request token the backend handed out. */
    private fun requestToken() {
        State.requestTokens["accident-test-token"] = Long.MAX_VALUE
        // Written to both the backend and Paper so screens opened directly, without the splash,
        // send a token the backend accepts.
        Paper.book().write("REQUEST_TOKEN", "accident-test-token")
    }

    private fun photoFile(name: String): CaptureImageModel {
        val file = File(app.cacheDir, "$name.jpg")
        // The bytes are not a decodable picture; these files are used only where a file on disk is
        // needed.
        file.writeBytes(ByteArray(64) { it.toByte() })
        return CaptureImageModel(file.absolutePath, name)
    }

    private fun refused(form: Activity, message: Int) {
        form.findViewById<View>(R.id.next_button).performClick()
        // Polls until the form shows the message text anywhere in its views.
        Run.until { Run.texts(form).contains(form.getString(message)) }
    }

    private fun refusedByDialog(form: Activity, message: Int) {
        form.findViewById<View>(R.id.next_button).performClick()
        // The dialog is dismissed so the next refusal's dialog is the latest one.
        Run.until { ShadowDialog.getLatestDialog()?.isShowing == true && dialogMessage() == form.getString(message) }
        ShadowDialog.getLatestDialog().dismiss()
    }

    @Test
    fun formsRefuseMissingInvalidOrRepeatedDetails() {
        Vehicles.addSaved(user, Vehicles.SHARJAH_PRIVATE_WHITE, Vehicles.INSURED_PLATE_NO)
        Vehicles.addSaved(user, "2-1-1", "777")
        requestToken()
        Paper.book().write("SELECTED_FAULTY_AGREE", "known")
        val faultyForm = App.open(Intent(app, FaultyVehicleActivity::class.java))
        val faulty = faultyForm.get() as FaultyVehicleActivity
        Run.until { field(faulty, "countryDataList") != null }
        pickVehicle(faultyForm, 0)
        // a deleted car is no longer the report's car
        faulty.findViewById<View>(R.id.delete_car_iv).performClick()
        // After the car is deleted, the form refuses the next tap for lack of a vehicle.
        refused(faulty, R.string.please_select_vehicle)
        pickVehicle(faultyForm, 0)
        refused(faulty, R.string.please_enter_license_no)

        faulty.findViewById<EditText>(R.id.license_number_value_et).setText(Accidents.EXPIRED_LICENCE)
        AccidentSteps.pick(faulty, R.id.license_source_cl, 2)
        AccidentSteps.pickBirthDate(faulty, 1985, 0, 3)
        AccidentSteps.pick(faulty, R.id.nationality_cl, 0)
        faulty.findViewById<EditText>(R.id.mobile_number_value_et).setText("501112233")
        faulty.findViewById<RadioButton>(R.id.radioMale).isChecked = true
        // The licence front photo is checked before the back, and both before the licence number
        // is checked with the backend.
        refused(faulty, R.string.acc_error_please_select_license_front)
        faulty.images["faulty_license_front"] = photoFile("faulty_license_front")
        refused(faulty, R.string.acc_error_please_select_license_back)
        faulty.images["faulty_license_back"] = photoFile("faulty_license_back")
        // With both photos in place, the expired licence number is the reason for refusal.
        refused(faulty, R.string.acc_error_license_invalid)
        faulty.findViewById<EditText>(R.id.license_number_value_et).setText("7777777")
        refused(faulty, R.string.acc_error_license_invalid)
        faulty.findViewById<EditText>(R.id.license_number_value_et).setText(Accidents.VALID_LICENCE)
        faulty.findViewById<View>(R.id.next_button).performClick()
        assertTrue(App.following(faulty).get() is VehiclePhotoActivity)

        val otherForm = App.open(Intent(app, NonFaultyVehicleActivity::class.java))
        val other = otherForm.get() as NonFaultyVehicleActivity
        Run.until { field(other, "countryDataList") != null }
        pickVehicle(otherForm, 1)
        other.findViewById<EditText>(R.id.license_number_value_et).setText(Accidents.OTHER_VALID_LICENCE)
        AccidentSteps.pick(other, R.id.license_source_cl, 1)
        AccidentSteps.pickBirthDate(other, 1992, 6, 20)
        AccidentSteps.pick(other, R.id.nationality_cl, 2)
        other.findViewById<EditText>(R.id.mobile_number_value_et).setText("501112233")
        other.findViewById<RadioButton>(R.id.radioFemale).isChecked = true
        other.images["non_faulty_license_front"] = photoFile("non_faulty_license_front")
        other.images["non_faulty_license_back"] = photoFile("non_faulty_license_back")
        // The other party repeats the faulty party's mobile number "501112233"; each error is
        // cleared in turn: same mobile, then same vehicle (row 0), then same licence and source.
        refusedByDialog(other, R.string.same_data_error_1)
        other.findViewById<EditText>(R.id.mobile_number_value_et).setText("502223344")
        pickVehicle(otherForm, 0)
        refusedByDialog(other, R.string.same_data_error_2)
        pickVehicle(otherForm, 1)
        other.findViewById<EditText>(R.id.license_number_value_et).setText(Accidents.VALID_LICENCE)
        AccidentSteps.pick(other, R.id.license_source_cl, 2)
        refusedByDialog(other, R.string.same_data_error_3)
        // None of the refused attempts stored the other party's details.
        assertFalse(Paper.book().contains("SELECTED_NON_FAULTY_VEHICLE_DETAILS"))
    }

    @Test
    fun sheetsOpenWhenTheFormIsRecreatedClose() {
        requestToken()
        Paper.book().write("SELECTED_FAULTY_AGREE", "known")
        val form = App.open(Intent(app, FaultyVehicleActivity::class.java))
        for (opener in listOf(R.id.license_source_cl, R.id.nationality_cl, R.id.dob_cl)) {
            // Each recreation builds a new form, which loads its country data again before its
            // sheet can open.
            Run.until { field(form.get(), "countryDataList") != null }
            App.recreatedWithSheet(form, opener)
        }
        // the new form's sheets answer it
        val faulty = form.get() as FaultyVehicleActivity
        AccidentSteps.pickBirthDate(faulty, 1985, 0, 3)
        // Month 0 is January, so (1985, 0, 3) shows as "3-1-1985" on the new form.
        assertEquals("3-1-1985", faulty.findViewById<TextView>(R.id.dob_value_tv).text.toString())
        // and so does a photo's preview
        faulty.images["faulty_license_front"] = photoFile("faulty_license_front")
        faulty.findViewById<View>(R.id.license_front_cl).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // "ShowImage" is the tag the photo preview is shown with.
        assertTrue(faulty.supportFragmentManager.findFragmentByTag("ShowImage") != null)
        form.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // The rebuilt preview dismisses itself in onCreate, since it was restored from saved
        // state.
        assertNull((form.get() as AppCompatActivity).supportFragmentManager.findFragmentByTag("ShowImage"))
    }

    @Test
    fun payNowOpensThePaymentPageOfTheReport() {
        requestToken()
        Paper.book().write("SELECTED_FAULTY_AGREE", "known")
        // Each four-item list is destructured through List's component1 to component4.
        for ((key, plate, licence, mobile) in listOf(listOf("SELECTED_FAULTY_VEHICLE", "12345", Accidents.VALID_LICENCE, "971501112233"),
                listOf("SELECTED_NON_FAULTY_VEHICLE", "777", Accidents.OTHER_VALID_LICENCE, "971502223344"))) {
            // The keys become SELECTED_FAULTY_VEHICLE_DETAILS and
            // SELECTED_NON_FAULTY_VEHICLE_DETAILS, with matching _PHOTO keys.
            Paper.book().write("${key}_DETAILS", hashMapOf("plateNumber" to plate, "licenseNumber" to licence, "mobileNumber" to mobile))
            Paper.book().write("${key}_PHOTO", hashMapOf("damage-$plate" to photoFile("damage-$plate")))
        }
        val summary = App.open(Intent(app, ReportSummaryActivity::class.java)).get()
        summary.findViewById<View>(R.id.summary_btnSubmit).performClick()
        val payScreen = App.following(summary)
        val report = Accidents.reportsOf(user.id).single()
        // One damage photo per party gives two images.
        assertEquals(2, report.images.size)

        // the screen turns while the page is open: the page, made again without its URL, closes
        payScreen.get().findViewById<View>(R.id.pay_now_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The restored payment page dismisses itself, so no "PaymentDialog" fragment is left.
        payScreen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val pay = payScreen.get() as AccidentPayActivity
        assertNull(pay.supportFragmentManager.findFragmentByTag("PaymentDialog"))
        pay.findViewById<View>(R.id.pay_now_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val page = pay.supportFragmentManager.findFragmentByTag("PaymentDialog") as DialogFragment
        // The page loads exactly the payment URL the backend stored for the report.
        assertEquals(report.paymentUrl, shadowOf(page.requireView().findViewById<WebView>(R.id.WV)).lastLoadedUrl)
        assertFalse(report.paid)
        // closing the page, paid or not, goes back to the container
        page.requireView().findViewById<View>(R.id.payment_close_btn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Closing the page calls the dismiss listener, which here starts the container and
        // finishes the pay screen.
        assertEquals(ContainerActivity::class.java.name, shadowOf(pay).nextStartedActivity.component!!.className)
        assertTrue(pay.isFinishing)
    }
}
