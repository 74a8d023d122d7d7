/*
 * Shows the user's notifications in a RecyclerView and lets a row be swiped away, with the server
 * deciding whether it is really removed. After the view is created, getNotification is posted to
 * run later. It builds the adapter, requests the list and shows the result or a dialog. A swipe
 * hides the row from a copy of the list and asks for confirmation. Only removeNotification changes
 * notificationList, and only once the server answers "valid"; otherwise the full list is shown
 * again. The fields notificationList, adapter and the captured seletedPosition are shared between
 * these callbacks.
 */
package zalvator.ixvatra.ae.fragments

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.adapters.NotificationListRecyclerAdapter
import zalvator.ixvatra.ae.adapters.SetOnItemClick
import zalvator.ixvatra.ae.helper.Dialogs
import zalvator.ixvatra.ae.helper.Logger
import zalvator.ixvatra.ae.helper.SwipeableRecyclerViewTouchListener
import zalvator.ixvatra.ae.model.NotificationBaseModel
import zalvator.ixvatra.ae.model.NotificationModel
import zalvator.ixvatra.ae.retrofit.RequestHandler
import zalvator.ixvatra.ae.retrofit.RetroInstance
import zalvator.ixvatra.ae.retrofit.SetOnResponseListener
import zalvator.ixvatra.ae.activity.ContainerActivity

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import io.paperdb.Paper

import org.json.JSONObject

import retrofit2.Response

class NotificationFragment : BaseFragment(), SetOnItemClick {
    /**
     * The view is inflated once and kept, so every lookup of the RecyclerView in this class goes
     * through this cached view.
     */
    private var containView: View? = null
    /**
     * Kept so that a later onViewCreated on the same cached view can detach the previous touch
     * listener before attaching the new one.
     */
    private var swipeListener: SwipeableRecyclerViewTouchListener? = null
    lateinit var adapter: NotificationListRecyclerAdapter
    lateinit var notificationList: ArrayList<NotificationModel>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (containView == null) {
            containView = inflater.inflate(R.layout.history_fragment, container, false)
        }
        return containView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        notificationList = ArrayList()
        // Posting defers the load to a later main-thread message, so the rest of onViewCreated,
        // including attaching the touch listener, runs first.
        Handler().post { getNotification() }

