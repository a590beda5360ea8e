/*
 * A single process-wide logger. Every public call takes one lock to update the shared id counter,
 * context map, open-session map and queue, then runs listener callbacks and Platform.send outside
 * that lock. Contexts, events and sessions draw ids from the same counter. Items pile up until
 * start supplies a platform; after that a batch is built whenever the queue reaches the batch size
 * or flush is called. Sessions must be started here so that they get an id before endSession or
 * cancelSession can find them.
 */
package com.netflix.cl

import com.netflix.cl.model.Exclusive
import com.netflix.cl.model.context.CLContext
import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.event.session.Session
import com.netflix.cl.model.event.session.SessionCanceled
import com.netflix.cl.model.event.session.SessionEnded
import com.netflix.cl.util.SessionListener
import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Client logging: keeps the current contexts and open sessions, and queues events, session starts and
 * session ends. A batch goes to the [Platform] given to [start] when the queue is full or on [flush], each
 * batch with the contexts current at that time. Until [start], items wait in the queue (the oldest are
 * dropped past [MAX_QUEUED]).
 */
object Logger {
    private const val BATCH_SIZE = 20
    private const val MAX_QUEUED = 500

    /** The same object, for callers that name it as Java does. */
    val INSTANCE: Logger get() = this

    private val lock = Any()
    private var platform: Platform? = null
    /**
     * Shared by contexts, events and sessions and starting at 1, so ids never repeat across kinds
     * within a process.
     */
    private var nextId = 1L
    private val contexts = LinkedHashMap<Long, CLContext>()
    private val sessions = LinkedHashMap<Long, Session>()
    private val queue = ArrayList<JSONObject>()
    /**
     * Copy-on-write, so listeners can be iterated outside the lock while others are added.
     */
    private val listeners = CopyOnWriteArrayList<SessionListener>()

    fun start(platform: Platform) {
        synchronized(lock) { this.platform = platform }
        // Sends anything queued before a platform existed, as one batch.
        flush()
    }

    fun addSessionListeners(vararg listener: SessionListener) {
        listeners.addAll(listener)
    }

    /**
     * Adds a context to the batches sent from now on and returns its id. An [Exclusive] context replaces
     * the one of its class that was there.
     */
    fun addContext(context: CLContext): Long = synchronized(lock) {
        if (context is Exclusive) {
            // Matches the exact class, so a subclass instance is not replaced; e.g. adding a
            // second Device drops the first and keeps only the new id.
            contexts.values.removeAll { it.javaClass == context.javaClass }
        }
        val id = nextId++
        contexts[id] = context
        id
    }

    fun removeContext(id: Long?): Boolean = synchronized(lock) { contexts.remove(id) != null }

    /**
     * Queues the event and returns its id. A [SessionEnded] ends its session instead (see [endSession]).
     */
    fun logEvent(event: DiscreteEvent): Long? {
        if (event is SessionEnded) {
            return if (endSession(event)) event.session.id else null
        }
        val id: Long
        synchronized(lock) {
            id = nextId++
            enqueue(item("event", id, event.toJSONObject()))
        }
        flushIfFull()
        return id
    }

    /**
     * Sends the event at once, alone in its batch, to the given endpoint path.
     */
    fun logPriorityEvent(event: DiscreteEvent, path: String?): Long {
        val id: Long
        val payload: JSONObject
        val target: Platform?
        synchronized(lock) {
            id = nextId++
            payload = envelope(listOf(item("event", id, event.toJSONObject())))
            // Read under the lock. With no platform yet, the event is neither sent nor queued,
            // though an id is still returned.
            target = platform
        }
        target?.send(payload, path)
        return id
    }

    fun startSession(session: Session): Long {
        val id: Long
        synchronized(lock) {
            id = nextId++
            session.id = id
            sessions[id] = session
            enqueue(item("sessionStarted", id, session.toJSONObject()))
        }
        listeners.forEach { it.onStartSession(session) }
        flushIfFull()
        return id
    }

    fun getSession(id: Long?): Session? = synchronized(lock) { sessions[id] }

    /**
     * Ends the session of the given record; false when that session is not open.
     */
    fun endSession(ended: SessionEnded): Boolean {
        val session = ended.session
        synchronized(lock) {
            // A second end or cancel for the same session finds nothing and returns false, so each
            // session is ended only once.
            if (sessions.remove(session.id) == null) {
                return false
            }
            enqueue(item("sessionEnded", session.id, ended.toJSONObject()))
        }
        listeners.forEach { it.onEndSession(session, ended) }
        flushIfFull()
        return true
    }

    fun endSession(id: Long?): Boolean = getSession(id)?.let { endSession(SessionEnded(it)) } ?: false

    fun cancelSession(id: Long?): Boolean = getSession(id)?.let { endSession(SessionCanceled(it)) } ?: false

    /**
     * The open session that was started last and whose type chain names [type], or null.
     */
    fun lastSessionOfType(type: String): Session? =
        synchronized(lock) { sessions.values.lastOrNull { type in it.contextTypes } }

    /**
     * Sends what is queued, when a platform is there.
     */
    fun flush() {
        val target: Platform
        val payload: JSONObject
        synchronized(lock) {
            target = platform ?: return
            if (queue.isEmpty()) {
                return
            }
            payload = envelope(queue)
            // Cleared under the same lock that built the batch, so no item goes into two batches.
            queue.clear()
        }
        target.send(payload, null)
    }

    private fun flushIfFull() {
        // The 20th queued item triggers a send. Before start, flush returns early and the queue
        // keeps growing up to MAX_QUEUED.
        if (synchronized(lock) { queue.size >= BATCH_SIZE }) {
            flush()
        }
    }

    private fun enqueue(item: JSONObject) {
        queue.add(item)
        if (queue.size > MAX_QUEUED) {
            // Drops the oldest item: with 520 items queued before start, the first 20 are gone and
            // start sends the remaining 500 in one batch.
            queue.removeAt(0)
        }
    }

    private fun item(kind: String, id: Long?, data: JSONObject): JSONObject =
        JSONObject().put("kind", kind).put("id", id).put("data", data)

    /**
     * Callers hold the lock, since this reads the context map.
     */
    private fun envelope(items: List<JSONObject>): JSONObject =
        JSONObject()
            .put("contexts", JSONArray(contexts.values.map { it.toJSONObject() }))
            .put("items", JSONArray(items))
}
