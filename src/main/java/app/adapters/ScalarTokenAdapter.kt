/*
 * Converts InstallState to and from a string. Reading goes through ScalarReaderHelper.readString
 * and then InstallState.fromValue, and writing hands value.value to writer.A.
 */
package app.adapters

import app.graphql.adapters.ScalarReaderHelper
import app.media.InstallState

public object ScalarTokenAdapter : s5.a_2<InstallState> {
  public override fun fromJson(reader: w5.f_2, customScalarAdapters: s5.m_2):
      InstallState = InstallState.fromValue(ScalarReaderHelper.readString(reader, "reader",
      customScalarAdapters, "customScalarAdapters"))

  public override fun toJson(
    writer: w5.g_2,
    customScalarAdapters: s5.m_2,
    `value`: InstallState,
  ) {
    writer.A(value.value)
  }
}
