/*
 * Wraps a subscription request's payload with its category and type, which default to nrts and
 * subscribe.
 */
package com.netflix.mediaclient.service.nrts.impl.client

import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionEnvelope(val payload: RequestPayload, val category: String = "nrts", val type: String = "subscribe")
