/*
 * Maps the single description field onto InvitationNotFoundError2 and back. fromJson loops while
 * reader.g0 returns index 0 and reads the value with b_2.i. writeValue, called by toJson, writes
 * that one name and value.
 */
package app.graphql.adapters

import app.ngp.InvitationNotFoundError2
import s5.a_2
import s5.b_2
import s5.m_2
import w5.f_2
import w5.g_2

/** Field-level adapter for [InvitationNotFoundError2]. */
internal object DescriptionAdapter2 : a_2<InvitationNotFoundError2> {
    private val responseNames = listOf("description")

    override fun fromJson(
        reader: f_2,
        customScalarAdapters: m_2,
    ): InvitationNotFoundError2 {
        // Left null if description never appears, and the constructor takes it as is, so unlike
        // the root-data adapters here a missing field is not an error.
        var description: String? = null
        while (true) {
            when (reader.g0(responseNames)) {
                0 -> {
                    description =
                        b_2.i.fromJson(
                            reader,
                            customScalarAdapters,
                        )
                }

                else -> break
            }
        }
        return InvitationNotFoundError2(
            description = description,
        )
    }

    override fun toJson(
        writer: g_2,
        customScalarAdapters: m_2,
        `value`: InvitationNotFoundError2,
    ) {
        writeValue(writer, customScalarAdapters, value)
    }

    fun writeValue(
        writer: g_2,
        customScalarAdapters: m_2,
        value: InvitationNotFoundError2,
    ) {
        with(writer) {
            // Written even when description is null, through the same b_2.i that reads it.
            l0("description")
            b_2.i.toJson(
                this,
                customScalarAdapters,
                value.description,
            )
        }
    }
}
