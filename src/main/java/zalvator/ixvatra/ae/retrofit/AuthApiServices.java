/*
 * Retrofit builds the implementation from these declarations, each path resolving under the base
 * URL AuthRetroInstance gives, with Gson writing the map as the JSON body. The declared answer
 * type picks the converter: Object goes to the JsonElement converter in RetroInstance.kt, the
 * others straight to Gson.
 */
package zalvator.ixvatra.ae.retrofit;

import com.google.gson.JsonObject;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import zalvator.ixvatra.ae.model.uaepass.UaePassCheckUserDataRespModel;

/**
 * The backend's sign-in, account and vehicle-register services (AuthRetroInstance). Each call
 * POSTs the caller's map as a JSON object. A Call&lt;JsonObject&gt; body prints as its JSON, which
 * the callers parse again into their models; Call&lt;Object&gt; is for callers that use
 * RequestHandler&lt;Any&gt; and gets the same JSON body.
 * The map parameters are raw Map, because the callers pass maps of String, String? or Any values
 * (some with String? keys), which no parameterised Java Map type accepts from Kotlin, and Retrofit
 * refuses wildcards.
 */
public interface AuthApiServices {

    /** The app's own key and account for requestToken; the backend is set up with the same. */
    String API_KEY = "YOUR_AUTH_API_KEY";
    /**
     * Like API_KEY, these are implicitly public static final, readable from Kotlin as
     * AuthApiServices.USERNAME and AuthApiServices.PASSWORD.
     */
    String USERNAME = "YOUR_AUTH_USERNAME";
    String PASSWORD = "YOUR_AUTH_PASSWORD";

    @POST("requestToken")
    Call<JsonObject> requestToken(@Body Map body);

    @POST("login")
    Call<JsonObject> login(@Body Map body);

    @POST("checkMobileExists")
    Call<JsonObject> checkMobileExists(@Body Map body);

    @POST("registerNewUser")
    Call<JsonObject> registerNewUser(@Body Map body);

    /**
     * Object answer: the JsonElement converter reads it, so the caller's body().toString() is the
     * JSON the backend sent.
     */
    @POST("verifyUserAcct")
    Call<Object> verifyUserAcct(@Body Map body);

    /**
     * Read the same way as verifyUserAcct.
     */
    @POST("sendOTP")
    Call<Object> sendOTP(@Body Map body);

    @POST("preRegisterUser")
    Call<JsonObject> preRegisterUser(@Body Map body);

    @POST("checkUserDetails")
    Call<JsonObject> checkUserDetails(@Body Map body);

    /**
     * Typed answer: Gson fills UaePassCheckUserDataRespModel directly, and its toString turns it
     * back into JSON, so callers that parse the body's text still get the same keys.
     */
    @POST("uaePassCheckUserData")
    Call<UaePassCheckUserDataRespModel> uaePassCheckUserData(@Body Map body);

    @POST("uaePassLinkUserData")
    Call<JsonObject> uaePassLinkUserData(@Body Map body);

    @POST("uaePassSendOTP")
    Call<JsonObject> uaePassSendOTP(@Body Map body);

    @POST("checkUserVehicles")
    Call<JsonObject> checkUserVehicles(@Body Map body);

    /**
     * Distinct from ApiServices.removeVehicle: this one resolves under auth/, that one under api/.
     */
    @POST("removeVehicleDetail")
    Call<JsonObject> removeVehicleDetail(@Body Map body);

    @POST("getPlateDetailsFromMoi")
    Call<JsonObject> getPlateDetailsFromMoi(@Body Map body);

    @POST("getPlateSource")
    Call<JsonObject> getPlateSource(@Body Map body);

    @POST("getPlateSourceDetails")
    Call<JsonObject> getPlateSourceDetails(@Body Map body);

    @POST("getPlateSourceColor")
    Call<JsonObject> getPlateSourceColor(@Body Map body);

    @POST("getUserPlateDetails")
    Call<JsonObject> getUserPlateDetails(@Body Map body);

    @POST("getNationalities")
    Call<JsonObject> getNationalities(@Body Map body);

    @POST("getLicenseDetailsFromMoi")
    Call<JsonObject> getLicenseDetailsFromMoi(@Body Map body);
}
