/*
 * Reads and writes Leaderboard, whose shape depends on __typename. fromJson first loops over
 * fields to capture __typename and throws if it is missing, then calls reader.k(). It parses the
 * same object with NamedPageAdapter only when i_2.a accepts typename against
 * i_2.c("NGPLeaderboard"); otherwise ngpLeaderboard is null. writeValue writes __typename and
 * then, when ngpLeaderboard is set, lets NamedPageAdapter write into the same writer.
 */
package app.graphql.adapters

import app.ngp.Leaderboard
import app.ngp.NamedPage
import s5.a_2
import s5.b_2
import s5.i_2
import s5.m_2
import w5.f_2
import w5.g_2

@Suppress("UNUSED_PARAMETER")
object LeaderboardAdapter : a_2<Leaderboard> {
    private val responseNames = listOf("__typename")

    override fun fromJson(
        reader: f_2,
        customScalarAdapters: m_2,
    ): Leaderboard {
        var typename: String? = null
        while (true) {
            when (reader.g0(responseNames)) {
                0 -> {
                    typename =
                        b_2.a.fromJson(
                            reader,
                            customScalarAdapters,
                        )
                }

                else -> break
            }
        }

        // With no type name no branch can be chosen, so a missing __typename throws
        // IllegalStateException instead of returning a Leaderboard with a null branch.
        if (typename == null) {
            throw IllegalStateException("__typename was not found")
        }
        reader.k()
        // Example: when i_2.a accepts typename for "NGPLeaderboard", the object is read as a
        // NamedPage; any other result leaves this null and the object yields only typename.
        val ngpLeaderboard: NamedPage? =
            when {
                i_2.a(
                    i_2.c("NGPLeaderboard"),
                    customScalarAdapters.f(),
                    typename,
                ) ->
                    NamedPageAdapter.fromJson(
                        reader,
                        customScalarAdapters,
                    )

                else -> null
            }
        return Leaderboard(
            typename = typename,
            ngpLeaderboard = ngpLeaderboard,
        )
    }

    override fun toJson(
        writer: g_2,
        customScalarAdapters: m_2,
        `value`: Leaderboard,
    ) {
        writeValue(writer, customScalarAdapters, value)
    }

    fun writeValue(
        writer: g_2,
        customScalarAdapters: m_2,
        value: Leaderboard,
    ) {
        with(writer) {
            l0("__typename")
            b_2.a.toJson(this, customScalarAdapters, value.typename)
            // No field name precedes this call, so NamedPageAdapter's output goes straight into
            // the current object after __typename. A null ngpLeaderboard writes nothing more.
            if (value.ngpLeaderboard != null) {
                NamedPageAdapter.writeValue(this, customScalarAdapters, value.ngpLeaderboard)
            }
        }
    }
}
