/*
 * Defines an Apollo GraphQL mutation that uploads one save slot's base64 data and models the
 * server's reply as nested value classes. The four constructor values are written as JSON
 * variables by SlotSnapshotVariablesAdapter. The response is read by
 * SaveSlotAdapters.SaveSlotPayloadAdapter into Data, and rootField ties that parse to
 * SaveSlotSelections. The reply is a union of three outcomes: conflict, success or validation
 * error. Each outcome sits in its own nullable on* field beside __typename, so callers test which
 * field is non-null or read __typename.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.SaveSlotAdapters
import com.netflix.nfgsdk.internal.graphql.data.adapter.SlotSnapshotVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.Snapshot
import com.netflix.nfgsdk.internal.graphql.data.fragment.SnapshotLite
import com.netflix.nfgsdk.internal.graphql.data.selections.SaveSlotSelections

/**
 * The constructor values map onto the operation variables: slotName to slotClientId, snapShotId to
 * currentSnapshotId, crc to crc32, and base64Data to the nested data.base64Data input. The two
 * nullable values match the two optional variables in the document.
 */
class NgpProgressSaveSlotMutation(val slotName: String, val snapShotId: String?, val base64Data: String, val crc: String?) : Mutation<NgpProgressSaveSlotMutation.Data> {

    /**
     * Fixed operation id returned by Apollo's id(). Apollo can send it to the server in place of
     * the full document.
     */
    override fun id(): String = "4f9ef9f5-ac09-4b19-8f7d-0ae87abca7fc"

    override fun document(): String = operationDocument()

    override fun name(): String {
        return "NgpProgressSaveSlot"
    }

