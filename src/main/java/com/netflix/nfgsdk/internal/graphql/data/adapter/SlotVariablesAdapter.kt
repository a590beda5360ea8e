/*
 * Serializes the slotName variable of the read-slot progress query as a JSON name followed by a
 * string value.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

import com.netflix.nfgsdk.internal.graphql.data.NgpProgressReadSlotQuery

/**
 * Writes the `slotName` variable of a [NgpProgressReadSlotQuery].
 */
object SlotVariablesAdapter {
  @JvmStatic
  fun serializeVariables(writer: JsonWriter, value: NgpProgressReadSlotQuery, customScalarAdapters: CustomScalarAdapters) {
    writer.name("slotName")
    StringAdapter.toJson(writer, customScalarAdapters, value.slotName)
  }
}
