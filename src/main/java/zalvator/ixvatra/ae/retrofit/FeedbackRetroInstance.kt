/*
 * One client, built on the object's first use through createApiService and then shared by every
 * caller through either accessor.
 */
package zalvator.ixvatra.ae.retrofit

/**
 * Client of the backend's FeedbackApiServices, under Constant.API_DOMAIN + "feedback/".
 * Reached both as FeedbackRetroInstance.apiService and as FeedbackRetroInstance.getApiService().
 */
object FeedbackRetroInstance {

    @JvmField
    val apiService: FeedbackApiServices = createApiService("feedback/", FeedbackApiServices::class.java)

    fun getApiService(): FeedbackApiServices = apiService
}
