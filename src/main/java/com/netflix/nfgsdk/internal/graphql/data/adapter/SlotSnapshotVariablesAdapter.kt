/*
 * Writes the four variables of NgpProgressSaveSlotMutation as named JSON entries into an object
 * the caller has already opened. slotName and base64Data go through the non-null StringAdapter,
 * while snapShotId and crc go through NullableStringAdapter, so their keys are written even when
 * the values are null.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressSaveSlotMutation
import com.apollographql.apollo.api.json.JsonWriter

object SlotSnapshotVariablesAdapter {
    fun write(
        writer: JsonWriter,
        value: NgpProgressSaveSlotMutation,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        writer.name("slotName")
        StringAdapter.toJson(writer, customScalarAdapters, value.slotName)
        writer.name("snapShotId")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.snapShotId)
        writer.name("base64Data")
        StringAdapter.toJson(writer, customScalarAdapters, value.base64Data)
        writer.name("crc")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.crc)
    }
}
