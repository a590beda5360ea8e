/*
 * Input with two optional fields, base and capabilitiesByButton, each Absent unless passed;
 * toString prints both under the prefixed label shown.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotVerticalClipModuleTileEntityTreatmentInput(
    val base: Optional<PinotCapabilitiesBaseInput> = Optional.Absent,
    val capabilitiesByButton: Optional<CapabilitiesByButtonInput> =
        Optional.Absent
) {
  override fun toString(): String =
      "Ab74427_PinotCapabilitiesPinotVerticalClipModuleTileEntityTreatmentInput(base=$base, capabilitiesByButton=$capabilitiesByButton)"
}
