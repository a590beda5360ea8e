/*
 * Carries one optional GraphQL input field, base, which defaults to Optional.Absent so it is left
 * out of the request rather than sent as null. equals, hashCode and toString depend on base alone.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class Ab73761_PinotCapabilitiesShortSynopsisBoxshotEntityTreatmentInput(
  val base: Optional<MaturityLevel> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Ab73761_PinotCapabilitiesShortSynopsisBoxshotEntityTreatmentInput) return false

    if (base != other.base) return false
    return true
  }

  override fun hashCode(): Int {
    return base.hashCode()
  }

  override fun toString(): String = """Ab73761_PinotCapabilitiesShortSynopsisBoxshotEntityTreatmentInput(base=$base)"""
}
