/*
 * Input carrying an optional base, which is Absent by default; toString uses the prefixed label
 * shown, not the class name.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesPostPlayLogoEntityTreatmentInput(
    val base: Optional<PinotCapabilitiesBaseInput> = Optional.Absent
) {
  override fun toString(): String = "AB74220_PinotCapabilitiesPostPlayLogoEntityTreatmentInput(base=$base)"
}
