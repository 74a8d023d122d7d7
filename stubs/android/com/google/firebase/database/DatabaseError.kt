// Stand-in for Firebase Realtime Database's DatabaseError (not served by the registry). The local
// tree never refuses a listener, so nothing raises one here; the type is what the listeners take.
package com.google.firebase.database

class DatabaseError internal constructor(private val message: String) {
    fun toException(): Exception = RuntimeException("Firebase Database error: $message")
}
