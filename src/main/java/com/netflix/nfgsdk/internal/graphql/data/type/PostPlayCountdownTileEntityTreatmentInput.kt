/*
 * Wraps one optional MaturityLevel as a GraphQL input; it defaults to Absent, so an unset value is
 * not the same as a null one.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class PostPlayCountdownTileEntityTreatmentInput(
  val base: Optional<MaturityLevel?> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PostPlayCountdownTileEntityTreatmentInput) return false
    if (base != other.base) return false
    return true
  }

  /**
   * Returns the hash of the single field base, which matches equals, so equal inputs always hash
   * alike.
   */
  override fun hashCode(): Int {
    var __result = 0
    __result = 31 * __result + base.hashCode()
    return __result
  }

  override fun toString(): String =
    "PinotCapabilitiesPostPlayCountdownTileEntityTreatmentInput(base=${base})"
}
