/*
 * Handles an update message: reads an array of item objects, matches each item id to a session
 * token, and hands the built items one by one to the session's consumer. Matched tokens get their
 * state updated while parsing. Unmatched ids are logged and reported as internal server errors,
 * and a missing array is reported as an invalid message. The manager and error handler are cast to
 * SessionManagerImpl and ErrorReporter, so other implementations fail with ClassCastException.
 */
package app.sync.messages

import app.search.SessionManager
import app.search.SessionManagerImpl
import app.search.Token
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import consumer.ConsumerImpl
import errors.ErrorHandler
import errors.ErrorReporter
import items.Item
import items.ItemBase
import items.ItemDetails
import items.ItemReset
import org.json.JSONArray
import org.json.JSONObject
import status.ErrorStatus

internal class ItemUpdateMessage(manager: SessionManager, errorHandler: ErrorHandler, json: JSONObject) : Message2 {
    val manager: SessionManager = manager
    val errorHandler: ErrorHandler = errorHandler
    val json: JSONObject = json
    override val name: String
        get() = StringDecoder.decode("")

    override fun execute() {
        val json: JSONObject = this.json
        val opt: JSONArray? = json.optJSONArray(StringDecoder.decode(""))
        val array: ArrayList<ItemBase> = ArrayList()
        if (opt != null) {
            var index: Int = 0
            val length: Int = opt.length()
            while (  index < length ) {
                // getJSONObject and getString throw JSONException when a key is absent.
                // Consumption happens only after the loop, so one bad element means nothing from
                // this message is consumed, though tokens updated for earlier elements keep their
                // new state.
                val itemJson: JSONObject = opt.getJSONObject(index)
                val itemId: String = itemJson.getString(StringDecoder.decode(""))
                val data: JSONObject = itemJson.getJSONObject(StringDecoder.decode(""))
                // A missing version defaults to 0 and a missing reset flag to false.
                val version: Long = data.optLong(StringDecoder.decode(""), 0L)
                val optBoolean: Boolean = data.optBoolean(StringDecoder.decode(""), false)
                val sessionManager: SessionManagerImpl = this.manager as SessionManagerImpl
                val consumerToken: Token? = sessionManager.findToken(itemId)
                if (consumerToken != null) {
                    // The item carries the token's key rather than the raw id, so the consumer
                    // addresses it through the session token.
                    val item: Item = Item(itemId, version, ItemDetails(data), consumerToken.key)
                    val reporter: ErrorReporter = errorHandler as ErrorReporter
                    Log.debug(reporter.logTag, StringBuilder(StringDecoder.decode("")).append(item).toString())
                    consumerToken.state = item.state()
                    array.add(item)
                    // The reset is queued right after its item, so the consumer sees the update
                    // before the reset for the same key.
                    if (optBoolean) {
                        array.add(ItemReset(consumerToken.key))
                    }
                } else {
                    Log.error(logTag.logTag, StringBuilder(StringDecoder.decode("")).append(itemId).append('!').toString())
                    Log.error(ErrorReporter.log.logTag, StringBuilder(StringDecoder.decode("")).append(itemId).append(StringDecoder.decode("")).toString())
                    // This element is skipped and the loop continues with the next index.
                    ErrorReporter.errorLogger.report(ErrorType.internalServer, StringDecoder.decode("") + itemId, ErrorStatus(StatusCode.INTERNAL_ERROR), false)
                }
                index++

            }
            // Consumption starts only after every element was parsed, and follows array order.
            val sessionManagerImpl: SessionManagerImpl = this.manager as SessionManagerImpl
            val iterator: Iterator<ItemBase> = array.iterator()
            while (  iterator.hasNext() ) {
                val next: ItemBase = iterator.next()
                (sessionManagerImpl.consumer as ConsumerImpl).consume(next)
            }
        } else {
            // No array under the expected key: nothing is consumed and the whole JSON goes to
            // reportInvalidMessage.
            Log.error(logTag.logTag, StringDecoder.decode(""))
            (errorHandler as ErrorReporter).reportInvalidMessage(this.json.toString())
        }
    }

    companion object Companion {
        /**
         * MessageParser also uses this instance to match the update message type.
         */
        val logTag: AddTypeLogTag = AddTypeLogTag()
    }
}
