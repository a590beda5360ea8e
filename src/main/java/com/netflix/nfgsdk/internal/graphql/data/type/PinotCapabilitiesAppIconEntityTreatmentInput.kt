package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Both fields default to the same Optional.Absent, so two inputs built with defaults compare equal
 * and share a hash.
 */
class PinotCapabilitiesAppIconEntityTreatmentInput(
  val base: Optional<MaturityLevel?> = Optional.Absent,
  val canHandleActions: Optional<kotlin.collections.List<ActionType?>?> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotCapabilitiesAppIconEntityTreatmentInput) return false
    if (this.base != other.base) return false
    if (this.canHandleActions != other.canHandleActions) return false
    return true
  }

  /**
   * Uses the same two fields as equals, which keeps equal objects hashing alike.
   */
  override fun hashCode(): Int {
    var result = base.hashCode()
    result = 31 * result + canHandleActions.hashCode()
    return result
  }

  override fun toString(): String = "PinotCapabilitiesAppIconEntityTreatmentInput(base=$base, canHandleActions=$canHandleActions)"
}
