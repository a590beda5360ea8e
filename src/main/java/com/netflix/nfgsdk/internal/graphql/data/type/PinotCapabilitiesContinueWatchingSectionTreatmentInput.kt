/*
 * Carries one optional UiLocale input field, base. It defaults to Optional.Absent, so the request
 * omits it unless set. equals, hashCode and toString all depend on base alone.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesContinueWatchingSectionTreatmentInput(
  val base: Optional<UiLocale> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotCapabilitiesContinueWatchingSectionTreatmentInput) return false

    if (base != other.base) return false
    return true
  }

  override fun hashCode(): Int {
    return base.hashCode()
  }

  override fun toString(): String = """PinotCapabilitiesContinueWatchingSectionTreatmentInput(base=$base)"""
}
