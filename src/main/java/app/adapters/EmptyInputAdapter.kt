/*
 * Supports neither reading nor writing. fromJson throws the InputOutputErrors.create error, and
 * toJson runs ValueGuard.check on the value and then throws NullPointerException without calling
 * the writer.
 */
package app.adapters

import app.graphql.adapters.InputOutputErrors
import guard.ValueGuard
import s5.a_2
import s5.m_2
import w5.f_2
import w5.g_2

object EmptyInputAdapter : a_2<Any> {
    override fun fromJson(
        reader: f_2,
        customScalarAdapters: m_2,
    ): Any = throw InputOutputErrors.create(
        reader,
        "reader",
        customScalarAdapters,
        "customScalarAdapters",
        "Input type used in output position",
    )

    override fun toJson(
        writer: g_2,
        customScalarAdapters: m_2,
        value: Any,
    ) {
        ValueGuard.check(value)
        // Writing this input always fails.
        throw NullPointerException()
    }
}
