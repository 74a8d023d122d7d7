/*
 * Robolectric tests of the vehicle list and add-vehicle screens. These are reached from the
 * drawer's vehicles item, the dashboard's motorcheck tile, or an accident intent. Helpers open
 * screens through App.open, wait out progress dialogs with settle(), and fill a plate by choosing
 * rows in bottom sheets. Saved vehicles are seeded and read back through Vehicles, and picks are
 * read from Paper keys. The cases are the empty state, deleting after confirmation, looking up and
 * saving a plate, refusing empty, expired and unknown plates, picking for motorcheck, and refusing
 * an expired vehicle for a faulty party.
 */
package zalvator.ixvatra.ae

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.State
import backend.Vehicles
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.navigation.NavigationView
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import zalvator.ixvatra.ae.activity.vehicle.AccidentVehicleListActivity
import zalvator.ixvatra.ae.activity.vehicle.AddVehicleActivity
import zalvator.ixvatra.ae.fragments.DashboardFragment
import zalvator.ixvatra.ae.model.vehicle.PlateDetailsMOIDataModel

@RunWith(RobolectricTestRunner::class)
class VehiclesTest {
    private lateinit var user: State.User

    @Before
    fun setUp() {
        // noVehiclesShowsEmptyState relies on this user having no saved vehicles until a test adds
        // some through Vehicles.addSaved.
        user = App.signedIn()
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> open(intent: Intent): ActivityController<T> = App.open(intent) as ActivityController<T>

    /** From the app's start, the drawer's "my vehicles" item; returns the list once it has loaded. */
    private fun myVehicles(): ActivityController<AccidentVehicleListActivity> {
        val container = App.start()
        // performIdentifierAction runs the drawer item's handler without opening the drawer, and
        // the intent it starts is then built into a controller.
        container.findViewById<NavigationView>(R.id.container_navigationView).menu
            .performIdentifierAction(R.id.nav_Addvehicle, 0)
        val list = open<AccidentVehicleListActivity>(shadowOf(container).nextStartedActivity)
        settle()
        return list
    }

    /** Waits until no progress dialog is showing (the screens show one while their call runs). */
    private fun settle() {
        // Only the latest dialog is checked. If that dialog is not a ProgressDialog, or there is
        // none, the as? cast gives null, null != true holds, and the wait ends.
        Run.until { (ShadowDialog.getLatestDialog() as? ProgressDialog)?.isShowing != true }
    }

    private fun rows(list: Activity): RecyclerView = list.findViewById(R.id.vehicle_rv)

    private fun row(rv: RecyclerView, position: Int): View = Run.row(rv, position)

    /** Opens a plate sheet with a click on [field] (again, until its list has loaded) and chooses the row at [position]. */
    private fun choose(activity: AppCompatActivity, field: Int, position: Int) {
        Run.until {
            activity.findViewById<View>(field).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // The newest bottom sheet is the one this click opened. last throws if no sheet has
            // been added.
            val sheet = activity.supportFragmentManager.fragments.last { it is BottomSheetDialogFragment } as BottomSheetDialogFragment
            val rv = sheet.requireView().findViewById<RecyclerView>(R.id.emirates_type_rv)
            // With fewer than position + 1 rows, meaning the options are still loading, the sheet
            // is dismissed and the field is clicked again on the next pass. This way sheets never
            // pile up.
            if ((rv.adapter?.itemCount ?: 0) > position) {
                row(rv, position).performClick()
                true
            } else {
                sheet.dismiss()
                false
            }
        }
        settle()
    }

    /** The add screen with a Sharjah, private, white plate of [plateNo] typed in. */
    private fun fillPlate(add: AddVehicleActivity, plateNo: String) {
        // Position 2 in the emirate sheet and position 0 in the code and colour sheets give the
        // values asserted below.
        choose(add, R.id.emirate_cl, 2)
        assertEquals("SHARJAH", add.findViewById<TextView>(R.id.emirate_value_tv).text.toString())
        choose(add, R.id.plate_code_cl, 0)
        choose(add, R.id.plate_color_cl, 0)
        assertEquals("White", add.findViewById<TextView>(R.id.plate_color_value_tv).text.toString())
        add.findViewById<EditText>(R.id.plate_number_value_et).setText(plateNo)
    }

    /**
     * Matched by simple class name. Null means the lookup never reached the confirm step.
     */
    private fun confirmSheet(add: AddVehicleActivity): BottomSheetDialogFragment? =
        add.supportFragmentManager.fragments.lastOrNull { it.isAdded && it.javaClass.simpleName == "PlateMOIConfirmBottomSheetFragment" }
            as BottomSheetDialogFragment?

    @Test
    fun noVehiclesShowsEmptyState() {
        val list = myVehicles().get()
        assertEquals(View.VISIBLE, list.findViewById<View>(R.id.no_added_vehicle_tv).visibility)
        assertEquals(View.GONE, rows(list).visibility)
    }

    @Test
    fun listShowsSavedVehiclesAndRemovesOneAfterConfirming() {
        Vehicles.addSaved(user, Vehicles.SHARJAH_PRIVATE_WHITE, Vehicles.INSURED_PLATE_NO)
        val list = myVehicles().get()
        val first = row(rows(list), 0)
        assertEquals("12345", first.findViewById<TextView>(R.id.listtitle_tv).text.toString())
        assertEquals("TOYOTA - CAMRY - White", first.findViewById<TextView>(R.id.listdetail_tv).text.toString())
        assertEquals(View.GONE, list.findViewById<View>(R.id.no_added_vehicle_tv).visibility)

        first.findViewById<View>(R.id.delete_iv).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The row only disappears once the positive button has been pressed and the delete has
        // answered.
        Run.until { rows(list).adapter!!.itemCount == 0 }
        assertEquals(View.VISIBLE, list.findViewById<View>(R.id.no_added_vehicle_tv).visibility)
        assertTrue(Vehicles.saved(user).isEmpty())
    }

    @Test
    fun addLooksThePlateUpAndSaveAddsItToTheList() {
        val listCtl = myVehicles()
        val list = listCtl.get()
        list.findViewById<View>(R.id.add_car_button).performClick()
        val request = shadowOf(list).nextStartedActivityForResult
        // Pausing the list as the add screen opens lets the resume below run the list's resume
        // code as on a real return.
        listCtl.pause()
        val add = open<AddVehicleActivity>(request.intent).get()
        fillPlate(add, Vehicles.INSURED_PLATE_NO)
        add.findViewById<View>(R.id.add_car_button).performClick()
        settle()

        // "my vehicles" offers only Save on the confirm sheet
        val sheet = confirmSheet(add)!!.requireView()
        assertEquals(View.VISIBLE, sheet.findViewById<View>(R.id.veh_save_button).visibility)
        assertEquals(View.GONE, sheet.findViewById<View>(R.id.veh_select_button).visibility)
        sheet.findViewById<View>(R.id.veh_save_button).performClick()
        Run.until { add.isFinishing }
        // Save ends the add screen with ADD_ACTIVITY_RESULT_CODE_SAVE, and that code is what the
        // list receives next.
        assertEquals(AccidentVehicleListActivity.ADD_ACTIVITY_RESULT_CODE_SAVE, shadowOf(add).resultCode)

        // Results are not passed between separately built activities, so the list is given the add
        // screen's result directly.
        shadowOf(list).receiveResult(request.intent, shadowOf(add).resultCode, shadowOf(add).resultIntent)
        // The save result must leave the list open.
        assertFalse(list.isFinishing)
        listCtl.resume()
        settle()
        assertEquals("12345", row(rows(list), 0).findViewById<TextView>(R.id.listtitle_tv).text.toString())
        assertEquals(listOf("12345"), Vehicles.saved(user).map { it["plateNo"] })
    }

    @Test
    fun emptyExpiredAndUnknownPlatesAreRefused() {
        val list = myVehicles().get()
        list.findViewById<View>(R.id.add_car_button).performClick()
        val add = open<AddVehicleActivity>(shadowOf(list).nextStartedActivity).get()
        fillPlate(add, "")
        add.findViewById<View>(R.id.add_car_button).performClick()
        // An empty plate is refused at once with a field error, and no progress wait is needed.
        assertEquals(add.getString(R.string.please_enter_plate_no), add.findViewById<EditText>(R.id.plate_number_value_et).error.toString())

        add.findViewById<EditText>(R.id.plate_number_value_et).setText(Vehicles.EXPIRED_PLATE_NO)
        add.findViewById<View>(R.id.add_car_button).performClick()
        settle()
        assertTrue(Run.texts(add).contains(add.getString(R.string.your_insurance_is_expired)))
        assertNull(confirmSheet(add))

        // A plate number the test expects the lookup not to know, which gives the add_veh_error_1
        // message.
        add.findViewById<EditText>(R.id.plate_number_value_et).setText("99999")
        add.findViewById<View>(R.id.add_car_button).performClick()
        settle()
        assertTrue(Run.texts(add).contains(add.getString(R.string.add_veh_error_1)))
        assertNull(confirmSheet(add))
        assertTrue(Vehicles.saved(user).isEmpty())
    }

    @Test
    fun pickFromMotorcheckStoresTheVehicleItReads() {
        Vehicles.addSaved(user, Vehicles.SHARJAH_PRIVATE_WHITE, Vehicles.INSURED_PLATE_NO)
        val homeCtl = App.tile(R.string.dashboard_motorcheck)
        val home = homeCtl.get()
        home.findViewById<View>(R.id.select_car_button).performClick()
        homeCtl.pause()
        val list = open<AccidentVehicleListActivity>(shadowOf(home).nextStartedActivity).get()
        settle()
        row(rows(list), 0).performClick()
        Run.until { list.isFinishing }

        // The pick comes back through Paper under SELECTED_OTHER_VEHICLE rather than through an
        // activity result. Resuming the home screen then shows it.
        val picked = Paper.book().read<PlateDetailsMOIDataModel>("SELECTED_OTHER_VEHICLE")!!
        assertEquals("12345", picked.data.plateInfo.plateNo)
        homeCtl.resume()
        assertEquals("12345", home.findViewById<TextView>(R.id.car_name_tv).text.toString())
        assertEquals("TOYOTA - CAMRY", home.findViewById<TextView>(R.id.car_details_tv).text.toString())
    }

    @Test
    fun faultyPartyPickRefusesExpiredInsurance() {
        Vehicles.addSaved(user, Vehicles.SHARJAH_PRIVATE_WHITE, Vehicles.EXPIRED_PLATE_NO)
        val intent = Intent(App.start(), AccidentVehicleListActivity::class.java)
            .putExtra("type", "acc").putExtra("acc_type", "faulty")
        val list = open<AccidentVehicleListActivity>(intent).get()
        settle()
        row(rows(list), 0).performClick()
        settle()
        Run.until { Run.texts(list).contains(list.getString(R.string.your_insurance_is_expired)) }
        assertFalse(list.isFinishing)
        // The refusal keeps the list open and writes nothing under SELECTED_FAULTY_VEHICLE.
        assertFalse(Paper.book().contains("SELECTED_FAULTY_VEHICLE"))
    }
}
