/*
 * Writes a BaseOnlyModel as at most one key, base, and never reads one because fromJson always
 * throws. The value of base goes to CanHandleActionsAdapter through the b_2.d, b_2.b and b_2.e
 * chain. The output under base is whatever that chain emits.
 */
package app.adapters

import app.graphql.adapters.InputOutputErrors
import app.media.BaseOnlyModel
import s5.a_2
import s5.b_2
import s5.c0_2
import s5.m_2
import w5.f_2
import w5.g_2

object BaseOnlyAdapter : a_2<Any?> {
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
        value as BaseOnlyModel
        val base = value.base
        if (base is c0_2.c_2<*>) {
            writer.l0("base")
            // The key is written before the delegate runs, so a failure inside
            // CanHandleActionsAdapter leaves a key with no finished value.
            b_2.e(b_2.b(b_2.d(CanHandleActionsAdapter, false, 1, null))).toJson(writer,
                    customScalarAdapters,
                    base)
        }
    }
}
