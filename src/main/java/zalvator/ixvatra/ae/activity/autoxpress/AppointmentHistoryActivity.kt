/*
 * Fetches the signed-in customer's appointments from a remote endpoint and lists them, and opens a
 * details screen for the one tapped. onCreate shows the loading panel, then calls
 * getAppointmentHistoryListApi, whose callback shows one of three things: the list, the
 * empty-state text or an error toast. The AppointmentListArray field is shared state: the API
 * method fills it, the nested CustomAdapter renders it, and the click listener reads the tapped
 * entry's token from it. That token is handed on through Paper storage rather than the Intent, and
 * the details activity is started after it is written.
 */
package zalvator.ixvatra.ae.activity.autoxpress

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.activity.BaseActivity
import zalvator.ixvatra.ae.helper.Logger
import zalvator.ixvatra.ae.interfaces.Constant
import zalvator.ixvatra.ae.model.DataClasses

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.github.kittinunf.fuel.Fuel

import io.paperdb.Paper

import org.json.JSONObject

class AppointmentHistoryActivity : BaseActivity() {

    /**
     * Passed by reference to the adapter, so rows always reflect this list's current contents.
     * Entries are only appended here, never replaced.
     */
    private var AppointmentListArray = ArrayList<DataClasses.AppointmentList>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_appointment_history)

        val loadingPanel = findViewById<RelativeLayout>(R.id.loadingPanel)
        loadingPanel?.visibility = View.VISIBLE

       // The loading panel is hidden for every status; an "error" status shows a short message
       // instead of the list.
       this.getAppointmentHistoryListApi { result, responseAppointmentHistoryStatus -> // response handling
            if (responseAppointmentHistoryStatus == "has_data"){
                // On "has_data", result is this same AppointmentListArray object. A response with
                // an empty data array takes the else branch below.
                if (result!!.size > 0){
                    val listview = findViewById(R.id.appointmentListView) as ListView
                    val customAdapter = CustomAdapter(this, AppointmentListArray)
                    listview.adapter = customAdapter

                    val loadingPanel = findViewById<RelativeLayout>(R.id.loadingPanel)
                    loadingPanel?.visibility = View.GONE

                    // The id here comes from getItemId, which returns the position. Tapping the
                    // third row gives id 2 and reads AppointmentListArray[2].
                    listview.setOnItemClickListener { parent, view, position, id ->

                        Logger.print("SELECTED ITEM:" + AppointmentListArray[id.toInt()].appointmentToken)
                        val appointmentToken = AppointmentListArray[id.toInt()].appointmentToken
                        val i = Intent(this,AppointmentDetailsActivity::class.java)

                        // The token goes through Paper storage under this literal key, not as an
                        // Intent extra. It is written before startActivity so it is already stored
                        // when the next screen starts.
                        Paper.book().write("autoAppointmentToken",appointmentToken)
                        startActivity(i)

                    }

                } else {

                    val loadingPanel = findViewById<RelativeLayout>(R.id.loadingPanel)
                    loadingPanel?.visibility = View.GONE

                    val  tvNoAppointment = findViewById(R.id.noAppointments) as TextView
                    tvNoAppointment.visibility = View.VISIBLE
                }
            } else {
                val loadingPanel = findViewById<RelativeLayout>(R.id.loadingPanel)
                loadingPanel?.visibility = View.GONE

                Toast.makeText(this, R.string.something_went_wrong, Toast.LENGTH_LONG).show()
            }
        }
    }


    override fun onBackPressed() {

        // Yes starts AutoXpressHomeActivity without calling finish on this one. No only dismisses
        // the dialog.
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.alert)
            .setMessage(R.string.are_you_sure)
            .setPositiveButton(R.string.yes) { dialog, which ->
                val i = Intent(this, AutoXpressHomeActivity::class.java)
                startActivity(i)
            }
            .setNegativeButton(R.string.no) { dialog, which ->
                // User cancelled the dialog
            }
        builder.show()

    }







    /* API for getting the Appointment History List */
    private fun getAppointmentHistoryListApi(completion:(result: ArrayList<DataClasses.AppointmentList>?, responseAppointmentHistoryStatus: String) -> Unit) {

        // Posts appApi and the customerId stored in Paper as form parameters. The callback
        // receives the list and a status string, either "has_data" or "error".
        var autoXpressUrl = Constant.API_DOMAIN_AUTOXPRESS + "getUserAppointment"
        var queryPairs = listOf<Pair<String, Any?>>(
            "appApi" to Constant.APP_TOKEN,
            "customerId" to Paper.book().read(Constant.PAPER_TAG.CUSTOMER_ID)
        )


        Fuel.post(autoXpressUrl, queryPairs).responseString { request, response, result ->

            val jsonObject = try {
                // result.get() throws on a failed request, and JSONObject throws on text that is
                // not JSON. Both cases reach the catch and report a null list with "error".
                JSONObject(result.get())
            } catch (e: Exception) {
                return@responseString completion(null, "error")
            }
            // Only a status of exactly "valid" leads to reading "data". Any other value reports
            // "error" with no list.
            if (jsonObject.getString("status") == "valid") {

                val appointmentList = jsonObject.getJSONArray("data")

                // Each element must carry string fields appointmentToken, serviceName and
                // serviceStatus. The entries are appended to the shared field rather than to a
                // fresh list.
                for (i in 0 until appointmentList.length()){

                    val jpAppointments = appointmentList.getJSONObject(i)
                    val _appointmentToken = jpAppointments.getString("appointmentToken")
                    val _serviceName = jpAppointments.getString("serviceName")
                    val _serviceStatus = jpAppointments.getString("serviceStatus")

                    AppointmentListArray.add(DataClasses.AppointmentList(appointmentToken = _appointmentToken, serviceName = _serviceName, serviceStatus = _serviceStatus))

                }

                return@responseString completion(AppointmentListArray, "has_data")
            } else {

                // Status is not valid
                return@responseString completion(null, "error")
            }
        }
    }


    /**
     * Caches a row's two TextViews so each recycled row looks them up only once, when it is first
     * inflated.
     */
    private class ListRowHolder(row: View?) {
        val serviceName: TextView
        val serviceStatus: TextView


        init {
            this.serviceName = row?.findViewById<TextView>(R.id.serviceName) as TextView
            this.serviceStatus = row?.findViewById<TextView>(R.id.serviceStatus) as TextView

        }
    }


    /**
     * Reads the list given at construction live on every call, so getCount and getView follow
     * later changes to that list.
     */
    class CustomAdapter: BaseAdapter {

        private val layoutInflater: LayoutInflater
        private val arrayListDetails: ArrayList<DataClasses.AppointmentList>
        private val currentContext: Context

        constructor(context: Context, arrayListDetails: ArrayList<DataClasses.AppointmentList>) : super() {
            this.layoutInflater = LayoutInflater.from(context)
            this.arrayListDetails = arrayListDetails
            this.currentContext = context
        }

        override fun getCount(): Int {
            return arrayListDetails.size
        }

        override fun getItem(position: Int): Any {
            return arrayListDetails[position]
        }

        /**
         * The row id equals the position, which the click listener in onCreate uses as a list
         * index.
         */
        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        @SuppressLint("InflateParams")
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
            var convertView = convertView
            val holder: ListRowHolder

            // A null convertView means a new row: it is inflated without attaching to the parent,
            // and its holder is stored in the tag. A recycled row gets its holder back from that
            // tag.
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.appoitments_listview_layout, parent, false)
                holder = ListRowHolder(row = convertView)
                convertView.tag = holder
            } else {
                holder = convertView.tag as ListRowHolder
            }

            holder.serviceName.text = arrayListDetails[position].serviceName

            // Status codes map to labels: "0" to "In the queue", "1" to "On progress" and "2" to
            // "Completed", each with its own text colour. Any other value sets neither text nor
            // colour, so the view keeps what it showed last.
            if (arrayListDetails[position].serviceStatus == "0"){

                holder.serviceStatus.text = "In the queue"
                holder.serviceStatus.setTextColor(Color.parseColor("#ffff9800"))

            } else if (arrayListDetails[position].serviceStatus == "1"){

                holder.serviceStatus.text = "On progress"
                holder.serviceStatus.setTextColor(Color.parseColor("#ffe91e63"))
            } else if (arrayListDetails[position].serviceStatus == "2"){

                holder.serviceStatus.text = "Completed"
                holder.serviceStatus.setTextColor(Color.parseColor("#ff0f9d58"))
            }

            return convertView
        }
    }

}
