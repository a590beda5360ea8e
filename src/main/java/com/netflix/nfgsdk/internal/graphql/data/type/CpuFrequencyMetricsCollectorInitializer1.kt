/*
 * Defines one GraphQL object type whose sole interface comes from calling resetState.type() when
 * the companion object initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class CpuFrequencyMetricsCollectorInitializer1 {
    companion object {
        val verticalClipGridWithModuleSectionTreatment: ObjectType =
            ObjectType.Builder("AB74427_PinotVerticalClipGridWithModuleSectionTreatment").interfaces(listOf(resetState.type())).build()
    }
}
