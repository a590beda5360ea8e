/*
 * Defines an Apollo GraphQL query that reads one aggregated stat value, chosen by its stat
 * definition name. Apollo calls serializeVariables to write aggregatedStatName into the request.
 * It sends the text from document() and parses the reply through adapter() into Data. rootField
 * gives the selection tree under the data root. The result holds a __typename and an
 * AggregatedStatOutcome fragment whose shape depends on the outcome type.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.AggregatedStatValueResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.GetAggregatedStatValueQueryVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.AggregatedStatOutcome
import com.netflix.nfgsdk.internal.graphql.data.selections.AggregatedStatValueSelections

/**
 * As a data class, two queries with the same aggregatedStatName are equal and share a hash code.
 */
data class GetAggregatedStatValueQuery(
    val aggregatedStatName: String
) : Query<GetAggregatedStatValueQuery.Data> {


  /**
   * A constant that does not depend on aggregatedStatName, so every instance reports the same id.
   */
  override fun id(): String
      = "b932979a-2515-41a3-a509-21aaa38e0c04"

  override fun name(): String
      = "GetAggregatedStatValue"

  override fun document(): String = Document.text()

  override fun adapter(): Adapter<Data> = AggregatedStatValueResponseAdapter.AggregatedStatValue.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder("data",
          com.netflix.nfgsdk.internal.graphql.data.type.Query.type())
          .selections(AggregatedStatValueSelections.selections).build()

  override fun serializeVariables(writer: JsonWriter,
      scalarTypeAdapters: CustomScalarAdapters, withNullValues: Boolean) {
    // withNullValues is not passed on; the variables adapter gets this query and reads
    // aggregatedStatName from it.
    GetAggregatedStatValueQueryVariablesAdapter.serializeVariables(writer, this, scalarTypeAdapters)
  }

  companion object Document {
    /**
     * The $aggregatedStatName ID! variable feeds statDefinitionName. The fragment selects by
     * outcome type: success gives the name and an integer value, and both error types give only
     * __typename. The backslash stops Kotlin from treating $ as a string template.
     */
    fun text(): String = "query GetAggregatedStatValue(\$aggregatedStatName:" +
        " ID!) { ngpStat_aggregatedStatValue(statDefinitionName:" +
        " \$aggregatedStatName) { __typename ...aggregatedStatOutcome } }  fragment aggregatedStatOutcome on NGPStat_StatValueOutcome {"+
        " __typename ... on NGPStat_StatValueSuccess { statDefinitionName " +
        "aggregatedStatValueAsInt } ... on NGPStat_UnknownStatDefinitionError"+
        " { __typename } ... on NGPStat_StatValueNotFoundError { __typename"+
        " } }"
  }

  /**
   * The field is nullable, so a reply with null here still parses into Data.
   */
  data class Data(
      val ngpStat_aggregatedStatValue: NgpStat_aggregatedStatValue?
  ) : Query.Data

  /**
   * __typename tells which outcome type came back, and the fragment carries the fields selected
   * for it.
   */
  data class NgpStat_aggregatedStatValue(
      val __typename: String,
      val aggregatedStatOutcome: AggregatedStatOutcome
  )
}
