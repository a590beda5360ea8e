/*
 * Reads and writes GamingWebSocketTokenFailure from its single reason field. The text read by
 * ScalarReaderHelper.readString is turned into a ReasonCode with ReasonCode.safeValueOf and
 * written back as its rawValue. fromJson stops at the first result of reader.g0 other than 0.
 */
package app.graphql.adapters

import app.media.ReasonCode
import app.ngp.GamingWebSocketTokenFailure
import s5.a_2
import s5.m_2
import w5.f_2
import w5.g_2

/** Field-level adapter for [GamingWebSocketTokenFailure]. */
internal object ReasonAdapter : a_2<GamingWebSocketTokenFailure> {
    private val responseNames = listOf("reason")

    override fun fromJson(
        reader: f_2,
        customScalarAdapters: m_2,
    ): GamingWebSocketTokenFailure {
        var reason: ReasonCode? = null
        while (true) {
            when (reader.g0(responseNames)) {
                0 -> {
                    // The strings "reader" and "customScalarAdapters" are passed alongside the
                    // objects themselves, as ScalarReaderHelper.readString's signature requires.
                    reason =
                        ReasonCode.safeValueOf(
                            ScalarReaderHelper.readString(
                                reader,
                                "reader",
                                customScalarAdapters,
                                "customScalarAdapters",
                            ),
                        )
                }

                else -> break
            }
        }

        // The !! throws NullPointerException when reason is still null after the loop, for example
        // when the field never appeared.
        return GamingWebSocketTokenFailure(
            reason = reason!!,
        )
    }

    override fun toJson(
        writer: g_2,
        customScalarAdapters: m_2,
        `value`: GamingWebSocketTokenFailure,
    ) {
        writeValue(writer, customScalarAdapters, value)
    }

    fun writeValue(
        writer: g_2,
        customScalarAdapters: m_2,
        value: GamingWebSocketTokenFailure,
    ) {
        with(writer) {
            l0("reason")

            // Writes the enum's rawValue through writer.A directly, rather than through a b_2
            // adapter as the other fields here do.
            writer.A(value.reason.rawValue)
        }
    }
}
