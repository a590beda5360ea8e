/*
 * Reads and writes the JSON response of NgpProgressSaveSlotMutation. Its ngpProgress_saveSlot
 * field is resolved by __typename into a slot conflict error, a save success or a validation
 * error. Decoding starts at SaveSlotPayloadAdapter, which hands the field to
 * SaveSlotResultAdapter. That adapter reads __typename, rewinds the buffered object and lets the
 * matching member adapter read it again. The two snapshot adapters use the same rewind step to
 * hand the whole object to fragment adapters after reading __typename. Encoding mirrors decoding
 * and writes fields flat into the object the caller has opened.
 */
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
import com.netflix.nfgsdk.internal.graphql.data.fragment.ExecutorDelivery1
import com.netflix.nfgsdk.internal.graphql.data.fragment.ExecutorDelivery
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressSaveSlotMutation.CurrentSnapshot
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressSaveSlotMutation.Data
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressSaveSlotMutation.NgpProgress_saveSlot
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressSaveSlotMutation.OnNGPProgress_SaveSlotSuccess
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressSaveSlotMutation.Slot
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressSaveSlotMutation.OnNGPProgress_SlotConflictError
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressSaveSlotMutation.CurrentSnapshot1
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressSaveSlotMutation.OnNGPProgress_ValidationError
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object SaveSlotAdapters {
    /**
     * The current snapshot reported with a slot conflict error.
     */
    object SnapshotAdapter: Adapter<CurrentSnapshot> {
        /**
         * Only __typename is picked out by name; the object's other fields are left for the
         * fragment adapter that reads after the rewind.
         */
        private val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentSnapshot {
            var __typename: String? = null

            // Loops until selectName returns something other than 0, which ends the scan of listed
            // names; a repeated __typename would overwrite the earlier value.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Rewinding moves the reader back to the start of this object so the fragment adapter
            // sees all its fields; this relies on the caller wrapping this adapter with obj(true),
            // which buffers the object.
            reader.rewind()
            val snapshot = ExecutorDelivery1.ExecuteAdapter.fromJson(reader, customScalarAdapters)

            // A missing __typename makes missingField throw instead of building a snapshot without
            // one.
            return CurrentSnapshot(
                    __typename = __typename ?: missingField(reader, "__typename"),
                    snapshot = snapshot
                        )
        }

        /**
         * No beginObject or endObject here: __typename and the fragment's fields go into one
         * object opened by the obj wrapper, matching how fromJson reads them from one object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentSnapshot) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            ExecutorDelivery1.ExecuteAdapter.toJson(
                        writer,
                        customScalarAdapters,
                        value.snapshot
                    )
        }
    }

    /**
     * The current snapshot of a saved slot.
     */
    object SnapshotResponseAdapter: Adapter<CurrentSnapshot1> {
        private val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentSnapshot1 {
            var __typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Same rewind-and-reread step as SnapshotAdapter, here feeding
            // ExecutorDelivery.PostResponseAdapter; it needs the buffered obj(true) wrapper that
            // SlotAdapter applies.
            reader.rewind()
            val snapshotLite = ExecutorDelivery.PostResponseAdapter.fromJson(reader, customScalarAdapters)

            return CurrentSnapshot1(
                    __typename = __typename ?: missingField(reader, "__typename"),
                    snapshotLite = snapshotLite
                        )
        }

        /**
         * Mirrors fromJson: __typename first, then the fragment's fields written flat into the
         * same object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentSnapshot1) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            ExecutorDelivery.PostResponseAdapter.toJson(
                        writer,
                        customScalarAdapters,
                        value.snapshotLite
                    )
        }
    }

    /**
     * The response data holding the ngpProgress_saveSlot field.
     */
    object SaveSlotPayloadAdapter: Adapter<Data> {
        private val RESPONSE_NAMES = listOf("ngpProgress_saveSlot")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
            var __storeslotresult: NgpProgress_saveSlot? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the result object so SaveSlotResultAdapter can rewind it,
                    // and nullable() turns a JSON null into a null result instead of failing.
                    0 -> __storeslotresult = SaveSlotResultAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Unlike most fields here, an absent ngpProgress_saveSlot is not an error: the
            // variable stays null and Data carries null.
            return Data(
                    ngpProgress_saveSlot = __storeslotresult
                )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
            writer.name("ngpProgress_saveSlot")
            // Writes a JSON null for a null result; otherwise it opens an object holding
            // __typename and the member fields.
            SaveSlotResultAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpProgress_saveSlot)
        }
    }

    /**
     * The ngpProgress_saveSlot result; each member type is read only when __typename matches it.
     */
    object SaveSlotResultAdapter: Adapter<NgpProgress_saveSlot> {
        private val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpProgress_saveSlot {
            var __store: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __store = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A missing __typename throws IllegalStateException rather than going through
            // missingField, since no member can be chosen without it.
            val __typename = __store ?: throw IllegalStateException("__typename was not found")
            var onNGPProgress_SlotConflictError: OnNGPProgress_SlotConflictError? = null
            // Each possibleTypes set names a single type, so at most one of the three conditions
            // can be true. For example, __typename NGPProgress_SaveSlotSuccess fills only
            // onNGPProgress_SaveSlotSuccess and leaves the other two null. A typename not listed
            // here leaves all three null.
            val condition_slotConflictError = possibleTypes("NGPProgress_SlotConflictError").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)
            if (condition_slotConflictError) {
                // The first scan consumed __typename, so the reader is rewound to let the member
                // adapter read the whole object from its start.
                reader.rewind()
                onNGPProgress_SlotConflictError = SnapshotStateAdapter.fromJson(reader, customScalarAdapters)
            }

            var onNGPProgress_SaveSlotSuccess: OnNGPProgress_SaveSlotSuccess? = null
            val condition_saveSlotSuccess = possibleTypes("NGPProgress_SaveSlotSuccess").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)
            if (condition_saveSlotSuccess) {
                reader.rewind()
                onNGPProgress_SaveSlotSuccess = SlotWrapperAdapter.fromJson(reader, customScalarAdapters)
            }

            var onNGPProgress_ValidationError: OnNGPProgress_ValidationError? = null
            val condition_validationError = possibleTypes("NGPProgress_ValidationError").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)
            if (condition_validationError) {
                reader.rewind()
                onNGPProgress_ValidationError = ValidationErrorAdapter.fromJson(reader, customScalarAdapters)
            }

            return NgpProgress_saveSlot(
                    __typename = __typename,
                    onNGPProgress_SlotConflictError = onNGPProgress_SlotConflictError,
                    onNGPProgress_SaveSlotSuccess = onNGPProgress_SaveSlotSuccess,
                    onNGPProgress_ValidationError = onNGPProgress_ValidationError
                        )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpProgress_saveSlot) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // Writes the fields of each non-null member into the same object after __typename; if
            // several were set, all their fields would be written, in this order.
            value.onNGPProgress_SlotConflictError?.let { onNGPProgress_SlotConflictError ->
                SnapshotStateAdapter.toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = onNGPProgress_SlotConflictError)
            }
            value.onNGPProgress_SaveSlotSuccess?.let { onNGPProgress_SaveSlotSuccess ->
                SlotWrapperAdapter.toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = onNGPProgress_SaveSlotSuccess)
            }
            value.onNGPProgress_ValidationError?.let { onNGPProgress_ValidationError ->
                ValidationErrorAdapter.toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = onNGPProgress_ValidationError)
            }
        }
    }

    /**
     * The NGPProgress_SaveSlotSuccess member, holding the saved slot.
     */
    object SlotWrapperAdapter: Adapter<OnNGPProgress_SaveSlotSuccess> {
        private val RESPONSE_NAMES = listOf("slot")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnNGPProgress_SaveSlotSuccess {
            var __slot: Slot? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj() without buffering is enough here because SlotAdapter does not rewind;
                    // its nested currentSnapshot gets buffering through obj(true).
                    0 -> __slot = SlotAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A success object without a slot field makes missingField throw.
            return OnNGPProgress_SaveSlotSuccess(
                    slot = __slot ?: missingField(reader, "slot")
                )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnNGPProgress_SaveSlotSuccess) {
            writer.name("slot")
            SlotAdapter.obj().toJson(writer, customScalarAdapters, value.slot)
        }
    }

    /**
     * The NGPProgress_SlotConflictError member.
     */
    object SnapshotStateAdapter: Adapter<OnNGPProgress_SlotConflictError> {
        private val RESPONSE_NAMES = listOf("currentSnapshot", "isMultiDevice")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnNGPProgress_SlotConflictError {
            var currentSnapshot: CurrentSnapshot? = null
            var isMultiDevice: Boolean? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // currentSnapshot may be JSON null or absent, both giving null; it is buffered
                    // with obj(true) because SnapshotAdapter rewinds.
                    0 -> currentSnapshot = SnapshotAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    1 -> isMultiDevice = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // isMultiDevice is required: if the object lacks it, missingField throws even when
            // currentSnapshot was read.
            return OnNGPProgress_SlotConflictError(
                    currentSnapshot = currentSnapshot,
                    isMultiDevice = isMultiDevice ?: missingField(reader, "isMultiDevice")
                )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnNGPProgress_SlotConflictError) {
            writer.name("currentSnapshot")
            SnapshotAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.currentSnapshot)
            writer.name("isMultiDevice")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isMultiDevice)
        }
    }

    /**
     * The NGPProgress_ValidationError member.
     */
    object ValidationErrorAdapter: Adapter<OnNGPProgress_ValidationError> {
        private val RESPONSE_NAMES = listOf("description")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnNGPProgress_ValidationError {
            var description: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // description accepts JSON null, and an absent description also leaves it
                    // null, so this adapter raises no missing-field error.
                    0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return OnNGPProgress_ValidationError(
                    description = description
                )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnNGPProgress_ValidationError) {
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
            var __currentsnapshot: CurrentSnapshot1? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __slotclientid = StringAdapter.fromJson(reader, customScalarAdapters)
                    // Unlike in SnapshotStateAdapter, no nullable() wrapper is applied, so the
                    // snapshot must be an object; obj(true) buffers it for the rewind inside
                    // SnapshotResponseAdapter.
                    1 -> __currentsnapshot = SnapshotResponseAdapter.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Both slotClientId and currentSnapshot are required; missingField throws for
            // whichever is absent, checked in that order.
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
