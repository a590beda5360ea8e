/*
 * Reads and writes NgpProgressValidationError2, whose only field, description, goes through b_2.i
 * under the key "description" in both directions.
 */
package app.graphql.adapters

import app.ngp.NgpProgressValidationError2
import s5.a_2
import s5.b_2
import s5.m_2
import w5.f_2
import w5.g_2

object DescriptionAdapter4 : a_2<NgpProgressValidationError2> {
    override fun fromJson(reader: f_2, customScalarAdapters: m_2): NgpProgressValidationError2 {
        var description: String? = null

        while (true) {
            // A g0 result of 0 stores description; any other result ends the loop, so an absent
            // key leaves description null.
            when (reader.g0(fieldNames)) {
                0 -> description = b_2.i.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return NgpProgressValidationError2(
            description = description
        )
    }

    override fun toJson(
        writer: g_2,
        customScalarAdapters: m_2,
        value: NgpProgressValidationError2
    ) {
        writer.l0("description")
        b_2.i.toJson(writer, customScalarAdapters, value.description)
    }

    private val fieldNames = listOf("description")
}
