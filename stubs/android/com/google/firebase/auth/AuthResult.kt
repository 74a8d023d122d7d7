// Stand-in for Firebase Authentication's AuthResult (not served by the registry): the result of a
// sign-in, carrying the signed-in user.
package com.google.firebase.auth

class AuthResult internal constructor(val user: FirebaseUser)
