/*
 * Reads and writes LocalizedString, mapping its optional value field to the key "value" through
 * b_2.i in both directions.
 */
package app.graphql.adapters

import app.ngp.LocalizedString
import s5.a_2
import s5.b_2
import s5.m_2
import w5.f_2
import w5.g_2

object ValueAdapter2 : a_2<LocalizedString> {
    override fun fromJson(reader: f_2, customScalarAdapters: m_2): LocalizedString {
        var value: String? = null

        while (true) {
            when (reader.g0(fieldNames)) {
                // Any g0 result other than 0 ends the loop; if value was never read, it stays null
                // in the result.
                0 -> value = b_2.i.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return LocalizedString(
            value = value
        )
    }

    override fun toJson(
        writer: g_2,
        customScalarAdapters: m_2,
        value: LocalizedString
    ) {
        writer.l0("value")
        b_2.i.toJson(writer, customScalarAdapters, value.value)
    }

    private val fieldNames = listOf("value")
}
