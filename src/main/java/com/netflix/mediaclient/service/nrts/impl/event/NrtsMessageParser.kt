/*
 * Turns a raw transport string into an NRTS message handler. Only JSON whose "category" is "nrts"
 * and whose "type" is recognised by a handler's canHandle yields one; everything else yields null.
 */
package com.netflix.mediaclient.service.nrts.impl.event

import com.netflix.mediaclient.LogTag as TaggedLogger
import com.netflix.mediaclient.service.nrts.client.logging.ErrorReporter as NrtsMessageMonitor
import com.netflix.mediaclient.service.nrts.impl.client.NrtsEventListener as SubscriptionRegistry
import org.json.JSONException
import org.json.JSONObject

class NrtsMessageParser(
    private val registry: SubscriptionRegistry,
    private val handler: NrtsMessageMonitor
) {
    /**
     * Picks the handler for a JSON message that can potentially be for us (NRTS)
     * @param message - json string
     */
    fun parse(message: String): NrtsMessageHandler? {
        try {
            val json = JSONObject(message)
            // optString gives "" for a missing key, so such messages fall through to null rather
            // than throwing.
            val category = json.optString("category")
            if (category == "nrts") {
                val type = json.optString("type")
                return if (SubscriptionResponseHandler.canHandle(type)) {
                    // This handler receives the raw string and decodes it again itself, while the
                    // data handler reuses the parsed JSONObject.
                    SubscriptionResponseHandler(registry, message)
                } else if (DataMessageHandler.canHandle(type)) {
                    DataMessageHandler(registry, handler, json)
                } else {
                    null
                }
            }
        } catch (e: JSONException) {
            // Malformed JSON is reported to the monitor and swallowed, and the method returns
            // null.
            handler.onParseError(message, e)
        }
        return null
    }

    companion object : TaggedLogger("nf_nrts_received_message")
}
