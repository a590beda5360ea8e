/*
 * Carries two optional GraphQL input fields, base and capabilitiesByButton. The public constructor
 * leaves both Absent, and equality and hashing use the pair of fields together.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class ComplexOperation private constructor(
  val base: Optional<MaturityLevel?>,
  val capabilitiesByButton: Optional<CapabilitiesByButtonInput?>
) {
  constructor() : this(Optional.Absent, Optional.Absent)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ComplexOperation) return false
    // Compares base first and returns early on a mismatch, so capabilitiesByButton is compared
    // only when the bases agree.
    if (base != other.base) return false
    return capabilitiesByButton == other.capabilitiesByButton
  }

  /**
   * Mixes the two field hashes as base times 31 plus capabilitiesByButton. For example, hashes 2
   * and 5 give 67, and equal objects always get equal hashes.
   */
  override fun hashCode(): Int = base.hashCode() * 31 + capabilitiesByButton.hashCode()

  // Reports the GraphQL input type name rather than the class name
  override fun toString(): String =
    "PinotCapabilitiesStandardEducationBillboardEntityTreatmentInput(base=$base, capabilitiesByButton=$capabilitiesByButton)"
}
