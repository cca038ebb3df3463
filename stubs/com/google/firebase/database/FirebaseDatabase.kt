// Stand-in for the Firebase Realtime Database client, which is not served here: an in-process
// tree, one a URL, kept for the life of the process, with only the members that the app calls.
package com.google.firebase.database

import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseDatabase private constructor() {

    internal val root = HashMap<String, Any>()

    val reference: DatabaseReference get() = DatabaseReference(this, emptyList())

    companion object {
        private val instances = HashMap<String, FirebaseDatabase>()

        @JvmStatic
        fun getInstance(url: String): FirebaseDatabase = instances.getOrPut(url) { FirebaseDatabase() }
    }
}

class DatabaseReference internal constructor(private val db: FirebaseDatabase, private val path: List<String>) {

    fun child(path: String) = DatabaseReference(db, this.path + path)

    /** A map becomes child nodes, anything else a leaf; null removes, and so do nodes left empty. */
    fun setValue(value: Any?): Task<Void> {
        put(db.root, 0, tree(value))
        return Tasks.forResult(null)
    }

    fun removeValue() = setValue(null)

    /** Delivers the node later on the main thread, never inside this call. */
    fun addListenerForSingleValueEvent(listener: ValueEventListener) {
        Handler(Looper.getMainLooper()).post {
            val value = tree(path.fold(db.root as Any?) { node, key -> (node as? Map<*, *>)?.get(key) })
            listener.onDataChange(DataSnapshot(path.lastOrNull(), value))
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun put(node: MutableMap<String, Any>, depth: Int, value: Any?) {
        val key = path[depth]
        if (depth == path.size - 1) {
            if (value == null) node.remove(key) else node[key] = value
            return
        }
        val child = node[key] as? MutableMap<String, Any> ?: HashMap()
        put(child, depth + 1, value)
        if (child.isEmpty()) node.remove(key) else node[key] = child
    }

    /** A copy of the value as stored: maps nested, empty maps and nulls dropped. */
    private fun tree(value: Any?): Any? {
        if (value !is Map<*, *>) return value
        val map = HashMap<String, Any>()
        for ((key, child) in value) tree(child)?.let { map[key.toString()] = it }
        return map.ifEmpty { null }
    }
}

class DataSnapshot internal constructor(val key: String?, val value: Any?) {

    fun exists() = value != null

    fun child(path: String) = DataSnapshot(path, (value as? Map<*, *>)?.get(path))

    val children: Iterable<DataSnapshot>
        get() = (value as? Map<*, *>)?.map { (key, child) -> DataSnapshot(key.toString(), child) } ?: emptyList()
}

class DatabaseError(val message: String)

interface ValueEventListener {
    fun onDataChange(snapshot: DataSnapshot)
    fun onCancelled(error: DatabaseError)
}
