// Stand-in for the UAE PASS SDK's Environment (the SDK is not served by any registry): which UAE
// PASS environment a request is meant for.
package ae.belvatro.libraryuaepass.business

sealed class Environment {
    object DEV : Environment()
    object QA : Environment()
    object STAGING : Environment()
    object PRODUCTION : Environment()
}
