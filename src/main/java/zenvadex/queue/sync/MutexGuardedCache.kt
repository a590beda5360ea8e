/*
 * Keeps a string-keyed map in insertion order, and every accessor takes the mutex so coroutines
 * change it one at a time.
 */
package zenvadex.queue.sync

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class MutexGuardedCache {
    @JvmField
    val entries: LinkedHashMap<String, Any> = LinkedHashMap()
    @JvmField
    val mutex = Mutex()

    suspend fun put(key: String, value: Any) = mutex.withLock { entries[key] = value }
    suspend fun get(key: String): Any? = mutex.withLock { entries[key] }
    /**
     * Returns a copy of the keys, so callers can iterate after the lock is released.
     */
    suspend fun keys(): Set<String> = mutex.withLock { entries.keys.toSet() }
    suspend fun find(key: String): Any? = mutex.withLock { entries[key] }
    suspend fun size(): Int = mutex.withLock { entries.size }
    suspend fun remove(key: String): Any? = mutex.withLock { entries.remove(key) }
}
