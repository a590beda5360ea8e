/*
 * send and attach share the pending list and the agent field under the list's lock. Before attach,
 * send adds each batch to the list. After attach, send wraps it in an MSL logging request and
 * queues it outside the lock.
 */
package com.netflix.mediaclient.service.logging

import com.netflix.cl.Platform
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.msl.MSLAgent
import com.netflix.mediaclient.service.msl.volley.MSLVolleyRequest
import org.json.JSONObject

/**
 * Where the client-logging Logger sends its batches: over MSL to the logging endpoint, once the MSL
 * agent is there; batches that come before are held until then.
 */
class ClLoggerPlatform : Platform {
    private val pending = ArrayList<Pair<JSONObject, String?>>()
    private var mslAgent: MSLAgent? = null

    override fun send(payload: JSONObject, path: String?) {
        val agent = synchronized(pending) {
            // With no agent yet, the batch is kept with its path, and send returns without making
            // a request.
            mslAgent ?: run {
                pending += payload to path
                return
            }
        }
        // A null path goes to LOGGING_PATH.
        agent.addRequest(LogRequest(payload, path ?: LOGGING_PATH))
    }

    /** Sends the held batches through the MSL agent, and every later one at once. */
    fun attach(agent: MSLAgent) {
        val held = synchronized(pending) {
            mslAgent = agent
            // The list is copied and cleared under the same lock that sets the agent, so each held
            // batch is sent only once.
            pending.toList().also { pending.clear() }
        }
        // The held batches go back through send, which now finds the agent; a null path still gets
        // the default there.
        held.forEach { (payload, path) -> send(payload, path) }
    }

    private class LogRequest(private val payload: JSONObject, private val path: String) : MSLVolleyRequest<String>() {
        override fun getMSLPayload(): String = payload.toString()

        override fun getTaskName(): String = "nf_cl_log"

        override fun getEndpointPath(): String = path

        override fun parseMSLResponse(headers: MutableMap<String, Any>, responseBody: String): String = responseBody

        override fun onSuccess(result: String?) = Unit

        /**
         * A failed batch is only logged; it is not held again here.
         */
        override fun onFailure(status: Status) {
            Log.w(TAG, "logging batch not sent: ${status.statusCode}")
        }
    }

    companion object {
        private const val TAG = "nf_cl_platform"
        const val LOGGING_PATH = "/log/androidgame/cl/2"
    }
}
