// Stand-in for the UAE PASS SDK's UAEPassProfileCallback (the SDK is not served by any registry):
// receives the signed-in user's profile and the request's state, or an error.
package ae.belvatro.libraryuaepass

import ae.belvatro.libraryuaepass.business.profile.model.ProfileModel

interface UAEPassProfileCallback {
    fun getProfile(profileModel: ProfileModel?, state: String, error: String?)
}
