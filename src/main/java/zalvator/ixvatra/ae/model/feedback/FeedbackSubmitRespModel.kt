package zalvator.ixvatra.ae.model.feedback

import com.google.gson.annotations.SerializedName

/**
 * Answer of submitAppFeedback.
 */
data class FeedbackSubmitRespModel(
    @SerializedName("status") val status: String = ""
)
