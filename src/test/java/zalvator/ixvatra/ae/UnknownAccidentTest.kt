/*
 * Robolectric tests of the accident screens reached from the dashboard. One test follows an
 * unknown-party report from the info screen through the form, map, licence photos and damage
 * photos to the payment screen. Others check that the map refuses a location outside the country,
 * that the form refuses a missing note or location, the e-service terms and the check-report
 * lookup. setUp signs a user in and prepares the device through AccidentSteps, and the class runs
 * with the Geocoding shadow installed. Results are read back through Accidents.reportsOf and the
 * Paper keys the screens write.
 */
package zalvator.ixvatra.ae

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import backend.Accidents
import backend.Backend
import backend.State
import backend.Vehicles
import com.hbb20.CountryCodePicker
import io.paperdb.Paper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import zalvator.ixvatra.ae.AccidentSteps.field
import zalvator.ixvatra.ae.Run.row
import zalvator.ixvatra.ae.activity.ContainerActivity
import zalvator.ixvatra.ae.activity.accident.AccidentEServiceActivity
import zalvator.ixvatra.ae.activity.accident.AccidentPayActivity
import zalvator.ixvatra.ae.activity.accident.photo.VehiclePhotoActivity
import zalvator.ixvatra.ae.activity.accident.unknown.AccidentUnknownActivity
import zalvator.ixvatra.ae.activity.accident.unknown.UnknownAccidentInfoActivity
import zalvator.ixvatra.ae.activity.accident.unknown.UnknownLocationActivity
import zalvator.ixvatra.ae.activity.login.OTPActivity
import zalvator.ixvatra.ae.activity.report.CheckReportActivity
import zalvator.ixvatra.ae.activity.vehicle.AccidentVehicleListActivity

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [Geocoding::class])
class UnknownAccidentTest {
    private lateinit var app: Application
    private lateinit var user: State.User

    @Before
    fun setUp() {
        // fillDriver picks row 0 of the vehicle list, so it needs this user to have at least one
        // vehicle; car = true is passed for that.
        user = App.signedIn(car = true)
        app = RuntimeEnvironment.getApplication()
        AccidentSteps.prepareDevice(app)
    }

    /** From the app's start: a dashboard tile, or an accident option under the accident tile. */
    private fun fromDashboard(accidentOption: Int?, tile: Int = 0): Activity {
        val container = App.start()
        assertTrue(container is ContainerActivity)
        val tiles = container.findViewById<RecyclerView>(R.id.dashboard_recycler_view)
        row(tiles, tile).performClick()
        if (accidentOption != null) {
            // Clicking the accident tile replaces the dashboard items with its options. Waiting
            // for exactly three items makes sure the option rows are bound before one is clicked.
            Run.until { tiles.adapter!!.itemCount == 3 }
            row(tiles, accidentOption).performClick()
        }
        return App.next(container)
    }

    /** The form's own fields: the saved car, licence, birth date, nationality, mobile, gender. */
    private fun fillDriver(form: ActivityController<out Activity>, notes: String) {
        val activity = form.get() as AppCompatActivity
        // Waits until the form's countryDataList field, read through AccidentSteps.field, is set
        // before any field is touched.
        Run.until { field(activity, "countryDataList") != null }
        activity.findViewById<View>(R.id.select_car_button).performClick()
        val list = App.following(activity).get() as AccidentVehicleListActivity
        row(list.findViewById(R.id.vehicle_rv), 0).performClick()
        // The list finishes once a row is chosen. Pausing and resuming the form then runs its
        // resume code as on a real return from the list.
        Run.until { list.isFinishing }
        form.pause().resume()
        activity.findViewById<EditText>(R.id.license_number_value_et).setText(Accidents.VALID_LICENCE)
        // Indices are positions in the option lists that AccidentSteps.pick opens: 2 for licence
        // source and 0 for nationality.
        AccidentSteps.pick(activity, R.id.license_source_cl, 2)
        AccidentSteps.pickBirthDate(activity, 1988, 2, 9)
        AccidentSteps.pick(activity, R.id.nationality_cl, 0)
        activity.findViewById<CountryCodePicker>(R.id.getOtp_countryCodePicker).setCountryForPhoneCode(971)
        activity.findViewById<EditText>(R.id.mobile_number_value_et).setText("501112233")
        activity.findViewById<RadioButton>(R.id.radioFemale).isChecked = true
        activity.findViewById<EditText>(R.id.notes_value_et).setText(notes)
    }

