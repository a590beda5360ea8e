/*
 * Reads the progress slot query result into NgpProgressReadSlotQuery.Data and writes it back.
 * SlotFieldAdapter buffers the "ngpProgress_slot" object with obj(true), so ProgressUnionAdapter
 * can find __typename and rewind into SlotDataAdapter or ValidationErrorAdapter. SlotDataAdapter
 * in turn buffers "currentSnapshot", so SlotAdapter can read that object's __typename and rewind
 * again, passing the same object to the ExecutorDelivery1 fragment adapter. Each rewind() depends
 * on the buffered reader that the obj(true) wrapper one level up supplies.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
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
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressReadSlotQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.ExecutorDelivery1


/**
 * Adapters for the progress query result. Each fromJson builds the matching NgpProgressReadSlotQuery type,
 * and each toJson writes the same field names back.
 */
object NgpProgressReadSlotQueryResponseAdapter {
	/**
	 * nullable() around the buffered wrapper turns a JSON null for the slot into a null
	 * ngpProgressSlot without calling ProgressUnionAdapter.
	 */
	object SlotFieldAdapter : Adapter<NgpProgressReadSlotQuery.Data> {
	  private val fieldNames = listOf("ngpProgress_slot")

	  @Suppress("NAME_SHADOWING")
	  override fun fromJson(reader: JsonReader, scalarAdapters: CustomScalarAdapters): NgpProgressReadSlotQuery.Data {
	    var ngpProgressSlot: NgpProgressReadSlotQuery.NgpProgressSlot? = null
	    while (true) {
	      // Any index other than 0 ends the loop. If "ngpProgress_slot" never appears, Data is
	      // built with a null slot instead of failing.
	      when (reader.selectName(fieldNames)) {
	        0 -> ngpProgressSlot = ProgressUnionAdapter.obj(true).nullable().fromJson(reader, scalarAdapters)
	        else -> break
	      }
	    }
	    return NgpProgressReadSlotQuery.Data(
	        ngpProgressSlot = ngpProgressSlot
	    )
	  }

	  override fun toJson(writer: JsonWriter, scalarAdapters: CustomScalarAdapters, value: NgpProgressReadSlotQuery.Data) {
	    writer.name("ngpProgress_slot")
	    // The name is written even when ngpProgressSlot is null, so the output always holds the
	    // key, either as null or as an object.
	    ProgressUnionAdapter.obj(true).nullable().toJson(writer, scalarAdapters, value.ngpProgressSlot)
	  }
	}


	object ProgressUnionAdapter : Adapter<NgpProgressReadSlotQuery.NgpProgressSlot> {
	  private val fieldNames = listOf("__typename")

	  @Suppress("NAME_SHADOWING")
	  override fun fromJson(reader: JsonReader, scalarAdapters: CustomScalarAdapters): NgpProgressReadSlotQuery.NgpProgressSlot {
	    var __typename: String? = null
	    while (true) {
	      when (reader.selectName(fieldNames)) {
	        // __typename is read as a non-null string, so a JSON null here throws before the null
	        // check below.
	        0 -> __typename = StringAdapter.fromJson(reader, scalarAdapters)
	        else -> break
	      }
	    }
	    // The type name decides which fragments are parsed, so a response without it cannot be
	    // read and fails here before any fragment is tried.
	    if (__typename == null) {
	      throw IllegalStateException("__typename was not found")
	    }

	    // Each matching type rewinds the reader and parses the same object again
	    var onNGPProgressSlot: NgpProgressReadSlotQuery.OnNGPProgressSlot? = null
	    var onNGPProgressValidationError: NgpProgressReadSlotQuery.OnNGPProgressValidationError? = null
	    // The two checks are independent, so none, one or both inline fragments may be filled. A
	    // type matching neither leaves both null.
	    if (possibleTypes("NGPProgress_Slot").evaluate(scalarAdapters.falseVariables, __typename, scalarAdapters.deferredFragmentIdentifiers, null)) {
	      reader.rewind()
	      // Example: {"__typename":"NGPProgress_Slot","slotClientId":"a","currentSnapshot":{...}}
	      // passes only this check and leaves onNGPProgressValidationError null.
	      onNGPProgressSlot = SlotDataAdapter.fromJson(reader, scalarAdapters)
	    }

	    if (possibleTypes("NGPProgress_ValidationError").evaluate(scalarAdapters.falseVariables, __typename, scalarAdapters.deferredFragmentIdentifiers, null)) {
	      reader.rewind()
	      // A type named "NGPProgress_ValidationError" reaches only this branch, and its
	      // description may be null.
	      onNGPProgressValidationError = ValidationErrorAdapter.fromJson(reader, scalarAdapters)
	    }

	    return NgpProgressReadSlotQuery.NgpProgressSlot(
	        __typename = __typename,
	        onNGPProgressSlot = onNGPProgressSlot,
	        onNGPProgressValidationError = onNGPProgressValidationError
	    )
	  }

	  override fun toJson(writer: JsonWriter, scalarAdapters: CustomScalarAdapters, value: NgpProgressReadSlotQuery.NgpProgressSlot) {
	    writer.name("__typename")
	    StringAdapter.toJson(writer, scalarAdapters, value.__typename)

	    // The fragment adapters write their own field names, so the output is one flat object:
	    // __typename followed by the fields of each present fragment.
	    value.onNGPProgressSlot?.let { SlotDataAdapter.toJson(writer, scalarAdapters, it) }

	    value.onNGPProgressValidationError?.let { ValidationErrorAdapter.toJson(writer, scalarAdapters,
	        it) }
	  }
	}

