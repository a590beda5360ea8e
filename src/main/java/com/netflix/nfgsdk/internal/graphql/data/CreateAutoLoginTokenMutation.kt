/*
 * Asks the server, through a GraphQL mutation, for an auto-login token under the given TokenScope.
 * Apollo takes the document, name and fixed id from this object, writes tokenScope with the
 * variables adapter, and parses the reply through adapter() into Data. rootField() roots the
 * response field tree at the Mutation type, using the CreateAutoLoginToken selections.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.CreateAutoLoginTokenMutationAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.CreateAutoLoginTokenMutation_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.CreateAutoLoginToken
import com.netflix.nfgsdk.internal.graphql.data.type.TokenScope

public data class CreateAutoLoginTokenMutation(
  public val tokenScope: TokenScope,
) : Mutation<CreateAutoLoginTokenMutation.Data> {
  override fun id(): String = "7be5271f-0c25-4f0d-b2ad-917f3e30559b"

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = "createAutoLoginToken"

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    CreateAutoLoginTokenMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters)
  }

  override fun adapter(): Adapter<Data> = CreateAutoLoginTokenMutationAdapter.CreateAutoLoginToken.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data",
      com.netflix.nfgsdk.internal.graphql.data.type.Mutation.type)
      .selections(CreateAutoLoginToken.rootFields)
      .build()

  /**
   * Holds the token string; its type is non-null, so a Data cannot be built without a token.
   */
  public data class Data(
    public val createAutoLoginToken: String,
  ) : Mutation.Data

  public companion object {
    /**
     * The getter rebuilds the string on each access; the ${'$'} form yields a literal dollar sign,
     * so the GraphQL variable is not read as a Kotlin string template.
     */
    public val OPERATION_DOCUMENT: String
      get() =
        "mutation createAutoLoginToken(${'$'}tokenScope: TokenScope!) { createAutoLoginToken(scope: ${'$'}tokenScope) }"
  }
}
