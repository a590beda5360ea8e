/*
 * Response data for the previous-occurrence lookup; its single field is nullable and toString
 * prints it under a Data(...) label.
 */
package app.ngp

import com.apollographql.apollo3.api.Operation

data class NgpLeaderboardPreviousOccurrenceData(
  val ngpLeaderboard_previousOccurrence: PreviousOccurrence?,
) : Operation.Data {
  override fun toString(): String =
      "Data(ngpLeaderboard_previousOccurrence=$ngpLeaderboard_previousOccurrence)"
}
