/*
 * Dashboard screen: a two-column grid of service tiles, where a tap opens the matching screen and
 * the accident tile swaps the grid for three accident sub-options with a back button. The grid
 * state is options plus accOptionVisible, always changed together by showDashboardOptions and
 * showAccidentOptions through setOptions. Grid taps and the separate AutoXpress image both go
 * through openOption, which maps a tag to an activity. On every resume, a pending feedback flag in
 * Paper brings up the feedback sheet unless one is already attached.
 */
package zalvator.ixvatra.ae.fragments

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.activity.accident.AccidentEServiceActivity
import zalvator.ixvatra.ae.activity.accident.report.AccidentInfoActivity
import zalvator.ixvatra.ae.activity.accident.unknown.UnknownAccidentInfoActivity
import zalvator.ixvatra.ae.activity.autoxpress.AutoXpressHomeActivity
import zalvator.ixvatra.ae.activity.autoxpress.AutoXpressMobileHomeActivity
import zalvator.ixvatra.ae.activity.chating.ChatBotActivity
import zalvator.ixvatra.ae.activity.feedback.FeedbackBottomSheetFragment
import zalvator.ixvatra.ae.activity.feedback.listener.OnFeedbackSelectedListener
import zalvator.ixvatra.ae.activity.motorcheck.MotorCheckHomeActivity
import zalvator.ixvatra.ae.activity.motorcheck.export.MCExportListActivity
import zalvator.ixvatra.ae.activity.report.CheckReportActivity
import zalvator.ixvatra.ae.activity.rsa.RSAActiveListActivity
import zalvator.ixvatra.ae.activity.vehicle.AccidentVehicleListActivity
import zalvator.ixvatra.ae.adapters.DashboardOptionRecyclerAdapter
import zalvator.ixvatra.ae.control.addOnItemClickListener
import zalvator.ixvatra.ae.helper.Dialogs
import zalvator.ixvatra.ae.interfaces.RecyclerViewItemClickListener
import zalvator.ixvatra.ae.model.DashboardOptionModelWithTag
import zalvator.ixvatra.ae.model.login.UserDetailModel

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import io.paperdb.Paper

/**
 * Root screen of the container: one tile per service, plus the accident sub-options shown in the
 * same grid. Back (ContainerActivity.onBackPressed) first returns from the sub-options.
 */
class DashboardFragment : BaseFragment(), OnFeedbackSelectedListener {

    /**
     * Kept so the option methods can reach the back button and the grid; while it is null they
     * change only the fields.
     */
    private var containView: View? = null
    /**
     * True while the accident sub-options fill the grid; the container reads it through
     * isAccOptionVisible.
     */
    private var accOptionVisible = false
    /**
     * Always the list the current adapter shows, so a grid position indexes it directly.
     */
    private var options = ArrayList<DashboardOptionModelWithTag>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        containView = inflater.inflate(R.layout.dashboard_fragement, container, false)
        return containView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The name line is filled only when a user model is stored, otherwise it keeps the
        // layout's text; the stored value must be a UserDetailModel or the cast throws.
        if (Paper.book().contains("USER_MODEL")) {
            val userModel = Paper.book().read<Any>("USER_MODEL") as UserDetailModel
            view.findViewById<AppCompatTextView>(R.id.name_tv).text =
                userModel.firstName + " " + userModel.lastName
        }

        // ContainerActivity has no method to open its drawer, so the drawer is opened here.
        view.findViewById<ImageButton>(R.id.menu_button).setOnClickListener {
            requireActivity().findViewById<DrawerLayout>(R.id.container_drawerLayout)
                .openDrawer(GravityCompat.START)
        }
        // The back button is visible only while the sub-options are up, and it returns to the main
        // tiles.
        view.findViewById<ImageButton>(R.id.back_button).setOnClickListener {
            showDashboardOptions()
        }
        view.findViewById<LinearLayout>(R.id.sos_ll).setOnClickListener {
            Dialogs.callIxvatra(requireContext())
        }
        // The separate AutoXpress image opens the same screen as the AutoXpress tile.
        view.findViewById<AppCompatImageView>(R.id.autoxpress_iv).setOnClickListener {
            openOption(TAG_AUTOXPRESS)
        }

