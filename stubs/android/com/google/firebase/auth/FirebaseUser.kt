// Stand-in for Firebase Authentication's FirebaseUser (not served by the registry): the signed-in
// anonymous user, known by its uid.
package com.google.firebase.auth

class FirebaseUser internal constructor(val uid: String)
