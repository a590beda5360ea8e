package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.K_2
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.a_2
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.o_2
import com.apollographql.apollo.api.x_2
import com.netflix.nfgsdk.internal.graphql.data.adapter.GrowthPlayerSupportUrlMutationResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.GrowthPlayerSupportUrlMutationVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.GrowthPlayerSupportUrlMutationSelections
import com.netflix.nfgsdk.internal.graphql.data.type.GrowthContextInput
import com.netflix.nfgsdk.internal.graphql.data.type.GrowthPlayerSupportUrlInput
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType
import t2.g_2

data class GrowthPlayerSupportUrlMutation(
  val contextInput: GrowthContextInput?,
  val input: GrowthPlayerSupportUrlInput,
) : K_2<GrowthPlayerSupportUrlMutation.Data> {
  // The context input is left unset.
  constructor(input: GrowthPlayerSupportUrlInput) : this(null, input)

  override fun id(): String = "f6b3a04b-d389-493a-aa77-02a988756e32"

  override fun document(): String = Document.text()

  override fun name(): String = "GrowthPlayerSupportUrl"

  override fun serializeVariables(
    writer: g_2,
    adapters: x_2,
    withDefaults: Boolean,
  ) {
    // withDefaults is not passed on.
    GrowthPlayerSupportUrlMutationVariablesAdapter.serializeVariables(writer, this, adapters)
  }

  override fun adapter(): a_2<Data> = b_2.d(GrowthPlayerSupportUrlMutationResponseAdapter.Data, false)

  fun rootField(): o_2 = o_2.a_2("data", MutationType.type()).d(
          GrowthPlayerSupportUrlMutationSelections.root()).c()

  /**
   * This is null when the response carries no growthPlayerSupportUrl.
   */
  data class Data(
    val growthPlayerSupportUrl: GrowthPlayerSupportUrl?,
  ) : Operation.Data

  /**
   * url is typed Any? and may be null, so callers must check its runtime type before use.
   */
  data class GrowthPlayerSupportUrl(
    /**
     * The player support URL requested.
     */
    val url: Any?,
  )

  companion object Document {
    /**
     * $input is declared non-null and $contextInput nullable, which is why contextInput may be
     * left null.
     */
    fun text(): String = "mutation GrowthPlayerSupportUrl(\$contextInput: GrowthContextInput, \$input: GrowthPlayerSupportUrlInput!) { growthPlayerSupportUrl(contextInput: \$contextInput, input: \$input) { url } }"

  }
}
