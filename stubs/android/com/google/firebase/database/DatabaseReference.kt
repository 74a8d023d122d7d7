// Stand-in for Firebase Realtime Database's DatabaseReference (not served by the registry): a path
// in the process-wide tree of FirebaseDatabase. Writes apply at once; the returned tasks are
// already complete and their listeners run on the main thread, after the data events.
package com.google.firebase.database

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.security.SecureRandom

class DatabaseReference internal constructor(
    private val tree: LocalTree,
    private val path: List<String>
) {

    /** The last part of the path; null at the root. */
    val key: String?
        get() = path.lastOrNull()

    /** A reference below this one; [pathString] may hold several parts separated by "/". */
    fun child(pathString: String): DatabaseReference =
        DatabaseReference(tree, path + split(pathString))

    /** A child with a new unique key that sorts after every key pushed before it. Writes nothing. */
    fun push(): DatabaseReference = DatabaseReference(tree, path + nextPushId())

    /** Replaces the value here (null removes it). */
    fun setValue(value: Any?): Task<Void> {
        tree.write(mapOf(path to value))
        return Tasks.forResult(null)
    }

    /** Writes each value at its path relative to this reference (null removes), all in one step. */
    fun updateChildren(update: Map<String, Any?>): Task<Void> {
        tree.write(update.entries.associate { (relative, value) -> (path + split(relative)) to value })
        return Tasks.forResult(null)
    }

    fun addValueEventListener(listener: ValueEventListener): ValueEventListener {
        tree.addValueListener(path, listener)
        return listener
    }

    fun addChildEventListener(listener: ChildEventListener): ChildEventListener {
        tree.addChildListener(path, listener)
        return listener
    }

    fun removeEventListener(listener: ValueEventListener) = tree.removeListener(path, listener)

    fun removeEventListener(listener: ChildEventListener) = tree.removeListener(path, listener)

    private fun split(pathString: String) = pathString.split('/').filter { it.isNotEmpty() }

    private companion object {
        // Push ids: 8 characters of the time in milliseconds, then 12 random ones; within the same
        // millisecond the random part counts up, so the ids keep their order.
        const val PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz"
        val random = SecureRandom()
        var lastPushTime = 0L
        val lastRandom = IntArray(12)

        @Synchronized
        fun nextPushId(): String {
            var now = System.currentTimeMillis()
            val sameMillisecond = now == lastPushTime
            lastPushTime = now
            val time = CharArray(8)
            for (i in 7 downTo 0) {
                time[i] = PUSH_CHARS[(now % 64).toInt()]
                now /= 64
            }
            if (!sameMillisecond) {
                for (i in lastRandom.indices) lastRandom[i] = random.nextInt(64)
            } else {
                var i = lastRandom.size - 1
                while (i >= 0 && lastRandom[i] == 63) {
                    lastRandom[i] = 0
                    i--
                }
                if (i >= 0) lastRandom[i]++
            }
            return String(time) + lastRandom.joinToString("") { PUSH_CHARS[it].toString() }
        }
    }
}
