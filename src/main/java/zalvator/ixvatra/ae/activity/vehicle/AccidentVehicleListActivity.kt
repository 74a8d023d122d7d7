/*
 * Lists the signed-in user's vehicles so one can be picked for a flow or deleted. Every onResume
 * hides the list and the empty message, then fetches the vehicles using the stored tokens. The
 * success callback fills vehiclesList and builds the adapter from it. Tapping a row looks up that
 * plate's details, writes them to a Paper key chosen by type and accType, and finishes so the
 * caller can read them. Deleting asks for confirmation, then sends a remove request and edits
 * vehiclesList in place by position.
 */
package zalvator.ixvatra.ae.activity.vehicle

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.activity.BaseActivity
import zalvator.ixvatra.ae.activity.vehicle.adapter.VehicleListAdapter
import zalvator.ixvatra.ae.activity.vehicle.listener.OnVehicleListListener
import zalvator.ixvatra.ae.helper.Dialogs
import zalvator.ixvatra.ae.interfaces.RecyclerViewItemClickListener
import zalvator.ixvatra.ae.model.vehicle.PlateDetailsMOIRespModel
import zalvator.ixvatra.ae.model.vehicle.VehicleDataModel
import zalvator.ixvatra.ae.model.vehicle.VehicleListRespModel
import zalvator.ixvatra.ae.retrofit.AuthRetroInstance
import zalvator.ixvatra.ae.retrofit.RequestHandler
import zalvator.ixvatra.ae.retrofit.SetOnResponseListener

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson

import io.paperdb.Paper

import kotlinx.android.synthetic.main.activity_vehicle_list_new.*

import retrofit2.Response

class AccidentVehicleListActivity : BaseActivity(), OnVehicleListListener {

    /**
     * With "no", row taps do nothing and a saved vehicle keeps this list open. With "acc", the
     * stored key also depends on accType.
     */
    private var type: String? = null
    private var accType: String? = null
    /**
     * Shared by the fetch, remove and lookup calls and indexed by adapter position, so it must
     * stay the same list the adapter shows; it is null until the first valid fetch.
     */
    private var vehiclesList: ArrayList<VehicleDataModel>? = null

    companion object {
        /**
         * Request code checked in onActivityResult; the two result codes are compared with what
         * AddVehicleActivity returns.
         */
        var LAUNCH_ADD_ACTIVITY_CODE = 192
        var ADD_ACTIVITY_RESULT_CODE_SAVE = 1
        var ADD_ACTIVITY_RESULT_CODE_SELECT = 2
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(zalvator.ixvatra.ae.R.layout.activity_vehicle_list_new)
        // Both extras are forwarded unchanged to AddVehicleActivity.
        type = intent.getStringExtra("type")
        accType = intent.getStringExtra("acc_type")
        initViews()
    }

    override fun onResume() {
        super.onResume()
        // Hiding both views before each fetch lets the callback make exactly one of them visible,
        // and a return from AddVehicleActivity reloads the list.
        no_added_vehicle_tv.visibility = View.GONE
        vehicle_rv.visibility = View.GONE
        checkUserVehicles()
    }

