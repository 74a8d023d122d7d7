/*
 * Maps each Environment to the base URLs of the identity, IDS and API hosts, and builds the
 * deep-link string handed to the other app. getServerBaseURL and getBaseURL are pure lookups over
 * exhaustive when blocks, so a new Environment subtype will not compile until it is added to each
 * of them. createUAEPassURI relies on the custom-scheme constants: it rewrites the production
 * scheme to the scheme of the chosen environment and appends the success and failure callbacks.
 */
package ae.belvatro.libraryuaepass

import ae.belvatro.libraryuaepass.business.Environment
import ae.belvatro.libraryuaepass.business.configuration.ConfigurationHandler.ServerType
import android.net.Uri

internal object Constants {
    /**
     * Default server type; when given to getBaseURL it selects the ids hosts rather than the id
     * hosts.
     */
    val serverType = ServerType.IDS_HUB
    const val UAE_PASS_BUNDLE_ID = "ae.uaepass.mainapp"
    const val PLAY_STORE_LINK = "https://play.google.com/store/apps/details?id=ae.uaepass.mainapp"

    private const val QA_BASE_URL = "https://qa-id.uaepass.ae/"
    private const val QA_IDS_BASE_URL = "https://qa-ids.uaepass.ae/"
    private const val DEV_BASE_URL = "https://dev-id.uaepass.ae/"
    private const val DEV_IDS_BASE_URL = "https://dev-ids.uaepass.ae/"
    private const val STG_BASE_URL = "https://stg-id.uaepass.ae/"
    private const val STG_IDS_BASE_URL = "https://stg-ids.uaepass.ae/"
    private const val PROD_BASE_URL = "https://id.uaepass.ae/"
    private const val PROD_IDS_BASE_URL = "https://ids.uaepass.ae/"

    private const val QA_SERVER_BASE_URL = "https://qa-api.uaepass.ae/"
    private const val DEV_SERVER_BASE_URL = "https://dev-api.uaepass.ae/"
    private const val STG_SERVER_BASE_URL = "https://stg-api.uaepass.ae/"
    private const val PROD_SERVER_BASE_URL = "https://api.uaepass.ae/"

    /**
     * The API host depends only on the environment and not on the server type.
     */
    fun getServerBaseURL(env: Environment): String = when (env) {
        is Environment.DEV -> DEV_SERVER_BASE_URL
        is Environment.QA -> QA_SERVER_BASE_URL
        is Environment.STAGING -> STG_SERVER_BASE_URL
        is Environment.PRODUCTION -> PROD_SERVER_BASE_URL
    }

    fun getBaseURL(env: Environment, serverType: ServerType): String {
        // The IDS hub selects the "ids" hosts; every other server type uses the "id" hosts.
        return if (serverType === ServerType.IDS_HUB) {
            when (env) {
                is Environment.DEV -> DEV_IDS_BASE_URL
                is Environment.QA -> QA_IDS_BASE_URL
                is Environment.STAGING -> STG_IDS_BASE_URL
                is Environment.PRODUCTION -> PROD_IDS_BASE_URL
            }
        } else {
            when (env) {
                is Environment.DEV -> DEV_BASE_URL
                is Environment.QA -> QA_BASE_URL
                is Environment.STAGING -> STG_BASE_URL
                is Environment.PRODUCTION -> PROD_BASE_URL
            }
        }
    }

    // APP Scheme to be sent in the redirectUrl for success/failure flow
    private const val CUSTOM_STG_URI = "uaepassstg://digitalid"
    private const val CUSTOM_QA_URI = "uaepassqa://digitalid"
    private const val CUSTOM_DEV_URI = "uaepassdev://digitalid"
    /**
     * Only the production scheme is public. Incoming URIs are expected to carry it, and
     * createUAEPassURI swaps it for the DEV, QA or STAGING scheme.
     */
    const val CUSTOM_PROD_URI = "uaepass://digitalid"

    const val SUCCESS_URL_URI = "successurl"
    const val FAILURE_URL_URI = "failureurl"
    private const val ACCOUNT_RECOVERY_PARTIAL_LINK = "uaepass.ae/account-recovery"
    private const val SIGN_UP_PARTIAL_LINK = "uaepass.ae/signup"
    /**
     * Partial links for the signup and account-recovery flows, kept without a scheme.
     */
    val OTHER_POSSIBLE_ACTIONS = listOf(
        SIGN_UP_PARTIAL_LINK,
        ACCOUNT_RECOVERY_PARTIAL_LINK
    )

    fun createUAEPassURI(
        data: Uri,
        env: Environment,
        callbackScheme: String,
        failureHost: String,
        successHost: String
    ): String {
        // data.encodedQuery must be non-null, or the !! throws. encodedQuery excludes the '?', so
        // the string keeps its trailing '?'. For a query a=1&b=2 the result ends in '?', ready for
        // the parameters appended below. Every other occurrence of the same text in the string is
        // removed as well.
        var dataString = data.toString().replace(data.encodedQuery!!, "")

        // If the string does not contain the production scheme, replace leaves it unchanged, so
        // only URIs that carry that scheme are retargeted.
        dataString = when (env) {
            is Environment.DEV -> dataString.replace(CUSTOM_PROD_URI, CUSTOM_DEV_URI)
            is Environment.QA -> dataString.replace(CUSTOM_PROD_URI, CUSTOM_QA_URI)
            is Environment.STAGING -> dataString.replace(CUSTOM_PROD_URI, CUSTOM_STG_URI)
            is Environment.PRODUCTION -> dataString
        }

        // Mobile deep links that the UAE PASS app opens on success or failure
        val failedUri = "$callbackScheme://$failureHost"
        val successUri = "$callbackScheme://$successHost"

        // The result ends in
        // '?successurl=<scheme>://<successHost>&failureurl=<scheme>://<failureHost>', with the
        // values appended as they are.
        return dataString +
                "$SUCCESS_URL_URI=$successUri" +
                "&$FAILURE_URL_URI=$failedUri"
    }
}