    @Test
    fun unknownPartyReportWithPickedLocationIsStoredAsTypeTwo() {
        // Option 1 under the accident tile leads to the unknown-party info screen, as the
        // assertion below checks.
        val info = fromDashboard(1)
        assertTrue(info is UnknownAccidentInfoActivity)
        info.findViewById<View>(R.id.accept_button).performClick()
        val form = App.following(info)
        val report = form.get() as AccidentUnknownActivity
        fillDriver(form, "Hit while parked, the other car left")

        // the accident location, picked on the map screen
        report.findViewById<View>(R.id.select_location_cl).performClick()
        val map = App.following(report).get() as UnknownLocationActivity
        // The confirm button only becomes visible after a location is delivered and accepted, so
        // the test waits for it before clicking.
        AccidentSteps.deliverLocation(app, 25.3463, 55.4209)
        Run.until { map.findViewById<View>(R.id.confirm_location_button).visibility == View.VISIBLE }
        map.findViewById<View>(R.id.confirm_location_button).performClick()
        assertTrue(map.isFinishing)
        // Resuming the form after the map finishes is what makes it show the picked location's
        // address.
        form.pause().resume()
        assertEquals("Al Majaz, Sharjah", report.findViewById<TextView>(R.id.location_value_tv).text.toString())

        for ((slot, key) in listOf(R.id.license_front_cl to "unknown-license-front", R.id.license_back_cl to "unknown-license-back",
                R.id.vehicle_front_cl to "unknown-vehicle-front", R.id.vehicle_back_cl to "unknown-vehicle-back")) {
            // For each slot, the lambda narrows report.images to the single key that slot is
            // expected to add.
            AccidentSteps.licencePhoto(report, slot) { report.images.filterKeys { it == key } }
        }
        // damage photos on the photo screen, handed back through the activity result
        report.findViewById<View>(R.id.vehicle_damage_cl).performClick()
        var request = shadowOf(report).nextStartedActivityForResult
        // Earlier clicks may have started other screens for a result, so requests are drained
        // until the photo screen's request turns up.
        while (request.intent.component?.className != VehiclePhotoActivity::class.java.name) request = shadowOf(report).nextStartedActivityForResult
        val photos = App.open(request.intent).get() as VehiclePhotoActivity
        for ((slot, count) in listOf(R.id.photoForm_imvFrontPlate_ll to 1, R.id.photoForm_imvBackPlate_ll to 2, R.id.vehicle_damage_cl to 3)) {
            photos.findViewById<View>(slot).performClick()
            AccidentSteps.photo(photos)
            // Each slot adds one entry to the photo screen's vehicle map. The counts 1, 2 and 3
            // therefore confirm that each photo landed before the next click.
            Run.until { (field(photos, "vehicle") as Map<*, *>).size == count }
        }
        photos.findViewById<View>(R.id.next_button).performClick()
        assertTrue(photos.isFinishing)
        // Robolectric does not pass results between separately built activities, so the photo
        // screen's result is handed to the report directly.
        shadowOf(report).receiveResult(request.intent, shadowOf(photos).resultCode, shadowOf(photos).resultIntent)

        // Drains starts left over from earlier clicks, so the next recorded start is the one the
        // Next click makes.
        while (shadowOf(report).nextStartedActivity != null) continue
        report.findViewById<View>(R.id.next_button).performClick()
        val pay = App.following(report).get() as AccidentPayActivity
        // single() also fails unless exactly one report was stored for the user.
        val stored = Accidents.reportsOf(user.id).single()
        assertEquals(stored.accidentNo, pay.findViewById<TextView>(R.id.ref_value_tv).text.toString())
        assertEquals("2", stored.accidentType)
        assertEquals("1", stored.otherInfo["invlovedVehicle"])
        assertEquals("Al Majaz, Sharjah", stored.otherInfo["address"])
        assertEquals("25.3463", stored.otherInfo["latitude"])
        assertEquals("Hit while parked, the other car left", stored.vehicles.single()["notes"])
        assertEquals(setOf("unknown-license-front", "unknown-license-back", "unknown-vehicle-front", "unknown-vehicle-back",
            "fPlate-UNKNOWN", "bPlate-UNKNOWN", "damage-UNKNOWN-1"), stored.images.keys.map { it.substringBefore("-ixvatra-") }.toSet())
        assertFalse(stored.paid)
        // an unknown-party report offers no payment here: only the message and the way home
        assertEquals(View.GONE, pay.findViewById<View>(R.id.pay_now_button).visibility)
        pay.findViewById<View>(R.id.pay_later_home).performClick()
        assertEquals(ContainerActivity::class.java.name, shadowOf(pay).nextStartedActivity.component!!.className)
    }

