// Stand-in for the UAE PASS SDK's UAEPassController (the SDK, and the UAE PASS app and hosts it
// talks to, are not to be had here). Each request signs in the test identity kept in the settings
// file assets/uaepass_test_identity.json and answers on the main thread, as the SDK does once the
// user has signed in: a new access code or token for each call, or that identity's profile. A
// settings file that cannot be read ends the request with that error.
package ae.belvatro.libraryuaepass

import ae.belvatro.libraryuaepass.business.authentication.model.UAEPassAccessTokenRequestModel
import ae.belvatro.libraryuaepass.business.profile.model.ProfileModel
import ae.belvatro.libraryuaepass.business.profile.model.UAEPassProfileRequestModel
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import java.security.SecureRandom

object UAEPassController {

    private const val IDENTITY_FILE = "uaepass_test_identity.json"
    private val mainThread = Handler(Looper.getMainLooper())
    private val random = SecureRandom()

    /**
     * The request is never read here. Every call succeeds or fails only on the identity file,
     * whatever client, scope or redirect the request names, while the UAE PASS SDK builds its
     * sign-in from that request.
     */
    fun getAccessCode(context: Context, request: UAEPassAccessTokenRequestModel, callback: UAEPassAccessCodeCallback) {
        mainThread.post {
            val error = signIn(context).exceptionOrNull()
            if (error != null) callback.getAccessCode(null, error.toString())
            else callback.getAccessCode(newSecret(), null)
        }
    }

    fun getAccessToken(context: Context, request: UAEPassAccessTokenRequestModel, callback: UAEPassAccessTokenCallback) {
        mainThread.post {
            val error = signIn(context).exceptionOrNull()
            if (error != null) callback.getToken(null, request.state, error.toString())
            else callback.getToken(newSecret(), request.state, null)
        }
    }

    fun getUserProfile(context: Context, request: UAEPassProfileRequestModel, callback: UAEPassProfileCallback) {
        mainThread.post {
            signIn(context).fold(
                { profile -> callback.getProfile(profile, request.state, null) },
                { error -> callback.getProfile(null, request.state, error.toString()) }
            )
        }
    }

    /**
     * Takes the redirect that brings the user back from the UAE PASS app or pages. This stand-in
     * answers every request without leaving the app, so no request waits for one.
     */
    fun resume(url: String?) {
    }

    private fun signIn(context: Context): Result<ProfileModel> = runCatching {
        context.assets.open(IDENTITY_FILE).bufferedReader().use { Gson().fromJson(it, ProfileModel::class.java) }
            ?: throw IllegalStateException("$IDENTITY_FILE is empty")
    }

    private fun newSecret(): String {
        val bytes = ByteArray(16)
        random.nextBytes(bytes)
        return bytes.joinToString("") { "%02x".format(it) }
    }
}
