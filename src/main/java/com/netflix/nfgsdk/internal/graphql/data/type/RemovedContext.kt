/*
 * Wraps three optional input fields and defines equality, hashing and a string form over all
 * three. Two instances therefore match by the contents of their fields, not by identity.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Input type `PinotCapabilitiesStandardEducationEntityTreatmentInput`.
 */
public class RemovedContext(
  public val base: Optional<MaturityLevel> = Optional.Absent,
  public val capabilitiesByButton: Optional<CapabilitiesByButtonInput> = Optional.Absent,
  public val maxTotalButtons: Optional<Int> = Optional.Absent,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RemovedContext) return false

    // Fields are compared in declaration order, and the first mismatch returns false.
    if (base != other.base) return false
    if (capabilitiesByButton != other.capabilitiesByButton) return false
    if (maxTotalButtons != other.maxTotalButtons) return false

    return true
  }

  override fun hashCode(): Int {
    var result = base.hashCode()
    // With field hashes a, b and c, the result is (a*31 + b)*31 + c, wrapping on Int overflow.
    // Equal instances get equal hashes.
    result = 31 * result + capabilitiesByButton.hashCode()
    result = 31 * result + maxTotalButtons.hashCode()
    return result
  }

  override fun toString(): String {
    return "PinotCapabilitiesStandardEducationEntityTreatmentInput(base=$base, capabilitiesByButton=$capabilitiesByButton, maxTotalButtons=$maxTotalButtons)"
  }

}
