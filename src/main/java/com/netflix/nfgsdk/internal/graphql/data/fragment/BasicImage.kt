/*
 * Holds an image's key and url, both nullable, as fragment data compared by value.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment.Data
import com.apollographql.apollo.api.Fragment

class BasicImage(
  val key: String?,
  val url: String?,
) : Fragment.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is BasicImage) return false
    if (key != other.key) return false
    if (url != other.url) return false
    return true
  }

  override fun hashCode(): Int {
    // A null key counts as 0, so key=null with url u hashes to 31*0 + u.hashCode(), which is just
    // u.hashCode().
    var result = key?.hashCode() ?: 0
    result = 31 * result + (url?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "BasicImage(key=$key, url=$url)"
  }
}
