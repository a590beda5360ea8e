/*
 * Reads and writes the answer to the slot-ids progress query. ProgressSlotsAdapter handles the
 * root object and its ngpProgress_slots array, passing each element to SlotAdapter. SlotAdapter
 * reads slotClientId and nests IdAdapter to read currentSnapshot's id. Reading scans field names
 * with selectName until it returns an index outside the adapter's list, so fields may arrive in
 * any order. The adapters share no state, and writing follows the same nesting, with obj() placing
 * braces around each slot and snapshot.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressGetSlotIdsQuery

/**
 * Adapters for NgpProgressGetSlotIdsQuery. toJson writes only name/value pairs, so obj() or the caller
 * opens and closes each object.
 */
object ProgressAdapters {
    object IdAdapter : Adapter<NgpProgressGetSlotIdsQuery.CurrentSnapshot> {
        /**
         * Only the snapshot's id is selected; its position 0 in this list is the value the when
         * branch matches.
         */
        private val FIELDS = listOf("id")
        
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpProgressGetSlotIdsQuery.CurrentSnapshot {
            var id: String? = null
            while (true) {
                when (reader.selectName(FIELDS)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            if (id == null) {
                missingField(reader, "id")
            }
            return NgpProgressGetSlotIdsQuery.CurrentSnapshot(
                id=id
            )
        }
        
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpProgressGetSlotIdsQuery.CurrentSnapshot) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            
        }
        
    }
    object ProgressSlotsAdapter : Adapter<NgpProgressGetSlotIdsQuery.Data> {
        private val FIELDS = listOf("ngpProgress_slots")
        
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpProgressGetSlotIdsQuery.Data {
            var ngpProgress_slots: List<NgpProgressGetSlotIdsQuery.NgpProgress_slot>? = null
            loop@while (true) {
                when (reader.selectName(FIELDS)) {
                    // The field is a non-null list of non-null objects: list() reads the JSON
                    // array and obj() the braces of each element, so an empty array yields an
                    // empty list.
                    0 -> ngpProgress_slots = SlotAdapter.obj().list().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            if (ngpProgress_slots == null) {
                missingField(reader, "ngpProgress_slots")
            }
            return NgpProgressGetSlotIdsQuery.Data(
                ngpProgress_slots=ngpProgress_slots
            )
        }
        
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpProgressGetSlotIdsQuery.Data) {
            writer.name("ngpProgress_slots")
            // Writes the array in list order, with each slot written by SlotAdapter inside braces
            // added by obj().
            SlotAdapter.obj().list().toJson(writer, customScalarAdapters, value.ngpProgress_slots)
            
        }
        
    }
    object SlotAdapter : Adapter<NgpProgressGetSlotIdsQuery.NgpProgress_slot> {
        /**
         * Position 0 maps to slotClientId and 1 to currentSnapshot in the when below, so
         * reordering this list means changing those branches too.
         */
        private val FIELDS = listOf("slotClientId", "currentSnapshot")
        
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpProgressGetSlotIdsQuery.NgpProgress_slot {
            var slotClientId: String? = null
            var currentSnapshot: NgpProgressGetSlotIdsQuery.CurrentSnapshot? = null
            loop@while (true) {
                when (reader.selectName(FIELDS)) {
                    0 -> slotClientId = StringAdapter.fromJson(reader, customScalarAdapters)
                    // currentSnapshot is a nested object, so obj() consumes its braces around the
                    // id that IdAdapter reads.
                    1 -> currentSnapshot = IdAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            if (slotClientId == null) {
                missingField(reader, "slotClientId")
            }
            if (currentSnapshot == null) {
                missingField(reader, "currentSnapshot")
            }
            return NgpProgressGetSlotIdsQuery.NgpProgress_slot(
                slotClientId=slotClientId,
                currentSnapshot=currentSnapshot
            )
        }
        
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpProgressGetSlotIdsQuery.NgpProgress_slot) {
            writer.name("slotClientId")
            StringAdapter.toJson(writer, customScalarAdapters, value.slotClientId)
            writer.name("currentSnapshot")
            // Same nesting on write: obj() opens and closes the snapshot object around the id that
            // IdAdapter writes.
            IdAdapter.obj().toJson(writer, customScalarAdapters, value.currentSnapshot)
            
        }
        
    }
}
