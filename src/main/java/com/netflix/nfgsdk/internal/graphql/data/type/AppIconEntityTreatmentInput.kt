/*
 * Wraps one optional MaturityLevel as a GraphQL input, with value equality over that single field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class AppIconEntityTreatmentInput(
  val base: Optional<MaturityLevel?> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AppIconEntityTreatmentInput) return false
    if (base != other.base) return false
    return true
  }

  /**
   * With one field the fold is 31 * 0 + base.hashCode(), so the result is just the hash of base.
   */
  override fun hashCode(): Int {
    var __result = 0
    __result = 31 * __result + base.hashCode()
    return __result
  }

  override fun toString(): String = "IrmaCapabilitiesAppIconEntityTreatmentInput(base=${base})"
}
