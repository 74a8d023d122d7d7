/*
 * Shows the stored customer's vehicles from the Motorcheck API in a list and lets each row be
 * deleted after confirmation. onCreate asks MotorcheckApiMethodClass for vehicles, then either
 * binds CustomAdapter over vehicleListArray or shows the noVehicles text. Each row's close icon
 * opens a two-button dialog; on confirm, removeVehicle posts to the removeVehicle endpoint and,
 * only on a "valid" status, drops the vehicle from the adapter's list and redraws. Back presses go
 * through a yes/no dialog that starts MotorCheckHomeActivity.
 */
package zalvator.ixvatra.ae.activity.motorcheck

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.activity.BaseActivity
import zalvator.ixvatra.ae.helper.Dialogs
import zalvator.ixvatra.ae.interfaces.Constant
import zalvator.ixvatra.ae.model.DataClasses

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView

import com.github.kittinunf.fuel.Fuel

import io.paperdb.Paper

import java.util.ArrayList

import org.json.JSONObject

class MotorcheckVehicleListActivity : BaseActivity() {

    /**
     * One API helper per activity instance, handed out through getApiClass.
     */
    private val ApiClass = MotorcheckApiMethodClass()
    /**
     * Passed to getUserVehicleApi and later bound to the adapter, so the request, the adapter and
     * the remove flow all share this one list instance.
     */
    private var vehicleListArray = ArrayList<DataClasses.Vehicles>()


    fun getApiClass() :MotorcheckApiMethodClass
    {
        return ApiClass
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_vehicle_list)



        val loadingView : RelativeLayout? = findViewById(R.id.rltv_loading_view)

