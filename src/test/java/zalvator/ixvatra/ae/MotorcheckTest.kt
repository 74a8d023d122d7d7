/*
 * Drives the Motorcheck booking screen under Robolectric. Each test opens it from the dashboard
 * tile and fills the vehicle, site, date, slot and mobile fields through the private helpers. It
 * then checks either the appointment added to Motorcheck.appointments and the FEEDBACK_PENDING key
 * in Paper's default book, or the snackbar and dialog text shown when a field is missing or the
 * slot is already taken. The helpers have to run in form order (vehicle, site, date, slot),
 * because the screen will not open the date or slot sheet before the field it depends on. Each
 * pick takes the first entry a list shows, so the expected site and time are whatever comes first
 * in those lists.
 */
package zalvator.ixvatra.ae

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.Motorcheck
import backend.State
import backend.Vehicles
import io.paperdb.Paper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import zalvator.ixvatra.ae.activity.autoxpress.bottomsheet.AXDateBottomSheetFragment
import zalvator.ixvatra.ae.activity.motorcheck.MotorCheckHomeActivity
import zalvator.ixvatra.ae.activity.motorcheck.bottomsheet.SiteBottomSheetFragment
import zalvator.ixvatra.ae.activity.motorcheck.bottomsheet.TimeSlotBottomSheetFragment
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Date
import java.util.Locale

/** Booking a Motorcheck inspection from the dashboard tile. */
@RunWith(RobolectricTestRunner::class)
class MotorcheckTest {
    /**
     * Set before each test, so the stored appointment's userId can be compared with the account
     * that booked it.
     */
    private lateinit var user: State.User

    /** Lets the calls still under way answer before the next test starts. */
    @After
    fun tearDown() = Run.callsAnswered()

    @Before
    fun setUp() {
        // car = true is passed so that pickVehicle finds a row in the vehicle list.
        user = App.signedIn(car = true)
    }

    /** Starts the app and taps the dashboard's Motorcheck tile; returns the booking screen's controller. */
    private fun openMotorcheck(): ActivityController<out Activity> {
        val home = App.tile(R.string.dashboard_motorcheck)
        // Fails early when the tile opens some other screen, before any lookup of a booking-screen
        // view can fail less clearly.
        assertTrue(home.get() is MotorCheckHomeActivity)
        return home
    }

    /** Opens a sheet by tapping its row until the sheet lists the entries the screen has loaded; taps its first entry. */
    private fun <F : DialogFragment> pickFirst(activity: Activity, opener: Int, sheet: Class<F>, list: Int): String {
        // Nullable var because it is assigned inside the lambda; after the first wait it holds the
        // list of the sheet that had entries.
        var rows: RecyclerView? = null
        Run.until {
            activity.findViewById<View>(opener).performClick()
            shadowOf(android.os.Looper.getMainLooper()).idle()
            // last() takes the newest sheet, since a dismissed sheet from an earlier try can still
            // be in the fragment list; it throws if no sheet of that class is shown.
            val shown = (activity as AppCompatActivity).supportFragmentManager.fragments.filterIsInstance(sheet).last()
            rows = shown.requireView().findViewById(list)
            // An empty sheet is dismissed and the looper drained, so the next try opens a fresh
            // sheet instead of stacking a new one on top of the empty one.
            if ((rows!!.adapter?.itemCount ?: 0) == 0) { shown.dismiss(); shadowOf(android.os.Looper.getMainLooper()).idle() }
            (rows!!.adapter?.itemCount ?: 0) > 0
        }
        // A nonzero adapter count does not yet mean the rows are laid out, so the test also waits
        // for child views before it reads one.
        Run.until { rows!!.childCount > 0 }
        val first = rows!!.getChildAt(0)
        // The row's first text is returned so that callers can compare it with the field the
        // screen fills after the tap.
        val label = Run.texts(first).first()
        first.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        return label
    }

    /**
     * Taps the vehicle button, takes the first row in the list screen it opens, and waits for that
     * screen to finish.
     */
    private fun pickVehicle(home: ActivityController<out Activity>) {
        home.get().findViewById<View>(R.id.select_car_button).performClick()
        val list = App.next(home.get())
        val rows = list.findViewById<RecyclerView>(R.id.vehicle_rv)
        Run.until { rows.childCount > 0 }
        rows.getChildAt(0).performClick()
        Run.until { list.isFinishing }
        // Pausing and resuming the booking screen mimics the return from the list screen before
        // the test reads car_name_tv.
        home.pause().resume()
    }

