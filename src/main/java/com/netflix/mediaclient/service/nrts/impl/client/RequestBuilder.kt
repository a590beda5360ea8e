/*
 * Turns subscriptions into a SubscriptionEnvelope whose RequestPayload carries the operation id
 * and one Topic per subscription. Each subscription's parameters become a JsonElement: JSON-object
 * parameters are copied key by key, and string parameters become one JSON primitive. minSize gives
 * the shorter length of a response list and a subscription list, so a caller can walk both
 * together.
 */
package com.netflix.mediaclient.service.nrts.impl.client

import com.netflix.mediaclient.LogTag
import com.netflix.mediaclient.service.nrts.agent.NrtsParametersStringImpl as StringParameters
import com.netflix.mediaclient.service.nrts.client.logging.NrtsLogger as UnsupportedValues
import com.netflix.mediaclient.service.nrts.client.subscription.Subscription
import com.netflix.mediaclient.service.nrts.impl.NrtsParametersJsonImpl as JsonObjectParameters
import com.netflix.mediaclient.service.nrts.impl.event.Topic as SubscriptionResponse
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.json.JSONObject

/**
 * Keeps input order, so the i-th Topic matches the i-th subscription; any parameters type other
 * than the two handled throws IllegalArgumentException naming its class.
 */
private fun List<Subscription>.toTopics(): List<Topic> =
    map {
        Topic(
            name = it.topic.name,
            parameters = when (val params = it.topic.parameters) {
                is JsonObjectParameters -> params.toJson().toJsonElement()
                is StringParameters -> JsonPrimitive(params.valueAsString)
                else -> throw java.lang.IllegalArgumentException(
                    "Not supported implementation ${params::class.java.name}"
                )
            },
            updatedAt = it.updatedAt
        )
    }

/**
 * Only string, boolean and number values are kept; any other value, such as a nested object or
 * array, goes to onUnexpectedValue and its key is left out of the result.
 */
private fun JSONObject.toJsonElement(): JsonElement {
    return JsonObject(buildMap<String, JsonElement> {
        keys().forEach { key ->
            when (val value = this@toJsonElement[key]) {
                is String -> put(key, JsonPrimitive(value))
                is Boolean -> put(key, JsonPrimitive(value))
                is Number -> put(key, JsonPrimitive(value))
                else -> UnsupportedValues.onUnexpectedValue(key, value)
            }
        }
    })
}

object RequestBuilder : LogTag("nf_nrts_client") {
    fun buildPayload(params: String, topics: List<Subscription>): SubscriptionEnvelope {
        val subscription = SubscriptionEnvelope(
            payload = RequestPayload(
                operationId = params,
                topics = topics.toTopics()
            )
        )
        return subscription
    }

    @JvmStatic
    fun minSize(list1: List<SubscriptionResponse>, list2: List<Subscription>): Int {
        val size = list1.size
        // Returns the smaller of the two sizes: 5 responses and 3 subscriptions gives 3, while 2
        // and 4 gives 2.
        if (size != list2.size && size > list2.size) {
            return list2.size
        }
        return size
    }
}
