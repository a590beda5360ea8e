/*
 * Bundles three optional strings, an iTunes identifier, a locale and a store country, as a GraphQL
 * signup options input. Any field left Absent is omitted from the input rather than sent as null.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public class ProgressiveRequestListener(
  public val iTunesIdentifier: Optional<String?> = Optional.Absent,
  public val locale: Optional<String?> = Optional.Absent,
  public val storeCountry: Optional<String?> = Optional.Absent,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ProgressiveRequestListener) return false
    if (iTunesIdentifier != other.iTunesIdentifier) return false
    if (locale != other.locale) return false
    if (storeCountry != other.storeCountry) return false
    return true
  }

  /**
   * Folds the three hashes with 31. For example, hashes of 1, 2 and 3 give (1*31+2)*31+3 = 1026.
   */
  override fun hashCode(): Int =
      (iTunesIdentifier.hashCode() * 31 + locale.hashCode()) * 31 + storeCountry.hashCode()

  override fun toString(): String =
      "NGPSignupOptions(iTunesIdentifier=$iTunesIdentifier, locale=$locale, storeCountry=$storeCountry)"
}
