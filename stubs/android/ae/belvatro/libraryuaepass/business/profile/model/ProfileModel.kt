// Stand-in for the UAE PASS SDK's ProfileModel (the SDK is not served by any registry): the
// profile of the signed-in UAE PASS user, read here from the test identity settings file
// (assets/uaepass_test_identity.json, same keys).
package ae.belvatro.libraryuaepass.business.profile.model

class ProfileModel {
    var uuid: String? = null
    var sub: String? = null
    var idn: String? = null
    var userType: String? = null
    var idType: String? = null
    var firstnameEN: String? = null
    var lastnameEN: String? = null
    var fullnameEN: String? = null
    var firstnameAR: String? = null
    var lastnameAR: String? = null
    var fullnameAR: String? = null
    var email: String? = null
    var mobile: String? = null
    var gender: String? = null
    var nationalityEN: String? = null
    var nationalityAR: String? = null
}
