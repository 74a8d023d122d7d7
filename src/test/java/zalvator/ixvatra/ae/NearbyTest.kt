/*
 * Tests the nearby-accidents and nearest-police-station maps under Robolectric, with Geocoding
 * shadowing the device geocoder. Each test seeds the Nearby backend and a geocoder answer, opens
 * the screen (the accident screen through an "accident" push and its notification, the police
 * screen as a dialog), then runs the services that screen started and feeds them one simulated GPS
 * fix. The services' local broadcast is captured in broadcast. The map's markers, the info-window
 * taps and the dialogs are then read through reflection on the map classes and through
 * ShadowDialog. runStartedServices has to come after the screen is shown, because it takes the
 * services from the application's started-service queue.
 */
package zalvator.ixvatra.ae

import ae.ixvatra.rafidofficerapp.fcm.MyFirebaseMessagingService
import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import backend.Backend
import backend.Nearby
import backend.State
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.Marker
import com.google.firebase.messaging.RemoteMessage
import io.paperdb.Paper
import org.junit.Assert.assertEquals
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import zalvator.ixvatra.ae.activity.ContainerActivity
import zalvator.ixvatra.ae.fragments.FetchNearestAccident
import zalvator.ixvatra.ae.fragments.FetchNearestPoliceStation
import java.util.Locale

