/*
 * Tests roadside assistance: booking a tow from the dashboard tile, the refusals of an incomplete
 * form, the list of active requests, and live tracking of a job. Booking reuses AutoXpressTest's
 * helpers for picking a vehicle, picking map points, and finding or tapping list rows. setUp also
 * installs that class's street geocoder. Expected fares are recomputed from the distance the
 * screen saves in Paper under estimatedKm. Stored requests are read back from Recovery. Tracking
 * is driven by writing job and truck nodes into FirebaseDatabase and waiting for the screen to
 * follow them.
 */
package zalvator.ixvatra.ae

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.Recovery
import backend.State
import backend.Vehicles
import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.firebase.database.FirebaseDatabase
import io.paperdb.Paper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import zalvator.ixvatra.ae.AutoXpressTest.Companion.pickOnMap
import zalvator.ixvatra.ae.AutoXpressTest.Companion.pickVehicle
import zalvator.ixvatra.ae.AutoXpressTest.Companion.rowWith
import zalvator.ixvatra.ae.AutoXpressTest.Companion.tapRow
import zalvator.ixvatra.ae.activity.rsa.RSAHomeActivity
import zalvator.ixvatra.ae.activity.rsa.RSATrackActivity
import java.time.Duration
import kotlin.math.ceil

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [Geocoding::class])
class RsaTest {
    /**
     * The signed-in user; the list test adds one of its requests and one belonging to someone
     * else.
     */
    private lateinit var user: State.User

    @Before
    fun setUp() {
        user = App.signedIn(car = true)
        // Dropped pins get addresses from the AutoXpressTest geocoder, and AutoXpressTest.street
        // later rebuilds the same address for the assertion.
        AutoXpressTest.streetGeocoder()
    }

    /** Base fare plus rate per started km, as the services are priced. */
    private fun fare(base: Int, perKm: Int): String {
        // estimatedKm holds a number and a unit separated by a space; any unit other than km is
        // divided by 1000. Distance is rounded up to whole km. With base 150 and rate 5, "3.2 km"
        // gives 150 + 5 × 4 = 170 AED, and "800 m" gives 155 AED.
        val text = Paper.book().read<String>("estimatedKm")!!.split(" ")
        val km = if (text[1] == "km") text[0].toDouble() else text[0].toDouble() / 1000
        return "${base + perKm * ceil(km).toLong()} AED"
    }

    private fun bookingScreen(): org.robolectric.android.controller.ActivityController<out android.app.Activity> {
        val list = App.tile(R.string.dashboard_rsa).get()
        // The add button is tapped only after the list shows it has no active request.
        Run.until { list.findViewById<View>(R.id.no_active_request_tv).visibility == View.VISIBLE }
        list.findViewById<View>(R.id.rsa_add_request_button).performClick()
        // The booking screen is the activity started from the list. Its services list must show
        // the light towing row before a test goes on.
        val screen = App.following(list)
        val services = screen.get().findViewById<RecyclerView>(R.id.rsa_services_rv)
        Run.until { rowWith(services, "Light vehicle towing") != null }
        return screen
    }

