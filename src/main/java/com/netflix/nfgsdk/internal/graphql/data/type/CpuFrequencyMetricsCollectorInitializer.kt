/*
 * Defines one GraphQL object type implementing the interfaces from endSession and Command, built
 * once on companion object initialization.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class CpuFrequencyMetricsCollectorInitializer {
    companion object {
        val verticalClipModuleTileEntityTreatment: ObjectType =
            ObjectType.Builder("AB74427_PinotVerticalClipModuleTileEntityTreatment").interfaces(listOf(endSession.type, Command.type)).build()
    }
}
