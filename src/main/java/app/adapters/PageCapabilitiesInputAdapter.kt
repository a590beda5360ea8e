/*
 * Writes PageCapabilitiesInput through toJson, while fromJson throws the error built by
 * InputOutputErrors.inputOnlyError. toJson emits pageCapabilities only when its value is an
 * s5.c0_2.c_2; otherwise nothing is written for that field.
 */
package app.adapters

import app.graphql.adapters.InputOutputErrors
import app.media.PageCapabilitiesInput

internal object PageCapabilitiesInputAdapter : s5.a_2<PageCapabilitiesInput> {
  override fun fromJson(reader: w5.f_2, customScalarAdapters: s5.m_2) =
      throw InputOutputErrors.inputOnlyError(reader, "reader", customScalarAdapters,
      "customScalarAdapters", "Input type used in output position")

  override fun toJson(
    writer: w5.g_2,
    customScalarAdapters: s5.m_2,
    `value`: PageCapabilitiesInput,
  ) {
    if (value.pageCapabilities is s5.c0_2.c_2) {
      writer.l0("pageCapabilities")
      s5.b_2.e(s5.b_2.b(s5.b_2.d(BaseInputAdapter, false, 1,
          null))).toJson(writer, customScalarAdapters, value.pageCapabilities)
    }
  }
}
