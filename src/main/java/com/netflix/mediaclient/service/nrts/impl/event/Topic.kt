/*
 * Serializable result with a success flag; subscriptionId defaults to null when absent.
 */
package com.netflix.mediaclient.service.nrts.impl.event

import kotlinx.serialization.Serializable

@Serializable
data class Topic(
    val success: Boolean,
    val subscriptionId: String? = null
)
