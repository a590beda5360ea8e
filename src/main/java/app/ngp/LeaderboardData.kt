/*
 * Apollo Operation.Data result holding a nullable ngpLeaderboard, which toString prints as
 * Data(...).
 */
package app.ngp

import com.apollographql.apollo3.api.Operation

public data class LeaderboardData(
    public val ngpLeaderboard: NgpLeaderboard3?,
) : Operation.Data {
    override fun toString(): kotlin.String = "Data(ngpLeaderboard=$ngpLeaderboard)"
}
