/*
 * The client is built once, when the object is first used, and every caller then shares that one
 * instance.
 */
package zalvator.ixvatra.ae.retrofit

/**
 * Client of the backend's AXApiServices, under Constant.API_DOMAIN + "ax/".
 * Reached both as AXRetroInstance.apiService and as AXRetroInstance.getApiService().
 */
object AXRetroInstance {

    @JvmField
    val apiService: AXApiServices = createApiService("ax/", AXApiServices::class.java)

    fun getApiService(): AXApiServices = apiService
}
