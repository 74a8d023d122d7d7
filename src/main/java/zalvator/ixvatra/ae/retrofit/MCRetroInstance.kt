/*
 * The client is built on first use of the object and shared afterwards; both accessors return that
 * same instance.
 */
package zalvator.ixvatra.ae.retrofit

/**
 * Client of the backend's MCApiServices, under Constant.API_DOMAIN + "mc/".
 * Reached both as MCRetroInstance.apiService and as MCRetroInstance.getApiService().
 */
object MCRetroInstance {

    @JvmField
    val apiService: MCApiServices = createApiService("mc/", MCApiServices::class.java)

    fun getApiService(): MCApiServices = apiService
}
