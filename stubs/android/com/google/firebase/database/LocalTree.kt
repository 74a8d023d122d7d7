// Part of the stand-in for Firebase Realtime Database (not served by the registry): the in-memory
// tree itself and its listeners. A node is either a leaf (String, Long, Double, Boolean) or a map
// of child key to node; empty maps are not kept, as in Firebase. After each write the tree compares
// every listened place before and after, and posts the events to the main thread.
package com.google.firebase.database

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.JsonElement

internal class LocalTree {

    private val root = LinkedHashMap<String, Any>()
    private val valueListeners = ArrayList<Pair<List<String>, ValueEventListener>>()
    private val childListeners = ArrayList<Pair<List<String>, ChildEventListener>>()
    private val mainThread = Handler(Looper.getMainLooper())
    private val gson = Gson()

    @Synchronized
    fun addValueListener(path: List<String>, listener: ValueEventListener) {
        valueListeners.add(path to listener)
        val snapshot = DataSnapshot(copy(read(path)), path.lastOrNull())
        post(listener) { listener.onDataChange(snapshot) }
    }

    @Synchronized
    fun addChildListener(path: List<String>, listener: ChildEventListener) {
        childListeners.add(path to listener)
        // Every child already there arrives as added, in key order.
        childEvents(listener, emptyMap(), children(read(path)))
    }

    @Synchronized
    fun removeListener(path: List<String>, listener: Any) {
        valueListeners.removeAll { it.first == path && it.second === listener }
        childListeners.removeAll { it.first == path && it.second === listener }
    }

    @Synchronized
    fun write(updates: Map<List<String>, Any?>) {
        val valuesBefore = valueListeners.map { copy(read(it.first)) }
        val childrenBefore = childListeners.map { children(copy(read(it.first))) }
        for ((path, value) in updates) put(path, normalize(value))
        childListeners.toList().forEachIndexed { i, (path, listener) ->
            childEvents(listener, childrenBefore[i], children(read(path)))
        }
        valueListeners.toList().forEachIndexed { i, (path, listener) ->
            val after = read(path)
            if (after != valuesBefore[i]) {
                val snapshot = DataSnapshot(copy(after), path.lastOrNull())
                post(listener) { listener.onDataChange(snapshot) }
            }
        }
    }

    private fun childEvents(listener: ChildEventListener, before: Map<String, Any>, after: Map<String, Any>) {
        for ((key, value) in before) {
            if (key !in after) {
                val snapshot = DataSnapshot(copy(value), key)
                post(listener) { listener.onChildRemoved(snapshot) }
            }
        }
        var previousKey: String? = null
        for ((key, value) in after) {
            val snapshot = DataSnapshot(copy(value), key)
            val previous = previousKey
            when {
                key !in before -> post(listener) { listener.onChildAdded(snapshot, previous) }
                before[key] != value -> post(listener) { listener.onChildChanged(snapshot, previous) }
            }
            previousKey = key
        }
    }

    /** Runs the event on the main thread, unless the listener has been removed by then. */
    private fun post(listener: Any, event: () -> Unit) {
        mainThread.post {
            val registered = synchronized(this) {
                valueListeners.any { it.second === listener } || childListeners.any { it.second === listener }
            }
            if (registered) event()
        }
    }

    private fun read(path: List<String>): Any? {
        var node: Any? = root
        for (key in path) node = (node as? Map<*, *>)?.get(key) ?: return null
        return if (node is Map<*, *> && node.isEmpty()) null else node
    }

    /** The children of a node in Firebase's key order: integer keys by value first, then the rest. */
    private fun children(node: Any?): Map<String, Any> {
        @Suppress("UNCHECKED_CAST")
        val map = node as? Map<String, Any> ?: return emptyMap()
        return map.toSortedMap { a, b ->
            val ia = a.toIntOrNull()
            val ib = b.toIntOrNull()
            when {
                ia != null && ib != null -> ia.compareTo(ib)
                ia != null -> -1
                ib != null -> 1
                else -> a.compareTo(b)
            }
        }
    }

    private fun put(path: List<String>, value: Any?) {
        if (path.isEmpty()) {
            root.clear()
            @Suppress("UNCHECKED_CAST")
            (value as? Map<String, Any>)?.let { root.putAll(it) }
            return
        }
        val parents = ArrayList<LinkedHashMap<String, Any>>()
        var node = root
        for (key in path.dropLast(1)) {
            parents.add(node)
            @Suppress("UNCHECKED_CAST")
            val next = node[key] as? LinkedHashMap<String, Any> ?: LinkedHashMap<String, Any>().also { node[key] = it }
            node = next
        }
        if (value == null) node.remove(path.last()) else node[path.last()] = value
        // Drop the maps the removal left empty.
        for (i in parents.indices.reversed()) {
            if (node.isNotEmpty()) break
            parents[i].remove(path[i])
            node = parents[i]
        }
    }

    /** Turns a written value into tree nodes: maps and lists become maps, numbers Long or Double,
     * other objects their fields (through Gson). Null and empty values are dropped. */
    private fun normalize(value: Any?): Any? = when (value) {
        null -> null
        is String, is Boolean -> value
        is Int, is Long, is Short, is Byte -> (value as Number).toLong()
        is Float, is Double -> (value as Number).toDouble()
        is Map<*, *> -> nodeOf(value.entries.map { it.key.toString() to normalize(it.value) })
        is List<*> -> nodeOf(value.mapIndexed { i, v -> i.toString() to normalize(v) })
        else -> fromJson(gson.toJsonTree(value))
    }

    private fun fromJson(json: JsonElement): Any? = when {
        json.isJsonObject -> nodeOf(json.asJsonObject.entrySet().map { it.key to fromJson(it.value) })
        json.isJsonArray -> nodeOf(json.asJsonArray.mapIndexed { i, v -> i.toString() to fromJson(v) })
        json.isJsonPrimitive && json.asJsonPrimitive.isNumber ->
            json.asString.let { if (it.contains('.') || it.contains('e', true)) it.toDouble() else it.toLong() }
        json.isJsonPrimitive && json.asJsonPrimitive.isBoolean -> json.asBoolean
        json.isJsonPrimitive -> json.asString
        else -> null
    }

    private fun nodeOf(entries: List<Pair<String, Any?>>): Any? {
        val node = LinkedHashMap<String, Any>()
        for ((key, value) in entries) if (value != null) node[key] = value
        return if (node.isEmpty()) null else node
    }

    /** A deep copy, with maps as HashMap, so that snapshots do not change with later writes. */
    private fun copy(node: Any?): Any? =
        if (node is Map<*, *>) HashMap<String, Any?>().also { m -> node.forEach { (k, v) -> m[k as String] = copy(v) } }
        else node
}