        // canSwipe records the touched row here, and the dismiss callback uses this value rather
        // than reverseSortedPositions.
        var seletedPosition = 0;
        // Create listener
        val touchListener = SwipeableRecyclerViewTouchListener(context, containView?.findViewById<RecyclerView>(R.id.historyFragment_recyclerView), R.id.rowNotification_ll, R.id.tvBack, object : SwipeableRecyclerViewTouchListener.SwipeListener {
            override fun canSwipe(position: Int): Boolean {
                seletedPosition = position
                return true
            }

            override fun onDismissedBySwipe(recyclerView: RecyclerView, reverseSortedPositions: IntArray) {
                // Only a copy loses the row, so the screen hides it while notificationList still
                // holds it. For example, with 5 items and a swipe at position 2, the adapter shows
                // 4 and notificationList keeps 5.
                var list: ArrayList<NotificationModel> = ArrayList<NotificationModel>()
                list.addAll(notificationList)
                list.removeAt(seletedPosition)
                adapter.notifyMyAdapter(list)
                Dialogs.showTwoButtonDialog(context!!, R.string.confirm, R.string.yes, R.string.no, R.drawable.alert_red, object : Dialogs.Companion.PositiveNegativeClickListener {
                    override fun onPositiveButtonClick() {
                        // Removal from the backing list is left to removeNotification, which waits
                        // for the server.
                        removeNotification(seletedPosition);
                    }

                    override fun onNegativeButtonClick() {
                        // Cancelling puts the hidden row back by showing the untouched backing
                        // list again.
                        adapter.notifyMyAdapter(notificationList)
                        containView?.let {
                            // Run layout animation
                            val recyclerView = it.findViewById<RecyclerView>(R.id.historyFragment_recyclerView)
                            recyclerView?.scheduleLayoutAnimation()
                        }
                    }
                })
            }
        })
        containView?.let {
            val recyclerView = it.findViewById<RecyclerView>(R.id.historyFragment_recyclerView)
            // Detaches any listener from an earlier onViewCreated, so one swipe does not trigger
            // two dismiss flows.
            swipeListener?.let { old -> recyclerView?.removeOnItemTouchListener(old) }
            swipeListener = touchListener
            recyclerView?.addOnItemTouchListener(touchListener)
        }


    }

    private fun getNotification() {
        // Each call starts with an empty list and a new adapter, so earlier rows disappear until
        // the response arrives.
        notificationList = ArrayList<NotificationModel>()
        adapter = NotificationListRecyclerAdapter(context!!, notificationList, this)
        val recyclerView = containView?.findViewById<RecyclerView>(R.id.historyFragment_recyclerView)
        recyclerView?.adapter = adapter

        /*Api Interface*/
        val m: HashMap<String, Any> = HashMap<String, Any>()
        m["appApi"] = "YOUR_APP_API_KEY"
        // The session id comes from Paper storage under "SESSION_ID".
        m["sessionId"] = Paper.book().read("SESSION_ID", "")
        val call = RetroInstance.getApiService().getCustomNotification(m)
        call.enqueue(RequestHandler(object : SetOnResponseListener {
            override fun <T> onSuccess(response: Response<T>?) {
                val responseModel = response?.body() as NotificationBaseModel
                Logger.showErrorLog("Size" + responseModel.data.size)
                // A status of "invalid" and an empty data list both show the same no-result
                // dialog, and pressing OK clears the ContainerActivity back stack.
                if (responseModel.status == "invalid") {
                    // The `?: return` skips the dialog when the fragment no longer has a context.
                    Dialogs.singleButtonDialog(context ?: return, R.string.no_result, R.string.ok, R.drawable.alert_red, object : Dialogs.Companion.CustomDialogCallback {
                        override fun onOkClick() {
                            (activity as ContainerActivity).clearBackStack()
                        }
                    })
                } else {
                    if (responseModel.data.size == 0) {
                        /*no data found*/
                        Dialogs.singleButtonDialog(context ?: return, R.string.no_result, R.string.ok, R.drawable.alert_red, object : Dialogs.Companion.CustomDialogCallback {
                            override fun onOkClick() {
                                (activity as ContainerActivity).clearBackStack()
                            }
                        })
                    } else {
                        /*have data*/
                        notificationList = responseModel.data
                        // The server's list replaces the backing list, so later swipes and
                        // removals index into it.
                        adapter.notifyMyAdapter(notificationList)
                        containView?.let {
                            // Run layout animation
                            it.findViewById<RecyclerView>(R.id.historyFragment_recyclerView)?.scheduleLayoutAnimation()
                        }
                    }
                }
            }

            // A failed request shows a generic error, and pressing OK also clears the back stack.
            override fun onError(error: String?) {
                Dialogs.singleButtonDialog(context ?: return, R.string.something_went_wrong, R.string.ok, R.drawable.alert_red, object : Dialogs.Companion.CustomDialogCallback {
                    override fun onOkClick() {
                        (activity as ContainerActivity).clearBackStack()
                    }
                })
            }

        }, context))
    }

    override fun onItemClick(pos: Int) {
    }

     /**
      * Sends the notificationToken of the row at position. The local list changes only when the
      * reply's status is "valid"; any other reply or an error re-renders the full list so the
      * swiped row comes back.
      */
     fun removeNotification(position: Int) {
        if (notificationList.size<1)
        return
        val m: HashMap<String, Any> = HashMap<String, Any>()
        m["appApi"] = "YOUR_APP_API_KEY"
        m["sessionId"] = Paper.book().read("SESSION_ID", "")
        m["notificationToken"] = notificationList.get(position).notificationToken
        val call = RetroInstance.getApiService().removeNotification(m)
        call.enqueue(RequestHandler(object : SetOnResponseListener {
            override fun <T> onSuccess(response: Response<T>?) {
                // The body is turned into a string, parsed as JSON, and its "status" field is
                // compared to "valid".
                val jsonObject = JSONObject(response!!.body().toString())
                val result = jsonObject.get("status")
                if (result == "valid") {

                    // For example, removing position 2 from 5 items leaves 4, and that list is
                    // then shown.
                    notificationList.removeAt(position)
                    adapter.notifyMyAdapter(notificationList)

                } else {
                    // Showing the unchanged list makes the swiped row reappear before the error
                    // dialog opens.
                    adapter.notifyMyAdapter(notificationList)
                    Dialogs.singleButtonDialog(context ?: return, R.string.something_went_wrong, R.string.ok, R.drawable.alert_red, null)
                }
            }

            override fun onError(error: String?) {
                // On a network error, the unchanged list is likewise shown again before the error
                // dialog.
                adapter.notifyMyAdapter(notificationList)
                Dialogs.singleButtonDialog(context ?: return, R.string.something_went_wrong, R.string.ok, R.drawable.alert_red, null)
            }

        }, context))
    }


}
