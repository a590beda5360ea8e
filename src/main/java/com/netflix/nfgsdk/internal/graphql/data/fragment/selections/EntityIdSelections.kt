/*
 * Selects an entity's identity: a non-null ID and a non-null creation timestamp of the DateTime
 * scalar, with no nested objects or arguments.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.DateTime

public object EntityIdSelections {
  private val fields: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
    CompiledField.Builder("createTimestamp", DateTime.type.notNull()).build()
  )

  /**
   * The getter returns the same list that was built when the object initialized, not a new one.
   */
  public val selections: List<CompiledSelection>
    get() = fields
}
