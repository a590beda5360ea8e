/*
 * Converts the JSON response of the delete-slot mutation to and from its Kotlin data classes,
 * using Apollo's Adapter interface. DataAdapter reads the top-level field and hands that object to
 * DeleteSlotAdapter. DeleteSlotAdapter reads __typename first and then, by that type, passes the
 * same object to one of three fragment adapters. The slot-conflict fragment nests
 * CurrentSnapshotAdapter, which in turn delegates to ExecutorDelivery1.ExecuteAdapter. Writing
 * follows the same path, and every fragment's fields are written flat into the object that holds
 * __typename.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressDeleteSlotMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.ExecutorDelivery1

/**
 * Adapters for the NgpProgressDeleteSlotMutation response. Fields are read by name from RESPONSE_NAMES, and
 * any other name or the end of the object ends each read loop.
 */
object DeleteSlotResponseAdapter {
  /**
   * Maps the root Data object, whose only field is the nullable ngpProgress_deleteSlot.
   */
  object DataAdapter : Adapter<NgpProgressDeleteSlotMutation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "ngpProgress_deleteSlot"
    )

    /**
     * If the field never appears, or holds JSON null, Data is built with a null
     * ngpProgress_deleteSlot and no error is raised.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpProgressDeleteSlotMutation.Data {
      var ngpProgress_deleteSlot: NgpProgressDeleteSlotMutation.NgpProgress_deleteSlot? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) makes Apollo buffer the nested object before DeleteSlotAdapter sees it, so
          // its reader.rewind() calls can go back to the object's start; nullable() turns a JSON
          // null into a Kotlin null.
          0 -> ngpProgress_deleteSlot = DeleteSlotAdapter.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return NgpProgressDeleteSlotMutation.Data(
        ngpProgress_deleteSlot = ngpProgress_deleteSlot
      )
    }

    /**
     * The field name is always written, with a JSON null value when ngpProgress_deleteSlot is
     * null; the obj wrapper opens and closes the nested object.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpProgressDeleteSlotMutation.Data
    ) {
      writer.name("ngpProgress_deleteSlot")
      DeleteSlotAdapter.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.ngpProgress_deleteSlot)
    }
  }

  /**
   * Decodes the mutation's result as one of three possible GraphQL types, and records which one it
   * is as a non-null fragment property.
   */
  object DeleteSlotAdapter : Adapter<NgpProgressDeleteSlotMutation.NgpProgress_deleteSlot> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpProgressDeleteSlotMutation.NgpProgress_deleteSlot {
      // The first pass reads only __typename, because the fragment to use cannot be chosen until
      // the type is known.
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename throws IllegalStateException here, before any fragment is read.
      checkNotNull(__typename) {
        "__typename was not found"
      }
      // Each possibleTypes check below names a single, different type, and __typename is a single
      // string, so at most one of these three ends up non-null.
      var onNGPProgress_SlotConflictError: NgpProgressDeleteSlotMutation.OnNGPProgress_SlotConflictError? = null
      var onNGPProgress_DeleteSlotSuccess: NgpProgressDeleteSlotMutation.OnNGPProgress_DeleteSlotSuccess? = null
      var onNGPProgress_ValidationError: NgpProgressDeleteSlotMutation.OnNGPProgress_ValidationError? = null
      // Each matching inline fragment re-reads the object from its start.
      if (possibleTypes("NGPProgress_SlotConflictError").evaluate(
          customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // For example, with __typename "NGPProgress_DeleteSlotSuccess", only this second check
        // fails and only the next block runs: it rewinds and reads slotClientId and
        // lastSnapshotId, while both error fragments stay null.
        reader.rewind()
        onNGPProgress_SlotConflictError = OnSlotConflictErrorAdapter.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("NGPProgress_DeleteSlotSuccess").evaluate(
          customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onNGPProgress_DeleteSlotSuccess = OnDeleteSlotSuccessAdapter.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("NGPProgress_ValidationError").evaluate(
          customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onNGPProgress_ValidationError = OnValidationErrorAdapter.fromJson(reader, customScalarAdapters)
      }
      // A __typename outside the three checked types still gives a result, with all three fragment
      // fields null.
      return NgpProgressDeleteSlotMutation.NgpProgress_deleteSlot(
        __typename = __typename,
        onNGPProgress_SlotConflictError = onNGPProgress_SlotConflictError,
        onNGPProgress_DeleteSlotSuccess = onNGPProgress_DeleteSlotSuccess,
        onNGPProgress_ValidationError = onNGPProgress_ValidationError
      )
    }

    /**
     * Writes __typename and then the fields of each non-null fragment into this same object; if no
     * fragment is set, only __typename is written.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpProgressDeleteSlotMutation.NgpProgress_deleteSlot
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      value.onNGPProgress_SlotConflictError?.let { OnSlotConflictErrorAdapter.toJson(writer, customScalarAdapters, it) }
      value.onNGPProgress_DeleteSlotSuccess?.let { OnDeleteSlotSuccessAdapter.toJson(writer, customScalarAdapters, it) }
      value.onNGPProgress_ValidationError?.let { OnValidationErrorAdapter.toJson(writer, customScalarAdapters, it) }
    }
  }

  /**
   * Reads a snapshot object whose fields are parsed by the ExecutorDelivery1 fragment adapter,
   * alongside its own __typename.
   */
  object CurrentSnapshotAdapter : Adapter<NgpProgressDeleteSlotMutation.CurrentSnapshot> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpProgressDeleteSlotMutation.CurrentSnapshot {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The whole buffered object is replayed to the fragment adapter, so it reads the same fields
      // that the loop above went over.
      reader.rewind()
      val snapshot = ExecutorDelivery1.ExecuteAdapter.fromJson(reader,
          customScalarAdapters)
      // missingField returns Nothing, so after this line __typename is smart-cast to non-null; a
      // missing __typename is only reported after the fragment parse has run.
      if (__typename == null) missingField(reader, "__typename")
      return NgpProgressDeleteSlotMutation.CurrentSnapshot(
        __typename = __typename,
        snapshot = snapshot
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpProgressDeleteSlotMutation.CurrentSnapshot
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same JSON object as __typename, not into a nested one.
      ExecutorDelivery1.ExecuteAdapter.toJson(writer, customScalarAdapters,
          value.snapshot)
    }
  }

  /**
   * Holds the fields of a slot-conflict result; DeleteSlotAdapter calls it after rewinding.
   */
  object OnSlotConflictErrorAdapter : Adapter<NgpProgressDeleteSlotMutation.OnNGPProgress_SlotConflictError> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "currentSnapshot",
        "isMultiDevice"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpProgressDeleteSlotMutation.OnNGPProgress_SlotConflictError {
      var currentSnapshot: NgpProgressDeleteSlotMutation.CurrentSnapshot? = null
      var isMultiDevice: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // currentSnapshot may be absent or null; it is buffered by obj(true) because
          // CurrentSnapshotAdapter rewinds.
          0 -> currentSnapshot = CurrentSnapshotAdapter.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          1 -> isMultiDevice = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // isMultiDevice is required: without it, missingField throws, and afterwards the value is
      // smart-cast to Boolean.
      if (isMultiDevice == null) missingField(reader, "isMultiDevice")
      return NgpProgressDeleteSlotMutation.OnNGPProgress_SlotConflictError(
        currentSnapshot = currentSnapshot,
        isMultiDevice = isMultiDevice
      )
    }

    /**
     * Emits only this fragment's two fields; DeleteSlotAdapter has already written __typename into
     * the same object.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpProgressDeleteSlotMutation.OnNGPProgress_SlotConflictError
    ) {
      writer.name("currentSnapshot")
      CurrentSnapshotAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.currentSnapshot)
      writer.name("isMultiDevice")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isMultiDevice)
    }
  }

  /**
   * Holds the fields of a successful delete; both IDs are required strings.
   */
  object OnDeleteSlotSuccessAdapter : Adapter<NgpProgressDeleteSlotMutation.OnNGPProgress_DeleteSlotSuccess> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "slotClientId",
        "lastSnapshotId"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpProgressDeleteSlotMutation.OnNGPProgress_DeleteSlotSuccess {
      var slotClientId: String? = null
      var lastSnapshotId: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> slotClientId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> lastSnapshotId = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The checks run in this order, so when both IDs are missing the error names slotClientId.
      if (slotClientId == null) missingField(reader, "slotClientId")
      if (lastSnapshotId == null) missingField(reader, "lastSnapshotId")
      return NgpProgressDeleteSlotMutation.OnNGPProgress_DeleteSlotSuccess(
        slotClientId = slotClientId,
        lastSnapshotId = lastSnapshotId
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpProgressDeleteSlotMutation.OnNGPProgress_DeleteSlotSuccess
    ) {
      writer.name("slotClientId")
      StringAdapter.toJson(writer, customScalarAdapters, value.slotClientId)
      writer.name("lastSnapshotId")
      StringAdapter.toJson(writer, customScalarAdapters, value.lastSnapshotId)
    }
  }

  /**
   * Holds the fields of a validation error, which has no required fields.
   */
  object OnValidationErrorAdapter : Adapter<NgpProgressDeleteSlotMutation.OnNGPProgress_ValidationError> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "description"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpProgressDeleteSlotMutation.OnNGPProgress_ValidationError {
      var description: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null or missing description leaves the value null, and the object is still built.
          0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpProgressDeleteSlotMutation.OnNGPProgress_ValidationError(
        description = description
      )
    }

    /**
     * description is always written, as JSON null when it is null.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpProgressDeleteSlotMutation.OnNGPProgress_ValidationError
    ) {
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }
}
