package app.adapters

import app.graphql.adapters.InputOutputErrors

internal object InputOnlyAdapter6 : s5.a_2<Nothing> {
  /**
   * Always throws: this type may only be sent as input, never parsed from a response.
   */
  override fun fromJson(reader: w5.f_2, customScalarAdapters: s5.m_2) =
      throw InputOutputErrors.inputOnlyError(reader, "reader", customScalarAdapters,
      "customScalarAdapters", "Input type used in output position")

  // No value of this type can exist, so every call fails.
  override fun toJson(
    writer: w5.g_2,
    customScalarAdapters: s5.m_2,
    `value`: Nothing,
  ) {
  }
}
