/*
 * Lists the fields the ngpProgress_slots query reads: each slot's client id and the id of its
 * current snapshot.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.ProgressSlot
import com.netflix.nfgsdk.internal.graphql.data.type.NetworkImageView

/**
 * Selection set of the ngpProgress_slots query.
 */
object ProgressSlotsSelections {
  private val idFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("id",
            GraphQLID.type.notNull()).build()
  )

  /**
   * currentSnapshot is non-null, so every slot must carry a snapshot with an id.
   */
  private val slotFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("slotClientId",
            GraphQLID.type.notNull()).build(),
    CompiledField.Builder("currentSnapshot",
            NetworkImageView.diff().notNull()).selections(idFields).build()
  )

  /**
   * ProgressSlot.type.notNull().list().notNull() means neither the list nor any entry may be null,
   * while an empty list is allowed.
   */
  @JvmStatic
  val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder("ngpProgress_slots",
            ProgressSlot.type.notNull().list().notNull()).selections(slotFields).build()
  )
}
