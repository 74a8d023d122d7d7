/*
 * Retrofit builds the implementation from these declarations, and RetroInstance gives the base URL
 * each path resolves against. The declared answer type picks the converter: Object goes to the
 * JsonElement converter in RetroInstance.kt and every other type to Gson, so a typed answer that
 * does not fit its model ends in the callback's onFailure.
 */
package zalvator.ixvatra.ae.retrofit;

import com.google.gson.JsonObject;

import java.util.ArrayList;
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
import retrofit2.http.Query;
import zalvator.ixvatra.ae.model.AccidentDetailsBaseModel;
import zalvator.ixvatra.ae.model.BaseLicenseDetails;
import zalvator.ixvatra.ae.model.BasePoliceStation;
import zalvator.ixvatra.ae.model.BaseSourceDetailsModel;
import zalvator.ixvatra.ae.model.BaseVechicleDetails;
import zalvator.ixvatra.ae.model.HistoryModelBase;
import zalvator.ixvatra.ae.model.NearestAccidentModel;
import zalvator.ixvatra.ae.model.NotificationBaseModel;
import zalvator.ixvatra.ae.model.VehicleBaseModel;

/**
 * The backend's main services (RetroInstance): accidents, reports, recovery, notifications and
 * the older vehicle calls. Each call POSTs the caller's map as a JSON object, or multipart parts
 * where the caller builds them. A Call&lt;JsonObject&gt; body prints as its JSON, which the callers
 * parse again; a typed Call is for callers that cast the body to that model; Call&lt;Object&gt; is
 * for callers that use RequestHandler&lt;Any&gt;.
 * The map parameters are raw Map, because the callers pass maps of String, String? or Any values
 * (some with String? keys), which no parameterised Java Map type accepts from Kotlin, and Retrofit
 * refuses wildcards.
 */
public interface ApiServices {

    @POST("getMissionAndVision")
    Call<JsonObject> getMissionAndVision(@Body Map body);

    @POST("requestForDeactivation")
    Call<JsonObject> requestForDeactivation(@Body Map body);

    @POST("deactivationAccount")
    Call<JsonObject> deactivationAccount(@Body Map body);

    /**
     * Gson maps the body onto HistoryModelBase and skips any key the model has no field for.
     */
    @POST("getCustomerHistory")
    Call<HistoryModelBase> getCustomerHistory(@Body Map body);

    @POST("getCustomNotification")
    Call<NotificationBaseModel> getCustomNotification(@Body Map body);

    @POST("removeNotification")
    Call<JsonObject> removeNotification(@Body Map body);

    @POST("addReview")
    Call<JsonObject> addReview(@Body Map body);

    /**
     * Declared as Object, so the JsonElement converter reads the answer and body().toString() is
     * its JSON text rather than the text of a Gson map.
     */
    @POST("updateLocation")
    Call<Object> updateLocation(@Body Map body);

    /**
     * Multipart: each map entry becomes a part named by its key, and each list element is added as
     * its own part, so an empty list sends the map parts alone.
     */
    @Multipart
    @POST("saveAccidentDetails")
    Call<JsonObject> saveAccidentDetails(@PartMap Map<String, RequestBody> parts,
                                         @Part List<MultipartBody.Part> images);

    /**
     * Built the same way as saveAccidentDetails, only posted to submitData.
     */
    @Multipart
    @POST("submitData")
    Call<JsonObject> submitData(@PartMap Map<String, RequestBody> parts,
                                @Part List<MultipartBody.Part> images);

    @POST("checkReferenceNumber")
    Call<JsonObject> checkReferenceNumber(@Body Map body);

    /**
     * No body here: sourceCode goes into the query string, e.g. getSourceDetails?sourceCode=X,
     * Retrofit sends an empty POST body, and a null sourceCode leaves the parameter out.
     */
    @POST("getSourceDetails")
    Call<BaseSourceDetailsModel> getSourceDetails(@Query("sourceCode") String sourceCode);

    @POST("getLicenseDetails")
    Call<BaseLicenseDetails> getLicenseDetails(@Body Map body);

    /**
     * Resolves under api/, so it is a different URL from MCApiServices.getVehicleDetails, which
     * resolves under mc/.
     */
    @POST("getVehicleDetails")
    Call<BaseVechicleDetails> getVehicleDetails(@Body Map body);

    @POST("getVehicleList")
    Call<VehicleBaseModel> getVehicleList(@Body Map body);

    @POST("addVehicle")
    Call<JsonObject> addVehicle(@Body Map body);

    @POST("removeVehicle")
    Call<JsonObject> removeVehicle(@Body Map body);

    @POST("getAccidentDetails")
    Call<AccidentDetailsBaseModel> getAccidentDetails(@Body Map body);

    /**
     * The answer must be a top-level JSON array; Gson builds the list from the element type kept
     * in the method signature, and an object answer ends in onFailure.
     */
    @POST("getNearestAccident")
    Call<ArrayList<NearestAccidentModel>> getNearestAccident(@Body Map body);

    @POST("goNearestPoliceStation")
    Call<BasePoliceStation> goNearestPoliceStation(@Body Map body);

    @POST("getRecoveryServices")
    Call<JsonObject> getRecoveryServices(@Body Map body);

    @POST("getEstimatedAmtComputation")
    Call<JsonObject> getEstimatedAmtComputation(@Body Map body);

    @POST("submitRecoveryReportSummary")
    Call<JsonObject> submitRecoveryReportSummary(@Body Map body);

    @POST("checkUserRecoveryProgress")
    Call<JsonObject> checkUserRecoveryProgress(@Body Map body);
}
