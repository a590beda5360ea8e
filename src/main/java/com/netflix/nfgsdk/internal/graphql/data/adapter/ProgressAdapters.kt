package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.a_2
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.l_2
import com.apollographql.apollo.api.x_2
import com.netflix.nfgsdk.internal.graphql.data.ProgressQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.ProgressModelAdapters

import t2.f_2
import t2.g_2

/**
 * Adapters for the progress query result. Each fromJson builds the matching ProgressQuery type,
 * and each toJson writes the same field names back.
 */
object ProgressAdapters {
	object SlotFieldAdapter : a_2<ProgressQuery.Data> {
	  private val fieldNames = listOf("ngpProgress_slot")

	  @Suppress("NAME_SHADOWING")
	  override fun fromJson(reader: f_2, scalarAdapters: x_2): ProgressQuery.Data {
	    var ngpProgressSlot: ProgressQuery.NgpProgressSlot? = null
	    while (true) {
	      // Any index other than 0 ends the loop. If "ngpProgress_slot" never appears, Data is
	      // built with a null slot instead of failing.
	      when (reader.l0(fieldNames)) {
	        0 -> ngpProgressSlot = b_2.b(b_2.c(ProgressUnionAdapter, true)).fromJson(reader, scalarAdapters)
	        else -> break
	      }
	    }
	    return ProgressQuery.Data(
	        ngpProgressSlot = ngpProgressSlot
	    )
	  }

	  override fun toJson(writer: g_2, scalarAdapters: x_2, value: ProgressQuery.Data) {
	    writer.name("ngpProgress_slot")
	    b_2.b(b_2.c(ProgressUnionAdapter, true)).toJson(writer, scalarAdapters, value.ngpProgressSlot)
	  }
	}


	object ProgressUnionAdapter : a_2<ProgressQuery.NgpProgressSlot> {
	  private val fieldNames = listOf("__typename")

	  @Suppress("NAME_SHADOWING")
	  override fun fromJson(reader: f_2, scalarAdapters: x_2): ProgressQuery.NgpProgressSlot {
	    var __typename: String? = null
	    while (true) {
	      when (reader.l0(fieldNames)) {
	        0 -> __typename = b_2.a.fromJson(reader, scalarAdapters)
	        else -> break
	      }
	    }
	    // The type name decides which fragments are parsed, so a response without it cannot be
	    // read and fails here before any fragment is tried.
	    if (__typename == null) {
	      throw IllegalStateException("__typename was not found")
	    }

	    // Each matching type rewinds the reader and parses the same object again
	    var onNgpProgress_Slot: ProgressQuery.OnNgpProgress_Slot? = null
	    var onNgpProgress_ValidationError: ProgressQuery.OnNgpProgress_ValidationError? = null
	    // The two checks are independent, so none, one or both inline fragments may be filled. A
	    // type matching neither leaves both null.
	    if (l_2.b(l_2.e("NGPProgress_Slot"), scalarAdapters.c, __typename, scalarAdapters.d, null)) {
	      reader.i()
	      onNgpProgress_Slot = SlotDataAdapter.fromJson(reader, scalarAdapters)
	    }

	    if (l_2.b(l_2.e("NGPProgress_ValidationError"), scalarAdapters.c, __typename, scalarAdapters.d, null)) {
	      reader.i()
	      onNgpProgress_ValidationError = ValidationErrorAdapter.fromJson(reader, scalarAdapters)
	    }

	    return ProgressQuery.NgpProgressSlot(
	        __typename = __typename,
	        onNgpProgress_Slot = onNgpProgress_Slot,
	        onNgpProgress_ValidationError = onNgpProgress_ValidationError
	    )
	  }

	  override fun toJson(writer: g_2, scalarAdapters: x_2, value: ProgressQuery.NgpProgressSlot) {
	    writer.name("__typename")
	    b_2.a.toJson(writer, scalarAdapters, value.__typename)

	    // The fragment adapters write their own field names, so the output is one flat object:
	    // __typename followed by the fields of each present fragment.
	    value.onNgpProgress_Slot?.let { SlotDataAdapter.toJson(writer, scalarAdapters, it) }

	    value.onNgpProgress_ValidationError?.let { ValidationErrorAdapter.toJson(writer, scalarAdapters,
	        it) }
	  }
	}

