/*
 * Fragment data pairing a GraphQL type name with an optional pinotHawkinsButton, compared and
 * hashed over both fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment.Data
import com.apollographql.apollo.api.Fragment

class PinotButton(
  val typename: String,
  val pinotHawkinsButton: PinotHawkinsButton?
) : Fragment.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotButton) return false
    if (typename != other.typename) return false
    if (pinotHawkinsButton != other.pinotHawkinsButton) return false
    return true
  }

  /**
   * The typename hash is multiplied by 31 before the button hash, or 0 when the button is null, is
   * added.
   */
  override fun hashCode(): Int {
    var result = typename.hashCode()
    result = 31 * result + (pinotHawkinsButton?.hashCode() ?: 0)
    return result
  }

  /**
   * The label printed is __typename, not the property name typename.
   */
  override fun toString(): String =
    "PinotButton(__typename=$typename, pinotHawkinsButton=$pinotHawkinsButton)"
}