    private fun book(home: android.app.Activity) {
        // Idling lets the click's dialog or snackbar appear before the caller reads it.
        home.findViewById<View>(R.id.book_cl).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun bookTowWithEstimateFollowingService() {
        val screen = bookingScreen()
        val home = screen.get() as RSAHomeActivity
        pickVehicle(screen)
        home.findViewById<View>(R.id.select_location_cl).performClick()
        // Pickup and drop-off are picked in turn, and the estimate is awaited after both are set.
        val pickUp = pickOnMap(screen, 0f)
        home.findViewById<View>(R.id.select_location_drop_cl).performClick()
        val dropOff = pickOnMap(screen, 600f)
        val estimate = home.findViewById<TextView>(R.id.estimate_tv)
        Run.until { estimate.visibility == View.VISIBLE }
        // Light towing is priced at 150 plus 5 per started km.
        assertEquals(fare(150, 5), estimate.text.toString())

        // Heavy towing reprices the same distance at 300 plus 10 per km. The text updates
        // asynchronously, so the new value is awaited.
        tapRow(home.findViewById(R.id.rsa_services_rv), "Heavy vehicle towing")
        Run.until { estimate.text.toString() == fare(300, 10) }

        home.findViewById<EditText>(R.id.mobile_number_value_et).setText("501234567")
        book(home)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Run.until { ShadowDialog.getLatestDialog().findViewById<View>(R.id.closeBtn) != null }
        // single() fails if no request was stored or if more than one was.
        val stored = Recovery.requests().single()
        // The heavy towing choice is stored as service type "2", and its amount matches the
        // recomputed fare.
        assertEquals("2", stored.serviceType)
        assertEquals(fare(300, 10), "${stored.estimatedAmt} AED")
        assertEquals(Vehicles.INSURED_PLATE_NO, stored.plateNumber)
        assertEquals("501234567", stored.mobile)
        // Coordinates are stored as strings equal to the picked points' Double.toString values.
        assertEquals(pickUp.latitude.toString(), stored.userLatitude)
        assertEquals(dropOff.latitude.toString(), stored.dropOffLatitude)
        assertEquals(AutoXpressTest.street(dropOff), stored.dropOffAddress)
        val popup = ShadowDialog.getLatestDialog()
        assertEquals(stored.recoveryNumber, popup.findViewById<TextView>(R.id.recoveryNumber).text.toString())
        App.closeBooking(home, "2", stored.recoveryNumber)
    }

    @Test
    fun refusalsBeforeSubmit() {
        val screen = bookingScreen()
        val home = screen.get()
        // Each click reports only the first missing step, in the order vehicle, pickup, drop-off,
        // mobile.
        book(home)
        assertEquals(home.getString(R.string.please_select_vehicle), Run.snackbar(home))
        pickVehicle(screen)
        // Removing a picked car puts the form back to having no vehicle.
        home.findViewById<View>(R.id.delete_car_iv).performClick()
        book(home)
        assertEquals(home.getString(R.string.please_select_vehicle), Run.snackbar(home))
        pickVehicle(screen)
        book(home)
        assertEquals(home.getString(R.string.please_confirm_your_pickup_location), Run.snackbar(home))
        home.findViewById<View>(R.id.select_location_cl).performClick()
        pickOnMap(screen, 0f)
        book(home)
        assertEquals(home.getString(R.string.please_confirm_your_dropoff_location), Run.snackbar(home))
        home.findViewById<View>(R.id.select_location_drop_cl).performClick()
        pickOnMap(screen, 400f)
        Run.until { home.findViewById<View>(R.id.estimate_tv).visibility == View.VISIBLE }
        // A ten-digit number starting with zero is refused with everything else set, and nothing
        // is stored.
        home.findViewById<EditText>(R.id.mobile_number_value_et).setText("0501234567")
        book(home)
        assertEquals(home.getString(R.string.please_enter_valid_phone_number), Run.snackbar(home))
        assertTrue(Recovery.requests().isEmpty())
    }

    @Test
    fun activeListShowsOwnRequestsAndOpensTracking() {
        val list = App.tile(R.string.dashboard_rsa)
        val empty = list.get().findViewById<View>(R.id.no_active_request_tv)
        Run.until { empty.visibility == View.VISIBLE }

        // Another user's request is added alongside one of the signed-in user's, and only the
        // latter may be listed.
        val other = State.addUser("971509999999", "Omar", "Hassan", "omar@example.com")
        Recovery.add(other, "1", "777", doubleArrayOf(25.30, 55.40), doubleArrayOf(25.32, 55.45))
        val mine = Recovery.add(user, "3", Vehicles.INSURED_PLATE_NO, doubleArrayOf(25.3463, 55.4209), doubleArrayOf(25.36, 55.39))
        // The requests were added after the list showed empty. The list is paused and resumed, and
        // then shows them.
        list.pause().resume()
        val rows = list.get().findViewById<RecyclerView>(R.id.rsa_active_rv)
        Run.until { rowWith(rows, "Request received") != null }
        assertEquals(View.GONE, empty.visibility)
        // Exactly one row, so the other user's request is not shown.
        assertEquals(1, rows.adapter!!.itemCount)
        rowWith(rows, "Request received")!!.performClick()
        val track = App.next(list.get())
        assertTrue(track is RSATrackActivity)
        assertEquals("Request received", track.findViewById<TextView>(R.id.rsa_status_tv).text.toString())
        // The tapped request is saved in Paper under RSA_ACTIVE_SELECTED, and its token matches
        // the user's request.
        assertEquals(mine.recoveryToken, Paper.book().read<zalvator.ixvatra.ae.model.rsa.active.RSAActiveDataModel>("RSA_ACTIVE_SELECTED")!!.data.recoveryToken)
    }

    @Test
    fun trackingFollowsJobStatusAndTruck() {
        val request = Recovery.add(user, "1", Vehicles.INSURED_PLATE_NO, doubleArrayOf(25.3463, 55.4209), doubleArrayOf(25.36, 55.39))
        val list = App.tile(R.string.dashboard_rsa).get()
        val rows = list.findViewById<RecyclerView>(R.id.rsa_active_rv)
        Run.until { rowWith(rows, "Request received") != null }
        rowWith(rows, "Request received")!!.performClick()
        val track = App.next(list)
        val status = track.findViewById<TextView>(R.id.rsa_status_tv)
        val driver = track.findViewById<View>(R.id.driver_details_cl)
        val animation = track.findViewById<LottieAnimationView>(R.id.loading_lottie_anim)
        // The job node is addressed by the request's recovery token, and the tracking screen
        // follows writes to it.
        val job = FirebaseDatabase.getInstance().reference.child("recoveryReportsV2/${request.recoveryToken}")
        // Puts the same text under all three language keys, so the shown status matches whichever
        // language is used.
        fun driverStatus(text: String) = mapOf("progressStatus" to text, "progressStatusAr" to text, "progressStatusUr" to text)
        // vehicleToken names the truck node written to later in this test.
        val vehicle = mapOf("plateSource" to "3", "regNumber" to "A 4512", "vehicleMobile" to "971507654321", "vehicleToken" to "truck7")

        // At job status 0 the status text is shown and the driver panel stays hidden.
        job.setValue(mapOf("jobLogStatus" to "0", "rawData" to mapOf("driverLogStatus" to driverStatus("Finding a truck"))))
        Run.until { status.text.toString() == "Finding a truck" }
        assertEquals(View.GONE, driver.visibility)

        // Status 1 carries driver and vehicle data, so the driver panel appears with the name and
        // plate, and the truck animation is used.
        job.setValue(mapOf("jobLogStatus" to "1",
            "rawData" to mapOf("driverLogStatus" to driverStatus("Truck on the way"), "vehicledets" to vehicle),
            "acceptedDriverData" to mapOf("empName" to "Yousef Karim")))
        Run.until { status.text.toString() == "Truck on the way" }
        assertEquals(View.VISIBLE, driver.visibility)
        assertEquals("Yousef Karim", track.findViewById<TextView>(R.id.driver_name_tv).text.toString())
        assertEquals("A 4512 - Sharjah", track.findViewById<TextView>(R.id.driver_details_tv).text.toString())
        assertEquals("rsa_active_truck_anim_images", animation.imageAssetsFolder)

        var map: GoogleMap? = null
        (track as RSATrackActivity).supportFragmentManager.findFragmentByTag("mapFragment").let { it as SupportMapFragment }.getMapAsync { map = it }
        Run.until { map != null }
        @Suppress("UNCHECKED_CAST")
        val markers = GoogleMap::class.java.getDeclaredField("markers").apply { isAccessible = true }.get(map) as List<Marker>
        val truck = FirebaseDatabase.getInstance().reference.child("RecoveryVehicle_V2/truck7")
        // The first truck position is written as numbers, and a marker appears at that point.
        truck.setValue(mapOf("latitude" to 25.3300, "longitude" to 55.4000, "course" to 90))
        Run.until { markers.any { it.position == LatLng(25.33, 55.40) } }
        val marker = markers.first { it.position == LatLng(25.33, 55.40) }
        // The second position is written as strings. Each check advances the looper by 200 ms
        // until the same marker reaches 25.34, 55.41 within 1e-6.
        truck.setValue(mapOf("latitude" to "25.3400", "longitude" to "55.4100", "course" to "45"))
        Run.until {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Math.abs(marker.position.latitude - 25.34) < 1e-6 && Math.abs(marker.position.longitude - 55.41) < 1e-6
        }
        // The camera is centred on the truck's latest position.
        assertEquals(LatLng(25.34, 55.41), map!!.cameraPosition.target)

        // At status 5 the full-truck animation is used and the driver panel is not hidden.
        job.setValue(mapOf("jobLogStatus" to "5",
            "rawData" to mapOf("driverLogStatus" to driverStatus("Vehicle on the truck"), "vehicledets" to vehicle),
            "acceptedDriverData" to mapOf("empName" to "Yousef Karim")))
        Run.until { status.text.toString() == "Vehicle on the truck" }
        assertEquals("rsa_active_truck_full_anim_images", animation.imageAssetsFolder)
        assertNotEquals(View.GONE, driver.visibility)
    }
}
