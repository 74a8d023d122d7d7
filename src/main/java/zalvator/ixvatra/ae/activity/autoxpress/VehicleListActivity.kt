/*
 * Lists vehicles and lets each row remove its vehicle on the server after a confirmation dialog.
 * onCreate shows a progress overlay, calls getUserVehicleApi with vehicleListArray and, on a
 * "has_data" status, binds CustomAdapter to that same list or shows a no-vehicles message. The
 * adapter and the activity share one list object: a row's close icon calls removeVehicle, and only
 * a "valid" server reply drops the vehicle from that list and redraws it. Pressing back asks for
 * confirmation before opening the AutoXpress home screen.
 */
package zalvator.ixvatra.ae.activity.autoxpress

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

import org.json.JSONObject

class VehicleListActivity : BaseActivity() {

    /**
     * The adapter is built over this list, not over the callback's vehicleArray, so the rows show
     * whatever this object holds when the callback runs.
     */
    private var vehicleListArray: ArrayList<DataClasses.Vehicles> = ArrayList()
    val ApiClass = AutoxpressApiMethodClass()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vehicle_list)


        findViewById<RelativeLayout>(R.id.progressBar)?.visibility = View.VISIBLE

        // Only a "has_data" status fills the list; any other status just hides the progress
        // overlay.
        ApiClass.getUserVehicleApi(vehicleListArray) { vehicleArray, responseStatus ->
            if (responseStatus == "has_data") {
                // The size check on vehicleArray picks between the list and the noVehicles
                // message; with zero vehicles the adapter is never set.
                if (vehicleArray!!.size > 0) {
                    findViewById<ListView>(R.id.vehicleListView).adapter = CustomAdapter(this, vehicleListArray)
                    findViewById<RelativeLayout>(R.id.progressBar)?.visibility = View.GONE
                } else {
                    findViewById<RelativeLayout>(R.id.progressBar)?.visibility = View.GONE
                    findViewById<TextView>(R.id.noVehicles).visibility = View.VISIBLE
                }
            } else {
                findViewById<RelativeLayout>(R.id.progressBar)?.visibility = View.GONE
            }
        }
    }

    /**
     * Item IDs are simply positions, and removals change the list passed in, which is the
     * activity's own list.
     */
    class CustomAdapter (context: Context, val arrayListDetails: ArrayList<DataClasses.Vehicles>) : BaseAdapter() {
        private val layoutInflater: LayoutInflater = LayoutInflater.from(context)
        private val currentContext = context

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
         * A recycled convertView carries its ListRowHolder in its tag, so the row's four TextViews
         * are looked up only once, when the row is first inflated.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view: View?
            val listRowHolder: ListRowHolder
            if (convertView == null) {
                view = layoutInflater.inflate(R.layout.vehicle_listview_layout, parent, false)
                listRowHolder = ListRowHolder(view)
                view?.tag = listRowHolder
            } else {
                view = convertView
                listRowHolder = view.tag as ListRowHolder
            }

            // Asks for confirmation, then removes the vehicle on the server and from the list
            view!!.findViewById<ImageView>(R.id.closeIcon).setOnClickListener {
                // The Vehicles object is taken when the icon is clicked, so the dialog's later
                // callback acts on that object and remove(vehicle) finds it by equality rather
                // than by a position that may have shifted.
                val vehicle = arrayListDetails[position]

                Dialogs.showTwoButtonDialog(currentContext,R.string.are_you_sure_you_want_to_continue,R.string.continue_text,R.string.cancel, R.drawable.alert_red,
                    object : Dialogs.Companion.PositiveNegativeClickListener {
                        override fun onPositiveButtonClick() {
                            // The vehicle ID is read from the vehicle captured when the row
                            // was clicked.
                            val vehicleID = vehicle.vehicleId
                           // Only "has_data" changes the list; on "error" the row stays and no
                           // message is shown.
                           removeVehicle(vehicleID){
                               if(it == "has_data"){
                                   arrayListDetails.remove(vehicle)
                                   // Makes the ListView call getCount and getView again, so the
                                   // removed row disappears.
                                   notifyDataSetChanged()
                               }

                           }

                        }

                        override fun onNegativeButtonClick() {
                        }
                    })

            }


            // capitalize uppercases only the first character, so "toyota" shows as "Toyota";
            // model, year and VIN are shown unchanged.
            listRowHolder.vehicleBrand.text = arrayListDetails[position].vehicleBrand.capitalize()
            listRowHolder.vehicleModel.text = arrayListDetails[position].vehicleModel
            listRowHolder.vehicleYear.text = arrayListDetails[position].vehicleYear
            listRowHolder.vehicleVIN.text = arrayListDetails[position].VIN

            return view
        }


        /**
         * Posts the app token, the customer ID read from Paper storage and the vehicle token as
         * form fields. It reports "has_data" when the JSON status is "valid" and "error" for any
         * other status or when no body comes back.
         */
        fun removeVehicle(vehicleToken:String, completion: (responseStatus: String) -> Unit){

          val url = Constant.API_DOMAIN_AUTOXPRESS + "removeVehicle"

            Fuel.post(
                url, listOf(
                    "appApi" to Constant.APP_TOKEN,
                    "customerId" to Paper.book().read<String>(Constant.PAPER_TAG.CUSTOMER_ID),
                    "vehicleToken" to  vehicleToken
                    ))
                .responseString { _, _, result ->
                    val (data, _) = result
                    if (data == null) {
                        completion("error")
                        return@responseString
                    }
                    // The body is expected to be a JSON object with a string "status" field;
                    // JSONObject and getString throw JSONException otherwise.
                    val obj = JSONObject(data)
                    val responseStatus = obj.getString("status")
                   if(responseStatus == "valid"){
                       completion("has_data")
                   }else{
                       completion("error")
                   }
                }



        }




    }
    /**
     * The row passed in must contain all four view IDs, since each field is looked up once at
     * construction.
     */
    private class ListRowHolder(row: View?) {
        val vehicleBrand: TextView = row!!.findViewById<TextView>(R.id.vehicleBrand)
        val vehicleModel: TextView = row!!.findViewById<TextView>(R.id.vehicleModel)
        val vehicleYear: TextView = row!!.findViewById<TextView>(R.id.vehicleYear)
        val vehicleVIN: TextView = row!!.findViewById<TextView>(R.id.vehicleVIN)

    }

    /**
     * Replaces the default back action. Choosing yes starts AutoXpressHomeActivity without
     * finishing this activity, and choosing no only closes the dialog.
     */
    override fun onBackPressed() {
        AlertDialog.Builder(this)
                .setTitle(R.string.alert)
                .setMessage(R.string.are_you_sure)

                // Specifying a listener allows you to take an action before dismissing the dialog.
                // The dialog is automatically dismissed when a dialog button is clicked.
                .setPositiveButton(R.string.yes) { dialog, which ->

                    val intent = Intent(this,AutoXpressHomeActivity::class.java)
                    startActivity(intent)
                }
                .setNegativeButton(R.string.no) { dialog, which ->

                }
                .show()
    }

}
