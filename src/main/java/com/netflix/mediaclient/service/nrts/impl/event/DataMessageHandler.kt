/*
 * Processes an NRTS "data" message. For each entry in its "messages" array, it looks up the
 * subscription in the registry, reports a TopicData event to the monitor, and copies the payload's
 * updatedAt onto the subscription. It also collects the event, followed by an EndOfTopic when the
 * payload is terminating. All collected events reach the registry in a single onTopicUpdates call
 * after the loop. Entries with unknown subscription ids are logged and reported instead, and a
 * missing array is reported with the raw JSON.
 */
package com.netflix.mediaclient.service.nrts.impl.event

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogTag as TaggedLogger
import com.netflix.mediaclient.service.nrts.client.logging.ErrorReporter as NrtsMessageMonitor
import com.netflix.mediaclient.service.nrts.client.logging.NrtsLogger as NrtsErrorAgent
import com.netflix.mediaclient.service.nrts.impl.client.NrtsEventListener as SubscriptionRegistry
import com.netflix.mediaclient.service.nrts.model.NrtsData as NrtsPayload
import com.netflix.mediaclient.service.nrts.model.TopicEvent as NrtsMessage
import org.json.JSONObject

class DataMessageHandler(
    private val registry: SubscriptionRegistry,
    private val handler: NrtsMessageMonitor,
    private val json: JSONObject
) : NrtsMessageHandler {

    override val type: String = "data"

    companion object : TaggedLogger("nf_nrts_SubscribeResponse_handler") {
        fun canHandle(value: String): Boolean {
            return value == "data"
        }
    }

    override fun handle() {
        val messages = json.optJSONArray("messages")
        val messagesToPush = mutableListOf<NrtsMessage>()
        if (messages != null) {
            val size = messages.length()
            var i = 0
            while (i < size) {
                // getJSONObject and getString throw JSONException for a malformed entry. That
                // exits handle before onTopicUpdates, so events collected so far are not pushed.
                val obj = messages.getJSONObject(i)
                val subscriptionId = obj.getString("subscriptionId")
                val payload = obj.getJSONObject("payload")
                // A payload without updatedAt is stamped 0, and one without isTerminating is
                // treated as false.
                val updatedAt = payload.optLong("updatedAt", 0L)
                val isTerminating = payload.optBoolean("isTerminating", false)
                val subscription = registry.getTopic(subscriptionId)
                if (subscription != null) {
                    val params = NrtsPayload(
                        value = payload
                    )
                    // The event carries the topic of the subscription it came on.
                    val latestVersion = subscription.topic
                    val nrtsMessage = NrtsMessage.TopicData(
                        subscriptionId = subscriptionId,
                        updatedAt = updatedAt,
                        data = params,
                        topic = latestVersion
                    )

                    handler.onEvent(nrtsMessage)

                    subscription.updatedAt = nrtsMessage.updatedAt

                    messagesToPush.add(nrtsMessage)

                    if (isTerminating) {
                        // A terminating payload is followed by a termination message for the subscription
                        val latestVersion = subscription.topic
                        // The end marker goes right after its data event. For example, two
                        // messages where the second is terminating yield [TopicData, TopicData,
                        // EndOfTopic].
                        messagesToPush.add(NrtsMessage.EndOfTopic(
                            topic = latestVersion
                        ))
                    }
                } else {
                    Log.log(logTag, "We can not found subscription for event ${subscriptionId}!")
                    NrtsErrorAgent.onUnmappedSubscription(subscriptionId)
                }
                i++
            }
            // This is called even when nothing was collected, such as an empty array or all ids
            // unmapped.
            registry.onTopicUpdates(messagesToPush)
        } else {
            Log.log(logTag, "Messages are missing from JSON")
            handler.onMissingMessages(json.toString())
        }
    }
}
