package zalvator.ixvatra.ae.model.feedback

import com.google.gson.annotations.SerializedName

/**
 * The "data" object of the feedback list.
 */
data class FeedbackListDataModel(
    @SerializedName("appUsability") val appUsability: FeedbackAppUsabilityModel = FeedbackAppUsabilityModel()
)
