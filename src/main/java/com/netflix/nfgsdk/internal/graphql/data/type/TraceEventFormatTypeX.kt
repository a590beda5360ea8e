/*
 * Input object holding one optional StrSHBase; equality, hash and text all come from that value.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class TraceEventFormatTypeX private constructor(
  public val base: Optional<StrSHBase> = Optional.Absent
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
    if (other !is TraceEventFormatTypeX) {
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
    return "PinotCapabilitiesPlaybackButtonInput(base=$base)"
  }
}
