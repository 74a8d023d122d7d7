// Stand-in for the UAE PASS SDK's UAEPassAccessTokenRequestModel (the SDK is not served by any
// registry): what a request for an access code or token carries (and, as
// UAEPassProfileRequestModel, for the profile). The app builds it in
// model/uaepass/UAEPassRequestModels; appScheme is the app's redirect scheme.
package ae.belvatro.libraryuaepass.business.authentication.model

import ae.belvatro.libraryuaepass.business.Environment
import ae.belvatro.libraryuaepass.business.Language

data class UAEPassAccessTokenRequestModel(
    val environment: Environment,
    val clientId: String,
    val clientSecret: String,
    val appScheme: String,
    val failureHost: String,
    val successHost: String,
    val redirectUrl: String,
    val scope: String,
    val responseType: String,
    val acrValues: String,
    val state: String,
    val language: Language
)
