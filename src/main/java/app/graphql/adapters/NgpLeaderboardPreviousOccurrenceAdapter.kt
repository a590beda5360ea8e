/*
 * Converts the "ngpLeaderboard_previousOccurrence" field to and from
 * NgpLeaderboardPreviousOccurrenceData, handing the nested object to PreviousOccurrenceAdapter
 * through b_2.c and b_2.b. The Kotlin property drops the underscore, so the JSON key is spelled
 * out separately in RESPONSE_NAMES and in toJson, and both spellings must match.
 */
package app.graphql.adapters

import app.ngp.NgpLeaderboardPreviousOccurrence
import app.ngp.NgpLeaderboardPreviousOccurrenceData
import s5.a_2
import s5.b_2
import s5.m_2
import w5.f_2
import w5.g_2

object NgpLeaderboardPreviousOccurrenceAdapter : a_2<NgpLeaderboardPreviousOccurrenceData> {

  private val RESPONSE_NAMES = listOf("ngpLeaderboard_previousOccurrence")

  override fun fromJson(reader: f_2, customScalarAdapters: m_2):
    NgpLeaderboardPreviousOccurrenceData {
    var ngpLeaderboardPreviousOccurrence: NgpLeaderboardPreviousOccurrence? = null
    // The field is assigned only on a 0 result; any other result ends reading and leaves it null.
    while (true) {
      when (reader.g0(RESPONSE_NAMES)) {
        0 -> ngpLeaderboardPreviousOccurrence = b_2.b(b_2.c(PreviousOccurrenceAdapter, true)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return NgpLeaderboardPreviousOccurrenceData(
      ngpLeaderboardPreviousOccurrence = ngpLeaderboardPreviousOccurrence,
    )
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: m_2,
    value: NgpLeaderboardPreviousOccurrenceData
  ) {
    // The key is written even when the nested value is null.
    writer.l0("ngpLeaderboard_previousOccurrence")
    b_2.b(b_2.c(PreviousOccurrenceAdapter, true)).toJson(writer, customScalarAdapters, value.ngpLeaderboardPreviousOccurrence)
  }
}