        val recyclerView = view.findViewById<RecyclerView>(R.id.dashboard_recycler_view)
        // Two columns, so the first two tiles form the top row; the adapter itself is set by
        // setOptions.
        recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        recyclerView.addOnItemClickListener(object : RecyclerViewItemClickListener {
            override fun onItemClicked(position: Int, view: View) {
                // -1 while the adapter is being replaced
                if (position in options.indices) {
                    openOption(options[position].tag)
                }
            }
        })

        // Every new view starts on the main tiles, even if the sub-options were showing before.
        showDashboardOptions()
    }

    /**
     * Runs on every return to this screen, so the check below repeats until the key is gone.
     */
    override fun onResume() {
        super.onResume()
        // The service screens set FEEDBACK_PENDING after a finished request and return here; the
        // sheet removes the key once the feedback is sent.
        if (Paper.book().contains("FEEDBACK_PENDING")
            && childFragmentManager.findFragmentByTag(FEEDBACK_TAG) == null
        ) {
            // The tag check stops a second sheet from being added while the first is still
            // attached; the sheet gets this fragment as its listener.
            FeedbackBottomSheetFragment(this).show(childFragmentManager, FEEDBACK_TAG)
        }
    }

    /**
     * False until showAccidentOptions runs, and again after showDashboardOptions.
     */
    fun isAccOptionVisible(): Boolean {
        return accOptionVisible
    }

    /**
     * Public so the container's back handling can return to the main tiles. Tile order here is
     * grid order: the first tile is position 0, top left, and its tag decides what openOption
     * does.
     */
    fun showDashboardOptions() {
        accOptionVisible = false
        // The safe calls let this run before the view exists, in which case only the fields
        // change.
        containView?.findViewById<ImageButton>(R.id.back_button)?.visibility = View.GONE
        setOptions(
            arrayListOf(
                DashboardOptionModelWithTag(R.drawable.ic_report_faulty, TAG_ACCIDENT, getString(R.string.dashboard_accident)),
                DashboardOptionModelWithTag(R.drawable.ic_tow_truck, TAG_RSA, getString(R.string.dashboard_rsa)),
                DashboardOptionModelWithTag(R.drawable.ic_logo_autoxpress, TAG_AUTOXPRESS, getString(R.string.dashboard_autoxpress)),
                DashboardOptionModelWithTag(R.drawable.ic_logo_autoxpress, TAG_AUTOXPRESS_MOBILE, getString(R.string.dashboard_autoxpress_mobile)),
                DashboardOptionModelWithTag(R.drawable.ic_car_front, TAG_MOTORCHECK, getString(R.string.dashboard_motorcheck)),
                DashboardOptionModelWithTag(R.drawable.ic_plate_number, TAG_MC_EXPORT, getString(R.string.dashboard_mc_export)),
                DashboardOptionModelWithTag(R.drawable.ic_car_back, TAG_VEHICLES, getString(R.string.nav_add_vehicle)),
                DashboardOptionModelWithTag(R.drawable.ticket_confirmation, TAG_CHECK_REPORT, getString(R.string.nav_check_report)),
                DashboardOptionModelWithTag(R.drawable.doc, TAG_CHAT, getString(R.string.dashboard_chat))
            )
        )
    }

    /**
     * The sub-options replace the grid's contents rather than opening a screen, so leaving them
     * depends on the flag and showDashboardOptions, not on the back stack.
     */
    private fun showAccidentOptions() {
        accOptionVisible = true
        containView?.findViewById<ImageButton>(R.id.back_button)?.visibility = View.VISIBLE
        setOptions(
            arrayListOf(
                DashboardOptionModelWithTag(R.drawable.ic_report_faulty, TAG_ACCIDENT_KNOWN, getString(R.string.dashboard_accident_known)),
                DashboardOptionModelWithTag(R.drawable.ic_report_non_faulty, TAG_ACCIDENT_UNKNOWN, getString(R.string.dashboard_accident_unknown)),
                DashboardOptionModelWithTag(R.drawable.doc, TAG_ACCIDENT_ESERVICE, getString(R.string.dashboard_accident_eservice))
            )
        )
    }

    /**
     * A new adapter is built on each call, so the grid redraws from the new list.
     */
    private fun setOptions(list: ArrayList<DashboardOptionModelWithTag>) {
        // Assigned before the adapter so the click listener always indexes the list the grid
        // shows.
        options = list
        containView?.findViewById<RecyclerView>(R.id.dashboard_recycler_view)?.adapter =
            DashboardOptionRecyclerAdapter(options, requireContext())
    }

    /**
     * Maps a tile tag to the activity to start; the accident and vehicles tags return early after
     * their own handling, and an unknown tag does nothing.
     */
    private fun openOption(tag: String) {
        val target = when (tag) {
            // The accident tile opens no screen; it swaps in the sub-options and returns before
            // startActivity.
            TAG_ACCIDENT -> {
                showAccidentOptions()
                return
            }
            TAG_ACCIDENT_KNOWN -> AccidentInfoActivity::class.java
            TAG_ACCIDENT_UNKNOWN -> UnknownAccidentInfoActivity::class.java
            TAG_ACCIDENT_ESERVICE -> AccidentEServiceActivity::class.java
            TAG_RSA -> RSAActiveListActivity::class.java
            TAG_AUTOXPRESS -> AutoXpressHomeActivity::class.java
            TAG_AUTOXPRESS_MOBILE -> AutoXpressMobileHomeActivity::class.java
            TAG_MOTORCHECK -> MotorCheckHomeActivity::class.java
            TAG_MC_EXPORT -> MCExportListActivity::class.java
            TAG_CHECK_REPORT -> CheckReportActivity::class.java
            TAG_CHAT -> ChatBotActivity::class.java
            TAG_VEHICLES -> {
                // the same view-only list as the drawer's nav_Addvehicle
                val intent = Intent(requireContext(), AccidentVehicleListActivity::class.java)
                // The extra is the string "no", not a boolean.
                intent.putExtra("type", "no")
                startActivity(intent)
                return
            }
            else -> return
        }
        // Every other known tag reaches here with its activity class, started with no extras.
        startActivity(Intent(requireContext(), target))
    }

    /**
     * The feedback sheet never calls its listener; the dashboard only has to provide one.
     */
    override fun onOptionSelected(selectedOption: String) {
    }

    /**
     * Each tag must differ from the others, because openOption's when takes the first matching
     * branch; FEEDBACK_TAG names the sheet in the child fragment manager so onResume can find it.
     */
    companion object {
        private const val FEEDBACK_TAG = "FeedbackBottomSheet"
        private const val TAG_ACCIDENT = "accident"
        private const val TAG_ACCIDENT_KNOWN = "accident_known"
        private const val TAG_ACCIDENT_UNKNOWN = "accident_unknown"
        private const val TAG_ACCIDENT_ESERVICE = "accident_eservice"
        private const val TAG_RSA = "rsa"
        private const val TAG_AUTOXPRESS = "autoxpress"
        private const val TAG_AUTOXPRESS_MOBILE = "autoxpress_mobile"
        private const val TAG_MOTORCHECK = "motorcheck"
        private const val TAG_MC_EXPORT = "mc_export"
        private const val TAG_VEHICLES = "vehicles"
        private const val TAG_CHECK_REPORT = "check_report"
        private const val TAG_CHAT = "chat"
    }
}