    @Test
    fun locationOutsideTheUaeCannotBeConfirmed() {
        val map = App.open(Intent(app, UnknownLocationActivity::class.java)).get()
        AccidentSteps.deliverLocation(app, 23.5880, 58.3829)
        // The refusal shows as the only_uae message. The confirm button stays hidden and nothing
        // is written under SELECTED_UNKNOWN_LOCATION.
        Run.until { map.findViewById<TextView>(R.id.message_tv).text.toString() == map.getString(R.string.only_uae) }
        assertEquals(View.GONE, map.findViewById<View>(R.id.confirm_location_button).visibility)
        assertFalse(Paper.book().contains("SELECTED_UNKNOWN_LOCATION"))
    }

    @Test
    fun unknownPartyFormRefusesMissingNoteOrLocation() {
        // When opened directly, the form skips the start flow. A token is therefore registered in
        // State.requestTokens and written as REQUEST_TOKEN by hand.
        State.requestTokens["accident-test-token"] = Long.MAX_VALUE
        Paper.book().write("REQUEST_TOKEN", "accident-test-token")
        val form = App.open(Intent(app, AccidentUnknownActivity::class.java))
        val report = form.get()
        fillDriver(form, "")
        report.findViewById<View>(R.id.next_button).performClick()
        // The empty note is reported first. The location message only appears once a note is
        // filled in, so the two checks run in this order.
        Run.until { Run.texts(report).contains(report.getString(R.string.acc_describe_acc)) }
        report.findViewById<EditText>(R.id.notes_value_et).setText("Scratched on the left side")
        report.findViewById<View>(R.id.next_button).performClick()
        Run.until { Run.texts(report).contains(report.getString(R.string.ax_select_location)) }
        // Neither refusal may store a report for the user.
        assertTrue(Accidents.reportsOf(user.id).isEmpty())
    }

    @Test
    fun accidentEServiceTermsOpenTheMobileLogin() {
        // Option 2 under the accident tile leads to the e-service terms, and accepting them starts
        // OTPActivity.
        val eService = fromDashboard(2)
        assertTrue(eService is AccidentEServiceActivity)
        eService.findViewById<View>(R.id.accept_button).performClick()
        assertEquals(OTPActivity::class.java.name, shadowOf(eService).nextStartedActivity.component!!.className)
    }

    @Test
    fun checkReportOpensTheReportPageOfItsReference() {
        // No accident option is given: clicking tile 7 itself opens the check-report screen.
        val check = fromDashboard(null, 7)
        assertTrue(check is CheckReportActivity)
        val reference = check.findViewById<EditText>(R.id.checkReport_etPlateNo)
        check.findViewById<View>(R.id.checkReport_btnGetReport).performClick()
        // An empty reference only sets the field's error. No activity is started, as the null
        // check below shows.
        assertEquals(check.getString(R.string.please_enter_ref_no), reference.error.toString())
        assertEquals(null, shadowOf(check).nextStartedActivity)
        reference.setText("ACC202500001")
        check.findViewById<View>(R.id.checkReport_btnGetReport).performClick()
        val page = shadowOf(check).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        // The typed reference is placed in the page address just before its final segment, and the
        // page is opened as an ACTION_VIEW intent.
        assertEquals("https://acu.reportportal.example/LookUp/fromReportingLogin/ACC202500001/app", page.dataString)
    }
}
