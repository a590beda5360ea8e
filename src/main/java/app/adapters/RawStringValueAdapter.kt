/*
 * Converts a RawStringValue to and from a single string. fromJson reads the string through
 * ScalarReaderHelper.read and maps it with RawStringValue.fromString, and toJson writes the stored
 * rawValue with writer.A.
 */
package app.adapters

import app.graphql.adapters.ScalarReaderHelper
import app.media.RawStringValue
import s5.a_2
import s5.m_2
import w5.f_2
import w5.g_2

object RawStringValueAdapter : a_2<RawStringValue> {
    override fun fromJson(
        reader: f_2,
        customScalarAdapters: m_2,
    ): RawStringValue {
        return RawStringValue.fromString(ScalarReaderHelper.read(reader, "reader", customScalarAdapters, "customScalarAdapters"))
    }

    override fun toJson(
        writer: g_2,
        customScalarAdapters: m_2,
        value: RawStringValue,
    ) {
        writer.A(value.rawValue)
    }
}
