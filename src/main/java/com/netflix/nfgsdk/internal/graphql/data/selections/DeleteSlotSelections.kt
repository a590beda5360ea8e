/*
 * Describes the response shape of the mutation that deletes a progress slot, whose outcome is one
 * of three result types told apart by __typename. The single top-level field binds two operation
 * variables into one object argument and nests the per-outcome selection lists. Those lists are
 * declared before the lists that reference them, because object properties initialize in order.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.DownloadInfoSelections
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLBoolean
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation
import com.netflix.nfgsdk.internal.graphql.data.type.ProgressDeleteSlotOutcomeType
import com.netflix.nfgsdk.internal.graphql.data.type.NetworkImageView

/**
 * Compiled selections for the ngpProgress_deleteSlot field.
 */
object DeleteSlotSelections {
  /**
   * Snapshot contents are delegated to DownloadInfoSelections.root, the same list SlotSelections
   * uses for its snapshot.
   */
  private val snapshotFields: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("NGPProgress_Snapshot", listOf(
      "NGPProgress_Snapshot"
      )).selections(DownloadInfoSelections.root).build()
  )

  /**
   * Read only for a conflict outcome. currentSnapshot may be absent here, unlike in SlotSelections
   * where it is marked non-null.
   */
  private val currentSnapshotFields: List<CompiledSelection> = listOf(
      CompiledField.Builder("currentSnapshot", NetworkImageView.diff()).selections(snapshotFields).build(),
      CompiledField.Builder("isMultiDevice", GraphQLBoolean.type.notNull()).build()
  )

  private val slotFields: List<CompiledSelection> = listOf(
      CompiledField.Builder("slotClientId", GraphQLID.type.notNull()).build(),
      CompiledField.Builder("lastSnapshotId", GraphQLID.type.notNull()).build()
  )

  private val descriptionFields: List<CompiledSelection> = listOf(
      CompiledField.Builder("description", GraphQLString.type).build()
  )

  /**
   * Only the fragment whose possible type matches the returned __typename is read. For example, a
   * NGPProgress_DeleteSlotSuccess response yields slotClientId and lastSnapshotId and skips
   * description and isMultiDevice.
   */
  private val deleteSlotFields: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("NGPProgress_SlotConflictError", listOf(
      "NGPProgress_SlotConflictError"
      )).selections(currentSnapshotFields).build(),
      CompiledFragment.Builder("NGPProgress_DeleteSlotSuccess", listOf(
      "NGPProgress_DeleteSlotSuccess"
      )).selections(slotFields).build(),
      CompiledFragment.Builder("NGPProgress_ValidationError", listOf(
      "NGPProgress_ValidationError"
      )).selections(descriptionFields).build()
  )

  /**
   * Argument keys differ from variable names: slotClientId takes slotName and currentSnapshotId
   * takes snapShotId, so renaming an operation variable must be mirrored here. The field itself is
   * not marked non-null.
   */
  private val ngpProgressDeleteSlot: List<CompiledSelection> = listOf(
      CompiledField.Builder("ngpProgress_deleteSlot", ProgressDeleteSlotOutcomeType.type).arguments(listOf(
          CompiledArgument.Builder(Mutation.dataArg2).value(mapOf(
          "slotClientId" to CompiledVariable("slotName"),
          "currentSnapshotId" to CompiledVariable("snapShotId")
          )).build()
      )).selections(deleteSlotFields).build()
  )

  @JvmStatic
  val deleteSlot: List<CompiledSelection>
    get() = ngpProgressDeleteSlot
}
