/*
 * createApiService builds the client of each service group and is called once by each instance
 * object with its own path. ObjectBodyConverterFactory makes Object answers readable as JSON text.
 */
package zalvator.ixvatra.ae.retrofit

import android.os.Handler
import android.os.Looper
import com.google.gson.JsonElement
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import zalvator.ixvatra.ae.interfaces.Constant
import java.lang.reflect.Type

/**
 * Client of the backend's main services (ApiServices), under Constant.API_DOMAIN + "api/".
 * Reached both as RetroInstance.apiService and as RetroInstance.getApiService().
 */
object RetroInstance {

    @JvmField
    val apiService: ApiServices = createApiService("api/", ApiServices::class.java)

    fun getApiService(): ApiServices = apiService
}

/**
 * Builds the client of one group of backend services, under Constant.API_DOMAIN + path. Bodies are
 * JSON, read with Gson. Answers are handed to the callers on the main thread, as Retrofit does on a
 * device.
 */
internal fun <S> createApiService(path: String, service: Class<S>): S {
    return Retrofit.Builder()
        .baseUrl(Constant.API_DOMAIN + path)
        .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
        .addConverterFactory(ObjectBodyConverterFactory)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(service)
}

/**
 * A call declared Call<Object> (its caller uses RequestHandler<Any>) gets its body as a Gson
 * JsonElement, so that body().toString() is the JSON text that the caller parses again, as with
 * the Call<JsonObject> calls.
 */
private object ObjectBodyConverterFactory : Converter.Factory() {
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        // Returning null passes every other type on to the next factory, which is Gson.
        if (type != Any::class.java) return null
        // nextResponseBodyConverter skips this factory, so Gson's converter is the one found for
        // JsonElement.
        return retrofit.nextResponseBodyConverter<JsonElement>(this, JsonElement::class.java, annotations)
    }
}
