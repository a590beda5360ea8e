/*
 * Input holder with two optional fields, each defaulting to Optional.Absent so callers set only
 * what they send; toString lists both.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class CpuMetrics(
  val base: Optional<MaturityLevel> = Optional.Absent,
  val capabilitiesByButton: Optional<logHandledException> = Optional.Absent
) {
  override fun toString(): String =
      "Ab67034_PinotCapabilitiesPinotVerticalClipCardEntityTreatmentInput(base=${this.base}, capabilitiesByButton=${this.capabilitiesByButton})"
}
