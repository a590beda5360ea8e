/*
 * Writes the variables of a CurrentGameBillboardQuery: the imageParamsForAnimatedGameBillboard
 * key, then its value built by ImageParamsInputAdapter inside an obj() wrapper that opens and
 * closes the nested object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.CurrentGameBillboardQuery
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.ImageParamsInputAdapter

/**
 * The variables writer of the current game billboard query, under the name the query calls it by:
 * its one ArtworkParams variable, written as the input object.
 */
object CompositeMetricsCollectorBuilder {
  /**
   * diff only adds a name and a value; the caller opens and closes the surrounding variables
   * object.
   */
  fun diff(writer: JsonWriter, value: CurrentGameBillboardQuery, customScalarAdapters: CustomScalarAdapters) {
    writer.name("imageParamsForAnimatedGameBillboard")
    ImageParamsInputAdapter.obj().toJson(writer, customScalarAdapters, value.imageParamsForAnimatedGameBillboard)
  }
}
