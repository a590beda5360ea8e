/*
 * Holds a carousel section's optional entities as a GraphQL fragment result, where Entities pairs
 * a __typename with a required PinotEntityConnection. Equality and hashing go field by field, and
 * a null entities hashes to 0.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment.Data
import com.apollographql.apollo.api.Fragment

class PinotCarouselSection(
  val entities: Entities?
) : Fragment.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotCarouselSection) return false
    if (entities != other.entities) return false
    return true
  }

  override fun hashCode(): Int {
    var res = 0
    res = res * 31 + (entities?.hashCode() ?: 0)
    return res
  }

  override fun toString(): String = "PinotCarouselSection(entities=$entities)"

  class Entities(
    val typename: String,
    val pinotEntityConnection: PinotEntityConnection
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Entities) return false
      // The typename is compared too, so the same connection under two different __typename values
      // gives unequal Entities.
      if (typename != other.typename) return false
      if (pinotEntityConnection != other.pinotEntityConnection) return false
      return true
    }

    override fun hashCode(): Int {
      var res = typename.hashCode()
      res = res * 31 + pinotEntityConnection.hashCode()
      return res
    }

    /**
     * The label prints __typename while the property is typename, so the output shows the GraphQL
     * field name.
     */
    override fun toString(): String = "Entities(__typename=$typename, pinotEntityConnection=$pinotEntityConnection)"
  }
}
