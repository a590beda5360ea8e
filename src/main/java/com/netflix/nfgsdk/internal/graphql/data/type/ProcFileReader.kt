/*
 * Wraps a single optional UiLocale base as a GraphQL input object. Equality, hashing and the text
 * form all depend on base alone.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Defaulting base to Optional.Absent leaves the field out of the input instead of sending null.
 */
public class ProcFileReader(
  public val `base`: Optional<UiLocale?> = Optional.Absent,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ProcFileReader) return false
    if (base != other.base) return false
    return true
  }

  override fun hashCode(): Int = base.hashCode()

  override fun toString(): String =
      "Ab67034_PinotCapabilitiesVerticalClipGridSectionTreatmentInput(base=$base)"
}
