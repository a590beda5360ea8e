/*
 * Reads and writes PlayerNotFoundDescription, which, like LocalizedString, holds one nullable
 * value under the key "value" through b_2.i.
 */
package app.graphql.adapters

import app.ngp.PlayerNotFoundDescription
import s5.a_2
import s5.b_2
import s5.m_2
import w5.f_2
import w5.g_2

object ValueHolderAdapter : a_2<PlayerNotFoundDescription> {
    override fun fromJson(reader: f_2, customScalarAdapters: m_2): PlayerNotFoundDescription {
        var value: String? = null

        while (true) {
            when (reader.g0(fieldNames)) {
                0 -> value = b_2.i.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing value key gives a PlayerNotFoundDescription with value null rather than an
        // error.
        return PlayerNotFoundDescription(
            value = value
        )
    }

    override fun toJson(
        writer: g_2,
        customScalarAdapters: m_2,
        value: PlayerNotFoundDescription
    ) {
        writer.l0("value")
        b_2.i.toJson(writer, customScalarAdapters, value.value)
    }

    /**
     * Index 0 is the only key this adapter handles.
     */
    private val fieldNames = listOf("value")
}
