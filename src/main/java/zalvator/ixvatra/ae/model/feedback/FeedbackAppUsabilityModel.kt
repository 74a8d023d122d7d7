package zalvator.ixvatra.ae.model.feedback

import com.google.gson.annotations.SerializedName

/**
 * The "appUsability" part of the feedback list: the options offered to the user.
 */
data class FeedbackAppUsabilityModel(
    @SerializedName("data") val data: ArrayList<FeedbackQuestionDataModel> = ArrayList()
)
