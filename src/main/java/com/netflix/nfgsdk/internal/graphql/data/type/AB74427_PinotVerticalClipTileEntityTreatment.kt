/*
 * Declares the AB74427_PinotVerticalClipTileEntityTreatment GraphQL object type for Apollo and
 * records that it implements the four clip tile interface types listed below.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType
import com.apollographql.apollo.api.ObjectType

@Suppress("ClassName")
class AB74427_PinotVerticalClipTileEntityTreatment {
    companion object Tile {
        /**
         * Built once, on first access to the companion object.
         */
        val tile: ObjectType = ObjectType.Builder("AB74427_PinotVerticalClipTileEntityTreatment")
            .interfaces(listOf<InterfaceType>(
        ClipTileInterface.type,
        ClipTileSupertype.type,
        ClipTileTreatmentInterface.type,
        ClipTileTreatmentSupertype.type
    )).build()
    }
}
