/*
 * Maps SsoTokenReason to and from its raw string: fromJson reads a string with
 * ScalarReaderHelper.readString and passes it to SsoTokenReason.fromRawValue, and toJson hands
 * value.rawValue to the writer.
 */
package app.adapters

import app.graphql.adapters.ScalarReaderHelper
import app.media.SsoTokenReason

internal object WrappedStringAdapter5 : s5.a_2<SsoTokenReason> {
  override fun fromJson(reader: w5.f_2, customScalarAdapters: s5.m_2):
      SsoTokenReason = SsoTokenReason.fromRawValue(ScalarReaderHelper.readString(reader, "reader",
      customScalarAdapters, "customScalarAdapters"))

  override fun toJson(
    writer: w5.g_2,
    customScalarAdapters: s5.m_2,
    `value`: SsoTokenReason,
  ) {
    writer.A(value.rawValue)
  }
}
