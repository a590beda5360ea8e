/*
 * Pairs a NetworkError key with a String value, and compares, hashes and prints instances by those
 * two fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

/**
 * Value type for the GrowthPlayerSupportUrlMetadata type
 *
 */
class Request(
  public val key: NetworkError,
  public val value: String,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Request) return false

    // The key is checked by reference with !==, so the two keys must be the same instance to
    // match.
    if (key !== other.key) return false
    if (value != other.value) return false

    return true
  }

  override fun hashCode(): Int {
    var result = key.hashCode()
    result = 31 * result + value.hashCode()
    return result
  }

  override fun toString(): String {
    return "GrowthPlayerSupportUrlMetadata(key=$key, value=$value)"
  }
}
