/*
 * Holds one optional input value for a GraphQL input type, with equals, hashCode and toString all
 * based on that value, so two instances holding equal Optional values compare and hash alike.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

// Type: PinotCapabilitiesTitleCardWithCharacterEntityTreatmentInput
class DiscreteEventTracked(
  @get:JvmName("getMetric")
  val getMetric: Optional<MaturityLevel?> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DiscreteEventTracked) return false

    // Optional.Absent and Optional.Present(null) are different values, so they make instances
    // unequal.
    if (getMetric != other.getMetric) return false

    return true
  }

  override fun hashCode(): Int {
    return getMetric.hashCode()
  }

  override fun toString(): String {
    return "PinotCapabilitiesTitleCardWithCharacterEntityTreatmentInput(base=$getMetric)"
  }
}
