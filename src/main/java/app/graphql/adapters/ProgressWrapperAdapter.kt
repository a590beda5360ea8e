/*
 * Reads and writes NgpCurrentPlayer. fromJson captures __typename, throws IllegalStateException if
 * it is absent, calls reader.k(), and then always parses the same object through
 * UserFriendsAdapter with no type check. writeValue writes __typename and then
 * UserFriendsAdapter's fields into the same writer.
 */
package app.graphql.adapters

import app.ngp.NgpCurrentPlayer
import s5.a_2
import s5.b_2
import s5.m_2
import w5.f_2
import w5.g_2

@Suppress("UNUSED_PARAMETER")
internal object ProgressWrapperAdapter : a_2<NgpCurrentPlayer> {
    private val responseNames = listOf("__typename")

    override fun fromJson(
        reader: f_2,
        customScalarAdapters: m_2,
    ): NgpCurrentPlayer {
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

        // A missing __typename still fails here, even though no branch depends on its value.
        if (typename == null) {
            throw IllegalStateException("__typename was not found")
        }
        reader.k()
        // Unlike the typed adapters here, no i_2.a check guards this read, so currentPlayer is
        // filled for any typename.
        val currentPlayer =
            UserFriendsAdapter.fromJson(reader, customScalarAdapters)
        return NgpCurrentPlayer(
            typename = typename,
            currentPlayer = currentPlayer,
        )
    }

    override fun toJson(
        writer: g_2,
        customScalarAdapters: m_2,
        `value`: NgpCurrentPlayer,
    ) {
        writeValue(writer, customScalarAdapters, value)
    }

    fun writeValue(
        writer: g_2,
        customScalarAdapters: m_2,
        value: NgpCurrentPlayer,
    ) {
        with(writer) {
            l0("__typename")
            b_2.a.toJson(
                this,
                customScalarAdapters,
                value.typename,
            )
            // currentPlayer is passed without a null check, matching fromJson, which always sets
            // it.
            UserFriendsAdapter.writeValue(this, customScalarAdapters, value.currentPlayer)
        }
    }
}
