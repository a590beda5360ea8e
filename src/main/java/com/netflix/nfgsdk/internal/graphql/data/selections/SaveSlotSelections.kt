package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.n_2
import com.apollographql.apollo.api.o_2
import com.apollographql.apollo.api.p_2
import com.apollographql.apollo.api.q_2
import com.apollographql.apollo.api.u_2
import com.apollographql.apollo.api.w_2
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.ConflictSnapshotFragmentSelections
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.SlotSnapshotFragmentSelections
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLBoolean
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation
import com.netflix.nfgsdk.internal.graphql.data.type.ProgressSlot
import com.netflix.nfgsdk.internal.graphql.data.type.ProgressSnapshot
import com.netflix.nfgsdk.internal.graphql.data.type.SaveSlotResult

/** Compiled selection set of the ngpProgress_saveSlot mutation. */
object SaveSlotSelections {
    /**
     * The conflict branch uses ConflictSnapshotFragmentSelections, not the slot fragment, so the
     * two snapshot lists must stay separate.
     */
    private val conflictSnapshotSelections: List<u_2> = listOf(
        o_2.a_2("__typename", q_2.b(GraphQLString.type())).c(),
        p_2.a_2("NGPProgress_Snapshot", listOf("NGPProgress_Snapshot"))
            .b(ConflictSnapshotFragmentSelections.selections()).a(),
    )

    /**
     * On a conflict the response carries the current snapshot together with isMultiDevice.
     */
    private val currentSnapshotFields: List<u_2> = listOf(
        o_2.a_2("currentSnapshot", ProgressSnapshot.type())
            .d(conflictSnapshotSelections)
            .c(),
        o_2.a_2("isMultiDevice", q_2.b(GraphQLBoolean.type()))
            .c(),
    )

    private val slotSnapshotSelections: List<u_2> = listOf(
        o_2.a_2("__typename", q_2.b(GraphQLString.type())).c(),
        p_2.a_2("NGPProgress_Snapshot", listOf("NGPProgress_Snapshot"))
            .b(SlotSnapshotFragmentSelections.selections()).a(),
    )

    /**
     * This currentSnapshot is declared differently from the one in currentSnapshotFields and uses
     * a different fragment; sharing one list would change both branches.
     */
    private val slotSnapshotFields: List<u_2> = listOf(
        o_2.a_2("slotClientId", q_2.b(GraphQLID.type())).c(),
        o_2.a_2("currentSnapshot", q_2.b(ProgressSnapshot.type()))
            .d(slotSnapshotSelections)
            .c(),
    )

    private val slotField: List<u_2> = listOf(
        o_2.a_2("slot", q_2.b(ProgressSlot.type()))
            .d(slotSnapshotFields)
            .c(),
    )

    private val descriptionField: List<u_2> = listOf(
        o_2.a_2("description", GraphQLString.type()).c(),
    )

    /**
     * Three result types are distinguished by __typename: conflict, success and validation error,
     * each with its own fields.
     */
    private val saveSlotResultSelections: List<u_2> = listOf(
        o_2.a_2("__typename", q_2.b(GraphQLString.type())).c(),
        p_2.a_2("NGPProgress_SlotConflictError", listOf("NGPProgress_SlotConflictError"))
            .b(currentSnapshotFields).a(),
        p_2.a_2("NGPProgress_SaveSlotSuccess", listOf("NGPProgress_SaveSlotSuccess"))
            .b(slotField).a(),
        p_2.a_2("NGPProgress_ValidationError", listOf("NGPProgress_ValidationError"))
            .b(descriptionField).a(),
    )

    /**
     * Input keys differ from the entry names they are paired with: slotClientId takes slotName,
     * currentSnapshotId takes snapShotId, crc32 takes crc, and data is a nested object holding
     * base64Data. Renaming one side without the other changes what is sent.
     */
    private val saveSlotField: List<u_2> = listOf(
        o_2.a_2("ngpProgress_saveSlot", SaveSlotResult.type())
            .b(
                listOf(
                    n_2.a_2(Mutation.saveSlotArgument())
                        .b(
                            mapOf(
                                "slotClientId" to w_2("slotName"),
                                "currentSnapshotId" to w_2("snapShotId"),
                                "data" to mapOf("base64Data" to w_2("base64Data")),
                                "crc32" to w_2("crc"),
                            ),
                        ).a(),
                ),
            ).d(saveSlotResultSelections)
            .c(),
    )

    /**
     * Same list instance on every call; declared last so every list it depends on is already
     * initialized.
     */
    @JvmStatic
    val selections: List<u_2> get() = saveSlotField
}
