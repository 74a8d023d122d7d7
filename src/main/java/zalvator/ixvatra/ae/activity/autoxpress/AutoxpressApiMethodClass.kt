/*
 * Wraps four form-encoded POST calls to the Autoxpress API, each sending the app token plus at
 * most one lookup value and delivering parsed results through a callback. Each method builds its
 * URL by appending an endpoint name to the domain constant, parses the body as JSON in Fuel's
 * responseString handler, and on status "valid" turns each entry of the data array into a
 * DataClasses object. The callback gets the list with "has_data", or null with "error" when the
 * request fails, the body is not JSON, or the status is anything else. The class holds no state,
 * and results arrive asynchronously in the handler.
 */
package zalvator.ixvatra.ae.activity.autoxpress

import zalvator.ixvatra.ae.helper.Logger
import zalvator.ixvatra.ae.interfaces.Constant
import zalvator.ixvatra.ae.model.DataClasses
import com.github.kittinunf.fuel.Fuel
import io.paperdb.Paper
import org.json.JSONObject

class AutoxpressApiMethodClass() {


    /**
     * Fills the caller's list instead of a new one, so existing entries are kept and calling twice
     * with the same list appends the vehicles a second time. The customer id is read from Paper
     * storage when the request is built.
     */
    fun getUserVehicleApi(vehicleListArray : ArrayList<DataClasses.Vehicles>,completion : (completion : ArrayList<DataClasses.Vehicles>?, status : String) -> Unit){

        val apiUrl = Constant.API_DOMAIN_AUTOXPRESS + "getUserVehicles"

        Fuel.post(apiUrl,
                listOf(
                        "appApi" to Constant.APP_TOKEN,
                        "customerId" to Paper.book().read<Any>(Constant.PAPER_TAG.CUSTOMER_ID)
                )
        ).responseString{ request,response, result ->
            val obj = try { JSONObject(result.get()) } catch (e: Exception) { completion(null, "error"); return@responseString }
            // Only the exact string "valid" counts as success, so any other status, including an
            // empty one, reports "error" without touching the list.
            if(obj.getString("status") == "valid"){
                val dataArray = obj.getJSONArray("data")
                (0 until dataArray.length()).forEach { i ->
                    val data = dataArray.getJSONObject(i)
                    val carId = data.getString("carID")
                    val carBrand = data.getString("carBrand")
                    val carModel = data.getString("carModel")
                    val carYear = data.getString("carYear")
                    val vehicleVIN = data.getString("vehicleVIN")
                    vehicleListArray.add(DataClasses.Vehicles(carId,carBrand,carModel,carYear,vehicleVIN))
                }
                // Hands back the same list object the caller passed in, now holding the new
                // vehicles after any earlier entries.
                completion(vehicleListArray,"has_data")
            }else{
                completion(null,"error")
            }
        }
    }

    /**
     * Sends only the app token and takes no input.
     */
    fun getVehicleMakeApi(completion : (completion : ArrayList<DataClasses.VehicleBrand>?, status : String) -> Unit){
        val apiUrl = Constant.API_DOMAIN_AUTOXPRESS + "getVehicleMake"
        Fuel.post(apiUrl,
                listOf(
                        "appApi" to Constant.APP_TOKEN
                )
        ).responseString { request, response, result ->
            val obj = try { JSONObject(result.get()) } catch (e: Exception) { completion(null, "error"); return@responseString }
            // A new list is made per response, so earlier results are never mixed in.
            val vehiclesBrandArray = ArrayList<DataClasses.VehicleBrand>()
            if(obj.getString("status") == "valid"){
                val dataArray = obj.getJSONArray("data")
                (0 until dataArray.length()).forEach { i -> 
                    val data = dataArray.getJSONObject(i)
                    val makeId = data.getString("makeId")
                    val makeDisplay = data.getString("makeDisplay")
                    vehiclesBrandArray.add(DataClasses.VehicleBrand(makeId,makeDisplay))
                }

                completion(vehiclesBrandArray,"has_data")

            }else{
                completion(null,"error")
            }
        }
    }

    /**
     * vehicleMakeId is sent exactly as given, and each returned model keeps its own modelMakeId
     * from the response.
     */
    fun getVehicleModelApi(vehicleMakeId:String,completion : (completion : ArrayList<DataClasses.VehicleModel>?, status : String) -> Unit){
        val apiUrl = Constant.API_DOMAIN_AUTOXPRESS + "getVehicleModel"
        Fuel.post(apiUrl,
                listOf(
                        "appApi" to Constant.APP_TOKEN,
                        "vehicleMakeId" to vehicleMakeId
                )
        ).responseString { request, response, result ->

            val obj = try { JSONObject(result.get()) } catch (e: Exception) { completion(null, "error"); return@responseString }
            val vehiclesModelArray = ArrayList<DataClasses.VehicleModel>()
            if(obj.getString("status") == "valid"){
                val dataArray = obj.getJSONArray("data")
                (0 until dataArray.length()).forEach {i->
                    val data = dataArray.getJSONObject(i)
                    val modelName = data.getString("modelName")
                    val modelMakeId = data.getString("modelMakeId")
                    vehiclesModelArray.add(DataClasses.VehicleModel(modelName,modelMakeId))
                }
                completion(vehiclesModelArray,"has_data")
            }else{
                completion(null,"error")
            }
        }
    }

    /**
     * appointmentDate is passed through unchanged, so its format is whatever the caller supplies.
     */
    fun getTimeSlotApi(appointmentDate:String,completion : (completion : ArrayList<DataClasses.TimeSlots>?, status : String) -> Unit){
        val apiUrl = Constant.API_DOMAIN_AUTOXPRESS + "getTimeSlot"
        Fuel.post(apiUrl,
                listOf(
                        "appApi" to Constant.APP_TOKEN,
                        "appointmentDate" to appointmentDate
                )
        ).responseString { request, response, result ->
            val obj = try { JSONObject(result.get()) } catch (e: Exception) { completion(null, "error"); return@responseString }
            val timeSlotsArray = ArrayList<DataClasses.TimeSlots>()
            if(obj.getString("status") == "valid"){
                val dataArray = obj.getJSONArray("data")
                (0 until dataArray.length()).forEach { i ->
                    val data = dataArray.getJSONObject(i)
                    val appointmentTime = data.getString("appointmentTime")
                    val label = data.getString("label")
                    // slotLeft stays a string and is not turned into a number before it is stored.
                    val slotLeft = data.getString("slotLeft")
                    // Logs each slot's index with its remaining count.
                    Logger.print("slot $i: $slotLeft")
                    timeSlotsArray.add(DataClasses.TimeSlots(appointmentTime,label,slotLeft))
                }
                completion(timeSlotsArray,"has_data")
            }else{
                // A non-valid status yields null rather than an empty list, so callers must tell
                // "no slots" apart from "error" by the status string.
                completion(null,"error")
            }
        }
    }
}
