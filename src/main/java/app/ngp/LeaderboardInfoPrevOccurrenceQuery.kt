/*
 * Apollo query that looks up a leaderboard's previous occurrence by name. serializeVariables
 * writes the single leaderboardName variable, adapter() decodes the reply into
 * LeaderboardInfoPrevOccurrenceData, and id() and name() identify the operation. The document text
 * is not kept, so document() always throws.
 */
package app.ngp

import app.graphql.adapters.LeaderboardInfoPrevOccurrenceResponseAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Returns the previous occurrence of the provided leaderboard name.
 */
data class LeaderboardInfoPrevOccurrenceQuery(
  val leaderboardName: String,
) : Query<LeaderboardInfoPrevOccurrenceData> {
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
      {
    // The key must be written before its value so that the variables object gets a leaderboardName
    // entry, which StringAdapter then fills with the string.
    writer.name("leaderboardName")
    StringAdapter.toJson(writer, customScalarAdapters, leaderboardName)
  }

  override fun adapter(): Adapter<LeaderboardInfoPrevOccurrenceData> =
      LeaderboardInfoPrevOccurrenceResponseAdapter.obj()

  override fun id(): String =
      "92458295-5165-44b0-b96b-0f9a42c483c8"

  override fun name(): String = "LeaderboardInfoPrevOccurrence"

  /**
   * Throws IllegalStateException on every call, so callers cannot read the query text from this
   * object.
   */
  override fun document(): String = throw
      IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  companion object
}
