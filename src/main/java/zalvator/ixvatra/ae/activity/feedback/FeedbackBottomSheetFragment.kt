/*
 * Runs a four-step feedback bottom sheet: pick an experience face, pick one usability option from
 * a list, add comments and a mobile number, then see a finish panel. The fragment keeps the user's
 * choices in its own fields, and the click handlers set up in initView update them. Paper storage
 * supplies the cached option list, the user's id and mobile number, and the service type and
 * reference number. These, together with the choices, go into the submit request. The option list
 * is drawn from cache first and then fetched again; the fetched list replaces the cached one and
 * is written back to cache.
 */
package zalvator.ixvatra.ae.activity.feedback

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.activity.feedback.adapter.FeedbackListAdapter
import zalvator.ixvatra.ae.activity.feedback.listener.OnFeedbackSelectedListener
import zalvator.ixvatra.ae.interfaces.RecyclerViewItemClickListener
import zalvator.ixvatra.ae.model.feedback.FeedbackListRespModel
import zalvator.ixvatra.ae.model.feedback.FeedbackQuestionDataModel
import zalvator.ixvatra.ae.model.feedback.FeedbackSubmitRespModel
import zalvator.ixvatra.ae.model.login.UserDetailModel
import zalvator.ixvatra.ae.retrofit.FeedbackApiServices
import zalvator.ixvatra.ae.retrofit.FeedbackRetroInstance
import zalvator.ixvatra.ae.retrofit.RequestHandler
import zalvator.ixvatra.ae.retrofit.SetOnResponseListener

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson

import io.paperdb.Paper

import retrofit2.Response

/**
 * Each step is one of four panels, first_ll through forth_ll, and the show* methods keep exactly
 * one of them visible by swapping visibility in pairs.
 */
class FeedbackBottomSheetFragment(private val listener: OnFeedbackSelectedListener? = null) : BottomSheetDialogFragment() {

    private var fragmentView: View? = null
    /**
     * Assigned only from the cache or from a "valid" fetch response, and read by the adapter and
     * the item click handler; clicks can only arrive once populateListData has attached an
     * adapter, by which point this list has been set.
     */
    private lateinit var questionDataList: ArrayList<FeedbackQuestionDataModel>
    private lateinit var feedbackOptionAdapter: FeedbackListAdapter
    /**
     * Stays null until an option row is clicked; when it is null at submit time, appUsability is
     * sent as "0".
     */
    private var selectedFeedbackOption: FeedbackQuestionDataModel? = null
    /**
     * Experience score in the range 1..3, where green is 1, orange is 2 and red is 3; it stays 1
     * (green) if no face is ever tapped.
     */
    private var selectedExperience: Int = 1
    /**
     * Sent as serviceType on submit; "1" unless the FEEDBACK_SELECTED_SERVICE key exists in Paper.
     */
    private var selectedServiceType: String = "1"
    private var referenceNumber: String = ""
    private var userId: String = ""
    /**
     * Holds the last dialog created by showProgressDialog, so that hideProgressDialog can dismiss
     * it later.
     */
    private var mProgressBar: Dialog? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // theme resolves through the getTheme override below, so the dialog is built with
        // BottomSheetDialogTheme.
        return BottomSheetDialog(requireContext(), theme)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        fragmentView =
            inflater.inflate(R.layout.bottom_sheet_feedback, container, false)
        return fragmentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Click handlers must be attached before any data is loaded, because populateListData may
        // run synchronously just below.
        initView()

        // A cached list is shown right away, and both branches still fetch a fresh one, which
        // overwrites the list and the adapter when it arrives.
        if (Paper.book().contains("FEEDBACK_OPTION_LIST")) {
            questionDataList =
                Paper.book().read<ArrayList<FeedbackQuestionDataModel>>("FEEDBACK_OPTION_LIST") as ArrayList<FeedbackQuestionDataModel>
            populateListData()

            // onViewCreated already runs on the main thread, so runOnUiThread executes the fetch
            // call at once; only the network response itself arrives later.
            requireActivity().runOnUiThread {
                getAppFeedbackList()
            }
        } else {
            requireActivity().runOnUiThread {
                getAppFeedbackList()
            }
        }

