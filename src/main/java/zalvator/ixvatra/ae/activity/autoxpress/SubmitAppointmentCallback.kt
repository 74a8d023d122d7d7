/*
 * Turns a Fuel request outcome into one string for the completion callback. A JSON body whose
 * "status" is "valid" yields "has_data", and any other body yields its "message" field.
 */
package zalvator.ixvatra.ae.activity.autoxpress

import zalvator.ixvatra.ae.helper.Logger

import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.result.Result

import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

import org.json.JSONObject

internal class SubmitAppointmentCallback(private val completion: (String) -> Unit) :
    Lambda<Unit>(3),
    Function3<Request, Response, Result<String, FuelError>, Unit> {
    override fun invoke(
        request: Request,
        response: Response,
        result: Result<String, FuelError>,
    ) {
        Logger.print("RESULT: $result")
        // On failure the FuelError message is passed to completion.
        val (data, error) = result
        if (data == null) {
            // When the error carries no message, completion receives an empty string.
            completion(error?.message.orEmpty())
            return
        }

        // A malformed body or a missing key makes JSONObject throw, which leaves invoke without
        // calling completion.
        val jsonObject = JSONObject(data)
        if (jsonObject.getString("status") == "valid") {
            completion("has_data")
        } else {
            completion(jsonObject.getString("message"))
        }
    }
}
