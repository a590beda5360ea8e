/*
 * Serializes the in-game config query's variables. set() adds one named entry to a JSON object
 * that the caller has already begun.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpInGameConfigQuery
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.ControlNetworkSpeedAdapter
import com.apollographql.apollo.api.json.JsonWriter

object NgpInGameConfigQuery_VariablesAdapter {

    /**
     * Writes params under the name "params" as a possibly null list whose items may also be null.
     */
    @JvmStatic
    fun set(writer: JsonWriter, params: NgpInGameConfigQuery, customScalarAdapters: CustomScalarAdapters) {
        writer.name("params")
        // Read from the inside out: obj() writes each item as an object, the first nullable()
        // allows null items, list() writes a JSON array, and the outer nullable() writes null when
        // the list itself is absent.
        ControlNetworkSpeedAdapter.obj().nullable().list().nullable()
                .toJson(writer, customScalarAdapters, params.params)
    }
}
