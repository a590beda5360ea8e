/*
 * Writes a BaseModel's base and canHandleBackgroundKinds fields in that order, and refuses reading
 * because fromJson always throws. Each field gets its key and value only when it is a c0_2.c_2
 * instance. The base value goes through BaseFieldAdapter, and the kinds go through a chain built
 * on BackgroundKindAdapter, which writes rawValue strings.
 */
package app.adapters

import app.graphql.adapters.InputOutputErrors
import app.media.BaseModel
import s5.a_2
import s5.b_2
import s5.c0_2
import s5.m_2
import w5.f_2
import w5.g_2

object BaseCanHandleAdapter : a_2<Any?> {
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
        value as BaseModel
        val base = value.base
        if (base is c0_2.c_2<*>) {
            writer.l0("base")
            b_2.e(b_2.b(b_2.d(BaseFieldAdapter, false, 1, null))).toJson(writer,
                    customScalarAdapters,
                    base)
        }
        val canHandleBackgroundKinds = value.canHandleBackgroundKinds
        if (canHandleBackgroundKinds is c0_2.c_2<*>) {
            writer.l0("canHandleBackgroundKinds")
            // PinotModulesInputAdapter uses this object for its pinotStandard key, so a change to
            // the keys written here also changes that key's content.
            b_2.e(b_2.b(b_2.a(BackgroundKindAdapter))).toJson(writer,
                    customScalarAdapters,
                    canHandleBackgroundKinds)
        }
    }
}
