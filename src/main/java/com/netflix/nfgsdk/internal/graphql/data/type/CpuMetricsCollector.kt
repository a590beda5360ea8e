/*
 * Two-field input holder; fields left as Optional.Absent stay unset, and data-class equality
 * compares both fields while toString prints both.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class CpuMetricsCollector(
  val base: Optional<MaturityLevel> = Optional.Absent,
  val capabilitiesByButton: Optional<logHandledException> = Optional.Absent
) {
  override fun toString(): String =
      "AB_PinotCapabilitiesMultiTitleBillboardEntityTreatmentInput(base=${this.base}, capabilitiesByButton=${this.capabilitiesByButton})"
}
