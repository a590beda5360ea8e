/*
 * Wraps an optional previous leaderboard occurrence as response data, printed under a different
 * field name.
 */
package app.ngp

import s5.a0_2

data class LeaderboardPreviousOccurrenceData2(
    val leaderboard: NgpLeaderboardPreviousOccurrence2?
) : a0_2.a_2 {
    override fun toString(): String = "Data(ngpLeaderboard_previousOccurrence=$leaderboard)"
}
