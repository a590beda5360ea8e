/*
 * Writes the canHandleActions field of a PinotCapabilitiesButtonBaseInput and never reads one,
 * because fromJson always throws. The key appears only for a c0_2.c_2 value. Its contents go
 * through CanHandleActionKindAdapter wrapped by b_2.a, b_2.b and b_2.e.
 */
package app.adapters

import app.graphql.adapters.InputOutputErrors
import app.media.PinotCapabilitiesButtonBaseInput
import s5.a_2
import s5.b_2
import s5.c0_2
import s5.m_2
import w5.f_2
import w5.g_2

object CanHandleActionsAdapter : a_2<Any?> {
    override fun fromJson(
        reader: f_2,
        customScalarAdapters: m_2,
    ): Any? = throw InputOutputErrors.create(
        reader,
        "reader",
        customScalarAdapters,
        "customScalarAdapters",
        "Input type used in output position",
    )

    override fun toJson(
        writer: g_2,
        customScalarAdapters: m_2,
        value: Any?,
    ) {
        // BaseOnlyAdapter reaches this object for its base field, and any value handed down here
        // must be a PinotCapabilitiesButtonBaseInput or this cast throws.
        value as PinotCapabilitiesButtonBaseInput
        val canHandleActions = value.canHandleActions
        if (canHandleActions is c0_2.c_2<*>) {
            writer.l0("canHandleActions")
            b_2.e(b_2.b(b_2.a(CanHandleActionKindAdapter))).toJson(writer,
                    customScalarAdapters,
                    canHandleActions)
        }
    }
}
