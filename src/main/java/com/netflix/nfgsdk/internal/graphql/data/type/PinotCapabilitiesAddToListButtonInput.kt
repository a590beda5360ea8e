/*
 * Carries one optional GraphQL input field, base. It defaults to Optional.Absent, so it is left
 * out of the request unless set. equality, hashing and toString use base only.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesAddToListButtonInput(
  val base: Optional<AddToListButtonBaseInput> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotCapabilitiesAddToListButtonInput) return false

    if (base != other.base) return false
    return true
  }

  override fun hashCode(): Int {
    return base.hashCode()
  }

  override fun toString(): String = """PinotCapabilitiesAddToListButtonInput(base=$base)"""
}
