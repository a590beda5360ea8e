/*
 * Maps PlayerType2 to and from its raw string: fromJson reads a string with
 * ScalarReaderHelper.readString and passes it to PlayerType2.fromRawValue, and toJson hands
 * value.rawValue to the writer.
 */
package app.adapters

import app.graphql.adapters.ScalarReaderHelper
import app.media.PlayerType2

internal object WrappedStringAdapter3 : s5.a_2<PlayerType2> {
  override fun fromJson(reader: w5.f_2, customScalarAdapters: s5.m_2):
      PlayerType2 = PlayerType2.fromRawValue(ScalarReaderHelper.readString(reader, "reader",
      customScalarAdapters, "customScalarAdapters"))

  override fun toJson(
    writer: w5.g_2,
    customScalarAdapters: s5.m_2,
    `value`: PlayerType2,
  ) {
    writer.A(value.rawValue)
  }
}
