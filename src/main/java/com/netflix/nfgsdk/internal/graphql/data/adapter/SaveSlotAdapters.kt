package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.fragment.ConflictSnapshotFragmentAdapters
import com.netflix.nfgsdk.internal.graphql.data.fragment.SlotSnapshotFragmentAdapters
import com.netflix.nfgsdk.internal.graphql.data.rewind.ConflictSnapshot
import com.netflix.nfgsdk.internal.graphql.data.rewind.SaveSlotData
import com.netflix.nfgsdk.internal.graphql.data.rewind.SaveSlotResult
import com.netflix.nfgsdk.internal.graphql.data.rewind.SaveSlotSuccess
import com.netflix.nfgsdk.internal.graphql.data.rewind.Slot
import com.netflix.nfgsdk.internal.graphql.data.rewind.SlotConflictError
import com.netflix.nfgsdk.internal.graphql.data.rewind.SlotSnapshot
import com.netflix.nfgsdk.internal.graphql.data.rewind.ValidationError
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Each adapter reads only the names listed in its RESPONSE_NAMES, and toJson writes the fields
 * into the object already opened by the caller.
 */
object SaveSlotAdapters {
    /**
     * The current snapshot reported with a slot conflict error.
     */
    object SnapshotAdapter: Adapter<ConflictSnapshot> {
        /**
         * Only __typename is matched here; every other field of the object is left for the
         * fragment adapter, which re-reads the same object.
         */
        private val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConflictSnapshot {
            var __typename: String? = null

            // The loop ends at the first name selectName does not match in RESPONSE_NAMES.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // The fragment adapter must start from the beginning of the object. Rewinding is
            // possible only because callers wrap this adapter in obj(true), which buffers the
            // object.
            reader.rewind()
            val conflictSnapshotFragment = ConflictSnapshotFragmentAdapters.ConflictSnapshotFragmentAdapter.fromJson(reader, customScalarAdapters)

            return ConflictSnapshot(
                    __typename = __typename ?: missingField(reader, "__typename"),
                    conflictSnapshotFragment = conflictSnapshotFragment
                        )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ConflictSnapshot) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment's fields are written flat into the same object, after __typename, with
            // no nested object.
            ConflictSnapshotFragmentAdapters.ConflictSnapshotFragmentAdapter.toJson(
                        writer,
                        customScalarAdapters,
                        value.conflictSnapshotFragment
                    )
        }
    }

    /**
     * The current snapshot of a saved slot.
     */
    object SnapshotResponseAdapter: Adapter<SlotSnapshot> {
        private val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SlotSnapshot {
            var __typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // As in SnapshotAdapter, this rewind relies on the obj(true) wrapping used by
            // SlotAdapter.
            reader.rewind()
            val slotSnapshotFragment = SlotSnapshotFragmentAdapters.SlotSnapshotFragmentAdapter.fromJson(reader, customScalarAdapters)

            return SlotSnapshot(
                    __typename = __typename ?: missingField(reader, "__typename"),
                    slotSnapshotFragment = slotSnapshotFragment
                        )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SlotSnapshot) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            SlotSnapshotFragmentAdapters.SlotSnapshotFragmentAdapter.toJson(
                        writer,
                        customScalarAdapters,
                        value.slotSnapshotFragment
                    )
        }
    }

    /**
     * The response data holding the ngpProgress_saveSlot field.
     */
    object SaveSlotPayloadAdapter: Adapter<SaveSlotData> {
        private val RESPONSE_NAMES = listOf("ngpProgress_saveSlot")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SaveSlotData {
            var __storeslotresult: SaveSlotResult? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The field is nullable, so a JSON null yields a null result rather than an
                    // error.
                    0 -> __storeslotresult = SaveSlotResultAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return SaveSlotData(
                    ngpProgress_saveSlot = __storeslotresult
                )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SaveSlotData) {
            writer.name("ngpProgress_saveSlot")
            SaveSlotResultAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpProgress_saveSlot)
        }
    }

    /**
     * The ngpProgress_saveSlot result; each member type is read only when __typename matches it.
     */
    object SaveSlotResultAdapter: Adapter<SaveSlotResult> {
        private val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SaveSlotResult {
            var __store: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __store = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Without __typename the member type cannot be chosen, so this throws instead of going
            // through missingField.
            val __typename = __store ?: throw IllegalStateException("__typename was not found")
            var slotConflictError: SlotConflictError? = null
            // Each condition is checked on its own. For one __typename at most one of the three
            // listed types matches, and the other members stay null.
            val condition_slotConflictError = possibleTypes("NGPProgress_SlotConflictError").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)
            if (condition_slotConflictError) {
                // __typename has already been read, so each matching branch rewinds to read the
                // member's fields from the start. This relies on the obj(true) wrapping in
                // SaveSlotPayloadAdapter.
                reader.rewind()
                slotConflictError = SnapshotStateAdapter.fromJson(reader, customScalarAdapters)
            }

            var saveSlotSuccess: SaveSlotSuccess? = null
            val condition_saveSlotSuccess = possibleTypes("NGPProgress_SaveSlotSuccess").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)
            if (condition_saveSlotSuccess) {
                reader.rewind()
                saveSlotSuccess = SlotWrapperAdapter.fromJson(reader, customScalarAdapters)
            }

            var validationError: ValidationError? = null
            val condition_validationError = possibleTypes("NGPProgress_ValidationError").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)
            if (condition_validationError) {
                reader.rewind()
                validationError = ValidationErrorAdapter.fromJson(reader, customScalarAdapters)
            }

            // An unknown __typename is not an error; the result then carries only __typename, with
            // all three members null.
            return SaveSlotResult(
                    __typename = __typename,
                    slotConflictError = slotConflictError,
                    saveSlotSuccess = saveSlotSuccess,
                    validationError = validationError
                        )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SaveSlotResult) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // Only non-null members are written, and each adds its fields flat after __typename in
            // the same object.
            value.slotConflictError?.let { slotConflictError ->
                SnapshotStateAdapter.toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = slotConflictError)
            }
            value.saveSlotSuccess?.let { saveSlotSuccess ->
                SlotWrapperAdapter.toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = saveSlotSuccess)
            }
            value.validationError?.let { validationError ->
                ValidationErrorAdapter.toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = validationError)
            }
        }
    }

    /**
     * The NGPProgress_SaveSlotSuccess member, holding the saved slot.
     */
    object SlotWrapperAdapter: Adapter<SaveSlotSuccess> {
        private val RESPONSE_NAMES = listOf("slot")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SaveSlotSuccess {
            var __slot: Slot? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Plain obj() with no buffering is used because SlotAdapter never rewinds.
                    0 -> __slot = SlotAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A missing slot fails through missingField, while a JSON null for it fails inside
            // SlotAdapter.obj().
            return SaveSlotSuccess(
                    slot = __slot ?: missingField(reader, "slot")
                )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SaveSlotSuccess) {
            writer.name("slot")
            SlotAdapter.obj().toJson(writer, customScalarAdapters, value.slot)
        }
    }

    /**
     * The NGPProgress_SlotConflictError member.
     */
    object SnapshotStateAdapter: Adapter<SlotConflictError> {
        private val RESPONSE_NAMES = listOf("currentSnapshot", "isMultiDevice")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SlotConflictError {
            var currentSnapshot: ConflictSnapshot? = null
            var isMultiDevice: Boolean? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // currentSnapshot may be null, but it needs obj(true) because SnapshotAdapter
                    // rewinds.
                    0 -> currentSnapshot = SnapshotAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    1 -> isMultiDevice = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return SlotConflictError(
                    currentSnapshot = currentSnapshot,
                    isMultiDevice = isMultiDevice ?: missingField(reader, "isMultiDevice")
                )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SlotConflictError) {
            writer.name("currentSnapshot")
            SnapshotAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.currentSnapshot)
            writer.name("isMultiDevice")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isMultiDevice)
        }
    }

    /**
     * The NGPProgress_ValidationError member.
     */
    object ValidationErrorAdapter: Adapter<ValidationError> {
        private val RESPONSE_NAMES = listOf("description")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ValidationError {
            var description: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // An absent description and a JSON null both give a null description.
                    0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return ValidationError(
                    description = description
                )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ValidationError) {
            writer.name("description")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
        }
    }

    /**
     * A saved slot with its client id and current snapshot.
     */
    object SlotAdapter: Adapter<Slot> {
        private val RESPONSE_NAMES = listOf("slotClientId", "currentSnapshot")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Slot {
            var __slotclientid: String? = null
            var __currentsnapshot: SlotSnapshot? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __slotclientid = StringAdapter.fromJson(reader, customScalarAdapters)
                    // obj(true) buffers the snapshot object so that SnapshotResponseAdapter can
                    // rewind over it.
                    1 -> __currentsnapshot = SnapshotResponseAdapter.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Both fields are required; either one missing fails through missingField.
            return Slot(
                    slotClientId = __slotclientid ?: missingField(reader, "slotClientId"),
                    currentSnapshot = __currentsnapshot ?: missingField(reader, "currentSnapshot")
                )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Slot) {
            writer.name("slotClientId")
            StringAdapter.toJson(writer, customScalarAdapters, value.slotClientId)
            writer.name("currentSnapshot")
            SnapshotResponseAdapter.obj(true).toJson(writer, customScalarAdapters, value.currentSnapshot)
        }
    }
}
