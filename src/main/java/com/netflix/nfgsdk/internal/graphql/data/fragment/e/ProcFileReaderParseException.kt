package com.netflix.nfgsdk.internal.graphql.data.fragment.e

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.IdScalar
import com.netflix.nfgsdk.internal.graphql.data.type.IntScalar
import com.netflix.nfgsdk.internal.graphql.data.type.NetworkDispatcherNetworkDispatcherListener

/**
 * Video selection with __typename, required videoId and unifiedEntityId, and an optional title. A
 * null in a required field nulls the enclosing object under GraphQL null propagation.
 */
object ProcFileReaderParseException {
  private val videoFields: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename",
      NetworkDispatcherNetworkDispatcherListener.stringType.type().notNull()).build(),
      CompiledField.Builder("videoId", IntScalar.scalarType.type().notNull()).build(),
      CompiledField.Builder("unifiedEntityId",
      IdScalar.idType.type().notNull()).build(),
      CompiledField.Builder("title", NetworkDispatcherNetworkDispatcherListener.stringType.type()).build()
      )

  @JvmStatic
  @get:JvmName("fields")
  val fields: List<CompiledSelection> = videoFields
}
