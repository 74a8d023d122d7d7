/*
 * Hosts the app's main screens as fragments in one container under a navigation drawer, and picks
 * the first screen from the launching intent's notificationType extra or from flags stored with
 * Paper. Fragment swaps take one of two paths. fragmentTransactionWhenDrawerClose commits at once.
 * fragmentTransactionWhenDrawerOpen stores its transaction in runnable, and the drawer toggle's
 * onDrawerClosed posts it through handler once the drawer has finished closing. Several reset
 * methods remove every fragment, pop the back stack and delete chosen Paper keys before showing
 * the dashboard or recreating the activity. combinedData gathers the form values passed to
 * moveNext and movePrevious and copies them to Paper under allCombinedData.
 */
package zalvator.ixvatra.ae.activity

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.activity.login.LoginOptionActivity
import zalvator.ixvatra.ae.activity.report.CheckReportActivity
import zalvator.ixvatra.ae.activity.vehicle.AccidentVehicleListActivity
import zalvator.ixvatra.ae.fragments.DashboardFragment
import zalvator.ixvatra.ae.fragments.FetchNearestAccident
import zalvator.ixvatra.ae.fragments.HistoryFragment
import zalvator.ixvatra.ae.fragments.NotificationFragment
import zalvator.ixvatra.ae.fragments.RatingDialogFragment
import zalvator.ixvatra.ae.helper.AppUtilities
import zalvator.ixvatra.ae.helper.Dialogs
import zalvator.ixvatra.ae.helper.Logger
import zalvator.ixvatra.ae.model.login.UserDetailModel
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.CookieManager
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.google.android.material.navigation.NavigationView
import io.paperdb.Paper
import java.util.Locale

/**
 * Drawer menu taps arrive through onNavigationItemSelected, because initViews registers this
 * activity as the listener.
 */
@Suppress("BooleanLiteralArgument")
class ContainerActivity : BaseActivity(), NavigationView.OnNavigationItemSelectedListener {

