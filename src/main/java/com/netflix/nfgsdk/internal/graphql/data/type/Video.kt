/*
 * Describes the interface type Video, which lists three interfaces of its own, plus an argument
 * definition named params.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.InterfaceType

/**
 * Video
 */
class Video {
  companion object Type {
    /**
     * Built from the name alone, with no other settings applied.
     */
    val paramsArgument: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("params").build()

    val type: InterfaceType =
        InterfaceType.Builder("Video").interfaces(listOf(
        ZenvaDexActionType.type, ZenvaDexDbRecord.type,
        ContextListener.unifiedEntity, )).build()
  }
}
