/*
 * GraphQL input with two optional arguments, a maturity level and per-button capabilities; each
 * stays out of the request while left Optional.Absent.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class AwardsBillboardEntityTreatmentInput(
  val base: Optional<MaturityLevel?> = Optional.Absent,
  val capabilitiesByButton: Optional<CapabilitiesByButtonInput?> = Optional.Absent
) {
  override fun toString(): String =
    "PinotCapabilitiesAwardsBillboardEntityTreatmentInput(base=$base, capabilitiesByButton=$capabilitiesByButton)"
}
