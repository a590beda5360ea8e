/*
 * Defines a GraphQL mutation that deletes a save slot, for the Apollo runtime, and holds the typed
 * result it parses into. The caller builds the mutation with a slot name and an optional snapshot
 * id. Apollo gets the query text from document(), the operation id from id() and the variables
 * from serializeVariables(), then parses the reply through adapter() into Data. The result is a
 * union whose __typename picks one of three shapes: conflict error, success or validation error.
 * Each shape has its own nullable wrapper field. Every class compares by field values, with
 * hashCode kept consistent with equals.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.DeleteSlotResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.SaveSlotMutationVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.Snapshot

import com.apollographql.apollo.api.json.JsonWriter

/**
 * slotName is bound to the required $slotName variable, which the document sends as slotClientId.
 * snapShotId is bound to the optional $snapShotId, sent as currentSnapshotId, so it may be null.
 */
class NgpProgressDeleteSlotMutation(
    val slotName: String,
    val snapShotId: String?
) : Mutation<NgpProgressDeleteSlotMutation.Data> {


    /**
     * Parses the JSON reply into Data through DeleteSlotResponseAdapter.DataAdapter. obj() wraps
     * that adapter so it reads a JSON object.
     */
    override fun adapter(): Adapter<Data> = DeleteSlotResponseAdapter.DataAdapter.obj()

    /**
     * Returns the full query text, which includes the snapshot fragment spread inside the conflict
     * branch.
     */
    override fun document(): String = OPERATION_DOCUMENT

    /**
     * Two instances are equal when both variables match, so two requests for the same slot and
     * snapshot compare equal even if they are separate objects.
     */
    override fun equals(other: Any?): Boolean = if (this === other) true
    else when (other) {
        is NgpProgressDeleteSlotMutation -> {
            if (this.slotName != other.slotName) false
            else if (this.snapShotId != other.snapShotId) false
            else true
        }
        else -> false
    }

    /**
     * A null snapShotId hashes to 0 through Kotlin's nullable hashCode extension. For example,
     * slotName "a" with no snapshot gives 97 * 31 + 0 = 3007.
     */
    override fun hashCode(): Int = slotName.hashCode() * 31 + snapShotId.hashCode()

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    /**
     * Builds the root "data" field on the schema Mutation type and takes its sub-selections from
     * DeleteSlotSelections.deleteSlot. These selections must stay in step with the fields named in
     * OPERATION_DOCUMENT.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", com.netflix.nfgsdk.internal.graphql.data.type.Mutation.type)
        .selections(com.netflix.nfgsdk.internal.graphql.data.selections.DeleteSlotSelections.deleteSlot)
        .build()

    /**
     * Hands this instance to SaveSlotMutationVariablesAdapter.writeSlotInfo. The names it writes
     * must match $slotName and $snapShotId as declared in the document.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) = SaveSlotMutationVariablesAdapter.writeSlotInfo(writer, this, customScalarAdapters)

    /**
     * Mirrors the currentSnapshot selection of the conflict branch. It holds the server's
     * __typename plus the snapshot fragment: id, createTimestamp and directDownload.base64Data.
     */
    class CurrentSnapshot(
        val __typename: String,
        val snapshot: Snapshot
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CurrentSnapshot) return false

            if (__typename != other.__typename) return false
            if (snapshot != other.snapshot) return false

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + snapshot.hashCode()
            return result
        }

        override fun toString(): String {
            return "CurrentSnapshot(__typename=$__typename, snapshot=$snapshot)"
        }

        companion object {
            const val stable: Int = 8
        }
    }

    /**
     * Root of the parsed reply. ngpProgress_deleteSlot is nullable, so callers must handle a reply
     * where the field is absent or null.
     */
    class Data(
        val ngpProgress_deleteSlot: NgpProgress_deleteSlot?
    ) : Mutation.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (ngpProgress_deleteSlot != other.ngpProgress_deleteSlot) return false

            return true
        }

        override fun hashCode(): Int {
            return ngpProgress_deleteSlot?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Data(ngpProgress_deleteSlot=$ngpProgress_deleteSlot)"
        }

        companion object {
            const val stable: Int = 8
        }
    }

    /**
     * Holds the union result. __typename names the concrete server type, and there is one nullable
     * field per inline fragment in the document: conflict, success and validation. The equals and
     * hashCode methods cover all four fields.
     */
    class NgpProgress_deleteSlot(
        val __typename: String,
        val onNGPProgress_SlotConflictError: OnNGPProgress_SlotConflictError?,
        val onNGPProgress_DeleteSlotSuccess: OnNGPProgress_DeleteSlotSuccess?,
        val onNGPProgress_ValidationError: OnNGPProgress_ValidationError?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NgpProgress_deleteSlot) return false

            if (__typename != other.__typename) return false
            if (onNGPProgress_SlotConflictError != other.onNGPProgress_SlotConflictError) return false
            if (onNGPProgress_DeleteSlotSuccess != other.onNGPProgress_DeleteSlotSuccess) return false
            if (onNGPProgress_ValidationError != other.onNGPProgress_ValidationError) return false

            return true
        }

        /**
         * A null branch adds 0 before each multiply. For example, with only the success branch
         * set, the result is ((t * 31 + 0) * 31 + s) * 31 + 0, where t is the typename hash and s
         * is the success hash.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (onNGPProgress_SlotConflictError?.hashCode() ?: 0)
            result = 31 * result + (onNGPProgress_DeleteSlotSuccess?.hashCode() ?: 0)
            result = 31 * result + (onNGPProgress_ValidationError?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "NgpProgress_deleteSlot(__typename=$__typename, onNGPProgress_SlotConflictError=$onNGPProgress_SlotConflictError, onNGPProgress_DeleteSlotSuccess=$onNGPProgress_DeleteSlotSuccess, onNGPProgress_ValidationError=$onNGPProgress_ValidationError)"
        }

        companion object {
            const val stable: Int = 8
        }
    }

    /**
     * Fields of the DeleteSlotSuccess branch. Both are non-null because the selection asks only
     * for slotClientId and lastSnapshotId.
     */
    class OnNGPProgress_DeleteSlotSuccess(
        val slotClientId: String,
        val lastSnapshotId: String
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnNGPProgress_DeleteSlotSuccess) return false

            if (slotClientId != other.slotClientId) return false
            if (lastSnapshotId != other.lastSnapshotId) return false

            return true
        }

        override fun hashCode(): Int {
            var result = slotClientId.hashCode()
            result = 31 * result + lastSnapshotId.hashCode()
            return result
        }

        override fun toString(): String {
            return "OnNGPProgress_DeleteSlotSuccess(slotClientId=$slotClientId, lastSnapshotId=$lastSnapshotId)"
        }
    }

    /**
     * Fields of the SlotConflictError branch. currentSnapshot may be null, while isMultiDevice is
     * always present.
     */
    class OnNGPProgress_SlotConflictError(
        val currentSnapshot: CurrentSnapshot?,
        val isMultiDevice: Boolean
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnNGPProgress_SlotConflictError) return false

            if (currentSnapshot != other.currentSnapshot) return false
            if (isMultiDevice != other.isMultiDevice) return false

            return true
        }

        override fun hashCode(): Int {
            // A null currentSnapshot starts the hash at 0. With isMultiDevice true, the result is
            // then 0 * 31 + true.hashCode().
            var result = currentSnapshot?.hashCode() ?: 0
            result = 31 * result + isMultiDevice.hashCode()
            return result
        }

        override fun toString(): String {
            return "OnNGPProgress_SlotConflictError(currentSnapshot=$currentSnapshot, isMultiDevice=$isMultiDevice)"
        }

        companion object {
            const val stable: Int = 8
        }
    }

    /**
     * Fields of the ValidationError branch. description is nullable, and a null value hashes to 0.
     */
    class OnNGPProgress_ValidationError(
        val description: String?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnNGPProgress_ValidationError) return false

            if (description != other.description) return false

            return true
        }

        override fun hashCode(): Int {
            return description?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "OnNGPProgress_ValidationError(description=$description)"
        }
    }

    override fun toString(): String =  "NgpProgressDeleteSlotMutation(slotName=$slotName, snapShotId=$snapShotId)"

    companion object {
        /**
         * Operation id that Apollo reports through id(). It is kept as an opaque constant.
         */
        const val OPERATION_ID: String = "cc0c1872-0997-4b1f-896d-91727b62ea03"

        /**
         * The \$ escapes keep Kotlin from reading $slotName as a template, so the server receives
         * literal GraphQL variables. The snapshot fragment is appended after the operation so that
         * ...snapshot can resolve.
         */
        val OPERATION_DOCUMENT: String =
            "mutation NgpProgressDeleteSlot(\$slotName: ID!, \$snapShotId: ID) { ngpProgress_deleteSlot(data: { slotClientId: \$slotName currentSnapshotId: \$snapShotId } ) { __typename ... on NGPProgress_SlotConflictError { currentSnapshot { __typename ...snapshot } isMultiDevice } ... on NGPProgress_DeleteSlotSuccess { slotClientId lastSnapshotId } ... on NGPProgress_ValidationError { description } } }  fragment snapshot on NGPProgress_Snapshot { id createTimestamp directDownload { base64Data } }"

        /**
         * Must equal the operation name written in OPERATION_DOCUMENT.
         */
        const val OPERATION_NAME: String = "NgpProgressDeleteSlot"
    }
}
