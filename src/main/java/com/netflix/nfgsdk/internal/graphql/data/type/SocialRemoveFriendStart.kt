/*
 * Holds an optional UiLocale in base. The only caller of the private constructor passes
 * Optional.Absent, so every instance holds Absent, compares equal to every other and hashes alike.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class SocialRemoveFriendStart private constructor(
  @get:JvmName("putMetric")
  val base: Optional<UiLocale?>,
) {
  // Public entry point: base defaults to absent
  constructor() : this(Optional.Absent)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SocialRemoveFriendStart) return false
    return base == other.base
  }

  override fun hashCode(): Int = base.hashCode()

  override fun toString(): String = "PinotMessagingCapabilitiesHeaderSectionTreatmentInput(base=$base)"
}
