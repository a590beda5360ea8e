/*
 * Models a GraphQL input object whose single optional field defaults to Absent, compared by value.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * PinotCapabilitiesBannerWithTrailerEntityTreatmentInput
 */
class Platform (
  public val base: Optional<MaturityLevel> = Optional.Absent
) {
  /**
   * Equality depends solely on the base field.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Platform) return false
    if (base != other.base) return false
    return true
  }

  /**
   * With one field, the hash is simply that field's hash.
   */
  override fun hashCode(): Int {
    return base.hashCode()
  }

  override fun toString(): String =
      "PinotCapabilitiesBannerWithTrailerEntityTreatmentInput(base=$base)"
}