    private fun initViews() {
        add_car_button.setOnClickListener {
            val intent = Intent(this, AddVehicleActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("acc_type", accType)
            startActivityForResult(intent, LAUNCH_ADD_ACTIVITY_CODE)
        }
        back_button.setOnClickListener {
            onBackPressed()
        }

        vehicle_rv.addOnItemClickListener(object : RecyclerViewItemClickListener {
            override fun onItemClicked(position: Int, view: View) {
                // Rows stay inert when type is "no", so that mode only browses, adds and deletes.
                if (type != "no") {
                    getPlateDetailsFromMoi(position)
                }
            }
        })
    }

    private fun checkUserVehicles() {
        val params: MutableMap<String, Any> = HashMap()
        // Each token falls back to an empty string when nothing is stored under its key.
        params["apiToken"] = Paper.book().read("REQUEST_TOKEN", "")
        params["userToken"] = Paper.book().read("USER_TOKEN", "")
        params["sessionId"] = Paper.book().read("SESSION_ID", "")
        params["deviceType"] = "Android"

        AuthRetroInstance.getApiService().checkUserVehicles(params).enqueue(
            RequestHandler(object : SetOnResponseListener {
                override fun <T : Any?> onSuccess(response: Response<T>?) {
                    // The body's toString output is parsed again as JSON into the response model.
                    val result: VehicleListRespModel = Gson().fromJson(
                        (response?.body()).toString(),
                        VehicleListRespModel::class.java
                    )

                    if (result.status == "valid") {
                        // The adapter receives this same list instance, so later removals change
                        // what it displays.
                        vehiclesList = result.data!!
                        // A valid status with an empty list still shows the not-found message.
                        if (vehiclesList != null && !vehiclesList.isNullOrEmpty()) {
                            vehicle_rv.layoutManager = LinearLayoutManager(this@AccidentVehicleListActivity)
                            vehicle_rv.adapter = VehicleListAdapter(
                                vehiclesList!!,
                                this@AccidentVehicleListActivity,
                                this@AccidentVehicleListActivity
                            )
                            vehicle_rv.visibility = View.VISIBLE
                        } else showNotFoundMessage()
                    } else showNotFoundMessage()
                }

                override fun onError(error: String?) {
                    createError(base_view, error)
                }

            }, this, true)
        )
    }

    private fun removeVehicleDetail(position: Int) {
        val params: MutableMap<String, Any> = HashMap()
        params["apiToken"] = Paper.book().read("REQUEST_TOKEN", "")
        params["userToken"] = Paper.book().read("USER_TOKEN", "")
        params["sessionId"] = Paper.book().read("SESSION_ID", "")
        // The position comes from the adapter's delete callback, which indexes the list that was
        // fetched.
        params["vehicleId"] = vehiclesList!![position].vId!!

        params["deviceType"] = "Android"

        AuthRetroInstance.getApiService().removeVehicleDetail(params).enqueue(
            RequestHandler(object : SetOnResponseListener {
                override fun <T : Any?> onSuccess(response: Response<T>?) {
                    val result = Gson().fromJson(
                        (response?.body()).toString(),
                        VehicleListRespModel::class.java
                    )
                    if (result.status == "valid") {

                        // Deleting the row at position 1 of 3 leaves 2 rows after the redraw.
                        // Removing the last row shows the message while the emptied list stays
                        // visible.
                        vehiclesList!!.removeAt(position)

                        if (vehiclesList!!.isEmpty())
                            showNotFoundMessage()

                        vehicle_rv.adapter!!.notifyDataSetChanged()
                    } else showNotFoundMessage()
                }

                override fun onError(error: String?) {
                    createError(base_view, error)
                }

            }, this, true)
        )
    }

    private fun showNotFoundMessage() {
        no_added_vehicle_tv.visibility = View.VISIBLE
    }

    // Forwards clicks on attached child views together with their adapter position
    private fun RecyclerView.addOnItemClickListener(onClickListener: RecyclerViewItemClickListener) {
        // Each child gets a click listener when attached and loses it when detached, so a recycled
        // view carries a handler only while on screen.
        this.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewDetachedFromWindow(view: View) {
                view.setOnClickListener(null)
            }

            override fun onChildViewAttachedToWindow(view: View) {
                view.setOnClickListener {
                    val holder = getChildViewHolder(view)
                    // The position is read at click time rather than at bind time, so it reflects
                    // the adapter's current order.
                    onClickListener.onItemClicked(holder.adapterPosition, view)
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A pick (select, or a save outside "no") closes this list as well.
        if (LAUNCH_ADD_ACTIVITY_CODE == requestCode) {
            try {
                // With type "no", a SAVE result keeps the list open and onResume refetches to show
                // the new vehicle. A SELECT result closes the list whatever the type is.
                if (resultCode == ADD_ACTIVITY_RESULT_CODE_SAVE && type != "no")
                    finish()
                else if (resultCode == ADD_ACTIVITY_RESULT_CODE_SELECT)
                    finish()
            } catch (e: NullPointerException) {
            }
        }
    }

    private fun getPlateDetailsFromMoi(position: Int) {
        val params: MutableMap<String, Any> = HashMap()
        params["apiToken"] = Paper.book().read("REQUEST_TOKEN", "")
        params["userToken"] = Paper.book().read("USER_TOKEN", "")
        params["sessionId"] = Paper.book().read("SESSION_ID", "")
        // Both plateId and plateNo of the tapped vehicle are sent.
        params["plateId"] = vehiclesList!![position].plateId!!
        params["plateNo"] = vehiclesList!![position].plateNo!!
        params["deviceType"] = "Android"

        AuthRetroInstance.getApiService().getPlateDetailsFromMoi(params).enqueue(
            RequestHandler(object : SetOnResponseListener {
                override fun <T : Any?> onSuccess(response: Response<T>?) {
                    val result: PlateDetailsMOIRespModel = Gson().fromJson(
                        (response?.body()).toString(),
                        PlateDetailsMOIRespModel::class.java
                    )
                    // A non-valid status shows the generic add-vehicle error and keeps the list
                    // open.
                    if (result.status == "valid") {

                        // The destination key is decided here. For "acc", faulty, non_faulty and
                        // unknown each have their own key, and any other accType writes nothing
                        // and stays open. Any type other than "acc" uses SELECTED_OTHER_VEHICLE.
                        if (type == "acc") {
                            if (accType == "faulty") {
                                // Only the exact value "NO" counts as unexpired. Any other value
                                // shows the expired-insurance message, writes nothing and keeps
                                // the list open.
                                if (result.details.isInsuranceExpired == "NO") {
                                    // The caller reads this key after the list finishes.
                                    Paper.book().write("SELECTED_FAULTY_VEHICLE", result.details)
                                    finish()
                                } else {
                                    createError(base_view, getString(R.string.your_insurance_is_expired))
                                }
                            } else if (accType == "non_faulty") {
                                Paper.book().write("SELECTED_NON_FAULTY_VEHICLE", result.details)
                                finish()
                            } else if (accType == "unknown") {
                                Paper.book().write("SELECTED_ACC_UNKNOWN_VEHICLE", result.details)
                                finish()
                            }

                        } else {
                            Paper.book().write("SELECTED_OTHER_VEHICLE", result.details)
                            finish()
                        }
                    } else createError(base_view, getString(R.string.add_veh_error_1))
                }

                override fun onError(error: String?) {
                    createError(base_view, error)
                }

            }, this, true)
        )
    }


    override fun onDeleteVehicle(position: Int) {
        // Removal runs only on the positive button; the negative button closes the dialog and does
        // nothing else.
        Dialogs.showTwoButtonDialog(this, R.string.are_you_sure_you_want_to_delete, R.string.yes, R.string.no, R.drawable.alert_red, object : Dialogs.Companion.PositiveNegativeClickListener {
            override fun onPositiveButtonClick() {
                try {
                    // On success, removeVehicleDetail deletes the row locally and redraws it.
                    removeVehicleDetail(position)
                } catch (e: IllegalStateException) {
                }
            }

            override fun onNegativeButtonClick() {

            }

        })
    }


}
