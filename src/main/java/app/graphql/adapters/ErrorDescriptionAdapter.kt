/*
 * Maps the single description field onto NgpPrivacyUpdateError and back. fromJson reads the value
 * with b_2.i whenever reader.g0 returns index 0 and stops on any other result. toJson delegates to
 * writeValue, which writes the name and value.
 */
package app.graphql.adapters

import app.ngp.NgpPrivacyUpdateError
import s5.a_2
import s5.b_2
import s5.m_2
import w5.f_2
import w5.g_2

/** Field-level adapter for [NgpPrivacyUpdateError]. */
@Suppress("UNUSED_PARAMETER")
internal object ErrorDescriptionAdapter : a_2<NgpPrivacyUpdateError> {
    private val responseNames = listOf("description")

    override fun fromJson(
        reader: f_2,
        customScalarAdapters: m_2,
    ): NgpPrivacyUpdateError {
        // There is no !! on this value, so a payload without description yields an
        // NgpPrivacyUpdateError whose description is null.
        var description: String? = null
        while (true) {
            when (reader.g0(responseNames)) {
                0 -> {
                    description =
                        b_2.i.fromJson(reader, customScalarAdapters)
                }

                else -> break
            }
        }
        return NgpPrivacyUpdateError(
            description = description,
        )
    }

    override fun toJson(
        writer: g_2,
        customScalarAdapters: m_2,
        `value`: NgpPrivacyUpdateError,
    ) {
        writeValue(writer, customScalarAdapters, value)
    }

    fun writeValue(
        writer: g_2,
        customScalarAdapters: m_2,
        value: NgpPrivacyUpdateError,
    ) {
        with(writer) {
            l0("description")
            // Uses the same b_2.i as fromJson, so a null description is handed over as null.
            b_2.i.toJson(this, customScalarAdapters, value.description)
        }
    }
}