	object SlotDataAdapter : a_2<ProgressQuery.OnNgpProgress_Slot> {
	  private val fieldNames = listOf("slotClientId", "currentSnapshot")

	  @Suppress("NAME_SHADOWING")
	  override fun fromJson(reader: f_2, scalarAdapters: x_2): ProgressQuery.OnNgpProgress_Slot {
	    var slotClientId: String? = null
	    var currentSnapshot: ProgressQuery.CurrentSnapshot? = null
	    while (true) {
	      when (reader.l0(fieldNames)) {
	        0 -> slotClientId = b_2.a.fromJson(reader, scalarAdapters)
	        1 -> currentSnapshot = b_2.c(SlotAdapter, true).fromJson(reader, scalarAdapters)
	        else -> break
	      }
	    }

	    // slotClientId and currentSnapshot are both required. Either one missing fails the whole
	    // slot instead of yielding a partial value.
	    if (slotClientId == null) {
	      throw com.apollographql.apollo.api.f_2.a(reader, "slotClientId")
	    }

	    if (currentSnapshot == null) {
	      throw com.apollographql.apollo.api.f_2.a(reader, "currentSnapshot")
	    }

	    return ProgressQuery.OnNgpProgress_Slot(
	        slotClientId = slotClientId,
	        currentSnapshot = currentSnapshot
	    )
	  }

	  override fun toJson(writer: g_2, scalarAdapters: x_2, value: ProgressQuery.OnNgpProgress_Slot) {
	    writer.name("slotClientId")
	    b_2.a.toJson(writer, scalarAdapters, value.slotClientId)

	    writer.name("currentSnapshot")
	    b_2.c(SlotAdapter, true).toJson(writer, scalarAdapters,
	        value.currentSnapshot)
	  }
	}

	object ValidationErrorAdapter : a_2<ProgressQuery.OnNgpProgress_ValidationError> {
	  private val fieldNames = listOf("description")

	  @Suppress("NAME_SHADOWING")
	  override fun fromJson(reader: f_2, scalarAdapters: x_2): ProgressQuery.OnNgpProgress_ValidationError {
	    // description is optional, so an absent or null value leaves it null with no error. toJson
	    // still writes the name, with a null value.
	    var description: String? = null
	    while (true) {
	      when (reader.l0(fieldNames)) {
	        0 -> description = b_2.i.fromJson(reader, scalarAdapters)
	        else -> break
	      }
	    }

	    return ProgressQuery.OnNgpProgress_ValidationError(
	        description = description
	    )
	  }

	  override fun toJson(writer: g_2, scalarAdapters: x_2, value: ProgressQuery.OnNgpProgress_ValidationError) {
	    writer.name("description")
	    b_2.i.toJson(writer, scalarAdapters, value.description)
	  }
	}

	object SlotAdapter : a_2<ProgressQuery.CurrentSnapshot> {
	  private val fieldNames = listOf("__typename")

	  @Suppress("NAME_SHADOWING")
	  override fun fromJson(reader: f_2, scalarAdapters: x_2): ProgressQuery.CurrentSnapshot {
	    var __typename: String? = null
	    while (true) {
	      when (reader.l0(fieldNames)) {
	        0 -> __typename = b_2.a.fromJson(reader, scalarAdapters)
	        else -> break
	      }
	    }

	    // The fragment is read from the start of the same object
	    reader.i()
	    val progressModel = ProgressModelAdapters.ProgressModelAdapter.fromJson(reader, scalarAdapters)

	    // This check runs only after the progress model has been read. An error from that parse
	    // therefore surfaces before a missing __typename does.
	    if (__typename == null) {
	      throw com.apollographql.apollo.api.f_2.a(reader, "__typename")
	    }

	    return ProgressQuery.CurrentSnapshot(
	        __typename = __typename,
	        progressModel = progressModel
	    )
	  }

	  override fun toJson(writer: g_2, scalarAdapters: x_2, value: ProgressQuery.CurrentSnapshot) {
	    writer.name("__typename")
	    b_2.a.toJson(writer, scalarAdapters, value.__typename)

	    // The model's fields are written after __typename in the same object, matching how
	    // fromJson reads both from one object.
	    val progressModel = value.progressModel
	    ProgressModelAdapters.ProgressModelAdapter.toJson(writer, scalarAdapters, progressModel)
	  }
	}
}
