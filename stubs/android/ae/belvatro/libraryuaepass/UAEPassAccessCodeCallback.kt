// Stand-in for the UAE PASS SDK's UAEPassAccessCodeCallback (the SDK is not served by any
// registry): receives the access code, or an error.
package ae.belvatro.libraryuaepass

interface UAEPassAccessCodeCallback {
    fun getAccessCode(code: String?, error: String?)
}
