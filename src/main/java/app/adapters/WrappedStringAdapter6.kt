/*
 * Maps VideoQuality to and from its raw string: fromJson reads a string with
 * ScalarReaderHelper.readString and passes it to VideoQuality.fromRawValue, and toJson hands
 * value.rawValue to the writer.
 */
package app.adapters

import app.graphql.adapters.ScalarReaderHelper
import app.media.VideoQuality

internal object WrappedStringAdapter6 : s5.a_2<VideoQuality> {
  override fun fromJson(reader: w5.f_2, customScalarAdapters: s5.m_2):
      VideoQuality = VideoQuality.fromRawValue(ScalarReaderHelper.readString(reader, "reader",
      customScalarAdapters, "customScalarAdapters"))

  override fun toJson(
    writer: w5.g_2,
    customScalarAdapters: s5.m_2,
    `value`: VideoQuality,
  ) {
    writer.A(value.rawValue)
  }
}
