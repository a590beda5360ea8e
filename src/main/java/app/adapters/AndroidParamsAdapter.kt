/*
 * Writes an AndroidParamsModel as at most one key, androidParams, and refuses to read one.
 * fromJson always throws the error built by InputOutputErrors.create. toJson writes the key only
 * when the field is a c0_2.c_2 instance, then hands the value to AndroidParamsValueAdapter wrapped
 * by b_2.d, b_2.b and b_2.e.
 */
package app.adapters

import app.graphql.adapters.InputOutputErrors
import app.media.AndroidParamsModel
import s5.a_2
import s5.b_2
import s5.c0_2
import s5.m_2
import w5.f_2
import w5.g_2

object AndroidParamsAdapter : a_2<Any?> {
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
        // A null value, or any type other than AndroidParamsModel, makes this cast throw before
        // the writer is touched.
        value as AndroidParamsModel
        val androidParams = value.androidParams
        if (androidParams is c0_2.c_2<*>) {
            writer.l0("androidParams")
            b_2.e(b_2.b(b_2.d(AndroidParamsValueAdapter, false, 1, null))).toJson(writer,
                    customScalarAdapters,
                    androidParams)
        }
    }
}
