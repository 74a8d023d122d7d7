/*
 * Fetches the user's history from the server and lists it, and tapping an entry opens its
 * reportLink through an ACTION_VIEW intent. onViewCreated posts getHistory through a Handler, so
 * the request is sent after the current message finishes. The request carries the session id and
 * user token read from Paper. On success the callback replaces historyList and attaches a new
 * HistoryListRecyclerAdapter. An "invalid" status, an empty list or an error each show a
 * single-button dialog whose OK clears the activity's back stack.
 */
package zalvator.ixvatra.ae.fragments

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.activity.ContainerActivity
import zalvator.ixvatra.ae.adapters.HistoryListRecyclerAdapter
import zalvator.ixvatra.ae.adapters.SetOnItemClick
import zalvator.ixvatra.ae.helper.Dialogs
import zalvator.ixvatra.ae.helper.Logger
import zalvator.ixvatra.ae.model.HistoryModel
import zalvator.ixvatra.ae.model.HistoryModelBase
import zalvator.ixvatra.ae.retrofit.RequestHandler
import zalvator.ixvatra.ae.retrofit.RetroInstance
import zalvator.ixvatra.ae.retrofit.SetOnResponseListener
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.paperdb.Paper
import retrofit2.Response

class HistoryFragment : BaseFragment(), SetOnItemClick {
    private var containView: View? = null
    /**
     * Replaced, not appended to, on each successful response. The adapter gets this same list, so
     * the positions onItemClick receives index the entries shown on screen.
     */
    private var historyList = ArrayList<HistoryModel>()

    override fun onItemClick(pos: Int) {
        // Any app that handles ACTION_VIEW for this URI can open the link.
        val link = historyList[pos].reportLink
        val i = Intent(Intent.ACTION_VIEW)
        i.data = Uri.parse(link)
        startActivity(i)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (containView == null)
            containView = inflater.inflate(R.layout.history_fragment, container, false)
        return containView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A no-argument Handler uses the current thread's looper, so getHistory runs in a later
        // message on the thread that called onViewCreated.
        Handler().post {
            getHistory()
        }
    }

    private fun getHistory() {
        val params: HashMap<String, Any> = HashMap()
        params["appApi"] =
            "YOUR_APP_API_KEY"
        // Both reads use an empty default, so a missing entry still yields a value and the request
        // is sent anyway.
        params["sessionId"] = Paper.book().read("SESSION_ID", "")
        params["userToken"] = Paper.book().read("USER_TOKEN", "")
        // The call is asynchronous, so the response may arrive after this fragment has left its
        // activity, which is why both callbacks check context first.
        RetroInstance.apiService.getCustomerHistory(params).enqueue(
            RequestHandler(
                object : SetOnResponseListener {
                    override fun <T : Any?> onSuccess(response: Response<T>?) {
                        // A null context means the fragment is detached, so the response is
                        // ignored and no dialog or adapter is created.
                        if (context == null) return
                        // The body is expected to be a HistoryModelBase, matching what
                        // getCustomerHistory returns.
                        val responseValue = response?.body() as HistoryModelBase
                        Logger.showErrorLog("Size" + responseValue.data.size)
                        // Status is checked before size, and the "invalid" branch and the
                        // empty-list branch show the same dialog with the same OK action.
                        if (responseValue.status == "invalid") {
                            Dialogs.singleButtonDialog(
                                context!!, R.string.no_result, R.string.ok,
                                R.drawable.alert_red, object : Dialogs.Companion.CustomDialogCallback {
                                    override fun onOkClick() {
                                        (activity as ContainerActivity).clearBackStack()
                                    }
                                })
                        } else {
                            if (responseValue.data.size == 0) {
                                Dialogs.singleButtonDialog(
                                    context!!, R.string.no_result, R.string.ok,
                                    R.drawable.alert_red, object : Dialogs.Companion.CustomDialogCallback {
                                        override fun onOkClick() {
                                            (activity as ContainerActivity).clearBackStack()
                                        }
                                    })
                            } else {
                                // Assigned before the adapter is built, so onItemClick reads from
                                // the list the adapter displays.
                                historyList = responseValue.data
                                containView?.findViewById<RecyclerView>(R.id.historyFragment_recyclerView)?.adapter =
                                    HistoryListRecyclerAdapter(context!!, historyList, this@HistoryFragment)
                                // Starts the RecyclerView's layout animation on its next layout
                                // pass, so the new rows animate in.
                                containView?.findViewById<RecyclerView>(R.id.historyFragment_recyclerView)
                                    ?.scheduleLayoutAnimation()
                            }
                        }
                    }


                    override fun onError(error: String?) {
                        // Same detach check as in onSuccess, so no dialog is shown without a
                        // context.
                        if (context == null) return
                        Dialogs.singleButtonDialog(
                            context!!,
                            R.string.something_went_wrong,
                            R.string.ok,
                            R.drawable.alert_red,
                            object : Dialogs.Companion.CustomDialogCallback {
                                override fun onOkClick() {
                                    (activity as ContainerActivity).clearBackStack()
                                }
                            })
                    }
                },
                context
            )
        )
    }
}
