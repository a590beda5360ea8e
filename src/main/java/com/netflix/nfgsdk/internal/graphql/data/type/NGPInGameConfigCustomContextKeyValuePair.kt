/*
 * Key-value input in which both fields default to Absent, so a pair built with no arguments sets
 * neither field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class NGPInGameConfigCustomContextKeyValuePair(
  val key: Optional<String?> = Optional.Absent,
  val `value`: Optional<String?> = Optional.Absent
) {
  override fun toString(): String = "NGPInGameConfigCustomContextKeyValuePair(key=$key, value=$value)"
}
