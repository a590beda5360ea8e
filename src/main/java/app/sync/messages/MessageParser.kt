/*
 * Turns a serialized message into a Message2 handler, or returns null when none applies. One field
 * must equal an expected value, then the type field picks the handler. All handlers share the
 * parser's manager, and the two update handlers also share its error handler.
 */
package app.sync.messages

import app.search.SessionManager
import errors.ErrorHandler
import errors.ErrorReporter
import flags.FeatureFlags
import org.json.JSONObject

internal class MessageParser(manager: SessionManager, errorHandler: ErrorReporter) {
    val manager: SessionManager = manager
    /**
     * Stored as ErrorHandler but always an ErrorReporter, which the update handlers cast it back
     * to.
     */
    val errorHandler: ErrorHandler = errorHandler
    fun parse(serialized: String): Message2? {
        // Malformed text throws JSONException here instead of returning null.
        val jsonObject: JSONObject = JSONObject(serialized)
        if (jsonObject.optString(StringDecoder.decode("")) != StringDecoder.decode("")) {
            return null
        }
        val type: String = jsonObject.optString(StringDecoder.decode(""))
        // Replace messages are checked first and receive the raw string, which they decode later
        // with kotlinx.serialization.
        return if (ReplaceItemsMessage.typeChecker.matchesType(type)) {
            ReplaceItemsMessage(this.manager, serialized)
        } else if (FeatureFlags.itemsSync.isEnabled() && ItemUpdateMessage.logTag.matchesType(type)) {
            ItemsMessage(this.manager, this.errorHandler, jsonObject)
        } else if (ItemUpdateMessage.logTag.matchesType(type)) {
            ItemUpdateMessage(this.manager, this.errorHandler, jsonObject)
        } else null
    }

    companion object Companion {
        val logTag: ErrorLogTag = ErrorLogTag()
    }
}
