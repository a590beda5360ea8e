/*
 * Holds an input value with two optional fields, base and capabilitiesByButton, each defaulting to
 * Optional.Absent. equals, hashCode and toString all read both fields, so two instances whose
 * Optional wrappers are equal compare equal and hash alike.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * ab74606_PinotCapabilitiesPostPlayEnhancedDifferentiationPreviewTileEntityTreatmentInput
 */
class Ab74606_PinotCapabilitiesPostPlayEnhancedDifferentiationPreviewTileEntityTreatmentInput private constructor(
    val base: Optional<MaturityLevel> = Optional.Absent,
    val capabilitiesByButton: Optional<logHandledException> = Optional.Absent
) {
  /**
   * The primary constructor is private, so this no-argument constructor is the one shown way to
   * build an instance, and it leaves both fields absent.
   */
  constructor() : this(Optional.Absent, Optional.Absent)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Ab74606_PinotCapabilitiesPostPlayEnhancedDifferentiationPreviewTileEntityTreatmentInput) return false
    val e = other
    if (base != e.base) return false
    if (capabilitiesByButton != e.capabilitiesByButton) return false
    return true
  }

  override fun hashCode(): Int {
   var result = base.hashCode()
   // Combines the two hashes as h1 * 31 + h2, so swapping the field values usually changes the
   // result.
   result = result * 31 + capabilitiesByButton.hashCode()
   return result
  }

  override fun toString(): String {
    val base = this.base
    val capabilitiesByButton = this.capabilitiesByButton
    return ("Ab74606_PinotCapabilitiesPostPlayEnhancedDifferentiationPreviewTileEntityTreatmentInput(base="
        + base + ", capabilitiesByButton=" + capabilitiesByButton + ")")
  }
}
