/*
 * Describes a GraphQL query that takes one variable, leaderboardName, and is identified by a fixed
 * id and a name rather than by query text. serializeVariables writes the variable as a JSON
 * string, and LeaderboardAdapter5 turns the response into OperationData.
 */
package app.ngp

import app.graphql.adapters.LeaderboardAdapter5
import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.api.GraphQLQuery
import app.graphql.json.JsonWriter

public data class LeaderboardCurrentPlayerEntryQuery(
  public val leaderboardName: String,
) : GraphQLQuery {
  override fun id(): String = "9ca12e14-7dc3-42bb-97ad-8a6d28483a20"

  /**
   * This throws IllegalStateException on every call because no query text is kept, so the
   * operation can be sent only by its id().
   */
  override fun document(): String = throw IllegalStateException("The query document was removed from this operation. " +
      "Use generateQueryDocument.set(true) if you need it")

  override fun name(): String = "LeaderboardCurrentPlayerEntry"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("leaderboardName")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, leaderboardName)
  }

  override fun adapter(): Adapter<OperationData> = LeaderboardAdapter5

}
