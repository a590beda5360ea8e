/*
 * Input object with two optional, nullable fields; equals, hashCode and toString all use both.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Absent leaves a field out, while Present(null) sends an explicit null, which the nullable
 * element types allow.
 */
class UiLocale(
  public val capabilitiesByEntityTreatment: Optional<PlatformLocalLogger?> =
      Optional.Absent,
  public val maxTotalEntities: Optional<Int?> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is UiLocale) {
      return false
    }
    if (capabilitiesByEntityTreatment != other.capabilitiesByEntityTreatment) {
      return false
    }
    if (maxTotalEntities != other.maxTotalEntities) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    var result = capabilitiesByEntityTreatment.hashCode()
    // Mixing with 31 makes field order matter: hashes 1 and 2 give 33, and swapped they give 63.
    result = 31 * result + maxTotalEntities.hashCode()
    return result
  }

  override fun toString(): String =
      "PinotCapabilitiesSectionTreatmentBaseInput(capabilitiesByEntityTreatment=$capabilitiesByEntityTreatment, maxTotalEntities=$maxTotalEntities)"
}
