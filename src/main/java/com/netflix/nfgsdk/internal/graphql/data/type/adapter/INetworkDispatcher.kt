/*
 * Writes SdkConfigParams into GraphQL request JSON as an input object with at most one key,
 * androidParams. The value of that key is serialized by DeviceInfoAdapter wrapped as a nullable
 * object adapter. Reading the type is rejected.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.SdkConfigParams
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

internal object INetworkDispatcher : Adapter<SdkConfigParams> {
    /**
     * SdkConfigParams is write-only; reading it throws IllegalStateException.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SdkConfigParams {
        throw IllegalStateException("Input type used in output position")
    }

    public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: SdkConfigParams,
    ) {
        // Only Present values are written. Absent drops the key from the payload, while
        // Present(null) is written as JSON null.
        if (value.androidParams is Optional.Present) {
            writer.name("androidParams")
            // present() unwraps the Optional and nullable() handles a null inside it. obj() lets
            // DeviceInfoAdapter write the nested fields as an object.
            DeviceInfoAdapter.obj().nullable().present()
                .toJson(writer, customScalarAdapters, value.androidParams as Optional.Present)
        }
    }
}
