package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class Closed private constructor(
  val base: Optional<MaturityLevel?>
) {
  /**
   * This is the only public constructor and base is always Absent, so every instance built outside
   * compares equal.
   */
  constructor() : this(Optional.Absent)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Closed) return false
    return base == other.base
  }

  override fun hashCode(): Int = base.hashCode()

  // Reports the GraphQL input type name rather than the class name
  override fun toString(): String = "PinotCapabilitiesTextCardEntityTreatmentInput(base=$base)"
}