    /**
     * Confirms the date sheet without changing it; the slot test shows that this leaves today's
     * date, in MM/dd/yyyy, on the screen.
     */
    private fun pickToday(activity: Activity) {
        activity.findViewById<View>(R.id.select_datetime_cl).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val sheet = (activity as AppCompatActivity).supportFragmentManager.fragments
            .filterIsInstance<AXDateBottomSheetFragment>().last()
        sheet.requireView().findViewById<View>(R.id.dob_confirm_button).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    @Test
    fun bookingStoresAppointmentAndLeavesFeedbackPending() {
        val home = openMotorcheck()
        val activity = home.get()
        val estimate = activity.findViewById<TextView>(R.id.estimate_tv)
        // The estimate is filled in after the screen opens, so the test waits for text before
        // comparing it with "350 AED".
        Run.until { estimate.text.isNotEmpty() }
        assertEquals("350 AED", estimate.text.toString())

        pickVehicle(home)
        assertEquals(Vehicles.INSURED_PLATE_NO, activity.findViewById<TextView>(R.id.car_name_tv).text.toString())
        val site = pickFirst(activity, R.id.select_location_cl, SiteBottomSheetFragment::class.java, R.id.countries_type_rv)
        assertEquals(site, activity.findViewById<TextView>(R.id.location_value_tv).text.toString())
        pickToday(activity)
        val slot = pickFirst(activity, R.id.select_slot_cl, TimeSlotBottomSheetFragment::class.java, R.id.emirates_type_rv)
        assertEquals(slot, activity.findViewById<TextView>(R.id.slot_tv).text.toString())
        activity.findViewById<TextView>(R.id.mobile_number_value_et).text = "501234567"
        activity.findViewById<View>(R.id.book_cl).performClick()

        // Both the stored appointment and the pending-feedback key are awaited, because either one
        // alone could show up before the other.
        Run.until { Motorcheck.appointments.isNotEmpty() && Paper.book().contains("FEEDBACK_PENDING") }
        val booked = Motorcheck.appointments[0]
        assertEquals(user.id, booked.userId)
        assertEquals("SHJ-IND", booked.site)
        // The slot label shown on screen and the stored time are in different formats; the slot
        // test shows a label of "09:00 AM - 10:00 AM".
        assertEquals("08:00", booked.time)
        assertEquals(LocalDate.now(), booked.date)
        assertEquals("MC01", booked.service)
        assertEquals("501234567", booked.mobile)
        App.closeBooking(activity, "5", booked.reference)
    }

    /**
     * Adds today's appointment for another user at the site that the first pick stores. The
     * reference is "MC9" plus the time without its colon, so "08:00" gives "MC90800", and two
     * different times give two different references.
     */
    private fun bookedByOther(time: String): Motorcheck.Appointment {
        val appointment = Motorcheck.Appointment()
        appointment.reference = "MC9" + time.replace(":", ""); appointment.userId = "other"; appointment.vehicleId = "X"
        appointment.mobile = "509999999"; appointment.site = "SHJ-IND"; appointment.service = "MC01"
        appointment.date = LocalDate.now(); appointment.time = time
        Motorcheck.appointments.add(appointment)
        return appointment
    }

    @Test
    fun takenSlotIsNotOfferedAndABookingOfItIsRefused() {
        // With 08:00 taken before the screen opens, the first slot offered must be the next one,
        // 09:00.
        bookedByOther("08:00")
        val home = openMotorcheck()
        val activity = home.get()
        Run.until { activity.findViewById<TextView>(R.id.estimate_tv).text.isNotEmpty() }
        pickVehicle(home)
        pickFirst(activity, R.id.select_location_cl, SiteBottomSheetFragment::class.java, R.id.countries_type_rv)
        pickToday(activity)
        assertEquals(SimpleDateFormat("MM/dd/yyyy", Locale.US).format(Date()),
            activity.findViewById<TextView>(R.id.schedule_datetime_tv).text.toString())
        val slot = pickFirst(activity, R.id.select_slot_cl, TimeSlotBottomSheetFragment::class.java, R.id.emirates_type_rv)
        assertEquals("09:00 AM - 10:00 AM", slot)
        activity.findViewById<TextView>(R.id.mobile_number_value_et).text = "501234567"
        // someone else takes 09:00 while the form is open
        bookedByOther("09:00")
        activity.findViewById<View>(R.id.book_cl).performClick()
        Run.until { (ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog)?.isShowing == true }
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()
        assertEquals("This time slot is already booked, please select another one", message)
        // Two appointments are the two added by bookedByOther; the refused booking adds none.
        assertEquals(2, Motorcheck.appointments.size)
        assertTrue(!Paper.book().contains("FEEDBACK_PENDING"))
        assertTrue(!activity.isFinishing)
    }

    @Test
    fun refusesMissingVehicleSiteDateSlotAndBadMobile() {
        val home = openMotorcheck()
        val activity = home.get()
        Run.until { activity.findViewById<TextView>(R.id.estimate_tv).text.isNotEmpty() }
        val book = activity.findViewById<View>(R.id.book_cl)
        book.performClick()
        assertEquals(activity.getString(R.string.please_select_vehicle), Run.snackbar(activity))
        pickVehicle(home)
        book.performClick()
        assertEquals(activity.getString(R.string.mc_error_select_site), Run.snackbar(activity))
        activity.findViewById<View>(R.id.select_datetime_cl).performClick()
        // Tapping the date row before a site is chosen gives the site error instead of opening the
        // date sheet.
        assertEquals(activity.getString(R.string.mc_error_select_site), Run.snackbar(activity))
        pickFirst(activity, R.id.select_location_cl, SiteBottomSheetFragment::class.java, R.id.countries_type_rv)
        book.performClick()
        assertEquals(activity.getString(R.string.ax_error_select_date), Run.snackbar(activity))
        activity.findViewById<View>(R.id.select_slot_cl).performClick()
        // Likewise, the slot row asks for a date first.
        assertEquals(activity.getString(R.string.ax_error_select_date), Run.snackbar(activity))
        pickToday(activity)
        book.performClick()
        assertEquals(activity.getString(R.string.ax_error_select_time_slot), Run.snackbar(activity))
        pickFirst(activity, R.id.select_slot_cl, TimeSlotBottomSheetFragment::class.java, R.id.emirates_type_rv)
        val mobile = activity.findViewById<TextView>(R.id.mobile_number_value_et)
        // Empty, one digit short, a leading 0 added to the valid number, and a leading 0 with nine
        // digits: each one is refused with the same message.
        for (bad in listOf("", "50123456", "0501234567", "050123456")) {
            mobile.text = bad
            book.performClick()
            assertEquals(activity.getString(R.string.please_enter_valid_phone_number), Run.snackbar(activity))
        }
        // a vehicle picked and then removed counts as none
        mobile.text = "501234567"
        activity.findViewById<View>(R.id.delete_car_iv).performClick()
        book.performClick()
        assertEquals(activity.getString(R.string.please_select_vehicle), Run.snackbar(activity))
        // The looper is drained so that any request the last tap started would finish before the
        // test checks that nothing was stored.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(Motorcheck.appointments.isEmpty())
        assertTrue(!Paper.book().contains("FEEDBACK_PENDING"))
    }

    @Test
    fun sheetsOpenWhenTheScreenIsRecreatedClose() {
        val home = openMotorcheck()
        // App.recreatedWithSheet is given the site row; its result replaces activity because a
        // recreated screen is a new Activity instance, and views from the old one no longer
        // reflect the form.
        var activity: Activity = App.recreatedWithSheet(home, R.id.select_location_cl)
        pickFirst(activity, R.id.select_location_cl, SiteBottomSheetFragment::class.java, R.id.countries_type_rv)
        pickToday(activity)
        // Recreated again, this time with the slot row.
        activity = App.recreatedWithSheet(home, R.id.select_slot_cl)
        // the new screen's sheets answer it
        val site = pickFirst(activity, R.id.select_location_cl, SiteBottomSheetFragment::class.java, R.id.countries_type_rv)
        assertEquals(site, activity.findViewById<TextView>(R.id.location_value_tv).text.toString())
    }
}
