/*
 * Converts the Leaderboard GraphQL response between JSON and LeaderboardData, delegating its
 * single ngpLeaderboard field to NgpLeaderboardAdapter in both directions.
 */
package app.graphql.adapters

import app.ngp.LeaderboardData
import app.ngp.NgpLeaderboard3
import s5.Adapter
import s5.Adapters
import s5.CustomScalarAdapters
import w5.JsonReader
import w5.JsonWriter

object LeaderboardQueryAdapter : Adapter<LeaderboardData> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardData {
        var ngpLeaderboard: NgpLeaderboard3? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> {
                    ngpLeaderboard = Adapters.b(Adapters.c(NgpLeaderboardAdapter, true)).fromJson(reader, customScalarAdapters)
                }
                else -> break
            }
        }
        // ngpLeaderboard is passed without !!, so a response lacking it yields LeaderboardData
        // with a null leaderboard.
        return LeaderboardData(ngpLeaderboard)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardData) {
        writer.l0("ngpLeaderboard")
        Adapters.b(Adapters.c(NgpLeaderboardAdapter, true)).toJson(writer, customScalarAdapters, value.ngpLeaderboard)
    }

    /**
     * As the only entry, ngpLeaderboard is index 0 and any other result from selectName ends the
     * read loop.
     */
    private val RESPONSE_NAMES = listOf("ngpLeaderboard")
}
