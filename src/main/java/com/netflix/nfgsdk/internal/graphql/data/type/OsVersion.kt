/*
 * Models a second GraphQL input object with the same two optional fields, both Absent by default,
 * compared and printed by value.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * PinotCapabilitiesReminderBillboardEntityTreatmentInput
 */
class OsVersion (
  public val base: Optional<MaturityLevel> = Optional.Absent,
  public val capabilitiesByButton: Optional<logHandledException>
      = Optional.Absent
) {
  /**
   * Two instances built with defaults are equal because both fields hold Absent.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is OsVersion) return false
    if (base != other.base) return false
    if (capabilitiesByButton != other.capabilitiesByButton) return false
    return true
  }

  /**
   * Multiplies the first field's hash by 31 and adds the second; hashes 1 and 4 give 35, with any
   * overflow wrapping.
   */
  override fun hashCode(): Int {
    return base.hashCode() * 31 +
        capabilitiesByButton.hashCode()
  }

  /**
   * Uses the schema input name, not OsVersion.
   */
  override fun toString(): String =
      "PinotCapabilitiesReminderBillboardEntityTreatmentInput(base=$base" +
        ", capabilitiesByButton=$capabilitiesByButton)"
}
