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
import com.netflix.nfgsdk.internal.graphql.data.DeleteSlotMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.SnapshotFragmentResponseAdapter

/**
 * Adapters for the DeleteSlotMutation response. Fields are read by name from RESPONSE_NAMES, and
 * any other name or the end of the object ends each read loop.
 */
object DeleteSlotResponseAdapter {
  object DataAdapter : Adapter<DeleteSlotMutation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "ngpProgress_deleteSlot"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeleteSlotMutation.Data {
      var ngpProgress_deleteSlot: DeleteSlotMutation.DeleteSlot? = null
      while (true) {
        // If the field is absent, ngpProgress_deleteSlot stays null rather than failing.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the object so that DeleteSlotAdapter can rewind it for each inline
          // fragment, and nullable() maps a JSON null to null.
          0 -> ngpProgress_deleteSlot = DeleteSlotAdapter.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return DeleteSlotMutation.Data(
        ngpProgress_deleteSlot = ngpProgress_deleteSlot
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DeleteSlotMutation.Data
    ) {
      writer.name("ngpProgress_deleteSlot")
      DeleteSlotAdapter.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.ngpProgress_deleteSlot)
    }
  }

  /**
   * Reads __typename first, then uses it to pick which of the three inline fragments to decode
   * from the same object.
   */
  object DeleteSlotAdapter : Adapter<DeleteSlotMutation.DeleteSlot> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeleteSlotMutation.DeleteSlot {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename throws IllegalStateException, because no fragment can be chosen
      // without it.
      checkNotNull(__typename) {
        "__typename was not found"
      }
      // A __typename matching none of the three types leaves all three fragment fields null.
      var onSlotConflictError: DeleteSlotMutation.OnSlotConflictError? = null
      var onDeleteSlotSuccess: DeleteSlotMutation.OnDeleteSlotSuccess? = null
      var onValidationError: DeleteSlotMutation.OnValidationError? = null
      // Each matching inline fragment re-reads the object from its start.
      if (possibleTypes("NGPProgress_SlotConflictError").evaluate(
          customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onSlotConflictError = OnSlotConflictErrorAdapter.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("NGPProgress_DeleteSlotSuccess").evaluate(
          customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onDeleteSlotSuccess = OnDeleteSlotSuccessAdapter.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("NGPProgress_ValidationError").evaluate(
          customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onValidationError = OnValidationErrorAdapter.fromJson(reader, customScalarAdapters)
      }
      return DeleteSlotMutation.DeleteSlot(
        __typename = __typename,
        onSlotConflictError = onSlotConflictError,
        onDeleteSlotSuccess = onDeleteSlotSuccess,
        onValidationError = onValidationError
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DeleteSlotMutation.DeleteSlot
    ) {
      // Each fragment writes its fields straight into this object with no name of its own, so they
      // appear beside __typename.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      value.onSlotConflictError?.let { OnSlotConflictErrorAdapter.toJson(writer, customScalarAdapters, it) }
      value.onDeleteSlotSuccess?.let { OnDeleteSlotSuccessAdapter.toJson(writer, customScalarAdapters, it) }
      value.onValidationError?.let { OnValidationErrorAdapter.toJson(writer, customScalarAdapters, it) }
    }
  }

  /**
   * The snapshot's fields are decoded by SnapshotFragmentAdapter from the same object, not listed
   * here.
   */
  object CurrentSnapshotAdapter : Adapter<DeleteSlotMutation.CurrentSnapshot> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeleteSlotMutation.CurrentSnapshot {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding lets the fragment adapter read the whole object again, __typename included.
      reader.rewind()
      val snapshotFragment = SnapshotFragmentResponseAdapter.SnapshotFragmentAdapter.fromJson(reader,
          customScalarAdapters)
      // This check runs only after the fragment has been read, so a fragment error is raised
      // first.
      if (__typename == null) missingField(reader, "__typename")
      return DeleteSlotMutation.CurrentSnapshot(
        __typename = __typename,
        snapshotFragment = snapshotFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DeleteSlotMutation.CurrentSnapshot
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written into the same object after __typename.
      SnapshotFragmentResponseAdapter.SnapshotFragmentAdapter.toJson(writer, customScalarAdapters,
          value.snapshotFragment)
    }
  }

  object OnSlotConflictErrorAdapter : Adapter<DeleteSlotMutation.OnSlotConflictError> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "currentSnapshot",
        "isMultiDevice"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeleteSlotMutation.OnSlotConflictError {
      var currentSnapshot: DeleteSlotMutation.CurrentSnapshot? = null
      var isMultiDevice: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // currentSnapshot is nullable and must be buffered for its own fragment rewind.
          0 -> currentSnapshot = CurrentSnapshotAdapter.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          1 -> isMultiDevice = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // isMultiDevice is required; absence is reported through missingField, while a missing
      // currentSnapshot is allowed.
      if (isMultiDevice == null) missingField(reader, "isMultiDevice")
      return DeleteSlotMutation.OnSlotConflictError(
        currentSnapshot = currentSnapshot,
        isMultiDevice = isMultiDevice
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DeleteSlotMutation.OnSlotConflictError
    ) {
      writer.name("currentSnapshot")
      CurrentSnapshotAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.currentSnapshot)
      writer.name("isMultiDevice")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isMultiDevice)
    }
  }

  object OnDeleteSlotSuccessAdapter : Adapter<DeleteSlotMutation.OnDeleteSlotSuccess> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "slotClientId",
        "lastSnapshotId"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeleteSlotMutation.OnDeleteSlotSuccess {
      var slotClientId: String? = null
      var lastSnapshotId: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> slotClientId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> lastSnapshotId = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both ids are required and read with the non-null StringAdapter.
      if (slotClientId == null) missingField(reader, "slotClientId")
      if (lastSnapshotId == null) missingField(reader, "lastSnapshotId")
      return DeleteSlotMutation.OnDeleteSlotSuccess(
        slotClientId = slotClientId,
        lastSnapshotId = lastSnapshotId
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DeleteSlotMutation.OnDeleteSlotSuccess
    ) {
      writer.name("slotClientId")
      StringAdapter.toJson(writer, customScalarAdapters, value.slotClientId)
      writer.name("lastSnapshotId")
      StringAdapter.toJson(writer, customScalarAdapters, value.lastSnapshotId)
    }
  }

  object OnValidationErrorAdapter : Adapter<DeleteSlotMutation.OnValidationError> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "description"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeleteSlotMutation.OnValidationError {
      var description: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // description is optional: both a JSON null and an absent field give null.
          0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return DeleteSlotMutation.OnValidationError(
        description = description
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DeleteSlotMutation.OnValidationError
    ) {
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }
}
