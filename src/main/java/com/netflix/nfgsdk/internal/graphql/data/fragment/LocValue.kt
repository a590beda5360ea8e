/*
 * Holds a single nullable string as an Apollo fragment's data; toString prints it as
 * LocValue(value=…).
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment.Data
import com.apollographql.apollo.api.Fragment

data class LocValue(
  val value: String?
) : Fragment.Data {
  companion object {
    private var count: Int = 0
  }
  override fun toString(): String {
    return "LocValue(value=$value)"
  }

}
