/*
 * Wraps a nullable Leaderboard2, implements a0_2.a_2, and prints as Data.
 */
package app.ngp

import s5.a0_2

data class NgpLeaderboardData2 (
    val ngpLeaderboard : Leaderboard2?
) : a0_2.a_2 {
    override fun toString(): String = "Data(ngpLeaderboard=$ngpLeaderboard)"
}
