/*
 * Carries two optional GraphQL input fields. Each defaults to Optional.Absent, so an unset field
 * is left out of the request. equals requires both fields to match.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class Ab74427_PinotCapabilitiesPinotVerticalClipTileEntityTreatmentInput(
  val base: Optional<MaturityLevel> = Optional.Absent,
  val capabilitiesByButton: Optional<CapabilitiesByButtonInput> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Ab74427_PinotCapabilitiesPinotVerticalClipTileEntityTreatmentInput) return false

    if (base != other.base) return false
    if (capabilitiesByButton != other.capabilitiesByButton) return false
    return true
  }

  override fun hashCode(): Int {
    val hc = base.hashCode()
    // Multiplying by 31 makes field order count: hashes 1 and 2 give 33, while swapped they give
    // 32. Int overflow simply wraps.
    return hc * 31 + capabilitiesByButton.hashCode()
  }

  override fun toString(): String = """Ab74427_PinotCapabilitiesPinotVerticalClipTileEntityTreatmentInput(base=$base, capabilitiesByButton=$capabilitiesByButton)"""
}
