/*
 * Shows the user's vehicles from the server and lets them add one by plate number, TCRF number and
 * a two-level source choice, or remove one by swiping its row. In onCreate the source list is read
 * from Paper storage. onViewCreated then queues the source spinner setup and the vehicle list
 * request. Choosing a source fetches its details into the second spinner, and the add button reads
 * that spinner's position when it submits. vehicleList holds the rows on screen and is used for
 * removal. sources and sourceDetails sit in the companion, so every instance of this fragment
 * shares them.
 */
package zalvator.ixvatra.ae.fragments

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.adapters.SetOnItemClick
import zalvator.ixvatra.ae.adapters.SourceDeatailsSpinnerAdapter
import zalvator.ixvatra.ae.adapters.SourceListSpinnerAdapter
import zalvator.ixvatra.ae.adapters.VehicleListRecyclerAdapter
import zalvator.ixvatra.ae.helper.Dialogs
import zalvator.ixvatra.ae.helper.SwipeableRecyclerViewTouchListener
import zalvator.ixvatra.ae.model.BaseSourceDetailsModel
import zalvator.ixvatra.ae.model.SourceDetailsModel
import zalvator.ixvatra.ae.model.SourceModel
import zalvator.ixvatra.ae.model.VehicleBaseModel
import zalvator.ixvatra.ae.model.VehicleModel
import zalvator.ixvatra.ae.retrofit.RequestHandler
import zalvator.ixvatra.ae.retrofit.RetroInstance
import zalvator.ixvatra.ae.retrofit.SetOnResponseListener

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatSpinner
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar

import io.paperdb.Paper

import org.json.JSONObject

import retrofit2.Response

/**
 * As the touch listener for both spinners, it hides the keyboard. The SetOnItemClick callback is
 * received but does nothing.
 */
class AddVehicleFragment : Fragment(), View.OnTouchListener, SetOnItemClick {
    /**
     * getListOfVehicle sets this before the first request, and a successful response replaces it.
     * The swipe handlers and removeVehicle read and change it by position, so those positions must
     * match the adapter's current rows.
     */
    lateinit var vehicleList: ArrayList<VehicleModel>
    /**
     * Kept so a repeat onViewCreated on the cached containerView can detach the earlier listener
     * first. Without that, each swipe would be handled once per attachment.
     */
    private var attachedSwipeListener: SwipeableRecyclerViewTouchListener? = null

    /**
     * These lists live in the companion, so they outlast a single fragment instance and are shared
     * by all of them.
     */
    companion object {
        private var sources= arrayListOf<SourceModel>()
        private var sourceDetails= arrayListOf<SourceDetailsModel>()
    }
    /**
     * Returning false lets the touch carry on to the spinner, so it still opens after the keyboard
     * is hidden.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        hideSoftKeyboard(v)
        return false
    }



    fun hideSoftKeyboard(view: View?) {
        if (view != null) {
            val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
    lateinit var adapter: VehicleListRecyclerAdapter
    private lateinit var sourceDeatailsSpinnerAdapter: SourceDeatailsSpinnerAdapter
    private lateinit var adapterSourceList: SourceListSpinnerAdapter
    /**
     * onCreateView inflates only while this is null. Later calls return the same view, which keeps
     * its typed text and attached listeners.
     */
    var containerView: View? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If "source_list" has never been written, this gets an empty list. The add button then
        // shows the generic error.
        sources=Paper.book().read("source_list",ArrayList<SourceModel>())
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (containerView == null) {
            containerView = inflater.inflate(R.layout.add_vehicle, container, false)
        }
        return containerView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Captured by the swipe listener below. canSwipe records the last touched row, and both
        // the dismissal and the confirm button act on that index.
        var slelectedPositionForDelete=0

