/*
 * Lists the user's active RSA requests fetched from the server and opens tracking for the one
 * tapped. Each onResume hides both the empty message and the list, and then
 * checkUserRecoveryProgress posts the stored tokens. A valid, non-empty reply is bound to
 * RSAActiveListAdapter and shown; otherwise the empty message appears. Item taps go through a
 * child-attach listener. It writes the entry at the tapped position of activeRequestList to Paper
 * under RSA_ACTIVE_SELECTED and then starts RSATrackActivity.
 */
package zalvator.ixvatra.ae.activity.rsa

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.activity.BaseActivity
import zalvator.ixvatra.ae.activity.rsa.adapter.RSAActiveListAdapter
import zalvator.ixvatra.ae.interfaces.RecyclerViewItemClickListener
import zalvator.ixvatra.ae.model.rsa.active.RSAActiveDataModel
import zalvator.ixvatra.ae.model.rsa.active.RSAActiveRespModel
import zalvator.ixvatra.ae.retrofit.RequestHandler
import zalvator.ixvatra.ae.retrofit.RetroInstance
import zalvator.ixvatra.ae.retrofit.SetOnResponseListener

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageButton

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson

import io.paperdb.Paper

import retrofit2.Response

class RSAActiveListActivity : BaseActivity() {

    /**
     * List from the last valid reply, and the same instance handed to the adapter, so adapter
     * positions index straight into it on click.
     */
    private var activeRequestList: List<RSAActiveDataModel>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rsa_active_list)
        initViews()
    }

    /**
     * Both views are hidden before each fetch, so only the outcome of the new request decides
     * which one becomes visible.
     */
    override fun onResume() {
        super.onResume()
        findViewById<AppCompatTextView>(R.id.no_active_request_tv).visibility = View.GONE
        findViewById<RecyclerView>(R.id.rsa_active_rv).visibility = View.GONE
        checkUserRecoveryProgress()
    }

    private fun initViews() {
        findViewById<AppCompatButton>(R.id.rsa_add_request_button).setOnClickListener {
            startActivity(Intent(this, RSAHomeActivity::class.java))
        }

        findViewById<ImageButton>(R.id.back_button).setOnClickListener {
            onBackPressed()
        }

        // Registered once in onCreate, but the listener reads activeRequestList at click time, so
        // it follows whatever list the latest reply stored.
        findViewById<RecyclerView>(R.id.rsa_active_rv).addOnItemClickListener(object : RecyclerViewItemClickListener {
            override fun onItemClicked(position: Int, view: View) {
                // The chosen entry is handed to the next screen through Paper rather than as an
                // intent extra.
                Paper.book().write("RSA_ACTIVE_SELECTED", activeRequestList!![position])
                val intent = Intent(this@RSAActiveListActivity, RSATrackActivity::class.java)
                startActivity(intent)
            }
        })
    }

    private fun checkUserRecoveryProgress() {
        // Tokens and session id come from Paper with empty defaults, and deviceType is fixed to
        // Android.
        val params = HashMap<String, Any>()
        params["apiToken"] = Paper.book().read("REQUEST_TOKEN", "")
        params["userToken"] = Paper.book().read("USER_TOKEN", "")
        params["sessionId"] = Paper.book().read("SESSION_ID", "")
        params["deviceType"] = "Android"

        val call = RetroInstance.getApiService().checkUserRecoveryProgress(params)
        call.enqueue(RequestHandler(object : SetOnResponseListener {
            override fun <T> onSuccess(response: Response<T>?) {
                // The body is turned back into text and parsed again with Gson, so this relies on
                // the body's toString yielding the JSON of the reply.
                val respModel = Gson().fromJson(response?.body().toString(), RSAActiveRespModel::class.java)

                // Only a "valid" status with a non-null, non-empty list shows the RecyclerView; an
                // invalid status, null data or an empty list each show the empty message.
                if (respModel.status == "valid") {
                    activeRequestList = respModel.data
                    if (activeRequestList != null && activeRequestList!!.isNotEmpty()) {
                        findViewById<RecyclerView>(R.id.rsa_active_rv).layoutManager = LinearLayoutManager(this@RSAActiveListActivity)
                        findViewById<RecyclerView>(R.id.rsa_active_rv).adapter = RSAActiveListAdapter(activeRequestList!!, this@RSAActiveListActivity)
                        findViewById<RecyclerView>(R.id.rsa_active_rv).visibility = View.VISIBLE
                    } else {
                        showNotFoundMessage()
                    }
                } else {
                    showNotFoundMessage()
                }
            }

            override fun onError(error: String?) {
                // On failure createError reports on base_view, and both the list and the empty
                // message stay hidden as onResume left them.
                createError(findViewById<ConstraintLayout>(R.id.base_view), error)
            }
        }, this, true))
    }

    /**
     * Shows message for no active request found
     */
    private fun showNotFoundMessage() {
        findViewById<AppCompatTextView>(R.id.no_active_request_tv).visibility = View.VISIBLE
    }

    /**
     * Gives RecyclerView rows click handling. Each row gets a click listener when it is attached
     * and loses it when it is detached, and a click reports the holder's adapter position with the
     * row view.
     */
    private fun RecyclerView.addOnItemClickListener(onClickListener: RecyclerViewItemClickListener) {
        this.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewDetachedFromWindow(view: View) {
                view.setOnClickListener(null)
            }

            override fun onChildViewAttachedToWindow(view: View) {
                view.setOnClickListener {
                    val holder = this@addOnItemClickListener.getChildViewHolder(view)
                    onClickListener.onItemClicked(holder.adapterPosition, view)
                }
            }
        })
    }
}
