/*
 * Maps GateLocation to and from its raw string: fromJson reads a string with
 * ScalarReaderHelper.readString and passes it to GateLocation.fromRawValue, and toJson hands
 * value.rawValue to the writer.
 */
package app.adapters

import app.graphql.adapters.ScalarReaderHelper
import app.media.GateLocation

internal object WrappedStringAdapter4 : s5.a_2<GateLocation> {
  override fun fromJson(reader: w5.f_2, customScalarAdapters: s5.m_2):
      GateLocation = GateLocation.fromRawValue(ScalarReaderHelper.readString(reader, "reader",
      customScalarAdapters, "customScalarAdapters"))

  override fun toJson(
    writer: w5.g_2,
    customScalarAdapters: s5.m_2,
    `value`: GateLocation,
  ) {
    writer.A(value.rawValue)
  }
}
