/*
 * A handler is the Callback given to a Retrofit call. Retrofit then calls onResponse or onFailure
 * on the main thread, and either path closes the dialog before the listener runs.
 */
package zalvator.ixvatra.ae.retrofit

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Passes the answer of a call to the listener: a 2xx answer with a body to onSuccess, anything
 * else, and a call that failed, to onError. While the call runs it shows a progress dialog if
 * showProgress is set and the context is an Activity.
 */
class RequestHandler<T> @JvmOverloads constructor(
    private val listener: SetOnResponseListener,
    context: Context?,
    showProgress: Boolean = true
) : Callback<T> {

    private var progressDialog: ProgressDialog? = null

    init {
        if (showProgress && context is Activity && !context.isFinishing) {
            progressDialog = ProgressDialog(context)
            // Not cancellable, so it stays until hideProgress closes it.
            progressDialog!!.setCancelable(false)
            progressDialog!!.show()
        }
    }

    override fun onResponse(call: Call<T>, response: Response<T>) {
        hideProgress()
        // Anything else goes to onError as code and reason, e.g. "404 Not Found"; a 2xx with no
        // body, such as a 204, goes there too.
        if (response.isSuccessful && response.body() != null) {
            listener.onSuccess(response)
        } else {
            listener.onError("${response.code()} ${response.message()}")
        }
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        hideProgress()
        // A throwable with no message falls back to toString, which gives at least its class name.
        listener.onError(t.message ?: t.toString())
    }

    private fun hideProgress() {
        if (progressDialog != null && progressDialog!!.isShowing) {
            progressDialog!!.dismiss()
        }
    }
}
