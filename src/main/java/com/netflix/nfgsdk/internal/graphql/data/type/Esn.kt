/*
 * Carries three optional input values for a GraphQL input type, each defaulting to
 * Optional.Absent. equals compares the fields one by one and stops at the first mismatch, while
 * hashCode folds the same three fields, so equal instances always hash alike.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

// Type: PinotCapabilitiesPreLaunchBillboardEntityTreatmentInput
class Esn(
  @get:JvmName("putMetric")
  val putMetric: Optional<MaturityLevel?> = Optional.Absent,
  @get:JvmName("set")
  val set: Optional<logHandledException> = Optional.Absent,
  @get:JvmName("diff")
  val diff: Optional<Boolean?> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Esn) return false

    if (putMetric != other.putMetric) return false
    if (set != other.set) return false
    if (diff != other.diff) return false

    return true
  }

  override fun hashCode(): Int {
    // The result works out to 961*h(putMetric) + 31*h(set) + h(diff) in Int arithmetic, which
    // wraps on overflow; hashes 1, 2 and 3 give 961 + 62 + 3 = 1026.
    var result = putMetric.hashCode()
    result = 31 * result + set.hashCode()
    result = 31 * result + diff.hashCode()
    return result
  }

  override fun toString(): String {
    return "PinotCapabilitiesPreLaunchBillboardEntityTreatmentInput(base=$putMetric, capabilitiesByButton=$set," +
        " canHandleClientSideTransitionsForLiveEvents=$diff)"
  }
}
