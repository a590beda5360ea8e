/*
 * Defines one GraphQL object type that implements two interfaces, taken from startSession and
 * ValidateInput when the companion initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class CpuFrequencyMetricsCollector {
    companion object {
        val postPlayWatchCreditsAction: ObjectType =
            ObjectType.Builder("AB74220_PinotPostPlayWatchCreditsAction").interfaces(listOf(startSession
            .getType(), ValidateInput.type)).build()
    }
}
