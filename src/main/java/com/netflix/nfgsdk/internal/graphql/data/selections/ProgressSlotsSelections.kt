package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.o_2
import com.apollographql.apollo.api.q_2
import com.apollographql.apollo.api.u_2
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.ProgressSlot
import com.netflix.nfgsdk.internal.graphql.data.type.ProgressSnapshot

/**
 * Selection set of the ngpProgress_slots query.
 */
object ProgressSlotsSelections {
  private val idFields: List<u_2> = listOf(
    o_2.a_2("id",
            q_2.b(GraphQLID.Companion.getType())).c()
  )

  /**
   * Each slot carries its client id and only the id of its current snapshot. Any other snapshot
   * field has to be added to idFields.
   */
  private val slotFields: List<u_2> = listOf(
    o_2.a_2("slotClientId",
            q_2.b(GraphQLID.Companion.getType())).c(),
    o_2.a_2("currentSnapshot",
            q_2.b(ProgressSnapshot.Companion.getType())).d(idFields).c()
  )

  @JvmStatic
  val selections: List<u_2> = listOf(
    o_2.a_2("ngpProgress_slots",
            q_2.b(q_2.a(q_2.b(ProgressSlot.Companion.getType())))).d(slotFields).c()
  )
}
