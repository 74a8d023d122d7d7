/*
 * Each call builds a new SDK request model. It combines the fixed client settings and the caller's
 * scheme with a fresh random UUID string, an ACR value chosen by whether the UAE PASS app can be
 * launched, and the app language read from Paper storage.
 */
package zalvator.ixvatra.ae.model.uaepass

import ae.belvatro.libraryuaepass.business.Environment
import ae.belvatro.libraryuaepass.business.Language
import ae.belvatro.libraryuaepass.business.authentication.model.UAEPassAccessTokenRequestModel
import ae.belvatro.libraryuaepass.business.profile.model.UAEPassProfileRequestModel
import android.content.Context
import io.paperdb.Paper
import java.util.UUID

/**
 * Builds the UAE PASS sign-in requests. The scheme is the app's deep-link scheme that UAE PASS
 * returns to (the login screen and the sign-up screen each have their own). Sign-in happens in
 * the UAE PASS app when it is installed, otherwise on the UAE PASS web pages.
 */
object UAEPassRequestModels {

    /** The app's UAE PASS client registration; placeholders for the app's own values. */
    private const val UAE_PASS_CLIENT_ID = "YOUR_UAEPASS_CLIENT_ID"
    private const val UAE_PASS_CLIENT_SECRET = "YOUR_UAEPASS_CLIENT_SECRET"
    private const val REDIRECT_URL = "YOUR_UAEPASS_REDIRECT_URL"

    /**
     * Sign-in always targets the production UAE PASS environment.
     */
    private val UAE_PASS_ENVIRONMENT: Environment = Environment.PRODUCTION
    private const val UAE_PASS_PACKAGE_ID = "ae.uaepass.mainapp"

    private const val SCOPE = "urn:uae:digitalid:profile:general"
    private const val RESPONSE_TYPE = "code"
    private const val ACR_VALUES_MOBILE = "urn:digitalid:authentication:flow:mobileondevice"
    private const val ACR_VALUE_WEB = "urn:safelayer:tws:policies:authentication:level:low"
    private const val FAILURE_HOST = "failure"
    private const val SUCCESS_HOST = "success"

    fun getAuthenticationRequestModel(context: Context, scheme: String): UAEPassAccessTokenRequestModel {
        return requestModel(context, scheme, ::UAEPassAccessTokenRequestModel)
    }

    fun getProfileRequestModel(context: Context, scheme: String): UAEPassProfileRequestModel {
        return requestModel(context, scheme, ::UAEPassProfileRequestModel)
    }

    /** Both requests carry the same parameters, in the SDK models' constructor order. */
    private fun <T> requestModel(
        context: Context,
        scheme: String,
        model: (Environment, String, String, String, String, String, String, String, String, String, String, Language) -> T
    ): T {
        // The constructors are passed as function references, so if an SDK constructor's parameter
        // list changes, this call stops compiling. Parameter order is checked only by type.
        return model(
            UAE_PASS_ENVIRONMENT,
            UAE_PASS_CLIENT_ID,
            UAE_PASS_CLIENT_SECRET,
            scheme,
            FAILURE_HOST,
            SUCCESS_HOST,
            REDIRECT_URL,
            SCOPE,
            RESPONSE_TYPE,
            getAcrValues(context),
            UUID.randomUUID().toString(),
            getLanguage()
        )
    }

    private fun getAcrValues(context: Context): String {
        // A launch intent exists only when the UAE PASS app is installed and launchable, which
        // selects the on-device flow; otherwise the web flow's ACR value is used.
        return if (context.packageManager.getLaunchIntentForPackage(UAE_PASS_PACKAGE_ID) != null) {
            ACR_VALUES_MOBILE
        } else {
            ACR_VALUE_WEB
        }
    }

    private fun getLanguage(): Language {
        // Paper's appLanguage defaults to en, and only ar gives Arabic; any other stored value,
        // such as ur, signs in using English.
        return if (Paper.book().read("appLanguage", "en") == "ar") Language.AR else Language.EN
    }
}
