/*
 * Holds two optional input fields, both Optional.Absent by default; copy() can change one while
 * keeping the other, and toString prints both.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class CpuMetricsCollectorInitializer(
  val base: Optional<MaturityLevel> = Optional.Absent,
  val capabilitiesByButton: Optional<logHandledException> = Optional.Absent
) {
  override fun toString(): String =
      "Ab67034_PinotCapabilitiesPinotVerticalClipTileEntityTreatmentInput(base=${this.base}, capabilitiesByButton=${this.capabilitiesByButton})"
}
