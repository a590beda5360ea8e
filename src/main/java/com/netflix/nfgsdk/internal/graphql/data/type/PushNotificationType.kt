/*
 * Wraps one optional UserInput base as a GraphQL input. The default Absent leaves the field out of
 * the serialized input, and equality and hashing use base only.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public class PushNotificationType(
  public val `base`: Optional<UserInput?> = Optional.Absent,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PushNotificationType) return false
    if (base != other.base) return false
    return true
  }

  override fun hashCode(): Int = base.hashCode()

  override fun toString(): String = "PinotCapabilitiesListSectionInput(base=$base)"
}
