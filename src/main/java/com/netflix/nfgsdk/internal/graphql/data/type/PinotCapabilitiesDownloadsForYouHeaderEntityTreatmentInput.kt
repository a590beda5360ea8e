/*
 * Wraps a single optional maturity level as an input value, compared and hashed by that field
 * alone.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class PinotCapabilitiesDownloadsForYouHeaderEntityTreatmentInput(
  val base: Optional<MaturityLevel?> = Optional.Absent,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotCapabilitiesDownloadsForYouHeaderEntityTreatmentInput) return false
    if (base != other.base) return false
    return true
  }

  /**
   * Hashes only base, which matches equals, so two equal inputs always share a hash.
   */
  override fun hashCode(): Int = base.hashCode()

  override fun toString(): String =
      "PinotCapabilitiesDownloadsForYouHeaderEntityTreatmentInput(base=${base})"
}
