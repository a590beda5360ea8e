/*
 * Has the same shape as Severed: one Apollo Optional base, printed as
 * PinotCapabilitiesShortBoxshotEntityTreatmentInput, compared and hashed by base only.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class SeveredForVppa private constructor(
  val base: Optional<MaturityLevel>
) {
  /**
   * Leaves base Absent; a Severed with an equal base still compares unequal, because equals
   * accepts only SeveredForVppa instances.
   */
  constructor() : this(Optional.Absent)

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is SeveredForVppa) {
      return false
    }
    val vppa = other
    if (base != vppa.base) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    return base.hashCode()
  }

  override fun toString(): String {
    return "PinotCapabilitiesShortBoxshotEntityTreatmentInput(base=" + base + ")"
  }
}
