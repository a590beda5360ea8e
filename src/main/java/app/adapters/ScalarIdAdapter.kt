/*
 * Converts ScalarId to and from a string. fromJson reads with ScalarReaderHelper.readString and
 * wraps the result with ScalarId.fromValue, and toJson hands value.value to writer.A.
 */
package app.adapters

import app.graphql.adapters.ScalarReaderHelper
import app.media.ScalarId

public object ScalarIdAdapter : s5.a_2<ScalarId> {
  public override fun fromJson(reader: w5.f_2, customScalarAdapters: s5.m_2):
      ScalarId = ScalarId.fromValue(ScalarReaderHelper.readString(reader, "reader",
      customScalarAdapters, "customScalarAdapters"))

  public override fun toJson(
    writer: w5.g_2,
    customScalarAdapters: s5.m_2,
    `value`: ScalarId,
  ) {
    writer.A(value.value)
  }
}
