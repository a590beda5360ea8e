/*
 * Holds values of any type under string keys in an insertion-ordered map, and takes every access
 * under one coroutine Mutex so concurrent callers never interleave.
 */
package com.netflix.nfgsdk.internal.zenvadex.queue.db

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class MetricStore {
    private val entries = LinkedHashMap<String, Any>()
    private val mutex = Mutex()

    suspend fun get(key: String): Any? = mutex.withLock {
        entries[key]
    }

    suspend fun put(key: String, value: Any) = mutex.withLock {
        entries[key] = value
    }

    fun clear() {
        // Blocks the calling thread until the lock is free.
        runBlocking { mutex.withLock { entries.clear() } }
    }

    suspend fun fetch(key: String): Any? = mutex.withLock {
        entries[key]
    }

    suspend fun remove(key: String): Any? = mutex.withLock {
        entries.remove(key)
    }

    suspend fun keys(): Set<String> = mutex.withLock {
        // Copies the keys so callers can iterate after the lock is released.
        entries.keys.toSet()
    }

    suspend fun size(): Int = mutex.withLock {
        entries.size
    }
}
