/*
 * Selects a profile's non-null ID and its public identity, going down from there to the handle and
 * its full handle string. Each level is its own selection list, and the lists are nested through
 * selections from the outside in.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.ParentalGateLocation as HandleType
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.PublicIdentity
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

public object ProfileSelections {
  private val fullHandleFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("fullHandle", GraphQLString.type).build()
  )

  /**
   * __typename is requested on the public identity object alongside handle. Both handle and
   * fullHandle are nullable.
   */
  private val handleFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("handle", HandleType.type).selections(fullHandleFields).build()
  )

  /**
   * The type of publicIdentity comes from calling PublicIdentity.publicIdentity(), not from a type
   * property as the other fields do.
   */
  private val fields: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
    CompiledField.Builder("publicIdentity", PublicIdentity.publicIdentity()).selections(handleFields).build()
  )

  public val selections: List<CompiledSelection>
    get() = fields
}
