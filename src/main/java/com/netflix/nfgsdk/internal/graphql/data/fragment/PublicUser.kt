/*
 * Holds a user fragment: a required id and an optional PublicIdentity, which carries a required
 * __typename and an optional Handle with a nullable fullHandle. PublicUserAdapters reads and
 * writes this same shape.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment.Data
import com.apollographql.apollo.api.Fragment

data class PublicUser(
  val id: String,
  val publicIdentity: PublicIdentity?
) : Fragment.Data {
  override fun toString(): String {
    return "PublicUser(id=$id, publicIdentity=$publicIdentity)"
  }

  data class PublicIdentity(
    val __typename: String,
    val handle: Handle?
  ) {
    override fun toString(): String {
      return "PublicIdentity(__typename=$__typename, handle=$handle)"
    }
  }

  data class Handle(
    val fullHandle: String?
  ) {
    override fun toString(): String {
      return "Handle(fullHandle=$fullHandle)"
    }
  }
}