	object SlotDataAdapter : Adapter<NgpProgressReadSlotQuery.OnNGPProgressSlot> {
	  /**
	   * The position in this list gives the indexes used in the when below: 0 is slotClientId and
	   * 1 is currentSnapshot.
	   */
	  private val fieldNames = listOf("slotClientId", "currentSnapshot")

	  @Suppress("NAME_SHADOWING")
	  override fun fromJson(reader: JsonReader, scalarAdapters: CustomScalarAdapters): NgpProgressReadSlotQuery.OnNGPProgressSlot {
	    var slotClientId: String? = null
	    var currentSnapshot: NgpProgressReadSlotQuery.CurrentSnapshot? = null
	    while (true) {
	      when (reader.selectName(fieldNames)) {
	        0 -> slotClientId = StringAdapter.fromJson(reader, scalarAdapters)
	        // obj(true) buffers the snapshot object, which SlotAdapter needs for its rewind().
	        1 -> currentSnapshot = SlotAdapter.obj(true).fromJson(reader, scalarAdapters)
	        else -> break
	      }
	    }

	    // slotClientId and currentSnapshot are both required. Either one missing fails the whole
	    // slot instead of yielding a partial value.
	    if (slotClientId == null) {
	      throw missingField(reader, "slotClientId")
	    }

	    if (currentSnapshot == null) {
	      throw missingField(reader, "currentSnapshot")
	    }

	    return NgpProgressReadSlotQuery.OnNGPProgressSlot(
	        slotClientId = slotClientId,
	        currentSnapshot = currentSnapshot
	    )
	  }

	  override fun toJson(writer: JsonWriter, scalarAdapters: CustomScalarAdapters, value: NgpProgressReadSlotQuery.OnNGPProgressSlot) {
	    writer.name("slotClientId")
	    StringAdapter.toJson(writer, scalarAdapters, value.slotClientId)

	    writer.name("currentSnapshot")
	    // The same buffered wrapper is used here as when reading, so the snapshot stays a nested
	    // object under "currentSnapshot".
	    SlotAdapter.obj(true).toJson(writer, scalarAdapters,
	        value.currentSnapshot)
	  }
	}

	object ValidationErrorAdapter : Adapter<NgpProgressReadSlotQuery.OnNGPProgressValidationError> {
	  private val fieldNames = listOf("description")

	  @Suppress("NAME_SHADOWING")
	  override fun fromJson(reader: JsonReader, scalarAdapters: CustomScalarAdapters): NgpProgressReadSlotQuery.OnNGPProgressValidationError {
	    // description is optional, so an absent or null value leaves it null with no error. toJson
	    // still writes the name, with a null value.
	    var description: String? = null
	    while (true) {
	      when (reader.selectName(fieldNames)) {
	        0 -> description = NullableStringAdapter.fromJson(reader, scalarAdapters)
	        else -> break
	      }
	    }

	    return NgpProgressReadSlotQuery.OnNGPProgressValidationError(
	        description = description
	    )
	  }

	  override fun toJson(writer: JsonWriter, scalarAdapters: CustomScalarAdapters, value: NgpProgressReadSlotQuery.OnNGPProgressValidationError) {
	    writer.name("description")
	    NullableStringAdapter.toJson(writer, scalarAdapters, value.description)
	  }
	}

	/**
	 * Reads currentSnapshot as __typename plus the fields of the ExecutorDelivery1 fragment, and
	 * keeps them together as snapshot.
	 */
	object SlotAdapter : Adapter<NgpProgressReadSlotQuery.CurrentSnapshot> {
	  private val fieldNames = listOf("__typename")

	  @Suppress("NAME_SHADOWING")
	  override fun fromJson(reader: JsonReader, scalarAdapters: CustomScalarAdapters): NgpProgressReadSlotQuery.CurrentSnapshot {
	    var __typename: String? = null
	    while (true) {
	      when (reader.selectName(fieldNames)) {
	        0 -> __typename = StringAdapter.fromJson(reader, scalarAdapters)
	        else -> break
	      }
	    }

	    // The fragment is read from the start of the same object
	    reader.rewind()
	    // ExecuteAdapter gets the whole snapshot object from its start, __typename included,
	    // because the fields read above are in the same object.
	    val snapshot = ExecutorDelivery1.ExecuteAdapter.fromJson(reader, scalarAdapters)

	    // This check runs only after the progress model has been read. An error from that parse
	    // therefore surfaces before a missing __typename does.
	    if (__typename == null) {
	      throw missingField(reader, "__typename")
	    }

	    return NgpProgressReadSlotQuery.CurrentSnapshot(
	        __typename = __typename,
	        snapshot = snapshot
	    )
	  }

	  override fun toJson(writer: JsonWriter, scalarAdapters: CustomScalarAdapters, value: NgpProgressReadSlotQuery.CurrentSnapshot) {
	    writer.name("__typename")
	    StringAdapter.toJson(writer, scalarAdapters, value.__typename)

	    // The model's fields are written after __typename in the same object, matching how
	    // fromJson reads both from one object.
	    val snapshot = value.snapshot
	    ExecutorDelivery1.ExecuteAdapter.toJson(writer, scalarAdapters, snapshot)
	  }
	}
}
