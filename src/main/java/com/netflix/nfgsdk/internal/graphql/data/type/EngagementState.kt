/*
 * Carries two optional input values for a GraphQL input type, with value-based equality and
 * hashing. Both default to Optional.Absent, so a caller sets only the fields it needs, and equals
 * compares the two fields in the same order that hashCode combines them.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

// Type: PinotCapabilitiesStandardBillboardEntityTreatmentInput
class EngagementState(
  @get:JvmName("putMetric")
  val putMetric: Optional<MaturityLevel?> = Optional.Absent,
  @get:JvmName("set")
  val set: Optional<logHandledException> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EngagementState) return false

    if (putMetric != other.putMetric) return false
    if (set != other.set) return false

    return true
  }

  override fun hashCode(): Int {
    var result = putMetric.hashCode()
    // Combines as 31*h(putMetric) + h(set); for hashes 2 and 5 this gives 62 + 5 = 67.
    result = 31 * result + set.hashCode()
    return result
  }

  override fun toString(): String {
    return "PinotCapabilitiesStandardBillboardEntityTreatmentInput(base=$putMetric, capabilitiesByButton=$set)"
  }
}
