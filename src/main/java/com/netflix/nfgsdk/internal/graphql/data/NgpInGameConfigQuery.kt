/*
 * Defines a GraphQL query run through Apollo that fetches an in-game configuration override,
 * optionally scoped by a list of custom-context key/value pairs. Apollo calls serializeVariables
 * to write params as the query variables and sends the text from documentString. It then parses
 * the JSON reply with the response adapter into Data and its nested NgpInGameConfig.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.InGameConfigResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpInGameConfigQuery_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.InGameConfigQuery
import com.netflix.nfgsdk.internal.graphql.data.type.NGPInGameConfigCustomContextKeyValuePair

/**
 * A null list is allowed because the document declares $params without a non-null marker.
 */
public data class NgpInGameConfigQuery(
  public val params: List<NGPInGameConfigCustomContextKeyValuePair>?,
) : Query<NgpInGameConfigQuery.Data> {
  override fun id(): String = "b2104b6c-d4f7-479b-8d97-f58bf23522e1"

  override fun document(): String = documentString()

  override fun name(): String = "NgpInGameConfig"

  override fun adapter(): Adapter<Data> = InGameConfigResponseAdapter.DataAdapter.obj()

  override fun serializeVariables(
    writer: JsonWriter,
    session: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    NgpInGameConfigQuery_VariablesAdapter.set(writer, this, session)
  }

  override fun rootField(): CompiledField = CompiledField.Builder("data", com.netflix.nfgsdk.internal.graphql.data.type.Query.type()).selections(
      InGameConfigQuery.query
  ).build()

  public data class Data(
    public val ngpInGameConfig: NgpInGameConfig,
  ) : Query.Data

  public data class NgpInGameConfig(
    public val overriddenInGameConfig: Any?,
  )

  public companion object {
    /**
     * The ${'$'} template yields a literal dollar sign, so $params reaches the server instead of
     * being interpolated by Kotlin; trimMargin strips everything up to and including the leading
     * bar.
     */
    public fun documentString(): String = """
      |query NgpInGameConfig(${'$'}params: [NGPInGameConfigCustomContextKeyValuePair]) { ngpInGameConfig(customContext: ${'$'}params) { overriddenInGameConfig } }
      """.trimMargin()
  }
}
