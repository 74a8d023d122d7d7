// Stand-in for Firebase Realtime Database's DataSnapshot (not served by the registry): a copy of
// the data at one place of the tree when an event was raised, and that place's key. Objects read
// as HashMap of child key to value, numbers as Long or Double.
package com.google.firebase.database

import com.google.gson.Gson

class DataSnapshot internal constructor(val value: Any?, val key: String?) {

    fun exists(): Boolean = value != null

    /** The data as [valueType]; a map is filled into the class's fields by name. */
    fun <T> getValue(valueType: Class<T>): T? {
        val data = value ?: return null
        if (valueType.isInstance(data)) return valueType.cast(data)
        val gson = Gson()
        return gson.fromJson(gson.toJsonTree(data), valueType)
    }
}
