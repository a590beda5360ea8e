/*
 * Input object carrying one optional value of any type; equality and hashing defer to the wrapped
 * value's own equals and hashCode.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional
import kotlin.Any

/**
 * Absent omits the field; Present(null) carries an explicit null.
 */
class UserInput(
  public val capabilitiesBySectionTreatment: Optional<Any?> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is UserInput) {
      return false
    }
    if (capabilitiesBySectionTreatment != other.capabilitiesBySectionTreatment) {
      return false
    }
    return true
  }

  override fun hashCode(): Int = capabilitiesBySectionTreatment.hashCode()

  override fun toString(): String =
      "PinotCapabilitiesSectionBaseInput(capabilitiesBySectionTreatment=$capabilitiesBySectionTreatment)"
}
