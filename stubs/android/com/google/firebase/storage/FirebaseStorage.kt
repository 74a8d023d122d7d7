// Stand-in for Firebase Storage (com.google.firebase:firebase-storage), which the registry does not
// serve. Files are kept on the device, under the app's files dir in "firebase-storage/".
package com.google.firebase.storage

class FirebaseStorage private constructor() {

    /** The root of the storage tree. */
    val reference: StorageReference
        get() = StorageReference(emptyList())

    companion object {
        private val instance = FirebaseStorage()

        @JvmStatic
        fun getInstance(): FirebaseStorage = instance
    }
}