        // Spinner setup and the list request run in a later message on this thread's looper, after
        // onViewCreated has returned.
        Handler().post {
            initSourceSpiiner()
            getListOfVehicle() }
            // swiped row is hidden at once and only deleted after confirmation
            val swipeTouchListener = SwipeableRecyclerViewTouchListener(context, containerView?.findViewById(R.id.addVehi_rv), R.id.swipe_rightContainer, R.id.rowVehicle_tvBack, object : SwipeableRecyclerViewTouchListener.SwipeListener {
                // Every row may be swiped. The position is recorded here because
                // onDismissedBySwipe uses it and not reverseSortedPositions.
                override fun canSwipe(position: Int): Boolean {
                    slelectedPositionForDelete=position
                    return true
                }

                override fun onDismissedBySwipe(recyclerView: RecyclerView, reverseSortedPositions: IntArray) {
                    // Only a copy loses the row, so vehicleList stays whole until the server
                    // answers. For example, with rows A, B and C, swiping B shows A and C while
                    // vehicleList still holds three items.
                    val temp= arrayListOf<VehicleModel>()
                    temp.addAll(vehicleList)
                    temp.removeAt(slelectedPositionForDelete)
                    adapter.notifyMyAdapter(temp)
                    Dialogs.showTwoButtonDialog(context!!, R.string.confirm, R.string.yes, R.string.no, R.drawable.alert_red, object : Dialogs.Companion.PositiveNegativeClickListener {
                        override fun onPositiveButtonClick() {
                            removeVehicle(slelectedPositionForDelete)
                        }

                        override fun onNegativeButtonClick() {
                            // Putting the full list back and rerunning the layout animation brings
                            // back the row that was hidden.
                            adapter.notifyMyAdapter(vehicleList)
                            containerView?.findViewById<RecyclerView>(R.id.addVehi_rv)?.scheduleLayoutAnimation()
                        }

                    })

                }
            })

        attachedSwipeListener?.let { containerView?.findViewById<RecyclerView>(R.id.addVehi_rv)?.removeOnItemTouchListener(it) }
        attachedSwipeListener = swipeTouchListener
        containerView?.findViewById<RecyclerView>(R.id.addVehi_rv)?.addOnItemTouchListener(swipeTouchListener)
        containerView?.findViewById<AppCompatSpinner>(R.id.addVehi_plateSpnSource)?.setOnTouchListener(this)
        containerView?.findViewById<AppCompatSpinner>(R.id.addVehi_sourceDetails)?.setOnTouchListener(this)

