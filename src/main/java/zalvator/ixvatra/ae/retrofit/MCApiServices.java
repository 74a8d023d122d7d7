/*
 * Retrofit builds the implementation, with each path resolving under the base URL MCRetroInstance
 * gives and Gson writing the map as the body. Object answers go to the JsonElement converter in
 * RetroInstance.kt and JsonObject answers to Gson, while the multipart calls send parts instead of
 * a JSON body.
 */
package zalvator.ixvatra.ae.retrofit;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

/**
 * The backend's Motorcheck services (MCRetroInstance): inspection booking (API_KEY) and export
 * inspection requests (API_KEY_V2). Each call POSTs the caller's map as a JSON object, or
 * multipart parts where the caller builds them. A Call&lt;JsonObject&gt; body prints as its JSON,
 * which the callers parse again; Call&lt;Object&gt; is for callers that use
 * RequestHandler&lt;Any?&gt; and gets the same JSON body.
 * The map parameters are raw Map, because the callers pass maps of String, String? or Any values
 * (some with String? keys), which no parameterised Java Map type accepts from Kotlin, and Retrofit
 * refuses wildcards.
 */
public interface MCApiServices {

    /** The app's own keys for these services; the backend is set up with the same. */
    String API_KEY = "YOUR_MC_API_KEY";
    String API_KEY_V2 = "YOUR_MC_API_KEY_V2";

    /**
     * Returns the interface constant, which Java makes public static final, so this method and
     * API_KEY_V2 always agree.
     */
    static String getAPI_KEY_V2() {
        return API_KEY_V2;
    }

    /**
     * The four booking calls return Object, so the JsonElement converter reads them and
     * body().toString() yields the JSON text.
     */
    @POST("mcServiceList")
    Call<Object> mcServiceList(@Body Map body);

    @POST("mcSites")
    Call<Object> mcSites(@Body Map body);

    @POST("mcTimeSlots")
    Call<Object> mcTimeSlots(@Body Map body);

    @POST("mcSubmitAppointment")
    Call<Object> mcSubmitAppointment(@Body Map body);

    @POST("getUserRequestList")
    Call<JsonObject> getUserRequestList(@Body Map body);

    @POST("getInspections")
    Call<JsonObject> getInspections(@Body Map body);

    /**
     * Same method name as in ApiServices, but it resolves under mc/, so it reaches a different
     * URL.
     */
    @POST("getVehicleDetails")
    Call<JsonObject> getVehicleDetails(@Body Map body);

    @POST("submitExportRequest")
    Call<JsonObject> submitExportRequest(@Body Map body);

    @POST("resubmitRequest")
    Call<JsonObject> resubmitRequest(@Body Map body);

    @POST("getRequestDetails")
    Call<JsonObject> getRequestDetails(@Body Map body);

    /**
     * Each map entry is a part named by its key, and each list element is a part of its own; an
     * empty list sends the map parts alone.
     */
    @Multipart
    @POST("uploadInspectionImages")
    Call<JsonObject> uploadInspectionImages(@PartMap Map<String, RequestBody> parts,
                                            @Part List<MultipartBody.Part> images);

    @Multipart
    @POST("updateInspectionImage")
    Call<JsonObject> updateInspectionImage(@PartMap Map<String, RequestBody> parts,
                                           @Part List<MultipartBody.Part> images);
}
