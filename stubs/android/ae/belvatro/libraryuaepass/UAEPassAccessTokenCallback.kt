// Stand-in for the UAE PASS SDK's UAEPassAccessTokenCallback (the SDK is not served by any
// registry): receives the access token and the request's state, or an error.
package ae.belvatro.libraryuaepass

interface UAEPassAccessTokenCallback {
    fun getToken(accessToken: String?, state: String, error: String?)
}