        if (Paper.book().contains("USER_MODEL")) {
            val userDataModel =
                Paper.book().read("USER_MODEL") as UserDetailModel
            // Pre-fills the mobile field, so the user can edit it before it is sent as userMobile.
            requireView().findViewById<AppCompatEditText>(R.id.feedback_mobile_number_et)
                .setText(SpannableStringBuilder(userDataModel.mobile))
            userId = userDataModel.id
        }

        if (Paper.book().contains("FEEDBACK_SELECTED_SERVICE")) {
            selectedServiceType =
                Paper.book().read<String>("FEEDBACK_SELECTED_SERVICE")
        }

        if (Paper.book().contains("FEEDBACK_SELECTED_REFERENCE")) {
            referenceNumber =
                Paper.book().read<String>("FEEDBACK_SELECTED_REFERENCE")
        }

        // Opening always resets to the first step, whatever panels the layout itself marks as
        // visible.
        requireView().findViewById<LinearLayout>(R.id.first_ll).visibility = View.VISIBLE
        requireView().findViewById<ConstraintLayout>(R.id.second_ll).visibility = View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.third_ll).visibility = View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.forth_ll).visibility = View.GONE
    }

    private fun initView() {
        // Each face records its score before showFirstToSecondView reads it to choose the icon and
        // the prompt text.
        requireView().findViewById<ImageButton>(R.id.red_ib).setOnClickListener { view ->
            selectedExperience = 3
            showFirstToSecondView();
        }
        requireView().findViewById<ImageButton>(R.id.orange_ib).setOnClickListener {
            selectedExperience = 2
            showFirstToSecondView();
        }
        requireView().findViewById<ImageButton>(R.id.green_ib).setOnClickListener {
            selectedExperience = 1
            showFirstToSecondView();
        }
        requireView().findViewById<AppCompatButton>(R.id.feedback_second_back_button)
            .setOnClickListener {
                showSecondToFirstView()
            }
        requireView().findViewById<AppCompatButton>(R.id.feedback_second_next_button)
            .setOnClickListener {
                showSecondToThirdView()
            }

        requireView().findViewById<AppCompatButton>(R.id.feedback_third_back_button)
            .setOnClickListener {
                showThirdToSecondView();
            }

        requireView().findViewById<AppCompatButton>(R.id.feedback_third_submit_button)
            .setOnClickListener {
                submitAppFeedback()
            }

        requireView().findViewById<AppCompatButton>(R.id.feedback_forth_finish_button)
            .setOnClickListener {
                dismiss()
            }

        val optionRV = requireView().findViewById<RecyclerView>(R.id.feedback_option_rv)
        addOnItemClickListener(optionRV, object : RecyclerViewItemClickListener {
            override fun onItemClicked(position: Int, view: View) {
                // Single selection: every flag is cleared, then only the clicked row is set. For
                // example, clicking row 2 after row 0 leaves just row 2 selected, and
                // notifyDataSetChanged redraws every row so the old highlight goes away.
                questionDataList.let { list ->
                    for (model in list) {
                        model.isSelected = false
                    }
                    questionDataList[position].isSelected = true
                    selectedFeedbackOption = questionDataList[position]
                    feedbackOptionAdapter.notifyDataSetChanged()
                }
            }
        })
    }

    /**
     * Copies the chosen face into both the second and third panels, so the third step shows the
     * same icon without repeating this switch.
     */
    private fun showFirstToSecondView() {
        when (selectedExperience) {
            3 -> {
                requireView().findViewById<ImageView>(R.id.third_selected_type_iv)
                    .setImageResource(R.drawable.ic_red)
                requireView().findViewById<ImageView>(R.id.selected_type_iv)
                    .setImageResource(R.drawable.ic_red)
                requireView().findViewById<TextView>(R.id.selected_type_tv)
                    .setText(getString(R.string.feedback_what_made_your_sad))
            }

            2 -> {
                requireView().findViewById<ImageView>(R.id.third_selected_type_iv)
                    .setImageResource(R.drawable.ic_orange)
                requireView().findViewById<ImageView>(R.id.selected_type_iv)
                    .setImageResource(R.drawable.ic_orange)
                requireView().findViewById<TextView>(R.id.selected_type_tv)
                    .setText(getString(R.string.feedback_what_made_your_neutral))
            }

            1 -> {
                requireView().findViewById<ImageView>(R.id.third_selected_type_iv)
                    .setImageResource(R.drawable.ic_green)
                requireView().findViewById<ImageView>(R.id.selected_type_iv)
                    .setImageResource(R.drawable.ic_green)
                requireView().findViewById<TextView>(R.id.selected_type_tv)
                    .setText(getString(R.string.feedback_what_made_your_happy))
            }
        }
        requireView().findViewById<LinearLayout>(R.id.first_ll).visibility = View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.second_ll).visibility = View.VISIBLE

    }

    private fun showSecondToFirstView() {
        requireView().findViewById<LinearLayout>(R.id.first_ll).visibility = View.VISIBLE
        // Restores full opacity on the first panel when the user returns to it.
        requireView().findViewById<LinearLayout>(R.id.first_ll).alpha = 1f
        requireView().findViewById<ConstraintLayout>(R.id.second_ll).visibility = View.GONE
    }

    private fun showSecondToThirdView() {
        requireView().findViewById<ConstraintLayout>(R.id.second_ll).visibility = View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.third_ll).visibility = View.VISIBLE
    }

    private fun showThirdToSecondView() {
        requireView().findViewById<ConstraintLayout>(R.id.second_ll).visibility = View.VISIBLE
        requireView().findViewById<ConstraintLayout>(R.id.third_ll).visibility = View.GONE
    }

    private fun showThirdToForthView() {
        requireView().findViewById<ConstraintLayout>(R.id.third_ll).visibility = View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.forth_ll).visibility = View.VISIBLE
    }

    /**
     * Does nothing when no dialog was ever shown or it is already hidden; an
     * IllegalArgumentException thrown by dismiss is caught and ignored.
     */
    fun hideProgressDialog() {
        if (mProgressBar != null) {
            if (mProgressBar!!.isShowing) {
                try {
                    mProgressBar!!.dismiss()
                } catch (e: IllegalArgumentException) {
                }

            }
        }
    }

    /**
     * Builds a non-cancelable dialog with a bouncing progress layout; any exception during
     * creation is swallowed, and in that case mProgressBar keeps its previous value.
     */
    fun showProgressDialog(context: Context) {
        try {
            val dialog = Dialog(context, R.style.CustomDialogTheme)
            dialog.setCancelable(false)
            val view = View.inflate(context, R.layout.progress_layout, null)
            val animRotate = AnimationUtils.loadAnimation(context, R.anim.scale_with_bounce)
            view.findViewById<LinearLayout>(R.id.progressLayout).startAnimation(animRotate)
            dialog.setContentView(view)
            dialog.show()
            mProgressBar = dialog
        } catch (e: Exception) {
        }

    }

    /**
     * Sends only the API key and device type. On success the string form of the response body is
     * parsed as a FeedbackListRespModel, and a response only counts when its status equals
     * "valid".
     */
    private fun getAppFeedbackList() {
        val grpParams: HashMap<String, String> = HashMap()
        grpParams.put("apiKey", FeedbackApiServices.API_KEY)
        grpParams.put("deviceType", "Android")

        FeedbackRetroInstance.apiService
            .getAppFeedbackList(grpParams)
            .enqueue(RequestHandler(object : SetOnResponseListener {
                override fun <T> onSuccess(respData: Response<T>?) {
                    val respModel: FeedbackListRespModel =
                        Gson().fromJson<FeedbackListRespModel>(
                            respData?.body().toString(),
                            FeedbackListRespModel::class.java
                        )
                    // The list is shown before it is cached, and it is only written to Paper when
                    // the status check passes, so an invalid response leaves the old cache in
                    // place.
                    if (respModel.status == "valid") {
                        questionDataList = respModel.data!!.appUsability.data
                        populateListData()
                        Paper.book().write("FEEDBACK_OPTION_LIST", respModel.data!!.appUsability.data)
                    }
                }

                override fun onError(error: String?) {
                }
            }, context, true))
    }

    /**
     * Builds the submit form from the fields above and the two text inputs at the moment of
     * tapping. For example, orange with no option chosen sends experience "2" and appUsability
     * "0".
     */
    private fun submitAppFeedback() {
        val grpParams: HashMap<String, String> = HashMap()
        grpParams["apiKey"] = FeedbackApiServices.API_KEY
        grpParams["serviceToken"] = FeedbackApiServices.SERVICE_TOKEN
        grpParams["referenceNo"] = referenceNumber
        grpParams["experience"] = selectedExperience.toString()
        if (selectedFeedbackOption != null) {
            // A safe call followed by toString, under a non-null check, so this sends the option
            // id as text.
            grpParams["appUsability"] = selectedFeedbackOption?.id.toString()
        } else {
            grpParams["appUsability"] = "0"
        }
        // Comments and mobile number are read straight from the EditTexts, so anything the user
        // typed up to the tap is included, including an empty string.
        grpParams["tellUsMore"] =
            requireView().findViewById<AppCompatEditText>(R.id.feedback_comments_et).text.toString()
        grpParams["userMobile"] =
            requireView().findViewById<AppCompatEditText>(R.id.feedback_mobile_number_et).text.toString()
        grpParams["serviceType"] = selectedServiceType.toString()
        grpParams["userId"] = userId
        grpParams["deviceType"] = "Android"
        FeedbackRetroInstance.apiService
            .submitAppFeedback(grpParams)
            .enqueue(RequestHandler(object : SetOnResponseListener {
                override fun <T> onSuccess(respData: Response<T>?) {
                    val submitRespModel: FeedbackSubmitRespModel =
                        Gson().fromJson<FeedbackSubmitRespModel>(
                            respData?.body().toString(),
                            FeedbackSubmitRespModel::class.java
                        )
                    // Any success callback moves to the finish panel and deletes FEEDBACK_PENDING
                    // before the status is inspected, so this happens whatever status the response
                    // carries.
                    showThirdToForthView()
                    // Remove pending review data from Paperdb
                    Paper.book().delete("FEEDBACK_PENDING")

                    if (submitRespModel.status == "valid") {
                    } else {
                    }
                }

                override fun onError(error: String?) {
                }
            }, context, true))
    }

    /**
     * Does nothing for an empty list or a fragment that is no longer added; the second check
     * matters because the fetch callback can arrive after the sheet has closed. Each call builds a
     * new adapter over the current questionDataList.
     */
    private fun populateListData() {
        if (questionDataList.isNotEmpty() && isAdded) {
            requireView().findViewById<RecyclerView>(R.id.feedback_option_rv).layoutManager =
                LinearLayoutManager(requireContext())
            feedbackOptionAdapter =
                FeedbackListAdapter(questionDataList, requireContext())
            requireView().findViewById<RecyclerView>(R.id.feedback_option_rv).adapter =
                feedbackOptionAdapter
            requireView().findViewById<RecyclerView>(R.id.feedback_option_rv).visibility =
                View.VISIBLE
        }
    }

    override fun dismiss() {
        super.dismiss()
    }

    private fun addOnItemClickListener(
        recyclerView: RecyclerView,
        itemClickListener: RecyclerViewItemClickListener
    ) {
        // RecyclerView has no built-in item click, so each row gets a click listener when it
        // attaches to the window and loses it when it detaches. The click handler passes the row's
        // current adapter position, read at click time rather than at attach time.
        recyclerView.addOnChildAttachStateChangeListener(object :
            RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewDetachedFromWindow(view: View) {
                view.setOnClickListener(null)
            }

            override fun onChildViewAttachedToWindow(view: View) {
                view.setOnClickListener {
                    itemClickListener.onItemClicked(
                        recyclerView.getChildViewHolder(view).adapterPosition,
                        view
                    )
                }
            }
        })
    }
}
