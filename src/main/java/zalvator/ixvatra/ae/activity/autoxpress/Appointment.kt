/*
 * Builds the Fuel response handler for the appointment submit: a SubmitAppointmentCallback holding
 * the completion, wrapped in a three-argument lambda that forwards each response to it.
 */
package zalvator.ixvatra.ae.activity.autoxpress

import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.result.Result

object Appointment {

    fun submitAppointmentHandler(completion: (String) -> Unit): (Request, Response, Result<String, FuelError>) -> Unit {
        val callback = SubmitAppointmentCallback(completion)
        return { request, response, result -> callback.invoke(request, response, result) }
    }
}
