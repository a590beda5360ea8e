/*
 * Describes the fields read from the ngpProgress_saveSlot mutation, whose result is resolved by
 * __typename into a slot conflict, a success or a validation error. The single argument is an
 * input object assembled from four operation variables, and each branch nests its own snapshot
 * selections. Properties are declared leaf first, because an object initializes them in
 * declaration order and each wrapper must find its children already built.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.DownloadInfoSelections
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.EntityIdSelections
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLBoolean
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation
import com.netflix.nfgsdk.internal.graphql.data.type.ProgressSlot
import com.netflix.nfgsdk.internal.graphql.data.type.NetworkImageView
import com.netflix.nfgsdk.internal.graphql.data.type.JsonRequest

/** Compiled selection set of the ngpProgress_saveSlot mutation. */
object SaveSlotSelections {
    /**
     * The conflict branch uses DownloadInfoSelections, not the slot fragment, so the
     * two snapshot lists must stay separate.
     */
    private val conflictSnapshotSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("NGPProgress_Snapshot", listOf("NGPProgress_Snapshot"))
            .selections(DownloadInfoSelections.root).build(),
    )

    /**
     * In the conflict branch, currentSnapshot has no notNull, so a conflict response may carry no
     * snapshot. isMultiDevice, by contrast, must be present.
     */
    private val currentSnapshotFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("currentSnapshot", NetworkImageView.diff())
            .selections(conflictSnapshotSelections)
            .build(),
        CompiledField.Builder("isMultiDevice", GraphQLBoolean.type.notNull())
            .build(),
    )

    /**
     * The success branch reads snapshots through EntityIdSelections, unlike the conflict branch
     * above, although both match the same NGPProgress_Snapshot type.
     */
    private val slotSnapshotSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("NGPProgress_Snapshot", listOf("NGPProgress_Snapshot"))
            .selections(EntityIdSelections.selections).build(),
    )

    /**
     * Here currentSnapshot is wrapped in notNull, so a success response without a snapshot fails
     * to parse.
     */
    private val slotSnapshotFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("slotClientId", GraphQLID.type.notNull()).build(),
        CompiledField.Builder("currentSnapshot", NetworkImageView.diff().notNull())
            .selections(slotSnapshotSelections)
            .build(),
    )

    private val slotField: List<CompiledSelection> = listOf(
        CompiledField.Builder("slot", ProgressSlot.type.notNull())
            .selections(slotSnapshotFields)
            .build(),
    )

    private val descriptionField: List<CompiledSelection> = listOf(
        CompiledField.Builder("description", GraphQLString.type).build(),
    )

    /**
     * The fragment whose type matches __typename supplies the fields for a response. A type
     * outside the three listed yields only __typename.
     */
    private val saveSlotResultSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("NGPProgress_SlotConflictError", listOf("NGPProgress_SlotConflictError"))
            .selections(currentSnapshotFields).build(),
        CompiledFragment.Builder("NGPProgress_SaveSlotSuccess", listOf("NGPProgress_SaveSlotSuccess"))
            .selections(slotField).build(),
        CompiledFragment.Builder("NGPProgress_ValidationError", listOf("NGPProgress_ValidationError"))
            .selections(descriptionField).build(),
    )

    /**
     * The map is sent as one nested input object. For example, the variables slotName, snapShotId,
     * base64Data and crc fill slotClientId, currentSnapshotId, data.base64Data and crc32
     * respectively. The keys are input field names and the CompiledVariable names are operation
     * variable names, so the two sides can be renamed independently.
     */
    private val saveSlotField: List<CompiledSelection> = listOf(
        CompiledField.Builder("ngpProgress_saveSlot", JsonRequest.getMetric())
            .arguments(
                listOf(
                    CompiledArgument.Builder(Mutation.dataArg)
                        .value(
                            mapOf(
                                "slotClientId" to CompiledVariable("slotName"),
                                "currentSnapshotId" to CompiledVariable("snapShotId"),
                                "data" to mapOf("base64Data" to CompiledVariable("base64Data")),
                                "crc32" to CompiledVariable("crc"),
                            ),
                        ).build(),
                ),
            ).selections(saveSlotResultSelections)
            .build(),
    )

    @JvmStatic
    val selections: List<CompiledSelection> get() = saveSlotField
}
