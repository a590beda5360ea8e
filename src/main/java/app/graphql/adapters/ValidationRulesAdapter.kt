/*
 * Reads and writes LoginIdValidationRules, three optional fields matched by position in
 * fieldNames. Both length fields go through b_2.k and the pattern goes through b_2.i.
 */
package app.graphql.adapters

import app.ngp.LoginIdValidationRules
import s5.a_2
import s5.b_2
import s5.m_2
import w5.f_2
import w5.g_2

object ValidationRulesAdapter : a_2<LoginIdValidationRules> {
    override fun fromJson(reader: f_2, customScalarAdapters: m_2): LoginIdValidationRules {
        var minLength: Int? = null
        var maxLength: Int? = null
        var validationPattern: String? = null

        while (true) {
            // The index from g0 selects the field: 0 is minLength, 1 is maxLength and 2 is
            // validationPattern, mirroring fieldNames order. Reordering that list without changing
            // this when swaps the values.
            when (reader.g0(fieldNames)) {
                0 -> minLength = b_2.k.fromJson(reader, customScalarAdapters)
                1 -> maxLength = b_2.k.fromJson(reader, customScalarAdapters)
                2 -> validationPattern = b_2.i.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Each field missing from the input stays null, since none is required.
        return LoginIdValidationRules(
            minLength = minLength,
            maxLength = maxLength,
            validationPattern = validationPattern
        )
    }

    override fun toJson(
        writer: g_2,
        customScalarAdapters: m_2,
        value: LoginIdValidationRules
    ) {
        writer.l0("minLength")
        b_2.k.toJson(writer, customScalarAdapters, value.minLength)
        writer.l0("maxLength")
        b_2.k.toJson(writer, customScalarAdapters, value.maxLength)
        writer.l0("validationPattern")
        b_2.i.toJson(writer, customScalarAdapters, value.validationPattern)
    }

    private val fieldNames = listOf("minLength", "maxLength", "validationPattern")
}
