/*
 * Input object holding one optional MaturityLevel; equality, hash and text all come from that
 * value.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class Tracked private constructor(
  public val base: Optional<MaturityLevel> = Optional.Absent
) {
  /**
   * Only public entry; since the primary constructor is private, base stays Absent, so all
   * instances are equal.
   */
  public constructor() : this(Optional.Absent)

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is Tracked) {
      return false
    }
    if (base != other.base) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    return base.hashCode()
  }

  override fun toString(): String {
    return "PinotCapabilitiesPausedPlaybackAdEntityTreatmentInput(base=$base)"
  }
}
