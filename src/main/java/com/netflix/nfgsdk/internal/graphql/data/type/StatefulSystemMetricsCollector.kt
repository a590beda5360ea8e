/*
 * Holds an optional, non-null MaturityLevel in base. The private constructor is called only by the
 * public one, which passes Optional.Absent, so every instance holds Absent, and all instances are
 * equal and share one hash code.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class StatefulSystemMetricsCollector private constructor(
  @get:JvmName("CompositeMetrics")
  val base: Optional<MaturityLevel>,
) {
  // Public entry point: base defaults to absent
  constructor() : this(Optional.Absent)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is StatefulSystemMetricsCollector) return false
    return base == other.base
  }

  override fun hashCode(): Int = base.hashCode()

  override fun toString(): String =
      "AB74214_PinotCapabilitiesEpisodicRollingReleaseEntityTreatmentInput(base=$base)"
}
