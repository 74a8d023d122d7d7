/*
 * Wraps four POST calls to the Motorcheck backend, each sending the app token plus any query value
 * as form parameters through Fuel. Every method parses the reply as JSON, checks that "status"
 * equals "valid", turns each element of the "data" array into a DataClasses record and passes the
 * list to the completion with "has_data". A failed request or a body that is not JSON
 * (result.get() throws, caught here), or any other status, gives null with "error". Results arrive
 * only inside the Fuel callback, so callers must use the list in the completion, not after the
 * call returns.
 */
package zalvator.ixvatra.ae.activity.motorcheck

import zalvator.ixvatra.ae.helper.Logger
import zalvator.ixvatra.ae.interfaces.Constant
import zalvator.ixvatra.ae.model.DataClasses
import com.github.kittinunf.fuel.Fuel
import io.paperdb.Paper
import java.util.ArrayList
import org.json.JSONObject

class MotorcheckApiMethodClass {

    /**
     * Adds the customer's vehicles to the caller's own list rather than a new one, so earlier
     * entries stay and a second call appends the same vehicles again; that same list object is
     * handed back on success.
     */
    fun getUserVehicleApi(vehicleListArray: ArrayList<DataClasses.Vehicles>, completion: (ArrayList<DataClasses.Vehicles>?, String) -> Unit) {
        val url = Constant.API_DOMAIN_MOTORCHECK + "getUserVehicles"
        // The customer id is read from Paper's default book, so it must have been written there
        // before this call.
        Fuel.post(url, listOf(
            "appApi" to Constant.APP_TOKEN,
            "customerId" to Paper.book().read(Constant.PAPER_TAG.CUSTOMER_ID)
        )).responseString { request, response, result ->

            val json = try { JSONObject(result.get()) } catch (e: Exception) { completion.invoke(null, "error"); return@responseString }
            // Only a status of exactly "valid" leads to reading "data"; any other value goes to
            // the error branch.
            val status = json.getString("status")

            if (status == "valid") {

                val dataJsonArray = json.getJSONArray("data")

                for (i in 0 until dataJsonArray.length()) {
                    val dataObj = dataJsonArray.getJSONObject(i)
                    // The response uses its own field names: carID, carBrand, carModel, carYear
                    // and vehicleVIN fill the five constructor arguments in that order.
                    val vehicleId = dataObj.getString("carID")
                    val vehicleBrand = dataObj.getString("carBrand")
                    val vehicleModel = dataObj.getString("carModel")
                    val vehicleYear = dataObj.getString("carYear")
                    val VIN = dataObj.getString("vehicleVIN")

                    vehicleListArray.add(DataClasses.Vehicles(vehicleId, vehicleBrand, vehicleModel, vehicleYear,VIN))
                }
                // end of for of dataJsonArray

                completion.invoke(vehicleListArray, "has_data")

            }
            else{
                // The caller's list is left untouched here, so callers detect failure by the null
                // list or the "error" tag.
                completion.invoke(null, "error")
            }

        }

    }



    /**
     * Needs only the app token, no customer data, and builds a fresh list on every call.
     */
    fun getVehicleMakeApi(completion: (ArrayList<DataClasses.VehicleBrand>?, String) -> Unit) {
        val url = Constant.API_DOMAIN_MOTORCHECK + "getVehicleMake"
        Fuel.post(url, listOf(
            "appApi" to Constant.APP_TOKEN
        )).responseString { request, response, result ->

            val json = try { JSONObject(result.get()) } catch (e: Exception) { completion.invoke(null, "error"); return@responseString }
            val status = json.getString("status")
            // Built before the status check but only passed on when the status is valid.
            val vehicleBrandArrayList = ArrayList<DataClasses.VehicleBrand>()

            if (status == "valid") {

                val dataJsonArray = json.getJSONArray("data")

                for (i in 0 until dataJsonArray.length()) {
                    val dataObj = dataJsonArray.getJSONObject(i)
                    // Each make is kept as the pair of makeId and makeDisplay, both as strings.
                    val brandId = dataObj.getString("makeId")
                    val brandDisplay = dataObj.getString("makeDisplay")

                    vehicleBrandArrayList.add(DataClasses.VehicleBrand(brandId, brandDisplay))
                }
                // end of for of dataJsonArray

                completion.invoke(vehicleBrandArrayList, "has_data")

            }
            else{
                completion.invoke(null, "error")
            }

        }

    }



    /**
     * Asks for the models of one make, sent as vehicleMakeId; each record keeps modelName and the
     * modelMakeId given in the reply.
     */
    fun getVehicleModelApi(vehicleMakeId: String, completion: (ArrayList<DataClasses.VehicleModel>?, String) -> Unit) {
        val url = Constant.API_DOMAIN_MOTORCHECK + "getVehicleModel"
        Fuel.post(url, listOf(
            "appApi" to Constant.APP_TOKEN,
            "vehicleMakeId" to vehicleMakeId
        )).responseString { request, response, result ->

            val json = try { JSONObject(result.get()) } catch (e: Exception) { completion.invoke(null, "error"); return@responseString }
            val status = json.getString("status")
            val vehicleModelArrayList = ArrayList<DataClasses.VehicleModel>()

            if (status == "valid") {

                val dataJsonArray = json.getJSONArray("data")

                for (i in 0 until dataJsonArray.length()) {
                    val dataObj = dataJsonArray.getJSONObject(i)
                    val modelName = dataObj.getString("modelName")
                    val modelMakeId = dataObj.getString("modelMakeId")

                    vehicleModelArrayList.add(DataClasses.VehicleModel(modelName, modelMakeId))
                }
                // end of for of dataJsonArray

                completion.invoke(vehicleModelArrayList, "has_data")

            }
            else{
                completion.invoke(null, "error")
            }

        }

    }




    /**
     * The date string is sent exactly as given, with no formatting or checking here.
     */
    fun getTimeSlotApi(appointmentDate: String, completion: (ArrayList<DataClasses.TimeSlots>?, String) -> Unit) {
        val url = Constant.API_DOMAIN_MOTORCHECK + "getTimeSlot"
        Fuel.post(url, listOf(
            "appApi" to Constant.APP_TOKEN,
            "appointmentDate" to appointmentDate
        )).responseString { request, response, result ->

            val json = try { JSONObject(result.get()) } catch (e: Exception) { completion.invoke(null, "error"); return@responseString }
            val status = json.getString("status")
            val timeSlotsArrayList = ArrayList<DataClasses.TimeSlots>()

            if (status == "valid") {

                val dataJsonArray = json.getJSONArray("data")

                for (i in 0 until dataJsonArray.length()) {
                    val dataObj = dataJsonArray.getJSONObject(i)
                    val appointmentTime = dataObj.getString("appointmentTime")
                    val label = dataObj.getString("label")
                    // Kept as text as returned, so a value of "3" stays the string "3" and is not
                    // parsed to a number.
                    val slotLeft = dataObj.getString("slotLeft")

                    // Logs each slot's remaining count with its index, for example "slot 0: 3".
                    Logger.print("slot $i: $slotLeft")
                    timeSlotsArrayList.add(DataClasses.TimeSlots(appointmentTime, label, slotLeft))
                }
                // end of for of dataJsonArray

                completion.invoke(timeSlotsArrayList, "has_data")

            }
            else{
                // An error status gives null even if the server sent a data array.
                completion.invoke(null, "error")
            }

        }

    }

}
