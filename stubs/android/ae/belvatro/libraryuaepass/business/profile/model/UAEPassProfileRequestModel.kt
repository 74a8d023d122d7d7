// Stand-in for the UAE PASS SDK's UAEPassProfileRequestModel (the SDK is not served by any
// registry): what a request for the signed-in user's profile carries. It has the same fields as
// UAEPassAccessTokenRequestModel and nothing tells the two apart, so the stand-in is that one
// model; the app builds it in model/uaepass/UAEPassRequestModels.
package ae.belvatro.libraryuaepass.business.profile.model

typealias UAEPassProfileRequestModel = ae.belvatro.libraryuaepass.business.authentication.model.UAEPassAccessTokenRequestModel
