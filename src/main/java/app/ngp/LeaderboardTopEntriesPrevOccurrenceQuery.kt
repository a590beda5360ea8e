/*
 * Describes a GraphQL query that takes a leaderboard name and an entry limit and reads its reply
 * through LeaderboardTopEntriesPrevOccurrenceQueryResponseAdapter. serializeVariables writes both
 * variables, adapter() supplies the response parser, and id() identifies the operation, since
 * document() always throws. Equality and hashing use both fields, so instances with the same name
 * and limit compare equal.
 */
package app.ngp

import app.graphql.adapters.LeaderboardTopEntriesPrevOccurrenceQueryResponseAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class LeaderboardTopEntriesPrevOccurrenceQuery(
  val leaderboardName: String,
  val maxEntries: Int,
) : Query<Query.Data> {

  override fun name(): String = "LeaderboardTopEntriesPrevOccurrence"

  override fun id(): String = "ed211958-0ca8-4e9e-826d-48e12e5f276c"

  override fun document(): String =
      error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  /**
   * Writes leaderboardName and then maxEntries, each as a name followed by its scalar value;
   * maxEntries is sent as given, with no range check.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("leaderboardName")
    StringAdapter.toJson(writer, customScalarAdapters, leaderboardName)
    writer.name("maxEntries")
    IntAdapter.toJson(writer, customScalarAdapters, maxEntries)
  }

  override fun adapter(): Adapter<Query.Data> =
      LeaderboardTopEntriesPrevOccurrenceQueryResponseAdapter.obj()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LeaderboardTopEntriesPrevOccurrenceQuery) return false

    if (leaderboardName != other.leaderboardName) return false
    if (maxEntries != other.maxEntries) return false

    return true
  }

  /**
   * Combines the two fields with the 31 multiplier; a name hashing to 2 with maxEntries 10 gives
   * 31*2+10 = 72.
   */
  override fun hashCode(): Int {
    var result = leaderboardName.hashCode()
    result = 31 * result + maxEntries.hashCode()
    return result
  }

  override fun toString(): String =
      """LeaderboardTopEntriesPrevOccurrenceQuery(leaderboardName=$leaderboardName, maxEntries=$maxEntries)"""

  companion object {
    const val OPERATION_ID: String = "ed211958-0ca8-4e9e-826d-48e12e5f276c"
  }
}
