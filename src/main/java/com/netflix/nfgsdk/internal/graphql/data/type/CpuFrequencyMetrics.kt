/*
 * Input holder with one optional field left Optional.Absent unless set; toString prints a fixed
 * label plus that field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class CpuFrequencyMetrics(
  val capabilitiesByButton: Optional<logHandledException> = Optional.Absent
) {
  override fun toString(): String =
      "AB74220_PinotButtonSectionTreatmentInput(capabilitiesByButton=${this.capabilitiesByButton})"
}
