/*
 * Decodes a "subscriptionResponse" message into SubscribeResponseData with kotlinx.serialization
 * and hands the result to the registry.
 */
package com.netflix.mediaclient.service.nrts.impl.event

import com.netflix.mediaclient.LogTag as TaggedLogger
import com.netflix.mediaclient.service.nrts.impl.client.NrtsEventListener as SubscriptionRegistry
import kotlinx.serialization.json.Json

class SubscriptionResponseHandler(
    private val registry: SubscriptionRegistry,
    private val message: String
) : NrtsMessageHandler {

    override val type: String = "subscriptionResponse"

    companion object : TaggedLogger("nf_nrts_SubscribeResponse_handler") {
        fun canHandle(value: String): Boolean {
            return value == "subscriptionResponse"
        }
    }

    override fun handle() {
        val json = Json
        // The default Json configuration rejects keys not declared in SubscribeResponseData. Any
        // failure throws out of handle.
        val responseModel = json.decodeFromString(
            SubscribeResponseData.serializer(),
            string = message
        )
        registry.onSubscribeResponse(responseModel)
    }
}
