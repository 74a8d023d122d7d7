// Stand-in for the UAE PASS SDK's UAEPassProfileRequestModel (the SDK is not served by any
// registry): what a request for the signed-in user's profile carries. Same fields as
// UAEPassAccessTokenRequestModel; the app builds it in model/uaepass/UAEPassRequestModels.
package ae.belvatro.libraryuaepass.business.profile.model

import ae.belvatro.libraryuaepass.business.Environment
import ae.belvatro.libraryuaepass.business.Language

data class UAEPassProfileRequestModel(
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
