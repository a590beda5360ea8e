/*
 * Describes the LeaderboardTopEntries query, which has two variables: a leaderboard name and a
 * maximum entry count. Method a writes them. Method b wraps LeaderboardTopEntriesQueryAdapter
 * through b_2.d. Methods c and name return fixed strings, and d throws.
 */
package app.ngp

import app.graphql.adapters.LeaderboardTopEntriesQueryAdapter
import s5.b_2
import s5.e0_2
import s5.m_2
import w5.g_2

data class LeaderboardTopEntriesQuery(@JvmField val leaderboardName: String, @JvmField val maxEntries: Int) :
    e0_2<Data> {

    /**
     * Writes the variables in a fixed order, leaderboardName then maxEntries. Each l0 key comes
     * directly before its value, so the name goes through b_2.a and the integer goes through
     * b_2.b.
     */
    override fun a(writer: g_2, customScalarAdapters: m_2) {
        writer.l0("leaderboardName")
        b_2.a.toJson(
            writer,
            customScalarAdapters,
            leaderboardName
        )

        writer.l0("maxEntries")
        b_2.b.toJson(
            writer,
            customScalarAdapters,
            maxEntries
        )
    }

    override fun b() =
        b_2.d(LeaderboardTopEntriesQueryAdapter, false, 1, null)

    override fun c(): String = "1ecc9eb1-8279-46cb-b2ed-17217a517e44"

    /**
     * Always throws IllegalStateException, so the query text can't be obtained here.
     */
    override fun d(): String = throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")


    override fun name(): String = "LeaderboardTopEntries"

    companion object
}
