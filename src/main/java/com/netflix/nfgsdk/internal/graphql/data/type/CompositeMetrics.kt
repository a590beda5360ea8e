/*
 * Carries optional base and capabilitiesByButton input fields. Only the no-argument constructor is
 * public, so new instances start with both fields Absent, and comparison and hashing combine both
 * fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class CompositeMetrics private constructor(
  val base: Optional<MaturityLevel?>,
  val capabilitiesByButton: Optional<CapabilitiesByButtonInput?>
) {
  constructor() : this(Optional.Absent, Optional.Absent)

  /**
   * Two instances are equal only when base and capabilitiesByButton both match, and a base
   * mismatch ends the check early.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CompositeMetrics) return false
    if (base != other.base) return false
    return capabilitiesByButton == other.capabilitiesByButton
  }

  /**
   * Multiplies the base hash by 31 and adds the second field's hash. For example, 3 and 4 give 97,
   * which stays consistent with equals.
   */
  override fun hashCode(): Int = base.hashCode() * 31 + capabilitiesByButton.hashCode()

  // Reports the GraphQL input type name rather than the class name
  override fun toString(): String =
    "AB70657_PinotCapabilitiesStandardSpotlightEntityTreatmentInput(base=$base, capabilitiesByButton=$capabilitiesByButton)"
}
