/*
 * Drives the app's AutoXpress booking screens end to end under Robolectric, with a signed-in user
 * who has the insured car saved and a geocoder that names each point by its coordinates. Companion
 * helpers open bottom sheets and tap their rows, set tomorrow in the date sheet, pick the saved
 * vehicle on the list screen, and walk the map picker from a simulated GPS fix through a drag to a
 * confirmed point. Tests chain these in the order the screens need (site or service, location,
 * date, slot, vehicle, number) and then check the appointment the backend recorded. Other tests
 * check the snackbar refusals before booking and that sheets open across a recreation close.
 */
package zalvator.ixvatra.ae

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.DatePicker
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import backend.AutoXpress
import backend.Backend
import backend.Vehicles
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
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
import zalvator.ixvatra.ae.activity.autoxpress.AutoXpressHomeActivity
import zalvator.ixvatra.ae.activity.autoxpress.AutoXpressMobileHomeActivity
import zalvator.ixvatra.ae.activity.common.SelectLocationActivity
import zalvator.ixvatra.ae.services.UserlocationUpdateServiceUsingGoogleApi
import java.util.Calendar
import java.util.Locale

/**
 * The Geocoding shadow replaces Geocoder in every test here, so the addresses the screens show
 * come from whatever streetGeocoder put in Geocoding.answer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [Geocoding::class])
class AutoXpressTest {

    companion object {
        /**
         * Locale.US keeps the decimal point whatever the default locale: the point 25.3463,
         * 55.4209 gives "Street 25.3463 55.4209, Sharjah", the text the tests compare screen
         * labels against.
         */
        fun street(point: LatLng) = String.format(Locale.US, "Street %.4f %.4f, Sharjah", point.latitude, point.longitude)

        /** The host's geocoder: every point has a street address made from its coordinates. */
        fun streetGeocoder() {
            // Geocoding.answer is shared by the whole JVM, so setUp sets it again before each
            // test; the shadow trims this one-element list to maxResults.
            Geocoding.answer = { latitude, longitude -> listOf(Geocoding.address(street(LatLng(latitude, longitude)))) }
        }

        /** The row showing this text, scrolling the list to each row in turn as a user would. */
        fun rowWith(list: RecyclerView, text: String): View? {
            // Starting at -1 checks the rows already laid out before any scroll; with no adapter
            // or no items only that pass runs.
            for (position in -1 until (list.adapter?.itemCount ?: 0)) {
                if (position >= 0) list.scrollToPosition(position)
                // Measuring and laying out at a fixed 1080 by 1920 makes the scroll take effect at
                // once, so getChildAt sees the rows around that position.
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
                list.layout(0, 0, 1080, 1920)
                for (i in 0 until list.childCount) {
                    val row = list.getChildAt(i)
                    if (Run.texts(row).contains(text)) return row
                }
            }
            // Null after every position was visited without a match; callers poll with Run.until
            // because the list may still be filling.
            return null
        }

        /** Opens a bottom sheet with a tap and waits until it lists rows (tapping again if the list was not loaded yet). */
        fun sheet(activity: AppCompatActivity, opener: View, listId: Int): RecyclerView {
            var list: RecyclerView? = null
            Run.until {
                // Any sheet still open is dismissed first, so each attempt opens one fresh sheet
                // and lastOrNull finds the one just opened.
                val old = activity.supportFragmentManager.fragments.filterIsInstance<BottomSheetDialogFragment>()
                old.forEach { it.dismiss() }
                shadowOf(android.os.Looper.getMainLooper()).idle()
                opener.performClick()
                shadowOf(android.os.Looper.getMainLooper()).idle()
                val sheet = activity.supportFragmentManager.fragments.filterIsInstance<BottomSheetDialogFragment>().lastOrNull()
                list = sheet?.view?.findViewById(listId)
                list?.adapter?.itemCount ?: 0 > 0
            }
            return list!!
        }

        fun tapRow(list: RecyclerView, text: String) {
            // The row is looked up again after the wait, since rowWith scrolls and lays the list
            // out anew on each call.
            Run.until { rowWith(list, text) != null }
            rowWith(list, text)!!.performClick()
            shadowOf(android.os.Looper.getMainLooper()).idle()
        }

        fun pickTomorrow(activity: AppCompatActivity) {
            // last() throws when no sheet is open, so callers click the date opener and idle
            // before calling this.
            val sheet = activity.supportFragmentManager.fragments.filterIsInstance<BottomSheetDialogFragment>().last()
            // Calendar.MONTH is 0-based, as DatePicker.updateDate expects, so the fields pass
            // through unchanged.
            val tomorrow = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1) }
            sheet.requireView().findViewById<DatePicker>(R.id.date_picker)
                .updateDate(tomorrow[Calendar.YEAR], tomorrow[Calendar.MONTH], tomorrow[Calendar.DAY_OF_MONTH])
            sheet.requireView().findViewById<View>(R.id.dob_confirm_button).performClick()
            shadowOf(android.os.Looper.getMainLooper()).idle()
        }

        fun tomorrowText(): String {
            val tomorrow = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1) }
            // The 0-based month gets 1 added and nothing is zero-padded: month index 2 and day 5
            // give "3/5/" then the year, matching the java.time fields of the booked date.
            return "${tomorrow[Calendar.MONTH] + 1}/${tomorrow[Calendar.DAY_OF_MONTH]}/${tomorrow[Calendar.YEAR]}"
        }

        /** Picks the saved vehicle on the vehicle list the screen opens, and comes back. */
        fun pickVehicle(screen: ActivityController<out Activity>) {
            screen.get().findViewById<View>(R.id.select_car_button).performClick()
            // The caller is paused while the vehicle list is in front and resumed only after the
            // list finishes, as the system would order it.
            screen.pause()
            val list = App.next(screen.get())
            tapRow(list.findViewById(R.id.vehicle_rv), Vehicles.INSURED_PLATE_NO)
            Run.until { list.isFinishing }
            screen.resume()
        }

        /**
         * Picks a point on the map screen the caller opened: the location service reports where the
         * device is, the user drags the map and confirms. Returns the point confirmed.
         */
        fun pickOnMap(caller: ActivityController<out Activity>, dragDown: Float): LatLng {
            val app = RuntimeEnvironment.getApplication()
            // The picker needs location permission and an enabled GPS provider before it can get a
            // fix.
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            val locations = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
            caller.pause()
            // Peeked, not taken, so the result can later be delivered against this request;
            // App.next then consumes the started intent itself.
            val request = shadowOf(caller.get()).peekNextStartedActivityForResult()!!.intent
            val picker = App.next(caller.get()) as SelectLocationActivity
            // The picker starts the location service; Robolectric does not run started services,
            // so the test builds it from that intent and calls only create().
            val started = shadowOf(app).nextStartedService
            assertEquals(UserlocationUpdateServiceUsingGoogleApi::class.java.name, started.component!!.className)
            val service = Robolectric.buildService(UserlocationUpdateServiceUsingGoogleApi::class.java, started).create().get()
            val here = Location(LocationManager.GPS_PROVIDER).apply {
                latitude = 25.3463; longitude = 55.4209; accuracy = 5f; time = System.currentTimeMillis()
                elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            }
            val address = picker.findViewById<TextView>(R.id.address_title_tv)
            // The fix is reported again on every poll, 20 ms apart, until the picker shows the
            // street for 25.3463, 55.4209.
            Run.until {
                Thread.sleep(20)
                shadowOf(locations).simulateLocation(here)
                address.text.toString() == street(LatLng(25.3463, 55.4209))
            }
            // The service is stopped once its first fix has reached the screen.
            service.onDestroy()
            val map = picker.supportFragmentManager.findFragmentByTag("mapFragment") as SupportMapFragment
            val mapView = map.requireView()
            val time = SystemClock.uptimeMillis()
            // A drag at x 300: down, two moves 50 ms apart covering half and then all of dragDown,
            // then up; with 200 the finger goes to y 400 and then 500.
            mapView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 300f, 300f, 0))
            mapView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_MOVE, 300f, 300f + dragDown / 2, 0))
            mapView.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_MOVE, 300f, 300f + dragDown, 0))
            mapView.dispatchTouchEvent(MotionEvent.obtain(time, time + 150, MotionEvent.ACTION_UP, 300f, 300f + dragDown, 0))
            // Idling lets the map's camera change and the following geocode land before the
            // confirm tap.
            shadowOf(android.os.Looper.getMainLooper()).idle()
            picker.findViewById<View>(R.id.confirm_location_button).performClick()
            assertTrue(picker.isFinishing)
            // The picker's result is handed to the caller against the peeked request before the
            // caller resumes, the order in which the system delivers results.
            val result = shadowOf(picker).resultIntent
            shadowOf(caller.get()).receiveResult(request, shadowOf(picker).resultCode, result)
            caller.resume()
            return result.getParcelableExtra(SelectLocationActivity.ACTIVITY_RESULT_DATA_LOCATION)!!
        }

        fun submit(screen: Activity) {
            // Nine digits without a leading 0; refusalsBeforeBooking shows that ten digits with a
            // leading 0, eight digits or an empty field are refused.
            screen.findViewById<EditText>(R.id.mobile_number_value_et).setText("501234567")
            screen.findViewById<View>(R.id.book_cl).performClick()
            Run.until { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.closeBtn) != null }
            // The popup is closed through App.closeBooking, which checks feedback pending for
            // service "4" and the first appointment's reference.
            App.closeBooking(screen, "4", AutoXpress.appointments()[0].reference)
        }
    }

    @Before
    fun setUp() {
        // Each test starts from a reset backend and stored keys, a signed-in user and the insured
        // Sharjah car saved.
        App.signedIn(car = true)
        // Set after the reset so the shadow answers with street addresses.
        streetGeocoder()
    }

    @Test
    fun workshopBookingFromDashboard() {
        val screen = App.tile(R.string.dashboard_autoxpress)
        val home = screen.get() as AutoXpressHomeActivity
        tapRow(sheet(home, home.findViewById(R.id.select_location_cl), R.id.countries_type_rv), "AutoXpress Muwaileh")
        // The date opener shows its sheet without a list to wait for, so the looper is idled
        // before pickTomorrow.
        home.findViewById<View>(R.id.select_datetime_cl).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        pickTomorrow(home)
        tapRow(sheet(home, home.findViewById(R.id.select_slot_cl), R.id.emirates_type_rv), "11:00 AM - 12:00 PM")
        pickVehicle(screen)
        submit(home)

        // single() fails unless exactly one appointment was recorded.
        val booked = AutoXpress.appointments().single()
        assertEquals("workshop", booked.type)
        assertEquals("SHJ-MUW", booked.serviceCenter)
        assertEquals("ws1", booked.serviceType)
        // The slot row "11:00 AM - 12:00 PM" is stored as its start time.
        assertEquals("11:00", booked.time.toString())
        // The vehicle is recorded by this id, not by the plate shown in the list.
        assertEquals("JT31112345", booked.vehicleId)
        assertEquals("501234567", booked.mobile)
    }

    @Test
    fun mobileServiceWithPickedLocation() {
        val screen = App.tile(R.string.dashboard_autoxpress_mobile)
        val home = screen.get() as AutoXpressMobileHomeActivity
        val services = home.findViewById<RecyclerView>(R.id.ax_services_rv)
        tapRow(services, "Tyre change")
        // Choosing the service row sets the price shown.
        assertEquals("120 AED", home.findViewById<TextView>(R.id.price_tv).text.toString())
        home.findViewById<View>(R.id.select_location_cl).performClick()
        val point = pickOnMap(screen, 200f)
        // dragging down moves the map's centre north of where the device is
        assertTrue(point.latitude > 25.3463)
        assertEquals(55.4209, point.longitude, 0.0001)
        assertEquals(street(point), home.findViewById<TextView>(R.id.location_value_tv).text.toString())
        // The confirmed point is also kept in Paper under AX_PICK_LOCATION.
        assertEquals(point, Paper.book().read<LatLng>("AX_PICK_LOCATION"))
        home.findViewById<View>(R.id.select_datetime_cl).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        pickTomorrow(home)
        tapRow(sheet(home, home.findViewById(R.id.select_slot_cl), R.id.emirates_type_rv), "08:00 AM - 09:00 AM")
        pickVehicle(screen)
        submit(home)

        val booked = AutoXpress.appointments().single()
        assertEquals("mobile", booked.type)
        assertEquals("ms2", booked.serviceType)
        // The location is stored as latitude and longitude joined by a comma, each in Double's
        // string form.
        assertEquals("${point.latitude},${point.longitude}", booked.location)
        assertEquals(tomorrowText(), "${booked.date.monthValue}/${booked.date.dayOfMonth}/${booked.date.year}")
    }

    @Test
    fun refusalsBeforeBooking() {
        val screen = App.tile(R.string.dashboard_autoxpress)
        val home = screen.get() as AutoXpressHomeActivity
        fun snackbar() = Run.snackbar(home)
        home.findViewById<View>(R.id.select_datetime_cl).performClick()
        // Asking for a date before a site is chosen is refused.
        assertEquals(home.getString(R.string.ax_error_select_site), snackbar())
        // a vehicle picked and then removed counts as none
        pickVehicle(screen)
        home.findViewById<View>(R.id.delete_car_iv).performClick()
        home.findViewById<View>(R.id.book_cl).performClick()
        assertEquals(home.getString(R.string.please_select_vehicle), snackbar())

        tapRow(sheet(home, home.findViewById(R.id.select_location_cl), R.id.countries_type_rv), "AutoXpress Sharjah Industrial Area 6")
        home.findViewById<View>(R.id.select_slot_cl).performClick()
        // Asking for a slot before a date is chosen is refused.
        assertEquals(home.getString(R.string.ax_error_select_date), snackbar())

        // A vehicle is picked again after the deletion above so the later refusals come from the
        // phone number alone.
        pickVehicle(screen)
        home.findViewById<View>(R.id.select_datetime_cl).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        pickTomorrow(home)
        tapRow(sheet(home, home.findViewById(R.id.select_slot_cl), R.id.emirates_type_rv), "08:00 AM - 09:00 AM")
        val mobile = home.findViewById<EditText>(R.id.mobile_number_value_et)
        // Ten digits with a leading 0, eight digits and an empty field are each refused with the
        // same message.
        for (bad in listOf("0501234567", "50123456", "")) {
            mobile.setText(bad)
            home.findViewById<View>(R.id.book_cl).performClick()
            assertEquals(home.getString(R.string.please_enter_valid_phone_number), snackbar())
        }
        // another site drops the date and slot picked for the first one
        tapRow(sheet(home, home.findViewById(R.id.select_location_cl), R.id.countries_type_rv), "AutoXpress Muwaileh")
        mobile.setText("501234567")
        home.findViewById<View>(R.id.book_cl).performClick()
        assertEquals(home.getString(R.string.ax_error_select_date), snackbar())
        // None of the refused taps recorded an appointment.
        assertTrue(AutoXpress.appointments().isEmpty())
    }

    @Test
    fun sheetsOpenWhenTheScreenIsRecreatedClose() {
        val screen = App.tile(R.string.dashboard_autoxpress)
        fun pickSite(home: AppCompatActivity) =
            tapRow(sheet(home, home.findViewById(R.id.select_location_cl), R.id.countries_type_rv), "AutoXpress Muwaileh")
        // Each call opens a sheet, recreates the screen and asserts no sheet survived; the
        // returned activity is the one later taps must use.
        var home = App.recreatedWithSheet(screen, R.id.select_location_cl)
        pickSite(home)
        home = App.recreatedWithSheet(screen, R.id.select_datetime_cl)
        pickSite(home)
        home.findViewById<View>(R.id.select_datetime_cl).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        pickTomorrow(home)
        home = App.recreatedWithSheet(screen, R.id.select_slot_cl)
        // the new screen's sheets answer it
        pickSite(home)
        // The site picked on the last rebuilt screen is what that screen shows.
        assertEquals("AutoXpress Muwaileh", home.findViewById<TextView>(R.id.location_value_tv).text.toString())
    }
}
