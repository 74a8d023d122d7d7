/*
 * Shows the user's export requests fetched from the server and opens the export home screen,
 * either blank for a new request or with a chosen request stored in Paper under
 * MC_EXPORT_SELECTED_REPORT_EDIT. Each onResume clears the two Paper selection keys, hides both
 * the list and the empty message, and calls checkUserRequest, so coming back from the home screen
 * fetches the list again. The response handler fills activeRequestList and then builds the adapter
 * from it. The row click listener reads that same list by adapter position, so the list must hold
 * the data the adapter was built from.
 */
package zalvator.ixvatra.ae.activity.motorcheck.export

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.activity.BaseActivity
import zalvator.ixvatra.ae.activity.motorcheck.adapter.MCExportListAdapter
import zalvator.ixvatra.ae.interfaces.RecyclerViewItemClickListener
import zalvator.ixvatra.ae.model.mc.export.MCExportRequestListDataModel
import zalvator.ixvatra.ae.model.mc.export.MCExportRequestListRespModel
import zalvator.ixvatra.ae.retrofit.MCApiServices
import zalvator.ixvatra.ae.retrofit.MCRetroInstance
import zalvator.ixvatra.ae.retrofit.RequestHandler
import zalvator.ixvatra.ae.retrofit.SetOnResponseListener
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import io.paperdb.Paper
import kotlinx.android.synthetic.main.activity_mc_export_list.*
import retrofit2.Response

class MCExportListActivity : BaseActivity() {
    /**
     * Assigned only from a success response, just before the adapter is built from it, so row
     * clicks index into the list the rows show.
     */
    private var activeRequestList: List<MCExportRequestListDataModel>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mc_export_list)
        initViews()
    }

    override fun onResume() {
        super.onResume()
        // Clearing both keys means the home screen opened by the add button starts without a
        // selected vehicle or report left over from an earlier visit.
        Paper.book().delete("MC_EXPORT_SELECTED_OTHER_VEHICLE")
        Paper.book().delete("MC_EXPORT_SELECTED_REPORT_EDIT")

        no_active_request_tv.visibility = View.GONE
        mc_active_rv.visibility = View.GONE
        checkUserRequest()
    }

    private fun initViews() {
        mc_add_request_button.setOnClickListener {
            startActivity(
                Intent(
                    this,
                    MCExportHomeActivity::class.java
                )
            )
        }
        back_button.setOnClickListener {
            onBackPressed()
        }
        addOnItemClickListener(mc_active_rv, object : RecyclerViewItemClickListener {
            override fun onItemClicked(position: Int, view: View) {
                // The chosen request reaches MCExportHomeActivity through Paper rather than
                // through the Intent; onResume deletes the key again when this screen comes back.
                Paper.book().write("MC_EXPORT_SELECTED_REPORT_EDIT", activeRequestList!![position])
                startActivity(Intent(this@MCExportListActivity, MCExportHomeActivity::class.java))

            }

        })
    }

    private fun checkUserRequest() {
        val map = HashMap<String, Any>()
        map["apiKey"] = MCApiServices.API_KEY_V2
        // Missing values are read as empty strings, so the request is still sent when no user
        // details are stored.
        map["userId"] = Paper.book().read<String>("USER_TOKEN", "")
        map["sessionId"] = Paper.book().read<String>("SESSION_ID", "")
        map["userMobile"] = Paper.book().read<String>("USER_MOBILE_NUMBER", "")
        map["deviceType"] = "Android"

        MCRetroInstance.apiService
                .getUserRequestList(map)
                .enqueue(RequestHandler(object : SetOnResponseListener {
                    override fun <T> onSuccess(response: Response<T>?) {
                        // The body's toString output is parsed by Gson into
                        // MCExportRequestListRespModel; any status other than "success" goes to
                        // the else branch and shows the empty message.
                        val model: MCExportRequestListRespModel = Gson().fromJson(response?.body().toString(), MCExportRequestListRespModel::class.java)
                        if (model.status == "success") {
                            // A null data field is handled like an empty list below.
                            activeRequestList = model.data
                            // Example: data with three items builds three rows and shows the list;
                            // an empty list keeps the RecyclerView hidden and shows the message
                            // instead.
                            if (activeRequestList != null && activeRequestList!!.isNotEmpty()) {
                                mc_active_rv.layoutManager = LinearLayoutManager(this@MCExportListActivity)
                                mc_active_rv.adapter = MCExportListAdapter(activeRequestList!!, this@MCExportListActivity)
                                mc_active_rv.visibility = View.VISIBLE
                            } else {
                                showNotFoundMessage()
                            }

                        } else {
                            showNotFoundMessage()
                        }

                    }

                    override fun onError(error: String) {
                        // On error only a message is shown on base_view; the list and the empty
                        // text both stay hidden as onResume left them.
                        createError(base_view, error)
                    }


                }, this, true))

    }

    private fun showNotFoundMessage() {
        no_active_request_tv.visibility = View.VISIBLE
    }

    // Attaches a click listener to every child row as it is attached and reports its adapter position
    private fun addOnItemClickListener(
        recyclerView: RecyclerView,
        onClickListener: RecyclerViewItemClickListener
    ) {
        // Listeners are set on each row view as it is attached rather than in the adapter;
        // clearing on detach drops them from views leaving the window, and a view that is attached
        // again gets a new one.
        recyclerView.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewDetachedFromWindow(view: View) {
                view.setOnClickListener(null)
            }

            override fun onChildViewAttachedToWindow(view: View) {
                view.setOnClickListener {
                    val holder: RecyclerView.ViewHolder = recyclerView.getChildViewHolder(view)
                    // The position is read at click time, not at attach time, so it follows the
                    // row's current place in the adapter.
                    onClickListener.onItemClicked(holder.adapterPosition, view)
                }
            }
        })
    }

}
