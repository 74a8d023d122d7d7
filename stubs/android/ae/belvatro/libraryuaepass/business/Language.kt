// Stand-in for the UAE PASS SDK's Language (the SDK is not served by any registry): the language a
// sign-in request asks the UAE PASS pages for.
package ae.belvatro.libraryuaepass.business

enum class Language {
    EN, AR
}
