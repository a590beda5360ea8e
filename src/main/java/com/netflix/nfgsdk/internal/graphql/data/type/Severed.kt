/*
 * Holds one Apollo Optional base value, printed as
 * PinotCapabilitiesRankedBoxshotEntityTreatmentInput, with equality and hash taken from base
 * alone.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class Severed private constructor(
  val base: Optional<MaturityLevel>
) {
  /**
   * The public constructor leaves base Absent, so all instances built through it are equal.
   */
  constructor() : this(Optional.Absent)

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is Severed) {
      return false
    }
    val severed = other
    if (base != severed.base) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    return base.hashCode()
  }

  override fun toString(): String {
    return "PinotCapabilitiesRankedBoxshotEntityTreatmentInput(base=" + base + ")"
  }
}
