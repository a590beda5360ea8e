/*
 * Applies a replace message. The raw text is decoded into an ItemPayload, the pending entry whose
 * id equals the payload's value is taken out, and under the Pending lock the payload's item ids
 * are copied onto that entry's tokens. Afterwards, outside the lock, each item whose id maps to a
 * session token has its enabled flag passed to the consumer. A size mismatch with the pending list
 * is reported as an internal server error, but the shared length is still applied.
 */
package app.sync.messages

import app.search.Pending
import app.search.PendingEntry
import app.search.SessionManager
import app.search.SessionManagerImpl
import app.search.Token
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import consumer.ConsumerImpl
import errors.ErrorReporter
import kotlinx.serialization.json.Json
import status.ErrorStatus

internal class ReplaceItemsMessage(manager: SessionManager, serialized: String) : Message2 {
    val manager: SessionManager = manager
    val json: String = serialized
    override val name: String
        get() = StringDecoder.decode("")

    override fun execute() {
        val jsonFormat: Json = Json.Default
        val str: String = this.json
        jsonFormat.serializersModule
        // Throws a serialization exception on malformed text or when any of the four fields is
        // missing, before any pending or token state changes.
        val payload: ItemPayload = jsonFormat.decodeFromString(ItemPayload.serializer(), str)
        val sessionManagerImpl: SessionManagerImpl = this.manager as SessionManagerImpl
        val pending: Pending = sessionManagerImpl.pending
        val value: String = payload.value
        val items: List<ItemEntry> = payload.items
        // Removing the entry and writing token ids both happen while holding this Pending
        // instance's monitor. Code synchronizing on the same instance cannot interleave with them.
        synchronized(pending) {
            Log.debug(Pending.log.logTag, StringBuilder(StringDecoder.decode("")).append(value).toString())
            // The entry is removed before its id is compared. If the id then does not match, the
            // entry is gone and no ids are applied.
            val entry: PendingEntry? = pending.entries.remove(value)
            if (entry != null && entry.id == value) {
                Log.debug(Pending.log.logTag, StringDecoder.decode(""))
                var index: Int = 0
                // Only the part both lists share is applied when their sizes differ
                val count: Int = if (items.size == pending.currentItems.size) items.size else if (items.size > pending.currentItems.size) {
                    Log.error(ErrorReporter.log.logTag, StringDecoder.decode(""))
                    ErrorReporter.errorLogger.report(
                        ErrorType.internalServer,
                        StringBuilder(StringDecoder.decode("")).append(items.size).append(StringDecoder.decode("")).append(pending.currentItems.size).toString(),
                        ErrorStatus(StatusCode.INTERNAL_ERROR),
                        false
                    )
                    pending.currentItems.size
                } else {
                    Log.error(ErrorReporter.log.logTag, StringDecoder.decode(""))
                    ErrorReporter.errorLogger.report(
                        ErrorType.internalServer,
                        StringBuilder(StringDecoder.decode("")).append(items.size).append(StringDecoder.decode("")).append(pending.currentItems.size).toString(),
                        ErrorStatus(StatusCode.INTERNAL_ERROR),
                        false
                    )
                    items.size
                }
                // The token at each index takes the itemId of the payload item at the same index.
                while (index < count) {
                    Log.debug(Pending.log.logTag, StringBuilder(StringDecoder.decode("")).append(items[index].enabled).append(StringDecoder.decode("")).append(items[index].itemId).append(StringDecoder.decode("")).append(index).append(' ').toString())
                    entry.tokens[index].itemId = items[index].itemId
                    index++
                }
            }
        }
        // Runs for every payload item, whether or not a pending entry matched. Items with a null
        // id or no session token are skipped.
        for (item: ItemEntry in payload.items) {
            val string: String? = item.itemId
            if (string != null) {
                val consumerToken: Token? = sessionManagerImpl.findToken(string)
                if (consumerToken != null) {
                    (sessionManagerImpl.consumer as ConsumerImpl).setEnabled(consumerToken.key, item.enabled)
                }
            }
        }
    }

    companion object Companion {
        /**
         * MessageParser calls this instance's matchesType to choose this handler.
         */
        val typeChecker: RemoveTypeLogTag = RemoveTypeLogTag()
    }
}
