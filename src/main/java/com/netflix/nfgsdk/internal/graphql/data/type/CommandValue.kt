package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class CommandValue private constructor(
  val base: Optional<MaturityLevel?>
) {
  /**
   * base always starts Absent, so equals and hashCode agree for every public instance.
   */
  constructor() : this(Optional.Absent)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CommandValue) return false
    return base == other.base
  }

  override fun hashCode(): Int = base.hashCode()

  // Reports the GraphQL input type name rather than the class name
  override fun toString(): String = "PinotCapabilitiesContinueWatchingEntityTreatmentInput(base=$base)"
}