    /**
     * Created in initViews on the main thread, so runnables posted to it run on the main thread
     * and can touch fragments.
     */
    private lateinit var handler: Handler
    /**
     * Holds at most one deferred transaction. A second drawer tap before the drawer closes
     * replaces the first, and onDrawerClosed sets it to null after posting so the transaction runs
     * once.
     */
    private var runnable: Runnable? = null
    /**
     * putAll overwrites repeated keys, so later steps win: {a=1} followed by {a=2, b=3} gives
     * {a=2, b=3}. The map belongs to this activity instance, so recreate() starts it empty again.
     */
    private val combinedData: HashMap<String, String> = HashMap()

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing appLanguage entry reads as en. The direction is set on the decor view before
        // setContentView, so the inflated layout inherits it.
        if(Paper.book().read<String>("appLanguage", "en") == "en"){
             // left to right for English, right to left otherwise
            window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
        }
        else{
            window.decorView.layoutDirection = View.LAYOUT_DIRECTION_RTL
        }
        setContentView(R.layout.activity_container)
        initViews()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)


    }

    /**
     * Chooses the first screen in priority order: an approval, accident or notification
     * notificationType extra wins over the languageClicked flag, which wins over the plain
     * dashboard. Each branch checks its drawer item by menu position (1 history, 3 nearby
     * accidents, 4 notifications, 0 dashboard), so reordering the menu shifts these.
     */
    private fun initViews() {

        handler = Handler()
        // Consumed once below by writing false, so only the first start after it was set takes the
        // language branch.
        var showLanguageScreen :Boolean =   Paper.book().read("languageClicked",false)
        // Set to true by the clearBackStackWithRating methods and read here after the activity is
        // rebuilt.
        val isShowReview :Boolean =   Paper.book().read("isShowReview",false)
        Logger.showErrorLog("!@#\$%^&*())!attachBaseContext@#\$%^&*()!@#\$%^&*    :  $showLanguageScreen")
        Logger.showErrorLog("INTENT RECEIVED "+intent?.getStringExtra("notification"))
        // The notification branches first clear all fragments and the back stack, which also calls
        // AppUtilities.vacantPAPER, so a tapped notification starts from an empty stack.
        if (intent?.getStringExtra("notificationType") != null && intent?.getStringExtra("notificationType") == "approval"){
            clearBackStackWithoutTransaction()
            val fragment = HistoryFragment()
            val tag = getString(R.string.history)
            fragmentTransactionWhenDrawerClose(fragment, tag)
            val navigationView = findViewById<NavigationView>(R.id.container_navigationView)
            navigationView.menu.getItem(1).isChecked = true
        }else if (intent?.getStringExtra("notificationType") != null && intent?.getStringExtra("notificationType") == "accident"){
            clearBackStackWithoutTransaction()
            val fragment = FetchNearestAccident()
            val tag = getString(R.string.nearby_accidents)
            fragmentTransactionWhenDrawerClose(fragment, tag)
            val navigationView = findViewById<NavigationView>(R.id.container_navigationView)
            navigationView.menu.getItem(3).isChecked = true
        } else if (intent?.getStringExtra("notificationType") != null && intent?.getStringExtra("notificationType").orEmpty()  == "notification"){
            clearBackStackWithoutTransaction()
            val fragment = NotificationFragment()
            val tag = getString(R.string.notification)
            fragmentTransactionWhenDrawerClose(fragment, tag)
            val navigationView = findViewById<NavigationView>(R.id.container_navigationView)
            navigationView.menu.getItem(4).isChecked = true
        }
        else if(showLanguageScreen) {
            clearBackStackWithoutTransaction()
            showLanguageScreen = false
            Paper.book().write("languageClicked",showLanguageScreen )

            val fragment = DashboardFragment()
            val tag = getString(R.string.dashboard)
            fragmentTransactionWhenDrawerClose(fragment, tag)
            // The check mark is set in a later main-thread message, after initViews and onCreate
            // have returned.
            Handler().post {
                val navigationView = findViewById<NavigationView>(R.id.container_navigationView)
                navigationView.menu.getItem(0).isChecked = true
            }


        }
        else {
            val fragment = DashboardFragment()
            val tag = getString(R.string.dashboard)
            fragmentTransactionWhenDrawerClose(fragment, tag)
            val navigationView = findViewById<NavigationView>(R.id.container_navigationView)
            navigationView.menu.getItem(0).isChecked = true
            // The rating dialog appears only on the plain dashboard path. The flag is cleared
            // before showing, so each rating request shows the dialog once. A notification launch
            // leaves the flag set for a later start.
            if(isShowReview) {
                Paper.book().write("isShowReview",false)
                RatingDialogFragment().show(supportFragmentManager, "Review")
            }
        }


        val drawerLayout = findViewById<DrawerLayout>(R.id.container_drawerLayout)
        val toolbar = findViewById<Toolbar>(R.id.container_toolbar)
        // Ties the toolbar's drawer icon to the drawer. Its close callback is the point where
        // deferred transactions run.
        val toggle = object : ActionBarDrawerToggle(
            this,
            drawerLayout,
            toolbar,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        ) {
            override fun onDrawerClosed(drawerView: View) {
                super.onDrawerClosed(drawerView)
                // Posting lets the close callback return before the fragment swap. Clearing
                // runnable afterwards keeps a later close from repeating the same transaction.
                if (runnable != null) {
                    handler.post(runnable!!)
                    runnable = null
                }
            }

            override fun onDrawerOpened(drawerView: View) {
                super.onDrawerOpened(drawerView)
                // Any view attached to the window supplies the window token the keyboard needs.
                hideSoftKeyboard(findViewById<NavigationView>(R.id.container_navigationView))
            }
        }

        findViewById<DrawerLayout>(R.id.container_drawerLayout).addDrawerListener(toggle)
        findViewById<NavigationView>(R.id.container_navigationView).setNavigationItemSelectedListener(
            this
        )
        // Aligns the toolbar icon with the drawer's current open or closed state.
        toggle.syncState()
    }

    /**
     * Used for drawer menu taps. The swap and its animation start only after the drawer's close
     * animation ends. The visibility check runs at that later moment, so tapping the screen
     * already shown commits nothing.
     */
    fun fragmentTransactionWhenDrawerOpen(fragment: Fragment, tag: String) {

        Logger.setLogTag(tag)
        // the transaction runs once the drawer has finished closing
        runnable = Runnable {
            val f = supportFragmentManager.findFragmentByTag(tag)
            if (f != null && f.isVisible) {
                Logger.showVerboseLog("********Fragment Is Visible*******$tag")
            } else {
                Logger.showVerboseLog("********Fragment Not Visible*******$tag")
                val transaction = supportFragmentManager.beginTransaction()
                transaction.setCustomAnimations(
                    R.anim.enter_from_right,
                    R.anim.exit_from_left,
                    R.anim.enter_from_left,
                    R.anim.exit_from_right
                )
                // replace removes whatever fmContainer holds. The back-stack entry named by tag
                // lets back undo the swap with the reverse animations.
                transaction.replace(R.id.fmContainer, fragment, tag)
                transaction.addToBackStack(tag)
                transaction.commit()
            }
        }

        findViewById<DrawerLayout>(R.id.container_drawerLayout).closeDrawer(GravityCompat.START)

    }

    /**
     * Commits at once. If a fragment with this tag is already visible, the new fragment is
     * dropped, so showing the dashboard twice keeps one instance. Every commit adds a back-stack
     * entry, which onBackPressed counts.
     */
    fun fragmentTransactionWhenDrawerClose(fragment: Fragment, tag: String) {

        Logger.setLogTag(tag)
        val f = supportFragmentManager.findFragmentByTag(tag)
        if (f != null && f.isVisible) {
            Logger.showVerboseLog("********Fragment Is Visible*******$tag")
        } else {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.setCustomAnimations(
                R.anim.enter_from_right,
                R.anim.exit_from_left,
                R.anim.enter_from_left,
                R.anim.exit_from_right
            )
            transaction.replace(R.id.fmContainer, fragment, tag)
            transaction.addToBackStack(tag)
            transaction.commit()
        }
    }

    /**
     * Merges this step's values, stores the whole map, then shows the next fragment. movePrevious
     * does the same merge and store without any fragment change.
     */
    fun moveNext(data: HashMap<String, String>, fragment: Fragment,tag: String) {
        combinedData.putAll(data)
        Logger.showErrorLog("####$combinedData")
        Paper.book().write("allCombinedData",combinedData)
        fragmentTransactionWhenDrawerClose(fragment, tag)
    }

    fun movePrevious(data: HashMap<String, String>, fragment: Fragment,tag: String) {
        combinedData.putAll(data)
        Paper.book().write("allCombinedData",combinedData)
    }
    /**
     * Forwards every result to all attached fragments, so each fragment has to check requestCode
     * itself to ignore results meant for others.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        for (frag in supportFragmentManager.fragments) {
            frag.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * An open drawer takes the back press. With more than one entry, for example dashboard then
     * history giving a count of 2, the user confirms before one entry is popped. With one or zero
     * entries, back acts only when the dashboard is visible; any other screen at that depth
     * ignores it.
     */
    @SuppressLint("WrongConstant")
    override fun onBackPressed() {
        if (findViewById<DrawerLayout>(R.id.container_drawerLayout).isDrawerOpen(Gravity.START))
            findViewById<DrawerLayout>(R.id.container_drawerLayout).closeDrawer(Gravity.START)
        else {
            val fragmentCount = supportFragmentManager.backStackEntryCount
            Logger.showVerboseLog("********FragmentCount *******$fragmentCount")
            if (fragmentCount > 1) {
                Dialogs.showTwoButtonDialog(this, R.string.go_back, R.string.yes, R.string.no, R.drawable.alert_red, object : Dialogs.Companion.PositiveNegativeClickListener {
                    override fun onPositiveButtonClick() {
                        try {
                            // popBackStackImmediate throws IllegalStateException once the state is
                            // saved. The exception is caught, so the tap then does nothing.
                            supportFragmentManager.popBackStackImmediate()
                        } catch (e: IllegalStateException) { }
                    }
                    override fun onNegativeButtonClick() { }
                })
            } else {
                val fragment = supportFragmentManager.findFragmentByTag(getString(R.string.dashboard))
                if (fragment != null && fragment.isVisible) {
                    // In this activity the dashboard tag is only ever given to DashboardFragment
                    // instances, and the cast depends on that.
                    val dashboard = fragment as DashboardFragment
                    // A first back press hides the account options; only a press while they are
                    // hidden asks to exit.
                    if (dashboard.isAccOptionVisible())
                        dashboard.showDashboardOptions()
                    else
                        wantToExitFromApp()
                }
            }
        }
    }



    private fun wantToExitFromApp() {
        Dialogs.showTwoButtonDialog(this, R.string.are_you_sure_want_to_exit, R.string.yes, R.string.no, R.drawable.alert_red, object : Dialogs.Companion.PositiveNegativeClickListener {
            override fun onPositiveButtonClick() {
                // Ends the activity and also removes its task from the recent-apps list.
                finishAndRemoveTask()
            }
            override fun onNegativeButtonClick() { }
        })
    }

    /**
     * Removes each fragment in its own transaction, then queues one pop per entry. These calls
     * only queue operations that run in order, so the dashboard transaction committed below runs
     * after all of them.
     */
    fun clearBackStack() {
        val fragments = supportFragmentManager.fragments

        for (fragment in fragments) {
            Logger.showErrorLog("TAG"+fragment.tag)
            supportFragmentManager.beginTransaction().remove(fragment).commit()
        }
        val count = supportFragmentManager.backStackEntryCount
        // count is read once, so one pop is queued for each entry present now: three entries queue
        // three pops.
        for (i in 0 until count) { supportFragmentManager.popBackStack() }
        val fragment = DashboardFragment()
        val tag = getString(R.string.dashboard)
        fragmentTransactionWhenDrawerClose(fragment, tag)
        val navigationView = findViewById<NavigationView>(R.id.container_navigationView)
        navigationView.menu.getItem(0).isChecked = true
        AppUtilities.vacantPAPER()
    }

    /**
     * Empties the stack, sets isShowReview and deletes the stored vehicle entries. recreate() then
     * rebuilds the activity, and initViews shows the dashboard with the rating dialog unless the
     * original intent carried a notificationType.
     */
    fun clearBackStackWithRating() {
        val fragments = supportFragmentManager.fragments

        for (fragment in fragments) {
            Logger.showErrorLog("TAG"+fragment.tag)
            supportFragmentManager.beginTransaction().remove(fragment).commit()
        }
        val count = supportFragmentManager.backStackEntryCount
        for (i in 0 until count) { supportFragmentManager.popBackStack() }
        Paper.book().write("isShowReview",true)
        Paper.book().delete("vehicleDetails")
        Paper.book().delete("vehicle_photo_details")
        Paper.book().delete("numberOfVehicle")
        recreate()
    }

    /**
     * Same reset as clearBackStackWithRating, deleting the stored plate, service, address,
     * drop-off and estimate entries instead.
     */
    fun clearBackStackWithRatingRecovery() {
        val fragments = supportFragmentManager.fragments

        for (fragment in fragments) {
            Logger.showErrorLog("TAG"+fragment.tag)
            supportFragmentManager.beginTransaction().remove(fragment).commit()
        }
        val count = supportFragmentManager.backStackEntryCount
        for (i in 0 until count) { supportFragmentManager.popBackStack() }
        Paper.book().write("isShowReview",true)
        Paper.book().delete("plateSource")
        Paper.book().delete("plateCode")
        Paper.book().delete("recoveryServiceType")
        Paper.book().delete("current_address")
        Paper.book().delete("latitudeDropOff")
        Paper.book().delete("longitudeDropOff")
        Paper.book().delete("dropOffAddress")
        Paper.book().delete("estimatedDuration")
        Paper.book().delete("estimatedKm")
        Paper.book().delete("estimateAmount")
        recreate()
    }

    /**
     * Deletes the stored auto customer, slot, vehicle, service and token entries and sets the
     * review flag. It neither recreates nor commits a fragment, so the container stays empty until
     * the caller shows a screen, and the dialog waits for the next initViews.
     */
    fun clearBackStackWithRatingAutoXpress() {
        val fragments = supportFragmentManager.fragments

        for (fragment in fragments) {
            Logger.showErrorLog("TAG"+fragment.tag)
            supportFragmentManager.beginTransaction().remove(fragment).commit()
        }
        val count = supportFragmentManager.backStackEntryCount
        for (i in 0 until count) { supportFragmentManager.popBackStack() }
        Paper.book().write("isShowReview",true)
        Paper.book().delete("autoUserExist")
        Paper.book().delete("autoCustomerNationality")
        Paper.book().delete("autoCustomerGender")
        Paper.book().delete("autoCustomerDOB")
        Paper.book().delete("autoCustomerEmail")
        Paper.book().delete("autoCustomerId")
        Paper.book().delete("autoCustomerName")

        Paper.book().delete("autoTimeSlot")
        Paper.book().delete("autoSelectedVehicleId")
        Paper.book().delete("autoSelectedServiceId")

        Paper.book().delete("autoAppointmentToken")

    }


    /**
     * Used right before the caller commits its own fragment; unlike clearBackStack it adds no
     * fragment itself.
     */
    fun clearBackStackWithoutTransaction() {
        val fragments = supportFragmentManager.fragments

        for (fragment in fragments) {
            Logger.showErrorLog("TAG"+fragment.tag)
            supportFragmentManager.beginTransaction().remove(fragment).commit()
        }
        val count = supportFragmentManager.backStackEntryCount
        for (i in 0 until count) { supportFragmentManager.popBackStack() }
        AppUtilities.vacantPAPER()
    }

    /**
     * Items that open other activities keep this one on the stack. Dashboard resets the stack and
     * defers the swap until the drawer closes. Returning true marks the tapped item as selected.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.nav_AboutUs ->{
                startActivity(Intent(this, AboutActivity::class.java))
            }
            R.id.nav_Addvehicle ->{
                val intent = Intent(this, AccidentVehicleListActivity::class.java)
                intent.putExtra("type","no")
                startActivity(intent)
            }
            R.id.nav_CheckReport ->{
                startActivity(Intent(this, CheckReportActivity::class.java))
            }
            R.id.nav_Dashboard -> {

                clearBackStackWithoutTransaction()
                val fragment = DashboardFragment()
                val tag = getString(R.string.dashboard)
                fragmentTransactionWhenDrawerOpen(fragment, tag)
            }
            R.id.nav_Language -> {
                startActivity(Intent(this, LanguageActivity::class.java))
            }
            R.id.nav_logout ->{
                Paper.book().delete("USER_TOKEN")
                Paper.book().delete("SESSION_ID")
                Paper.book().delete("USER_MODEL")
                // Logout deletes the stored token, session and user model, then every WebView
                // cookie, and flushes the cookie store to storage.
                CookieManager.getInstance().removeAllCookies { value -> }
                CookieManager.getInstance().flush()
                // The redirect helper is given this activity as its context before it starts the
                // login screen.
                AppUtilities.setContext(this)
                AppUtilities.redirectActivity(LoginOptionActivity::class.java )

                // Finishing removes this screen, so back from the login screen cannot return to
                // it.
                finish()
            }
        }
        findViewById<DrawerLayout>(R.id.container_drawerLayout).closeDrawer(GravityCompat.START)
        return true
    }

    /**
     * Does nothing for a null view. Any view attached to the window works, because only its window
     * token is used.
     */
    fun hideSoftKeyboard(view: View?) {
        if (view != null) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    override fun onResume() {
        super.onResume()
        // Fills the drawer header each time the activity resumes, so a UserDetailModel must be
        // stored under USER_MODEL whenever this activity is visible.
        val userModel = Paper.book().read<Any>("USER_MODEL") as UserDetailModel
        val name = userModel.firstName + " " + userModel.lastName
        val nav = findViewById<NavigationView>(R.id.container_navigationView)
        val headerView = nav.getHeaderView(0)
        val username_textView = headerView.findViewById<View>(R.id.username_textView) as TextView
        username_textView.text = name
        val user_email_textView = headerView.findViewById<View>(R.id.user_email_textView) as TextView
        user_email_textView.text = userModel.email
    }
}

/**
 * Builds a context whose configuration uses the given language, with the layout direction
 * following that locale. It also changes the JVM default Locale for the whole process, so later
 * Locale-dependent formatting anywhere uses the new language.
 */
fun Context.setAppLocale(language:String):Context{

    val locale = Locale(language)

    Locale.setDefault( locale)

    val config = resources.configuration
    config.setLocale( locale)
    config.setLayoutDirection( locale)

    return createConfigurationContext(config)

}
