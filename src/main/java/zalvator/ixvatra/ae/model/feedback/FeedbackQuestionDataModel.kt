package zalvator.ixvatra.ae.model.feedback

import com.google.gson.annotations.SerializedName

/**
 * One feedback option, with its text in English, Arabic and Urdu. isSelected is not sent by the
 * server; the sheet marks the option the user taps.
 */
data class FeedbackQuestionDataModel(
    @SerializedName("id") val id: String = "",
    @SerializedName("value") val value: String = "",
    @SerializedName("valueAR") val valueAR: String = "",
    @SerializedName("valueUr") val valueUr: String = "",
    var isSelected: Boolean = false
)
