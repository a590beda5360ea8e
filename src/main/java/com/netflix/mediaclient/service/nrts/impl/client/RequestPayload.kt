/*
 * Serializable payload of an operation id and its topics; its serial name and toString both use
 * Payload rather than RequestPayload.
 */
package com.netflix.mediaclient.service.nrts.impl.client

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.netflix.mediaclient.service.nrts.impl.client.Payload")
data class RequestPayload(val operationId: String, val topics: List<Topic>) {
    override fun toString(): String = "Payload(operationId=$operationId, topics=$topics)"
}