    /**
     * withKeys is not passed on, so SlotSnapshotVariablesAdapter alone decides how the four
     * variables are written.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withKeys: Boolean) {
        SlotSnapshotVariablesAdapter.write(writer, this, customScalarAdapters)
    }

    override fun adapter(): Adapter<Data> {
        // obj() wraps the payload adapter so it reads and writes a JSON object, yielding Data.
        return SaveSlotAdapters.SaveSlotPayloadAdapter.obj()
    }

    companion object {
        /**
         * Lives in the companion so the document text is available without building a mutation.
         * Field and fragment names here must match SaveSlotSelections and the adapters, or parsing
         * will not line up with the request.
         */
        fun operationDocument(): String {
            // The conflict branch uses the full snapshot fragment, which includes
            // directDownload.base64Data. The success branch uses snapshotLite, which carries only
            // id and createTimestamp. Variables without "!" are the optional snapShotId and crc.
            return "mutation NgpProgressSaveSlot(\$slotName: ID!, \$snapShotId: ID, \$base64Data: String!, \$crc: String) { ngpProgress_saveSlot(data: { slotClientId: \$slotName currentSnapshotId: \$snapShotId crc32: \$crc data: { base64Data: \$base64Data }  } ) { __typename ... on NGPProgress_SlotConflictError { currentSnapshot { __typename ...snapshot } isMultiDevice } ... on NGPProgress_SaveSlotSuccess { slot { slotClientId currentSnapshot { __typename ...snapshotLite } } } ... on NGPProgress_ValidationError { description } } }  fragment snapshot on NGPProgress_Snapshot { id createTimestamp directDownload { base64Data } }  fragment snapshotLite on NGPProgress_Snapshot { id createTimestamp }"
        }
    }

    /**
     * Value equality over all four inputs, so two mutations built with the same slot, snapshot id,
     * data and crc compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NgpProgressSaveSlotMutation) return false

        if (slotName != other.slotName) return false
        if (snapShotId != other.snapShotId) return false
        if (base64Data != other.base64Data) return false
        if (crc != other.crc) return false

        return true
    }

    override fun hashCode(): Int {
        // Standard 31-multiplier hash, with 0 for each null field. This keeps it consistent with
        // equals, for example when crc is null on both sides.
        var result = slotName.hashCode()
        result = 31 * result + (snapShotId?.hashCode() ?: 0)
        result = 31 * result + base64Data.hashCode()
        result = 31 * result + (crc?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Prints base64Data in full, so the string grows with the size of the save data.
        return "NgpProgressSaveSlotMutation(slotName=$slotName, snapShotId=$snapShotId, base64Data=$base64Data, crc=$crc)"
    }

    override fun rootField(): CompiledField {
        // Root field named "data" of the schema's Mutation type. Its selections drive how the
        // response is normalized and parsed.
        return CompiledField.Builder("data", com.netflix.nfgsdk.internal.graphql.data.type.Mutation.type).selections(SaveSlotSelections.selections).build()
    }

    /**
     * ngpProgress_saveSlot is null when the server returns no value for the field.
     */
    class Data(val ngpProgress_saveSlot: NgpProgress_saveSlot?) : Mutation.Data {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (ngpProgress_saveSlot != other.ngpProgress_saveSlot) return false

            return true
        }

        override fun hashCode(): Int {
            return ngpProgress_saveSlot?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Data(ngpProgress_saveSlot=$ngpProgress_saveSlot)"
        }

    }

    /**
     * Holds the union result. __typename names the concrete server type, and each on* field
     * corresponds to one inline fragment in the document.
     */
    class NgpProgress_saveSlot(
        val __typename: String,
        val onNGPProgress_SlotConflictError: OnNGPProgress_SlotConflictError?,
        val onNGPProgress_SaveSlotSuccess: OnNGPProgress_SaveSlotSuccess?,
        val onNGPProgress_ValidationError: OnNGPProgress_ValidationError?) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NgpProgress_saveSlot) return false

            if (__typename != other.__typename) return false
            if (onNGPProgress_SlotConflictError != other.onNGPProgress_SlotConflictError) return false
            if (onNGPProgress_SaveSlotSuccess != other.onNGPProgress_SaveSlotSuccess) return false
            if (onNGPProgress_ValidationError != other.onNGPProgress_ValidationError) return false

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (onNGPProgress_SlotConflictError?.hashCode() ?: 0)
            result = 31 * result + (onNGPProgress_SaveSlotSuccess?.hashCode() ?: 0)
            result = 31 * result + (onNGPProgress_ValidationError?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "NgpProgress_saveSlot(__typename=$__typename, onNGPProgress_SlotConflictError=$onNGPProgress_SlotConflictError, onNGPProgress_SaveSlotSuccess=$onNGPProgress_SaveSlotSuccess, onNGPProgress_ValidationError=$onNGPProgress_ValidationError)"
        }

    }

    /**
     * Conflict outcome. currentSnapshot is nullable, while isMultiDevice is always present as a
     * non-null Boolean.
     */
    class OnNGPProgress_SlotConflictError(
        val currentSnapshot: CurrentSnapshot?,
        val isMultiDevice: Boolean) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnNGPProgress_SlotConflictError) return false

            if (currentSnapshot != other.currentSnapshot) return false
            if (isMultiDevice != other.isMultiDevice) return false

            return true
        }

        override fun hashCode(): Int {
            var result = currentSnapshot?.hashCode() ?: 0
            // Combines the nullable snapshot hash, which is 0 when null, with the Boolean's hash.
            result = 31 * result + isMultiDevice.hashCode()
            return result
        }

        override fun toString(): String {
            return "OnNGPProgress_SlotConflictError(currentSnapshot=$currentSnapshot, isMultiDevice=$isMultiDevice)"
        }

    }

    /**
     * Success outcome. slot is non-null, so a success always carries the saved slot.
     */
    class OnNGPProgress_SaveSlotSuccess(
        val slot: Slot) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnNGPProgress_SaveSlotSuccess) return false

            if (slot != other.slot) return false

            return true
        }

        override fun hashCode(): Int {
            return slot.hashCode()
        }

        override fun toString(): String {
            return "OnNGPProgress_SaveSlotSuccess(slot=$slot)"
        }

    }

    /**
     * Validation outcome. description may be null, so callers need a fallback message.
     */
    class OnNGPProgress_ValidationError(
        val description: String?) {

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

    /**
     * Wraps the full Snapshot fragment, including download data. It is used only by the conflict
     * branch.
     */
    class CurrentSnapshot(
        val __typename: String,
        val snapshot: Snapshot) {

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

    }

    /**
     * slotClientId is the id the mutation sent from slotName. currentSnapshot is non-null here,
     * unlike in the conflict branch.
     */
    class Slot(
        val slotClientId: String,
        val currentSnapshot: CurrentSnapshot1) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Slot) return false

            if (slotClientId != other.slotClientId) return false
            if (currentSnapshot != other.currentSnapshot) return false

            return true
        }

        override fun hashCode(): Int {
            var result = slotClientId.hashCode()
            result = 31 * result + currentSnapshot.hashCode()
            return result
        }

        override fun toString(): String {
            return "Slot(slotClientId=$slotClientId, currentSnapshot=$currentSnapshot)"
        }

    }

    /**
     * Same shape as CurrentSnapshot but built on SnapshotLite, so it has no download data. The "1"
     * suffix keeps it distinct from CurrentSnapshot within this class.
     */
    class CurrentSnapshot1(
        val __typename: String,
        val snapshotLite: SnapshotLite) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CurrentSnapshot1) return false

            // __typename is compared as well as the fragment, so equal snapshots reported under
            // different type names are not equal.
            if (__typename != other.__typename) return false
            if (snapshotLite != other.snapshotLite) return false

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + snapshotLite.hashCode()
            return result
        }

        override fun toString(): String {
            return "CurrentSnapshot1(__typename=$__typename, snapshotLite=$snapshotLite)"
        }

    }

}
