/*
 * Retrofit builds the implementation from the two declarations. Each POST goes to its path under
 * the base URL FeedbackRetroInstance gives, Gson writes the map as the body, and the JsonObject
 * answer reaches the caller on the main thread through createApiService's executor.
 */
package zalvator.ixvatra.ae.retrofit;

import com.google.gson.JsonObject;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The backend's service-feedback calls (FeedbackRetroInstance). Each call POSTs the caller's map
 * as a JSON object; the body prints as its JSON, which the callers parse again into their models.
 * The map parameters are raw Map, because the callers pass maps of String, String? or Any values
 * (some with String? keys), which no parameterised Java Map type accepts from Kotlin, and Retrofit
 * refuses wildcards.
 */
public interface FeedbackApiServices {

    /** The app's own key and service token for feedback; the backend is set up with the same. */
    String API_KEY = "YOUR_FEEDBACK_API_KEY";
    String SERVICE_TOKEN = "YOUR_FEEDBACK_SERVICE_TOKEN";

    @POST("getAppFeedbackList")
    Call<JsonObject> getAppFeedbackList(@Body Map body);

    @POST("submitAppFeedback")
    Call<JsonObject> submitAppFeedback(@Body Map body);
}
