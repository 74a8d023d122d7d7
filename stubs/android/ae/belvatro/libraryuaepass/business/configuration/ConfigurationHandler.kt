// Stand-in for the UAE PASS SDK's ConfigurationHandler (the SDK is not served by any registry):
// only its ServerType, which the SDK's Constants.kt uses to pick the host names.
package ae.belvatro.libraryuaepass.business.configuration

object ConfigurationHandler {
    enum class ServerType {
        IDS_HUB, N6
    }
}
