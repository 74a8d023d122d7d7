/*
 * Holds one user record read from or written to JSON with Gson, with each property tied to its
 * JSON key by @SerializedName so Kotlin names and keys can differ without breaking mapping.
 */
package zalvator.ixvatra.ae.model.uaepass

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin also generates a no-argument constructor. Gson can
 * build the object through it, so a key absent from the JSON leaves "" or 0 in place of null.
 * Fields such as verified and status are Int, not Boolean.
 */
data class UserData(
	@SerializedName("deviceType")
	val deviceType: String = "",

	@SerializedName("lastName")
	val lastName: String = "",

	@SerializedName("hasAcuData")
	val hasAcuData: Int = 0,

	@SerializedName("mobile")
	val mobile: String = "",

	@SerializedName("verified")
	val verified: Int = 0,

	@SerializedName("uaePassUUID")
	val uaePassUUID: String = "",

	@SerializedName("photo")
	val photo: String = "",

	@SerializedName("otp")
	val otp: String = "",

	@SerializedName("sessionId")
	val sessionId: String = "",

	@SerializedName("userId")
	val userId: String = "",

	@SerializedName("dateAdded")
	val dateAdded: Int = 0,

	@SerializedName("uaePassLinked")
	val uaePassLinked: Int = 0,

	@SerializedName("userToken")
	val userToken: String = "",

	@SerializedName("firstName")
	val firstName: String = "",

	@SerializedName("uaePassData")
	val uaePassData: String = "",

	@SerializedName("nationality")
	val nationality: String = "",

	@SerializedName("otpExpire")
	val otpExpire: Int = 0,

	@SerializedName("acuRawData")
	val acuRawData: String = "",

	@SerializedName("id")
	val id: String = "",

	@SerializedName("acuCustomerId")
	val acuCustomerId: String = "",

	@SerializedName("fcmToken")
	val fcmToken: String = "",

	@SerializedName("email")
	val email: String = "",

	@SerializedName("status")
	val status: Int = 0
)
