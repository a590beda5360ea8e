/*
 * Parsed subscription reply whose operationId and topics the client passes to its registry.
 */
package com.netflix.mediaclient.service.nrts.impl.event

import kotlinx.serialization.Serializable

@Serializable
data class SubscribeResponseData(
    val category: String,
    val type: String,
    val operationId: String,
    val topics: List<Topic>
)
