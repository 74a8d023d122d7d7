package zalvator.ixvatra.ae.model.feedback

import com.google.gson.annotations.SerializedName

/**
 * Answer of getAppFeedbackList. data stays null when the answer has none.
 */
data class FeedbackListRespModel(
    @SerializedName("status") val status: String = "",
    @SerializedName("data") val data: FeedbackListDataModel? = null
)
