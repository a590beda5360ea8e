package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.G_2

/**
 * value is nullable, so a LocValue may carry no text.
 */
data class LocValue(
  val value: String?
) : G_2 {
  companion object {
    private var count: Int = 0
  }
  override fun toString(): String {
    return "LocValue(value=$value)"
  }

}
