/*
 * Shows the customer's appointment history. onCreate shows the loading overlay and calls
 * getAppointmentHistoryListApi, which posts the stored customer id and app token to the
 * getUserAppointment endpoint, parses the returned "data" array into AppointmentListArray and
 * reports back with a status string. The callback binds that list through the CustomAdapter of
 * AppointmentHistoryActivity, hides the overlay and, on a tap, stores the chosen appointment token
 * in Paper before opening the details screen. An empty list shows the noAppointments text, and any
 * failure shows a toast.
 */
package zalvator.ixvatra.ae.activity.motorcheck

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.activity.BaseActivity
import zalvator.ixvatra.ae.activity.autoxpress.AppointmentHistoryActivity
import zalvator.ixvatra.ae.interfaces.Constant
import zalvator.ixvatra.ae.model.DataClasses

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.github.kittinunf.fuel.Fuel

import io.paperdb.Paper

import org.json.JSONObject

class MotorcheckAppointmentHistoryActivity : BaseActivity() {

    /**
     * Filled by getAppointmentHistoryListApi and read by the adapter and the click listener. The
     * same list object is passed to the completion as appointments, so both names refer to one
     * list.
     */
    private var AppointmentListArray: ArrayList<DataClasses.AppointmentList> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_appointment_history)

        findViewById<RelativeLayout?>(R.id.loadingProgressBar)?.visibility = View.VISIBLE

        getAppointmentHistoryListApi { appointments, responseAppointmentHistoryStatus ->
            when (responseAppointmentHistoryStatus) {
                "has_data" -> if (appointments!!.size > 0) {
                    val appListView = findViewById<ListView>(R.id.appointmentListView)
                    appListView.adapter = AppointmentHistoryActivity.CustomAdapter(this, AppointmentListArray)
                    findViewById<RelativeLayout?>(R.id.loadingProgressBar)?.visibility = View.GONE

                    appListView.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
                        val appointmentToken = AppointmentListArray[id.toInt()].appointmentToken
                        val intent = Intent(this, MotorcheckAppointmentDetailsActivity::class.java)
                        // The token is written to Paper under "autoAppointmentToken" before the
                        // details activity starts, so it is already stored when that screen opens.
                        Paper.book().write("autoAppointmentToken", appointmentToken)
                        startActivity(intent)
                    }
                } else {
                    // The overlay is hidden on every branch, so it does not stay over the
                    // empty-state text or the toast.
                    findViewById<RelativeLayout?>(R.id.loadingProgressBar)?.visibility = View.GONE
                    findViewById<TextView>(R.id.noAppointments).visibility = View.VISIBLE
                }
                else -> {
                    findViewById<RelativeLayout?>(R.id.loadingProgressBar)?.visibility = View.GONE
                    Toast.makeText(this, R.string.something_went_wrong, Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    /**
     * super is not called, so Back alone never closes the screen. Yes starts
     * MotorCheckHomeActivity, and No only dismisses the dialog.
     */
    override fun onBackPressed() {
        AlertDialog.Builder(this)
                .setTitle(R.string.alert)
                .setMessage(R.string.are_you_sure)
                .setPositiveButton(R.string.yes) { dialog, which -> startActivity(Intent(this, MotorCheckHomeActivity::class.java)) }
                .setNegativeButton(R.string.no) { dialog, which ->
                    // Do nothing.
                }.show()
    }

    /**
     * Reports "has_data" with the filled list, or "error" with null when the body is not a JSON
     * object or the status is not "valid".
     */
    private fun getAppointmentHistoryListApi(completion: (appointments: ArrayList<DataClasses.AppointmentList>?, responseAppointmentHistoryStatus: String) -> Unit) {
        val url = Constant.API_DOMAIN_MOTORCHECK + "getUserAppointment"
        // Sent as form parameters, with the customer id read from Paper under
        // Constant.PAPER_TAG.CUSTOMER_ID.
        Fuel.post(url, listOf("appApi" to Constant.APP_TOKEN, "customerId" to Paper.book().read(Constant.PAPER_TAG.CUSTOMER_ID)))
                .responseString { _, _, result ->
                    val jsonObject = try { JSONObject(result.get()) } catch (e: Exception) { completion(null, "error"); return@responseString }
                    // optString gives an empty string when "status" is missing, so such a response
                    // takes the error branch.
                    val statusReturn = jsonObject.optString("status")

                    if (statusReturn == "valid") {
                        //This is Success Response
                        val jsonArray = jsonObject.getJSONArray("data")
                        val len = jsonArray.length()
                        for (i in 0 until len) {
                            val obj = jsonArray.getJSONObject(i)

                            // Each element must carry appointmentToken, serviceName and
                            // serviceStatus, because getString throws when a key is missing.
                            val appointmentToken = obj.getString("appointmentToken")
                            val serviceName = obj.getString("serviceName")
                            val serviceStatus = obj.getString("serviceStatus")

                            val datasource = DataClasses.AppointmentList(appointmentToken, serviceName, serviceStatus)
                            AppointmentListArray.add(datasource)
                        }
                        // The field itself is handed back, so the caller sees the rows added
                        // above.
                        completion(AppointmentListArray, "has_data")

                    } else {
                        //This is Error Response
                        completion(null, "error")
                    }
                }
    }

    /**
     * Caches the two TextViews of one inflated row. The holder is stored in the row's tag, so a
     * recycled row skips findViewById.
     */
    private class ListRowHolder constructor(row: View?) {
        val serviceName: TextView
        val serviceStatus: TextView

        init {
            this.serviceName = row?.findViewById(R.id.serviceName) as TextView
            this.serviceStatus = row?.findViewById(R.id.serviceStatus) as TextView
        }
    }

    class CustomAdapter(context: Context, arrayListDetails: ArrayList<DataClasses.AppointmentList>) : BaseAdapter() {
        private val arrayListDetails: ArrayList<DataClasses.AppointmentList>
        private val layoutInflater: LayoutInflater

        init {
            layoutInflater = LayoutInflater.from(context)
            this.arrayListDetails = arrayListDetails
        }

        override fun getCount(): Int {
            return arrayListDetails.size
        }

        override fun getItem(position: Int): Any {
            return arrayListDetails[position]
        }

        /**
         * The item id equals the position, so a row's id maps straight to its index in
         * arrayListDetails.
         */
        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        /**
         * Inflates a row only when there is no convertView to recycle. Otherwise it takes the
         * cached holder from the tag and binds the item at that position.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val row: View?
            val listRowHolder: ListRowHolder
            if (convertView == null) {
                row = layoutInflater.inflate(R.layout.appoitments_listview_layout, parent, false)
                listRowHolder = ListRowHolder(row)
                row.tag = listRowHolder
            } else {
                row = convertView
                listRowHolder = row.tag as ListRowHolder
            }
            listRowHolder.serviceName.text = arrayListDetails[position].serviceName

            // Maps the status code to a label and color: "0" gives "In the queue" in orange, "1"
            // gives "On progress" in pink, and "2" gives "Completed" in green.
            if (arrayListDetails[position].serviceStatus == "0") {
                listRowHolder.serviceStatus.text = "In the queue"
                listRowHolder.serviceStatus.setTextColor(Color.parseColor("#ffff9800"))
            } else if (arrayListDetails[position].serviceStatus == "1") {
                listRowHolder.serviceStatus.text = "On progress"
                listRowHolder.serviceStatus.setTextColor(Color.parseColor("#ffe91e63"))
            } else if (arrayListDetails[position].serviceStatus == "2") {
                listRowHolder.serviceStatus.text = "Completed"
                listRowHolder.serviceStatus.setTextColor(Color.parseColor("#ff0f9d58"))
            }
            return row!!
        }
    }
}
