/*
 * Keeps two descriptors that are built once when the companion loads: an argument definition named
 * params and an object type that declares one interface. Each accessor returns the same stored
 * instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

class SystemPerformanceTraceReported {
    companion object {
        private val params: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("params")
            .build()
        private val type: ObjectType = ObjectType.Builder("PinotContextualArtwork").interfaces(
            listOf(
                ContextualArtworkInterface.type
            )
        ).build()

        fun typeDefinition(): ObjectType {
            return type
        }

        fun paramsDefinition() = params
    }
}
