/*
 * Value wrapper around one nullable Leaderboard, implementing a0_2.a_2.
 */
package app.ngp

import s5.a0_2

data class NgpLeaderboardData3(
    val ngpLeaderboard: Leaderboard?
) : a0_2.a_2 {
    override fun toString(): String = "Data(ngpLeaderboard=$ngpLeaderboard)"
}
