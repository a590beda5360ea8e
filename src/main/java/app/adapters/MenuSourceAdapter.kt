/*
 * Converts a MenuSource to and from a single string. fromJson reads it with
 * ScalarReaderHelper.read and maps it through MenuSource.fromString, and toJson writes the value's
 * rawValue with writer.A.
 */
package app.adapters

import app.graphql.adapters.ScalarReaderHelper
import app.media.MenuSource
import s5.a_2
import s5.m_2
import w5.f_2
import w5.g_2

object MenuSourceAdapter : a_2<MenuSource> {
    override fun fromJson(
        reader: f_2,
        customScalarAdapters: m_2,
    ): MenuSource {
        return MenuSource.fromString(ScalarReaderHelper.read(reader, "reader", customScalarAdapters, "customScalarAdapters"))
    }

    override fun toJson(
        writer: g_2,
        customScalarAdapters: m_2,
        value: MenuSource,
    ) {
        writer.A(value.rawValue)
    }
}
