/*
 * Describes one operation keyed by a leaderboard name. a writes that name as the only variable,
 * and b returns the a_2 from NgpLeaderboardPreviousOccurrenceAdapter.d() for
 * NgpLeaderboardPreviousOccurrenceData. c gives the fixed operation id, and name gives the
 * operation name. Two instances are equal exactly when their leaderboard names match.
 */
package app.ngp

import app.graphql.adapters.NgpLeaderboardPreviousOccurrenceAdapter
import s5.a
import s5.a_2
import s5.d
import s5.e0_2
import s5.m_2
import w5.g_2

class LeaderboardCurrentPlayerEntryPrevOccurrenceQuery(
  val leaderboardName: String
) : e0_2<NgpLeaderboardPreviousOccurrenceData> {
  override fun a(writer: g_2, customScalarAdapters: m_2) {
    writer.l0("leaderboardName")
    // Writes the variable through the library's string adapter.
    a.toJson(writer, customScalarAdapters, leaderboardName)
  }

  override fun b(): a_2<NgpLeaderboardPreviousOccurrenceData> = NgpLeaderboardPreviousOccurrenceAdapter.d()

  override fun c(): String = OPERATION_ID

  /**
   * Always throws IllegalStateException through error, so this class never yields document text.
   */
  override fun d(): String = error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is LeaderboardCurrentPlayerEntryPrevOccurrenceQuery) {
      return false
    }
    if (this.leaderboardName != other.leaderboardName) {
      return false
    }
    return true
  }

  /**
   * Hashes only leaderboardName, which keeps it consistent with equals.
   */
  override fun hashCode(): Int = this.leaderboardName.hashCode()

  override fun name(): String = "LeaderboardCurrentPlayerEntryPrevOccurrence"

  override fun toString(): String = "LeaderboardCurrentPlayerEntryPrevOccurrenceQuery(leaderboardName=$leaderboardName)"

  companion object {
    const val OPERATION_ID: String = "6a79ad5f-2c60-41d7-b995-1192b40b912e"
  }
}
