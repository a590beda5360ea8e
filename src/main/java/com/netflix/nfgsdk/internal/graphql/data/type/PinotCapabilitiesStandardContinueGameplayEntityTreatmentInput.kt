/*
 * Carries one optional MaturityLevel input field, base, defaulting to Optional.Absent so it is
 * omitted unless set. Two instances are equal exactly when their base values are equal, and
 * hashCode returns base's hash, keeping that contract.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesStandardContinueGameplayEntityTreatmentInput(
  val base: Optional<MaturityLevel> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotCapabilitiesStandardContinueGameplayEntityTreatmentInput) return false

    if (base != other.base) return false
    return true
  }

  override fun hashCode(): Int {
    return base.hashCode()
  }

  override fun toString(): String = """PinotCapabilitiesStandardContinueGameplayEntityTreatmentInput(base=$base)"""
}
