/*
 * Write-only adapter for PinotCapabilitiesSectionBaseInput: fromJson always throws the error from
 * InputOutputErrors.unsupported, and toJson handles one property.
 */
package app.adapters

import app.graphql.adapters.InputOutputErrors
import app.media.PinotCapabilitiesSectionBaseInput

public object CapabilitiesAdapter : s5.a_2<PinotCapabilitiesSectionBaseInput> {
  public override fun fromJson(reader: w5.f_2, customScalarAdapters: s5.m_2):
      PinotCapabilitiesSectionBaseInput {
    throw InputOutputErrors.unsupported(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
  }

  public override fun toJson(
    writer: w5.g_2,
    customScalarAdapters: s5.m_2,
    `value`: PinotCapabilitiesSectionBaseInput,
  ) {
    // A value that is not an s5.c0_2.c_2 leads to no writer call at all; otherwise the nested
    // value goes through PinotModulesInputAdapter.
    if (value.capabilitiesBySectionTreatment is s5.c0_2.c_2) {
      writer.l0("capabilitiesBySectionTreatment")
      s5.b_2.e(s5.b_2.b(s5.b_2.d(PinotModulesInputAdapter, false))).toJson(writer,
          customScalarAdapters, value.capabilitiesBySectionTreatment)
    }
  }
}
