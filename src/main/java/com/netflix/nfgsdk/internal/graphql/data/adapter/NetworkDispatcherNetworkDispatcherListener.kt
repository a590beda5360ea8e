/*
 * Writes the PinotGameDetailPageQuery variables into a JSON object that the caller has already
 * opened and will close: first the int gameId, then four image parameter inputs in a fixed order.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery
import com.apollographql.apollo.api.json.JsonWriter

object NetworkDispatcherNetworkDispatcherListener {
    @JvmStatic
    fun write(writer: JsonWriter, query: PinotGameDetailPageQuery, customScalarAdapters: CustomScalarAdapters) {
        writer.name("gameId")
        IntAdapter.toJson(writer, customScalarAdapters, query.gameId)
        writer.name("imageParamsForGamesIcon")
        // Each image parameter goes through ImageParamsInputAdapter wrapped in obj(), which opens
        // and closes a nested JSON object around that input's fields; with no nullable() wrapper,
        // each of the four is written as an object.
        com.netflix.nfgsdk.internal.graphql.data.type.adapter.ImageParamsInputAdapter
            .obj().toJson(writer, customScalarAdapters, query.imageParamsForGamesIcon)
        writer.name("imageParamsForGamesBillboardBackground")
        com.netflix.nfgsdk.internal.graphql.data.type.adapter.ImageParamsInputAdapter
            .obj().toJson(writer, customScalarAdapters, query.imageParamsForGamesBillboardBackground)
        writer.name("imageParamsForLandscapeGamesBillboardBackground")
        com.netflix.nfgsdk.internal.graphql.data.type.adapter.ImageParamsInputAdapter
            .obj().toJson(writer, customScalarAdapters, query.imageParamsForLandscapeGamesBillboardBackground)
        writer.name("imageParamsForGamesTrailerStillImage")
        com.netflix.nfgsdk.internal.graphql.data.type.adapter.ImageParamsInputAdapter
            .obj().toJson(writer, customScalarAdapters, query.imageParamsForGamesTrailerStillImage)
    }
}
