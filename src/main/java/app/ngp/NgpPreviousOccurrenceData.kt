/*
 * Wraps a nullable NgpLeaderboardPreviousOccurrence3 and implements a0_2.a_2; toString prints the
 * field as ngpLeaderboard_previousOccurrence.
 */
package app.ngp

import s5.a0_2

data class NgpPreviousOccurrenceData(
    val ngpLeaderboardPreviousOccurrence: NgpLeaderboardPreviousOccurrence3?
): a0_2.a_2 {
    override fun toString(): String =
        "Data(ngpLeaderboard_previousOccurrence=$ngpLeaderboardPreviousOccurrence)"
}
