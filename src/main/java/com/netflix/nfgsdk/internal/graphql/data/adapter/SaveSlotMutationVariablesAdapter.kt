/*
 * Writes the slotName and snapShotId variables of an NgpProgressDeleteSlotMutation as fields of a
 * JSON object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressDeleteSlotMutation
import com.apollographql.apollo.api.json.JsonWriter

object SaveSlotMutationVariablesAdapter {

    /**
     * Writes names only, so the caller must have opened an object on writer first; snapShotId may
     * be null and is then written as a JSON null.
     */
    @JvmStatic
    public fun writeSlotInfo(writer: JsonWriter, mutation: NgpProgressDeleteSlotMutation, customScalarAdapters: CustomScalarAdapters) {
        writer.name("slotName")
        StringAdapter.toJson(
            writer = writer,
            customScalarAdapters = customScalarAdapters,
            value = mutation.slotName
        )
        writer.name("snapShotId")
        NullableStringAdapter.toJson(
            writer = writer,
            customScalarAdapters = customScalarAdapters,
            value = mutation.snapShotId
        )
    }

}
