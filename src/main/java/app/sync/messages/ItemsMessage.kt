/*
 * Handles the update message type when the items sync feature flag is on. Every element of the
 * item array becomes an Item with a key built from its data, and all items go to the session's
 * consumer in array order. Unlike ItemUpdateMessage, there is no token lookup, no token state
 * change and no reset entry. A missing array is logged and reported as an invalid message.
 */
package app.sync.messages

import app.search.SessionManager
import app.search.SessionManagerImpl
import com.netflix.mediaclient.Log
import consumer.ConsumerImpl
import consumer.ItemDetailsParser
import errors.ErrorHandler
import errors.ErrorReporter
import items.Item
import items.ItemBase
import items.ItemDetails
import items.ItemKey
import org.json.JSONArray
import org.json.JSONObject

internal class ItemsMessage(manager: SessionManager, errorHandler: ErrorHandler, json: JSONObject) : Message2 {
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
                // A missing id or data object throws JSONException before the consume loop, so
                // nothing from this message is consumed.
                val itemJson: JSONObject = opt.getJSONObject(index)
                val itemId: String? = itemJson.getString(StringDecoder.decode(""))
                val data: JSONObject = itemJson.getJSONObject(StringDecoder.decode(""))
                val version: Long = data.optLong(StringDecoder.decode(""), 0L)
                // Defaults to null when absent, which lets the fallbacks below choose the outer
                // id.
                val dataId: String? = data.optString(StringDecoder.decode(""), null)

                // The item prefers the outer id, its key prefers the id inside the data object
                val item: Item = Item(itemId ?: dataId!!, version, ItemDetails(data), ItemKey(dataId ?: itemId!!, ItemDetailsParser(data)))
                array.add(item)
                index++

            }
            // Consumption begins only after the whole array has been parsed.
            val sessionManagerImpl: SessionManagerImpl = this.manager as SessionManagerImpl
            val iterator: Iterator<ItemBase> = array.iterator()
            while (  iterator.hasNext() ) {
                val next: ItemBase = iterator.next()
                (sessionManagerImpl.consumer as ConsumerImpl).consume(next)
            }
        } else {
            Log.error(logTag.logTag, StringDecoder.decode(""))
            (errorHandler as ErrorReporter).reportInvalidMessage(this.json.toString())
        }
    }

    companion object Companion {
        val logTag: MessageLogTag = MessageLogTag()
    }
}
