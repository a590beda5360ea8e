/*
 * Input object with one optional, nullable PlatformErrorReporter field; equals, hashCode and
 * toString depend only on that field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Absent and Present(null) differ: the first omits the field, the second sends null, and the two
 * are not equal.
 */
class Utilities(
  public val capabilitiesByChildSection: Optional<PlatformErrorReporter?> =
      Optional.Absent
) {
  /**
   * The no-argument form leaves capabilitiesByChildSection Absent; pass it to the primary
   * constructor to send it.
   */
  public constructor() : this(Optional.Absent)

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is Utilities) {
      return false
    }
    if (capabilitiesByChildSection != other.capabilitiesByChildSection) {
      return false
    }
    return true
  }

  /**
   * Agrees with equals, which also checks only this field.
   */
  override fun hashCode(): Int = capabilitiesByChildSection.hashCode()

  override fun toString(): String =
      "AB74220_PinotCapabilitiesHawkinsFlexLayoutSectionInput(capabilitiesByChildSection=$capabilitiesByChildSection)"
}