        // Checks run in order: plate number, then TCRF number, then both source lists not empty.
        // The first failure shows a Snackbar, and it stops there, so addVehicle is never called.
        containerView?.findViewById<AppCompatButton>(R.id.addVehi_btnAddVehicle)?.setOnClickListener {
            if(containerView?.findViewById<AppCompatEditText>(R.id.addVehi_etPlateNo)?.text?.length!! ==0){
                containerView?.findViewById<AppCompatEditText>(R.id.addVehi_etPlateNo)?.requestFocus()
                Snackbar.make(containerView!!, getString(R.string.please_enter_plate_no).toString(), Snackbar.LENGTH_SHORT).show()

                return@setOnClickListener
            }

            if(containerView?.findViewById<AppCompatEditText>(R.id.addVehi_etTcrfNumber)?.text?.length!! ==0){
                containerView?.findViewById<AppCompatEditText>(R.id.addVehi_etTcrfNumber)?.requestFocus()
                Snackbar.make(containerView!!, "" + getString(R.string.please_enter_tcrf_number), Snackbar.LENGTH_SHORT).show()

                return@setOnClickListener
            }

            // sourceDetails stays empty until a details request for the chosen source succeeds.
            // This check keeps addVehicle from indexing an empty list.
            if((sources.size <= 0 || sourceDetails.size <= 0)) {
                Snackbar.make(containerView!!, "" + getString(R.string.something_went_wrong), Snackbar.LENGTH_SHORT).show()

                return@setOnClickListener
            }

            addVehicle()
        }



    }


    /**
     * Any selection in this spinner starts a details request for the chosen source's sourceCode.
     * The second spinner's contents therefore always follow the latest successful reply.
     */
    private fun initSourceSpiiner() {
        adapterSourceList = SourceListSpinnerAdapter(context, R.layout.spinner_item, sources)
        containerView?.findViewById<AppCompatSpinner>(R.id.addVehi_plateSpnSource)?.adapter = adapterSourceList
        containerView?.findViewById<AppCompatSpinner>(R.id.addVehi_plateSpnSource)?.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, pos: Int, id: Long) {
               getSourceDetails(sources[pos].sourceCode)

            }

            override fun onNothingSelected(parent: AdapterView<*>) {

            }
        }
    }

    /**
     * The local named vehicleList here is the Retrofit call, not the field. On success,
     * sourceDetails is replaced and the details spinner is rebuilt. On error, nothing changes, so
     * the previous details stay shown.
     */
    private fun getSourceDetails(sourceCode: String) {
        val vehicleList = RetroInstance.apiService.getSourceDetails(sourceCode)
        val listener = object : SetOnResponseListener {
            override fun <T> onSuccess(response: Response<T>?) {
                val baseModel = response?.body()as BaseSourceDetailsModel
                sourceDetails=baseModel.data
                initSourceDetailsSpiiner(sourceCode)
            }

            override fun onError(error: String?) {
            }
        }
        val onResponse = RequestHandler<BaseSourceDetailsModel>(listener, null)
        vehicleList.enqueue(onResponse)
    }

    /**
     * The selection handlers are empty. The chosen detail is read only at submit time, through
     * selectedItemPosition.
     */
    private fun initSourceDetailsSpiiner(selectedPlateNo: String) {
        sourceDeatailsSpinnerAdapter = SourceDeatailsSpinnerAdapter(context, R.layout.spinner_item, sourceDetails)
        containerView?.findViewById<AppCompatSpinner>(R.id.addVehi_sourceDetails)?.adapter = sourceDeatailsSpinnerAdapter

        containerView?.findViewById<AppCompatSpinner>(R.id.addVehi_sourceDetails)?.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, pos: Int, id: Long) {

            }

            override fun onNothingSelected(parent: AdapterView<*>) {

            }

        }
    }
    /**
     * sourceComb works only because the details spinner's adapter was built from this same
     * sourceDetails list. For example, selected position 2 sends the third entry's
     * trfPlateCombinationId.
     */
    private fun addVehicle() {
        val map = HashMap<String, Any?>()

        val etPlate=containerView?.findViewById<AppCompatEditText>(R.id.addVehi_etPlateNo)
        val etTcr=containerView?.findViewById<AppCompatEditText>(R.id.addVehi_etTcrfNumber)
        val spnSourceDetails=containerView?.findViewById<AppCompatSpinner>(R.id.addVehi_sourceDetails)

        map["appApi"] = "YOUR_APP_API_KEY"
        // If no session id has been stored, an empty string is sent.
        map["sessionId"] = Paper.book().read("SESSION_ID", "")

        // Concatenating with "" turns the Editable into a String for the request map.
        map["plateNumber"] = "" + etPlate?.text

        map["tcrfNumber"] = "" + etTcr?.text

        map["sourceComb"] = sourceDetails[spnSourceDetails?.selectedItemPosition!!].trfPlateCombinationId

        val addVehicle = RetroInstance.apiService.addVehicle(map)
        val listener = object : SetOnResponseListener {
            override fun <T> onSuccess(response: Response<T>?) {
                // The body's string form is parsed as JSON. A "status" of "valid" means success.
                // Any other status shows the server's "errorMessage" in a dialog.
                val responseString = response?.body().toString()

                val obj = JSONObject(responseString)
                if (obj["status"] == "valid") {
                    etPlate?.setText("")
                    etTcr?.setText("")
                    // After a successful add, the fields and the source spinner are reset, and the
                    // whole list is fetched again instead of inserting the new row locally.
                    containerView?.findViewById<AppCompatSpinner>(R.id.addVehi_plateSpnSource)?.setSelection(0)
                    getListOfVehicle()
                } else {
                    Dialogs.singleButtonDialog(context!!, obj.getString("errorMessage"), R.string.ok, R.drawable.alert_red, null)
                }
            }

            override fun onError(error: String?) {
                Dialogs.singleButtonDialog(context!!, R.string.something_went_wrong, R.string.ok, R.drawable.alert_red, null)
            }

        }

        val onResponse = RequestHandler<com.google.gson.JsonObject>(listener,context)
        addVehicle.enqueue(onResponse)
    }
    /**
     * An empty list and a fresh adapter are set before the request, so old rows disappear at once.
     * If the reply has status "invalid" or no data, the list stays empty.
     */
    private fun getListOfVehicle() {
        vehicleList =arrayListOf()
        adapter = VehicleListRecyclerAdapter(context!!, vehicleList,this)
        containerView?.findViewById<RecyclerView>(R.id.addVehi_rv)?.adapter = adapter
        val map = HashMap<String, Any?>()

        map["appApi"] = "YOUR_APP_API_KEY"
        map["sessionId"] = Paper.book().read("SESSION_ID", "")



        val vehicleListCall = RetroInstance.apiService.getVehicleList(map)
        val listener = object : SetOnResponseListener {
            override fun <T> onSuccess(response: Response<T>?) {
                val baseModel = response?.body() as VehicleBaseModel
                if (baseModel.status == "invalid") {
                    return
                }
                if(baseModel.data.size ==0){
                    return
                }

                // The field now points at the server's list, and that list is what removeVehicle
                // indexes.
                vehicleList=baseModel.data
                adapter.notifyMyAdapter(vehicleList)
                containerView?.findViewById<RecyclerView>(R.id.addVehi_rv)?.scheduleLayoutAnimation()
            }

            override fun onError(error: String?) {
                Dialogs.singleButtonDialog(context!!, R.string.something_went_wrong, R.string.ok, R.drawable.alert_red, null)
            }
        }
        val onResponse = RequestHandler<VehicleBaseModel>(listener, null)
        vehicleListCall.enqueue(onResponse)
    }

    /**
     * Row taps from the adapter are ignored.
     */
    override fun onItemClick(pos: Int) {

    }


    /**
     * Does nothing when the list is empty. Otherwise it sends the vehicleToken of the row at
     * position. On a "valid" status, network error or other status, the adapter is handed
     * vehicleList again, which shows the row's removal or its return.
     */
    fun removeVehicle(position: Int){
        if(vehicleList.size< 1){
            return
        }
        val map = HashMap<String, Any?>()
        map["appApi"] = "YOUR_APP_API_KEY"
        map["sessionId"] = Paper.book().read("SESSION_ID", "")
        map["vehicleToken"] = vehicleList.get(position).vehicleToken

        val removeVehicle = RetroInstance.apiService.removeVehicle(map)
        val listener = object : SetOnResponseListener {
            override fun <T> onSuccess(response: Response<T>?) {
                val responseString = response?.body().toString()

                val obj = JSONObject(responseString)
                if (obj["status"] == "valid") {
                    // Removal happens locally only after the server confirms. Any other status
                    // leaves the list as it is and shows it again, bringing back the hidden row.
                    vehicleList.removeAt(position)
                    adapter.notifyMyAdapter(vehicleList)
                } else {
                    adapter.notifyMyAdapter(vehicleList)
                    Dialogs.singleButtonDialog(context!!, R.string.something_went_wrong, R.string.ok, R.drawable.alert_red, null)
                }
            }

            override fun onError(error: String?) {
                adapter.notifyMyAdapter(vehicleList)
                Dialogs.singleButtonDialog(context!!, R.string.something_went_wrong, R.string.ok, R.drawable.alert_red, null)
            }
        }

        val onResponse = RequestHandler<com.google.gson.JsonObject>(listener, null)
        removeVehicle.enqueue(onResponse)
    }

}
