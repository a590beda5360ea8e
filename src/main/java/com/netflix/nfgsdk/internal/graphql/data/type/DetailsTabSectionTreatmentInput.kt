/*
 * Wraps one optional UiLocale as a GraphQL input; the default Absent is not the same as an
 * explicit null.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class DetailsTabSectionTreatmentInput(
  val base: Optional<UiLocale?> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DetailsTabSectionTreatmentInput) return false
    if (base != other.base) return false
    return true
  }

  /**
   * There is only one field, so the result equals base.hashCode(), which stays consistent with
   * equals because it also checks only base.
   */
  override fun hashCode(): Int {
    var __result = 0
    __result = 31 * __result + base.hashCode()
    return __result
  }

  override fun toString(): String =
    "AB71816_PinotCapabilitiesDetailsTabSectionTreatmentInput(base=${base})"
}
