/*
 * Models the GrowthPlayerSupportUrl GraphQL mutation for an Apollo client. An instance holds the
 * operation's variables, and serializeVariables passes them to the variables adapter for sending
 * alongside the document text or the fixed id. The reply is read through adapter() into Data,
 * whose nullable growthPlayerSupportUrl holds the returned url. rootField() roots the selections
 * from GrowthPlayerSupportUrlMutationSelections on the Mutation type.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.Operation
import com.netflix.nfgsdk.internal.graphql.data.adapter.GrowthPlayerSupportUrlMutationResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.GrowthPlayerSupportUrlMutationVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.GrowthPlayerSupportUrlMutationSelections
import com.netflix.nfgsdk.internal.graphql.data.type.NetworkDispatcherFactory as GrowthContextInput
import com.netflix.nfgsdk.internal.graphql.data.type.NoConnectionError as GrowthPlayerSupportUrlInput

data class GrowthPlayerSupportUrlMutation(
  val contextInput: GrowthContextInput?,
  val input: GrowthPlayerSupportUrlInput,
) : Mutation<GrowthPlayerSupportUrlMutation.Data> {
  // The context input is left unset.
  constructor(input: GrowthPlayerSupportUrlInput) : this(null, input)

  /**
   * The id is the same for every instance, whatever variables that instance holds.
   */
  override fun id(): String = "f6b3a04b-d389-493a-aa77-02a988756e32"

  override fun document(): String = Document.text()

  override fun name(): String = "GrowthPlayerSupportUrl"

  override fun serializeVariables(
    writer: JsonWriter,
    adapters: CustomScalarAdapters,
    withDefaults: Boolean,
  ) {
    // The adapter receives this instance, so the JSON it writes follows contextInput and input as
    // given to the constructor.
    GrowthPlayerSupportUrlMutationVariablesAdapter.serializeVariables(writer, this, adapters)
  }

  /**
   * obj() wraps the Data adapter so that it reads the response data as a JSON object.
   */
  override fun adapter(): Adapter<Data> = GrowthPlayerSupportUrlMutationResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", com.netflix.nfgsdk.internal.graphql.data.type.Mutation.type).selections(
          GrowthPlayerSupportUrlMutationSelections.root()).build()

  /**
   * growthPlayerSupportUrl is null when the response holds no value for that field.
   */
  data class Data(
    val growthPlayerSupportUrl: GrowthPlayerSupportUrl?,
  ) : Mutation.Data {
    /** The help page's address (the menu reads the answer so). */
    val help: GrowthPlayerSupportUrl? get() = growthPlayerSupportUrl
  }

  /**
   * url is typed Any?, so callers must check or cast it before use.
   */
  data class GrowthPlayerSupportUrl(
    /**
     * The player support URL requested.
     */
    val url: Any?,
  )

  companion object Document {
    /**
     * The variable names here must match those the variables adapter writes, and $input is
     * declared non-null, in line with the non-null input property.
     */
    fun text(): String = "mutation GrowthPlayerSupportUrl(\$contextInput: GrowthContextInput, \$input: GrowthPlayerSupportUrlInput!) { growthPlayerSupportUrl(contextInput: \$contextInput, input: \$input) { url } }"

  }
}