        loadingView?.visibility = View.VISIBLE
        // The loading view is hidden once the request answers, whatever its status.
        ApiClass.getUserVehicleApi(vehicleListArray) { modelList, statusType ->


            if (statusType == "has_data") {

                // A "has_data" answer with an empty model list is handled like a failure: the
                // loading view hides and the noVehicles message shows.
                if (modelList!!.size > 0) {


                    // The adapter is built over vehicleListArray, not over the modelList the
                    // callback receives.
                    findViewById<ListView>(R.id.vehicleListView).adapter = CustomAdapter(this, vehicleListArray)
                    val loadingView : RelativeLayout? = findViewById(R.id.rltv_loading_view)

                    loadingView?.visibility = View.GONE

                } else {
                    val loadingView : RelativeLayout? = findViewById(R.id.rltv_loading_view)

                    loadingView?.visibility = View.GONE
                    findViewById<TextView>(R.id.noVehicles).visibility = View.VISIBLE
                }

            } else {
                loadingView?.visibility = View.GONE
                findViewById<TextView>(R.id.noVehicles).visibility = View.VISIBLE
            }
        }
    }

    /**
     * Caches one row's four text views so recycled rows skip findViewById; the row layout must
     * contain all four ids, since each cast throws when a lookup returns null.
     */
    private class ListRowHolder(row: View?) {

        val vehicleBrand: TextView = row?.findViewById<TextView>(R.id.vehicleBrand) as TextView
        val vehicleModel: TextView = row?.findViewById<TextView>(R.id.vehicleModel) as TextView
        val vehicleYear: TextView = row?.findViewById<TextView>(R.id.vehicleYear) as TextView
        val vehicleVIN: TextView = row?.findViewById<TextView>(R.id.vehicleVIN) as TextView


    }

    class CustomAdapter(context: Context, private val arrayListDetails: ArrayList<DataClasses.Vehicles>) : BaseAdapter() {
        private val currentContext : Context = context
        private val layoutInflater: LayoutInflater = LayoutInflater.from(context)


        /**
         * The count follows the backing list, so a remove followed by notifyDataSetChanged shrinks
         * the visible list.
         */
        override fun getCount(): Int {
            return arrayListDetails.size
        }


        override fun getItem(position: Int): Any {
            return arrayListDetails[position]
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        /**
         * Reuses convertView when given, reading its holder from the tag set at inflation; a
         * freshly inflated view gets a new holder stored in its tag.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
            val view: View?
            val listRowHolder: ListRowHolder
            if (convertView == null) {
                view = layoutInflater.inflate(R.layout.vehicle_listview_layout, parent, false)
                listRowHolder = ListRowHolder(view)
                view.tag = listRowHolder
            } else {
                view = convertView
                listRowHolder = view.tag as ListRowHolder
            }



            val closeIcon : ImageView = view?.findViewById<ImageView>(R.id.closeIcon) as ImageView

            // A new listener is set on every bind so a recycled row's icon targets its current
            // position; the vehicle is looked up only when the icon is clicked.
            closeIcon.setOnClickListener {
                val vehicle = arrayListDetails[position]
                 val okPositiveCustomLayoutListener: Dialogs.Companion.PositiveNegativeClickListener = object : Dialogs.Companion.PositiveNegativeClickListener{
                    override fun onPositiveButtonClick() {

                        // The id is read from the vehicle captured when the row was clicked.
                        val vehicleToken = vehicle.vehicleId
                        removeVehicle(vehicleToken){
                            statusType ->
                            if (statusType == "has_data")
                            {
                                // Removes by equality rather than by index, so the matching entry
                                // goes even if positions shifted while the request ran.
                                arrayListDetails.remove(vehicle)
                                notifyDataSetChanged()
                            }
                        }
                    }

                    override fun onNegativeButtonClick()
                    {

                    }
                }

               // Cancel does nothing, so the list stays unchanged.
               Dialogs.showTwoButtonDialog(this.currentContext, R.string.are_you_sure_you_want_to_continue,R.string.continue_text,R.string.cancel, R.drawable.alert_red,okPositiveCustomLayoutListener)

            }



            // capitalize upper-cases only the first character, so "toyota" shows as "Toyota"; the
            // other fields are shown as stored.
            listRowHolder.vehicleBrand.text = arrayListDetails[position].vehicleBrand.capitalize()
            listRowHolder.vehicleModel.text = arrayListDetails[position].vehicleModel
            listRowHolder.vehicleYear.text = arrayListDetails[position].vehicleYear
            listRowHolder.vehicleVIN.text = arrayListDetails[position].VIN

            return view
        }

        /**
         * Reports either "has_data" or "error" to completion; the caller acts only on "has_data".
         */
        private fun removeVehicle(vehicleToken: String, completion: (statusType: String) -> Unit)
        {
            val URL = "${Constant.API_DOMAIN_MOTORCHECK}removeVehicle"

            // Sends the app token, the customer id read from Paper storage and the vehicle token
            // as form parameters.
            Fuel.post(URL, listOf("appApi" to  Constant.APP_TOKEN,
                "customerId" to Paper.book().read(Constant.PAPER_TAG.CUSTOMER_ID),
                "vehicleToken" to vehicleToken)).responseString {

                    _  , _, result ->

                val status = try { JSONObject(result.get()).getString("status") } catch (e: Exception) { "error" }

                // Only status "valid" counts as success; a failed request or a body without a
                // readable status string becomes "error" through the catch above.
                if (status  == "valid")
                {
                   completion("has_data")

                } else {

                    completion("error")
                }

            }

        }


    }



    /**
     * Back does not call super; the user confirms first, Yes starts MotorCheckHomeActivity instead
     * of finishing this one, and No leaves the screen as it is.
     */
    override fun onBackPressed() {
        AlertDialog.Builder(this!!)
            .setTitle(R.string.alert)
            .setMessage(R.string.are_you_sure)
            .setPositiveButton(R.string.yes){ v, b->
                startActivity(Intent( this@MotorcheckVehicleListActivity!!, MotorCheckHomeActivity::class.java))
            }
            .setNegativeButton(R.string.no){v,b -> }
            .show()
    }


}
