package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class Utilities private constructor(
  public val capabilitiesByChildSection: Optional<PlatformErrorReporter?> =
      Optional.Absent
) {
  /**
   * The primary constructor is private, so capabilitiesByChildSection is always Absent on
   * instances built outside this class.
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

  override fun hashCode(): Int = capabilitiesByChildSection.hashCode()

  override fun toString(): String =
      "AB74220_PinotCapabilitiesHawkinsFlexLayoutSectionInput(capabilitiesByChildSection=$capabilitiesByChildSection)"
}
