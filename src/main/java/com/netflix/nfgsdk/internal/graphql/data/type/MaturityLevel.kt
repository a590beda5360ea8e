/*
 * Wraps an optional list of nullable items as a GraphQL input object. Its equality, hash and
 * printed form all follow that single field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class MaturityLevel(
  canHandleEntityKinds: Optional<out List<PreferredLanguageReset?>?> = Optional.Absent
) {
  /**
   * The parameter takes a covariant Optional, so callers may pass a list of a subtype. This cast
   * stores it under the invariant type, and because generics are erased it does no runtime check.
   */
  val canHandleEntityKinds: Optional<List<PreferredLanguageReset?>?> =
      canHandleEntityKinds as Optional<List<PreferredLanguageReset?>?>

  override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is MaturityLevel) return false

      if (canHandleEntityKinds != other.canHandleEntityKinds) return false

      return true
    }

    override fun hashCode(): Int {
       return canHandleEntityKinds.hashCode()
    }

    override fun toString(): String {
        return "PinotCapabilitiesEntityTreatmentBaseInput(canHandleEntityKinds=$canHandleEntityKinds)"
    }
}
