/*
 * Holds one optional input value for a GraphQL input type, defaulting to Optional.Absent, and
 * derives equality, hashing and the string form from that value alone.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

// Type: PinotCapabilitiesSuggestionEntityTreatmentInput
class Event(
  @get:JvmName("putMetric")
  val putMetric: Optional<MaturityLevel?> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Event) return false

    // Compares through Optional.equals, so two Present wrappers match only when their wrapped
    // values are equal.
    if (putMetric != other.putMetric) return false

    return true
  }

  override fun hashCode(): Int {
    return putMetric.hashCode()
  }

  override fun toString(): String {
    return "PinotCapabilitiesSuggestionEntityTreatmentInput(base=$putMetric)"
  }
}