/**
 * Geocoding replaces the platform Geocoder for this class, so each test picks the address through
 * geocoderAnswers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [Geocoding::class])
class NearbyTest {

    private val app = RuntimeEnvironment.getApplication()
    private val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    /**
     * The last intent received on the location action. JUnit builds a new instance for every test,
     * so it starts each test as null.
     */
    private var broadcast: Intent? = null
    /**
     * Controller of the screen opened from the notification, set in nearbyAccidentsFromPush and
     * used by the tests that pause and resume it.
     */
    private lateinit var pushed: ActivityController<out Activity>

    @Before
    fun setUp() {
        App.reset()
        // Both location permissions are granted and GPS is enabled, so the started services can
        // register for GPS updates.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                broadcast = intent
            }
        }, IntentFilter("zalvator.ixvatra.com.location"))
    }

    /** The device's geocoder answers this address for any point. */
    private fun geocoderAnswers(line: String) {
        // The lambda ignores both arguments and returns a single address with the given line.
        Geocoding.answer = { _, _ -> listOf(Geocoding.address(line)) }
    }

    /** The "accident" push while the app is in front, and the notification it posts, tapped. */
    private fun nearbyAccidentsFromPush(): FragmentActivity {
        val user = App.signIn()
        App.start()
        // The push is handed to onMessageReceived of a freshly created messaging service; the
        // notification it posts is read from NotificationManager's shadow below.
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage.Builder("app").addData("notificationType", "accident").addData("title", "Accident near you").build())
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.last()
        // The saved intent of the notification's content intent is opened, as a tap on the
        // notification would open it.
        pushed = App.open(shadowOf(notification.contentIntent).savedIntent)
        val container = pushed.get() as FragmentActivity
        Run.until { nearbyAccidents(container).view != null }
        // also() returns the container after checking that the session id Paper stores belongs to
        // the signed-in user.
        return container.also { assertEquals(user.id, State.userBySession(Paper.book().read("SESSION_ID"))!!.id) }
    }

    /**
     * first { } throws if no FetchNearestAccident fragment is attached yet.
     */
    private fun nearbyAccidents(container: FragmentActivity) =
        container.supportFragmentManager.fragments.first { it is FetchNearestAccident }

    /** Runs the services the screen started, as the host does, and moves the device to the point. */
    private fun runStartedServices(latitude: Double, longitude: Double, services: Int) {
        // Robolectric only queues started services, so the test builds each one from the queued
        // intent's class name and runs onCreate and onStartCommand itself.
        repeat(services) {
            val intent = shadowOf(app).nextStartedService
            Robolectric.buildService(Class.forName(intent.component!!.className).asSubclass(Service::class.java), intent)
                .create().startCommand(0, 1)
        }
        // The fix is only simulated once every service has its GPS request; with services = 2 that
        // means two requests, or one service would miss the fix.
        Run.until { shadowOf(locationManager).getLocationRequests(LocationManager.GPS_PROVIDER).size == services }
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude
            this.longitude = longitude
            // The fix is stamped with the current time.
            time = System.currentTimeMillis()
        })
        Run.until { broadcast != null }
    }

    private fun mapOf(fragment: Fragment): Pair<GoogleMap, View> {
        val mapFragment = fragment.childFragmentManager.findFragmentByTag("mapFragment") as SupportMapFragment
        // The GoogleMap is read from the fragment's private "map" field, and the second value is
        // the fragment's root view, which tap and the info-window clicks use.
        val map = SupportMapFragment::class.java.getDeclaredField("map").apply { isAccessible = true }.get(mapFragment)
        return map as GoogleMap to mapFragment.requireView()
    }

    @Suppress("UNCHECKED_CAST")
    private fun markers(map: GoogleMap) =
        GoogleMap::class.java.getDeclaredField("markers").apply { isAccessible = true }.get(map) as List<Marker>

    /** A finger tap on the marker's icon. */
    private fun tap(mapView: View, marker: Marker) {
        val bounds = mapView.javaClass.getDeclaredMethod("markerBounds", Marker::class.java)
            .apply { isAccessible = true }.invoke(mapView, marker) as FloatArray
        // The tap point is the centre of the marker's bounds; for example, bounds [10, 20, 30, 60]
        // give x 20 and y 40.
        val x = (bounds[0] + bounds[2]) / 2
        val y = (bounds[1] + bounds[3]) / 2
        val time = SystemClock.uptimeMillis()
        mapView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        // Down and up at the same point 50 ms apart form a tap; draining the looper afterwards
        // lets the click handlers run.
        mapView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Null until an AlertDialog is shown, which is why the tests wait with dialogMessage() !=
     * null.
     */
    private fun dialogMessage(): String? =
        (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }
            ?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    @Test
    fun insideSharjahShowsNearestAccidentsAndPushesPosition() {
        Nearby.addAccident(25.3000, 55.4500, "Al Wahda Road, Sharjah")
        Nearby.addAccident(25.3470, 55.4200, "Al Majaz, Sharjah")
        // The geocoder answers with a Sharjah address, so the broadcast flags the point as inside
        // Sharjah.
        geocoderAnswers("Corniche Street, Al Majaz, Sharjah, United Arab Emirates")
        val container = nearbyAccidentsFromPush()
        // the user leaves the app and comes back while the position is awaited
        pushed.pause().resume()

        // The accident screen starts two services here; the police screen further down starts one.
        runStartedServices(25.3463, 55.4209, services = 2)

        // The location service's broadcast: position, address and Sharjah flag.
        assertEquals("25.3463", broadcast!!.getStringExtra("lat"))
        assertEquals("55.4209", broadcast!!.getStringExtra("long"))
        assertEquals("true", broadcast!!.getStringExtra("isInSharjah"))
        assertEquals("Corniche Street, Al Majaz, Sharjah, United Arab Emirates", broadcast!!.getStringExtra("address"))
        // The map: the user's own marker, then the backend's accidents, nearest first.
        val (map, mapView) = mapOf(nearbyAccidents(container))
        // Three markers: the user's own marker and the two seeded accidents.
        Run.until { markers(map).size == 3 }
        // Al Majaz (25.3470, 55.4200) is 0.0007 and 0.0009 degrees from the fix, while Al Wahda
        // Road is 0.0463 and 0.0291 away, so Al Majaz is listed before it.
        assertEquals(
            listOf(container.getString(R.string.current_location), "Al Majaz, Sharjah", "Al Wahda Road, Sharjah"),
            markers(map).map { it.title })
        // A tap on an accident's info window offers to call the police; the call dials the app's number.
        tap(mapView, markers(map)[1])
        (mapView as ViewGroup).getChildAt(mapView.childCount - 1).performClick()
        assertEquals(container.getString(R.string.call_police), dialogMessage())
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The dial intent's data has a space after "tel:", so the expected string does too.
        assertEquals("tel: " + container.getString(R.string.ixvatraNumber), shadowOf(container).nextStartedActivity.data.toString())
        // The customer service pushed the same position to the backend for this user.
        Run.until { Nearby.positions.isNotEmpty() }
        // Positions are keyed by user id: element 0 is the latitude and element 1 the longitude.
        val pushed = Nearby.positions[State.userBySession(Paper.book().read("SESSION_ID"))!!.id]!!
        assertEquals(25.3463, pushed[0], 1e-9)
        assertEquals(55.4209, pushed[1], 1e-9)
    }

    @Test
    fun outsideSharjahShowsOnlyForSharjahDialog() {
        Nearby.addAccident(25.1972, 55.2744, "Downtown, Dubai")
        geocoderAnswers("Sheikh Zayed Road, Downtown Dubai, Dubai, United Arab Emirates")
        val container = nearbyAccidentsFromPush()

        runStartedServices(25.1972, 55.2744, services = 2)

        assertEquals("false", broadcast!!.getStringExtra("isInSharjah"))
        // Outside Sharjah the broadcast's address is empty, even though the geocoder returned a
        // Dubai address.
        assertEquals("", broadcast!!.getStringExtra("address"))
        Run.until { dialogMessage() != null }
        assertEquals(container.getString(R.string.this_application_only_for_shrjah_residence_call_to_nearest_police_station), dialogMessage())
        // No accident is asked for: only the user's own marker is on the map.
        assertEquals(1, markers(mapOf(nearbyAccidents(container)).first).size)
    }

    @Test
    fun endedSessionGetsNoAccidentsButAnError() {
        Nearby.addAccident(25.3470, 55.4200, "Al Majaz, Sharjah")
        geocoderAnswers("Al Majaz, Sharjah")
        val container = nearbyAccidentsFromPush()
        // Clearing the sessions after the screen is open makes the later accident request come
        // from an ended session.
        State.sessions.clear()

        runStartedServices(25.3463, 55.4209, services = 2)

        Run.until { dialogMessage() != null }
        assertEquals(container.getString(R.string.something_went_wrong), dialogMessage())
        assertEquals(1, markers(mapOf(nearbyAccidents(container)).first).size)
        // No position is stored for a session that no longer exists.
        assertTrue(Nearby.positions.isEmpty())
    }

    @Test
    fun nearestPoliceStationsShowInfoWindowAndDrivingDistance() {
        // One station shares the fix's latitude and the other shares its longitude, giving two
        // distinct markers next to the user's own.
        Nearby.addStation("Al Buhairah Police Station", "Al Khan Street, Sharjah", "065632222", 25.3463, 55.3909)
        Nearby.addStation("Al Gharb Police Station", "Al Wahda Road, Sharjah", "065633333", 25.3013, 55.4209)
        geocoderAnswers("Al Majaz, Sharjah")
        App.signIn()
        App.start()
        val screen = App.open(Intent(app, ContainerActivity::class.java))
        val container = screen.get() as FragmentActivity
        val police = FetchNearestPoliceStation()
        police.show(container.supportFragmentManager, "police")
        Run.until { police.view != null }
        // the user leaves the app and comes back while the position is awaited
        screen.pause().resume()

        runStartedServices(25.3463, 55.4209, services = 1)

        val (map, mapView) = mapOf(police)
        Run.until { markers(map).size == 3 }
        val station = markers(map).first { it.title == "Al Buhairah Police Station" }
        tap(mapView, station)
        val window = mapView.findViewById<TextView>(R.id.infoWindowTitleTv)
        assertTrue(window.text.toString().contains("Al Buhairah Police Station"))
        assertTrue(window.text.toString().contains("Al Khan Street, Sharjah"))
        // A tap on the window offers to call the police.
        (mapView as ViewGroup).getChildAt(mapView.childCount - 1).performClick()
        assertEquals(container.getString(R.string.call_police), dialogMessage())
        // Driving distance and time to each station, from the directions call.
        Run.until { ShadowLog.getLogs().count { it.msg.startsWith("Distance : ") } == 2 }
        val logs = ShadowLog.getLogs().map { it.msg }.filter { it.startsWith("Distance : ") || it.startsWith("Time : ") }
        assertEquals(listOf("Time : 6 mins", "Distance : 5.0 km", "Time : 4 mins", "Distance : 3.0 km"), logs)
        // The system rebuilds the open dialog when it recreates the screen (a rotation).
        screen.recreate()
        // A lambda, because screen.get() returns the new Activity after recreate, and its fragment
        // may not be attached yet.
        val restored = { (screen.get() as FragmentActivity).supportFragmentManager.findFragmentByTag("police") as FetchNearestPoliceStation? }
        Run.until { restored()?.view != null }
        // The restored dialog is closed without saving state, and the looper is drained so the
        // dismissal completes before the test ends.
        restored()!!.dismissAllowingStateLoss()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
