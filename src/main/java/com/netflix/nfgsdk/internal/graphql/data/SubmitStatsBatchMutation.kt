/*
 * Describes the SubmitStatsBatch GraphQL mutation, which submits a list of integer stat values in
 * one request and gets back a list of outcomes. The Apollo client reads document(), name() and
 * id() to identify the operation, calls serializeVariables() to write statsArray through
 * SubmitStatsBatchSerialization, and uses adapter() to parse the reply into Data.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.SubmitStatValuesAsIntsResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.SubmitStatsBatchSerialization
import com.netflix.nfgsdk.internal.graphql.data.fragment.StatOutcome
import com.netflix.nfgsdk.internal.graphql.data.selections.JSONException
import com.netflix.nfgsdk.internal.graphql.data.type.SubmitStatValueAsIntInput
import com.apollographql.apollo.api.json.JsonWriter

/**
 * statsArray maps to $statsArray, declared [NGPStat_SubmitStatValueAsIntInput!]!, so neither the
 * list nor any element may be null, which the non-null Kotlin types already enforce.
 */
data class SubmitStatsBatchMutation(
  val statsArray: List<SubmitStatValueAsIntInput>,
) : Mutation<SubmitStatsBatchMutation.Data> {
  override fun document(): String = DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Hands this instance to SubmitStatsBatchSerialization, which writes the variables from it.
    SubmitStatsBatchSerialization.write(writer, this, customScalarAdapters)
  }

  override fun adapter(): Adapter<Data> = SubmitStatValuesAsIntsResponseAdapter.SubmitStatValuesAdapter.obj()

  /**
   * The data root here is typed as Mutation without notNull, and its child selections come from
   * JSONException.CompositeMetrics().
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", com.netflix.nfgsdk.internal.graphql.data.type.Mutation.type).selections(
      JSONException.CompositeMetrics()
    ).build()

  /**
   * The list is non-null; each element pairs __typename with statOutcome, so the kind of outcome
   * for an entry is told by its __typename.
   */
  data class Data(val ngpStat_submitStatValuesAsInts: List<NgpStat_submitStatValuesAsInt>) : Mutation.Data {
    companion object {
      const val VERSION: Int = 8
    }
  }

  data class NgpStat_submitStatValuesAsInt(val __typename: String,
      val statOutcome: StatOutcome)

  companion object {
    const val OPERATION_ID: String =
        "ba5a46fe-b743-454f-bfaa-a22eb0c61181"

    /**
     * The statOutcome fragment returns statDefinitionName, statValue and aggregatedStatValue only
     * on success; the unknown and archived definition errors select nothing but __typename.
     */
    val DOCUMENT: String =
        "mutation SubmitStatsBatch(\$statsArray: [NGPStat_SubmitStatValueAsIntInput!]!) { ngpStat_submitStatValuesAsInts(data: \$statsArray) { __typename ...statOutcome } }  fragment statOutcome on NGPStat_SubmitStatValueAsIntOutcome { __typename ... on NGPStat_SubmitStatValueAsIntSuccess { statDefinitionName statValue aggregatedStatValue } ... on NGPStat_UnknownStatDefinitionError { __typename } ... on NGPStat_ArchivedStatDefinitionError { __typename } }"

    const val OPERATION_NAME: String = "SubmitStatsBatch"
  }
}
