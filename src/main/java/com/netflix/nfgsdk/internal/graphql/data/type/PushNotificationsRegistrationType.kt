/*
 * Holds one optional input field, base, and gives this wrapper equality, hashing and a string form
 * that all depend on that one field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Input type `PinotCapabilitiesNestedCarouselSectionInput`.
 */
class PushNotificationsRegistrationType(
  val base: Optional<UserInput> = Optional.Absent,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PushNotificationsRegistrationType) return false

    // Two instances built with the default Absent base compare equal.
    if (base != other.base) return false

    return true
  }

  override fun hashCode(): Int {
    var result = base.hashCode()
    return result
  }

  override fun toString(): String {
    return "PinotCapabilitiesNestedCarouselSectionInput(base=$base)"
  }
}
