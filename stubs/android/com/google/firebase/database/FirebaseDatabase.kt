// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), which the
// registry does not serve. One in-memory tree shared by the whole process (LocalTree); what one
// reference writes, listeners on any reference to the same place see, on the main thread.
package com.google.firebase.database

class FirebaseDatabase private constructor() {

    internal val tree = LocalTree()

    /** The root of the tree. */
    val reference: DatabaseReference
        get() = DatabaseReference(tree, emptyList())

    companion object {
        private val instance = FirebaseDatabase()

        @JvmStatic
        fun getInstance(): FirebaseDatabase = instance
    }
}
