/*
 * The stand-in server's real-time subscriptions (NRTS) on the gaming websocket: an authenticated client
 * subscribes to topics, each with the player (ucid) that it is for, and gets a subscription id for each;
 * what changes on the server for that player is pushed to it as the topic's data message (see Social.kt).
 */
package com.netflix.nfgsdk.server

import java.util.concurrent.atomic.AtomicLong
import okhttp3.WebSocket
import org.json.JSONArray
import org.json.JSONObject

private class RealTimeSubscription(val socket: WebSocket, val topic: String, val ucid: String)

private val subscriptionIds = AtomicLong()
private val lastUpdate = AtomicLong()

@Suppress("UNCHECKED_CAST")
private fun StandInServer.subscriptions() = table("realTimeSubscriptions") as MutableMap<String, RealTimeSubscription>

/** Answers a real-time subscribe request of an authenticated websocket: one subscription per topic. */
internal fun StandInServer.serveRealTime(socket: WebSocket, message: JSONObject) {
    if (message.optString("type") != "subscribe") return
    val payload = message.getJSONObject("payload")
    val topics = payload.getJSONArray("topics")
    val answers = JSONArray()
    for (i in 0 until topics.length()) {
        val topic = topics.getJSONObject(i)
        val ucid = topic.optJSONObject("parameters")?.optString("ucid").orEmpty()
        val answer = JSONObject().put("success", ucid.isNotEmpty())
        if (ucid.isNotEmpty()) {
            // A topic subscribed again on the same connection replaces its earlier subscription.
            val name = topic.getString("name")
            subscriptions().values.removeIf { it.socket == socket && it.topic == name && it.ucid == ucid }
            val id = "subscription-" + subscriptionIds.incrementAndGet()
            subscriptions()[id] = RealTimeSubscription(socket, name, ucid)
            answer.put("subscriptionId", id)
        }
        answers.put(answer)
    }
    socket.send(JSONObject().put("category", "nrts").put("type", "subscriptionResponse")
        .put("operationId", payload.getString("operationId")).put("topics", answers).toString())
}

/** Whether [player] is subscribed to [topic] on a websocket. */
fun StandInServer.isSubscribed(player: String, topic: String): Boolean =
    subscriptions().values.any { it.ucid == player && it.topic == topic }

/** Pushes the [topic]'s event about [player] to the subscriptions of [target], with the event's own [fields]. */
internal fun StandInServer.pushTopicEvent(topic: String, target: String, player: String, fields: JSONObject = JSONObject()) {
    val updatedAt = lastUpdate.updateAndGet { maxOf(it + 1, System.currentTimeMillis()) }
    for ((id, subscription) in subscriptions()) {
        if (subscription.topic != topic || subscription.ucid != target) continue
        val payload = JSONObject(fields.toString()).put("targetPlayerId", target).put("playerId", player).put("updatedAt", updatedAt)
        subscription.socket.send(JSONObject().put("category", "nrts").put("type", "data")
            .put("messages", JSONArray().put(JSONObject().put("subscriptionId", id).put("payload", payload))).toString())
    }
}
