/*
 * Holds one optional input value for a GraphQL input type, defaulting to Optional.Absent, with
 * equality and hashing based on that value only.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

// Type: PinotCapabilitiesEclipseMediumSectionTreatmentInput
class Exclusive(
  @get:JvmName("putMetric")
  val putMetric: Optional<UiLocale?> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Exclusive) return false

    if (putMetric != other.putMetric) return false

    return true
  }

  override fun hashCode(): Int {
    // Returns the Optional's own hash, which keeps it consistent with the single-field equals
    // above.
    return putMetric.hashCode()
  }

  override fun toString(): String {
    return "PinotCapabilitiesEclipseMediumSectionTreatmentInput(base=$putMetric)"
  }
}
