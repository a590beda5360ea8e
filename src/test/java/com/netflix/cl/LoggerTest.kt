/*
 * Robolectric tests of the Logger's batching, session ids, exclusive contexts and navigation
 * levels. Every batch the Logger sends is captured as JSON in a list, and each test checks the
 * items or contexts arrays of those batches.
 */
package com.netflix.cl

import com.netflix.cl.model.context.Esn
import com.netflix.cl.model.event.discrete.AppHeartbeat
import com.netflix.cl.model.event.session.NavigationLevel
import com.netflix.cl.model.event.session.ProfileGuid
import com.netflix.cl.model.event.session.SessionEnded
import com.netflix.cl.model.AppView
import com.netflix.cl.util.NavigationLevelCollector
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoggerTest {
    private val batches = ArrayList<JSONObject>()

    @Before
    fun startWithAnEmptyQueue() {
        // The sender lambda records each payload. Clearing the list after start drops anything
        // that was sent during start.
        Logger.start { payload, _ -> batches.add(payload) }
        batches.clear()
    }

    /**
     * Flattens the items arrays of all captured batches, in the order they were sent.
     */
    private fun items() = batches.flatMap { b -> (0 until b.getJSONArray("items").length()).map { b.getJSONArray("items").getJSONObject(it) } }

    @Test
    fun aSessionEndsOnceItsEndNamesItAndAFullQueueGoesAsABatch() {
        val session = ProfileGuid("profile-1")
        val id = Logger.startSession(session)
        Logger.logEvent(SessionEnded(session))
        // Returns false because logging SessionEnded for this session already ended it, so the
        // explicit end finds nothing to end.
        assertFalse(Logger.endSession(id))
        // No flush: the queue goes once it holds a batch's twenty items.
        repeat(18) { Logger.logEvent(AppHeartbeat()) }
        // One sessionStarted, one sessionEnded and 18 heartbeats make the 20 items of a batch, so
        // these items have already been sent.
        val ended = items().single { it.getString("kind") == "sessionEnded" }
        assertEquals(id, ended.getJSONObject("data").getLong("sessionId"))
        assertEquals(1, items().count { it.getString("kind") == "sessionStarted" })
    }

    @Test
    fun anExclusiveContextReplacesTheOneOfItsClass() {
        Logger.addContext(Esn("esn-a"))
        Logger.addContext(Esn("esn-b"))
        // The test reads batches.last() as the batch that holds this priority event.
        Logger.logPriorityEvent(AppHeartbeat(), null)
        val esns = batches.last().getJSONArray("contexts").let { c -> (0 until c.length()).map { c.getJSONObject(it) } }
            .filter { it.getJSONArray("type").getString(0) == "Esn" }
        // The second Esn replaced the first, so only esn-b is in the context list.
        assertEquals(listOf("esn-b"), esns.map { it.getString("esn") })
    }

    @Test
    fun theCurrentNavigationLevelIsTheLastOneOpen() {
        // The collector has to be listening before the sessions start for it to see them.
        NavigationLevelCollector.initListener()
        val outer = NavigationLevel(AppView.netflixGameMenu, null)
        val inner = NavigationLevel(AppView.accountSettings, null)
        Logger.startSession(outer)
        Logger.startSession(inner)
        assertSame(inner, NavigationLevelCollector.getCurrentNavigationLevel())
        // Cancelling the inner level makes the outer one current again; the next line ends the
        // outer level too.
        Logger.cancelSession(inner.id)
        assertSame(outer, NavigationLevelCollector.getCurrentNavigationLevel())
        Logger.endSession(outer.id)
    }
}
