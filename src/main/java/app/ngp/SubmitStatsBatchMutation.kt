/*
 * Describes a GraphQL mutation, identified by a fixed id, that submits a batch of stats entries as
 * one list variable, statsArray. SubmitStatsBatchAdapter parses the response, and document()
 * always throws.
 */
package app.ngp

import app.adapters.StatsEntryAdapter
import app.graphql.adapters.SubmitStatsBatchAdapter
import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.api.GraphQLMutation
import app.graphql.json.JsonWriter

public data class SubmitStatsBatchMutation(
  public val statsArray: List<StatsEntry?>,
) : GraphQLMutation {
  override fun id(): String = "ba5a46fe-b743-454f-bfaa-a22eb0c61181"

  override fun document(): String = throw IllegalStateException("The query document was removed from this operation. " +
      "Use generateQueryDocument.set(true) if you need it")

  override fun name(): String = "SubmitStatsBatch"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("statsArray")
    // The list itself is required, but its elements may be null, which matches List<StatsEntry?>.
    // ListAdapter writes the JSON array, and each element goes through NullableAdapter around
    // StatsEntryAdapter.
    Adapters.ListAdapter(Adapters.NullableAdapter(StatsEntryAdapter)).toJson(writer, customScalarAdapters, statsArray)
  }

  override fun adapter(): Adapter<OperationData> = SubmitStatsBatchAdapter

}
