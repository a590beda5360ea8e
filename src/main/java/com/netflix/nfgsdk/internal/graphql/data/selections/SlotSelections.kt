/*
 * Describes the response shape of the query that reads one progress slot by client id. The result
 * is either the slot or a validation error, chosen by __typename. Selection lists are declared
 * inner first because object properties initialize in order, and the getter exposes only the
 * top-level list.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.DownloadInfoSelections
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.JsonObjectRequest
import com.netflix.nfgsdk.internal.graphql.data.type.NetworkImageView
import com.netflix.nfgsdk.internal.graphql.data.type.Query

/**
 * Compiled selections for the ngpProgress_slot field.
 */
object SlotSelections {
  private val snapshotFields: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("NGPProgress_Snapshot", listOf(
      "NGPProgress_Snapshot"
      )).selections(DownloadInfoSelections.root).build()
  )

  /**
   * A returned slot must carry currentSnapshot, which is marked non-null here and takes its
   * contents from the shared snapshot fragment.
   */
  private val slotFields: List<CompiledSelection> = listOf(
      CompiledField.Builder("slotClientId", GraphQLID.type.notNull()).build(),
      CompiledField.Builder("currentSnapshot", NetworkImageView.diff().notNull()).selections(snapshotFields).build()
  )

  private val descriptionFields: List<CompiledSelection> = listOf(
      CompiledField.Builder("description", GraphQLString.type).build()
  )

  /**
   * For example, a response with __typename NGPProgress_ValidationError reads only description,
   * while one with NGPProgress_Slot reads slotClientId and currentSnapshot.
   */
  private val slotUnionFields: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("NGPProgress_Slot", listOf(
      "NGPProgress_Slot"
      )).selections(slotFields).build(),
      CompiledFragment.Builder("NGPProgress_ValidationError", listOf(
      "NGPProgress_ValidationError"
      )).selections(descriptionFields).build()
  )

  /**
   * The slotClientId argument is filled from the operation variable named slotName, the same
   * variable name the delete-slot mutation binds.
   */
  private val ngpProgressSlot: List<CompiledSelection> = listOf(
      CompiledField.Builder("ngpProgress_slot", JsonObjectRequest.getMetric()).arguments(listOf(
          CompiledArgument.Builder(Query.slotClientId()).value(CompiledVariable("slotName")).build()
      )).selections(slotUnionFields).build()
  )

  @JvmStatic
  val slot: List<CompiledSelection>
    get() = ngpProgressSlot
}
