/*
 * Converts a BackgroundKind to and from one string value. fromJson reads the string through
 * ScalarReaderHelper.read and maps it with BackgroundKind.fromString, and toJson writes the
 * value's rawValue with writer.A.
 */
package app.adapters

import app.graphql.adapters.ScalarReaderHelper
import app.media.BackgroundKind
import s5.a_2
import s5.m_2
import w5.f_2
import w5.g_2

object BackgroundKindAdapter : a_2<BackgroundKind> {
    override fun fromJson(
        reader: f_2,
        customScalarAdapters: m_2,
    ): BackgroundKind {
        return BackgroundKind.fromString(ScalarReaderHelper.read(reader, "reader", customScalarAdapters, "customScalarAdapters"))
    }

    override fun toJson(
        writer: g_2,
        customScalarAdapters: m_2,
        value: BackgroundKind,
    ) {
        writer.A(value.rawValue)
    }
}
