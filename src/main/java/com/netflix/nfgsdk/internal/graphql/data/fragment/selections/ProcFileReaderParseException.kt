/*
 * Selects a video's __typename, its required videoId and unifiedEntityId, and an optional title,
 * exposed through fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLInt
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

object ProcFileReaderParseException {
  /**
   * __typename is requested even though no fragment follows, so each returned video carries its
   * concrete type name alongside the ids.
   */
  private val videoFields: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename",
      GraphQLString.type.notNull()).build(),
      CompiledField.Builder("videoId", GraphQLInt.type.notNull()).build(),
      CompiledField.Builder("unifiedEntityId",
      GraphQLID.type.notNull()).build(),
      CompiledField.Builder("title", GraphQLString.type).build()
      )

  @JvmStatic
  @get:JvmName("fields")
  val fields: List<CompiledSelection> = videoFields
}
