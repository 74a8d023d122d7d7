/*
 * Retrofit builds the implementation from these declarations: each method POSTs to its path,
 * resolved against the base URL AXRetroInstance gives, with Gson writing the map as the body.
 * Nothing is sent until the caller enqueues or executes the returned Call.
 */
package zalvator.ixvatra.ae.retrofit;

import com.google.gson.JsonObject;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The backend's AutoXpress booking services (AXRetroInstance). Each call POSTs the caller's map as
 * a JSON object; the body prints as its JSON, which the callers parse again into their models.
 * The map parameters are raw Map, because the callers pass maps of String, String? or Any values
 * (some with String? keys), which no parameterised Java Map type accepts from Kotlin, and Retrofit
 * refuses wildcards.
 */
public interface AXApiServices {

    /** The app's own key for these services; the backend is set up with the same. */
    String API_KEY = "YOUR_AX_API_KEY";

    /**
     * Returns the interface constant, which Java makes public, static and final, so the method and
     * the field always give the same value.
     */
    static String getAPI_KEY() {
        return API_KEY;
    }

    @POST("axWorkshopServices")
    Call<JsonObject> axWorkshopServices(@Body Map body);

    @POST("axMobileServices")
    Call<JsonObject> axMobileServices(@Body Map body);

    @POST("axSites")
    Call<JsonObject> axSites(@Body Map body);

    @POST("workshopSlotAvailability")
    Call<JsonObject> workshopSlotAvailability(@Body Map body);

    @POST("mobileSlotAvailability")
    Call<JsonObject> mobileSlotAvailability(@Body Map body);

    @POST("axSubmitAppointment")
    Call<JsonObject> axSubmitAppointment(@Body Map body);
}
