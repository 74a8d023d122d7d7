package zalvator.ixvatra.ae.retrofit

/**
 * Client of the backend's AuthApiServices, under Constant.API_DOMAIN + "auth/".
 * Reached both as AuthRetroInstance.apiService and as AuthRetroInstance.getApiService().
 */
object AuthRetroInstance {

    @JvmField
    val apiService: AuthApiServices = createApiService("auth/", AuthApiServices::class.java)

    fun getApiService(): AuthApiServices = apiService
}
