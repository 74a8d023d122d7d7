/*
 * Turns a Fuel response into one string for completion: "has_data" when the JSON body's status is
 * "valid", otherwise the body's message. On failure it passes the error's message, or an empty
 * string if there is none.
 */
package zalvator.ixvatra.ae.activity.motorcheck

import zalvator.ixvatra.ae.helper.Logger

import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.result.Result

import org.json.JSONObject

class SubmitAppointmentCallback(private val completion: (String) -> Unit): (Request, Response, Result<String, FuelError>) -> Unit {
    override fun invoke(request: Request, response: Response, result: Result<String, FuelError>) {
        Logger.print("RESULT: $result")
        // When the request failed, completion receives the error's message instead.
        val jsonString = result.component1() ?: return completion.invoke(result.component2()?.message ?: "")
        val jsonObject = JSONObject(jsonString)
        if (jsonObject.getString("status") == "valid"){
            completion.invoke("has_data")
        } else {
            // Any status other than "valid" forwards the server's message text unchanged to
            // completion.
            val message = jsonObject.getString("message")
            completion.invoke(message)
        }
    }
}
