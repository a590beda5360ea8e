/*
 * Carries two independent optional input fields, MaturityLevel and CapabilitiesByButtonInput, and
 * omits from the request each one left Absent rather than sending null.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesBoxshotDestinationEntityTreatmentInput(
  val base: Optional<MaturityLevel> = Optional.Absent,
  val capabilitiesByButton: Optional<CapabilitiesByButtonInput> = Optional.Absent,
) {
  override fun toString(): String = "PinotCapabilitiesBoxshotDestinationEntityTreatmentInput(base=$base, capabilitiesByButton=$capabilitiesByButton)"
}
