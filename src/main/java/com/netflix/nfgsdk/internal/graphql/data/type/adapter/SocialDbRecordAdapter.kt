/*
 * Serializes a SocialDbRecord into GraphQL input JSON and throws if asked to read one. Four
 * optional fields, appVersion, appVersionState, osVersion and sdkVersion, are written in that
 * order, each only when Present. The three strings use NullableStringAdapter, and the state goes
 * through AppVersionStateAdapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.SocialDbRecord

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object SocialDbRecordAdapter : Adapter<SocialDbRecord> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): SocialDbRecord {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SocialDbRecord,
    ) {
        // Example: appVersion = Present("1.0") with all others Absent gives just
        // "appVersion":"1.0", and Present(null) would give "appVersion":null.
        if (value.appVersion is Optional.Present) {
            writer.name("appVersion")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.appVersion)
        }
        if (value.appVersionState is Optional.Present) {
            writer.name("appVersionState")
            // No obj wrapper is used, so AppVersionStateAdapter writes its value directly rather
            // than as a braced object.
            AppVersionStateAdapter.nullable().present().toJson(
                writer,
                customScalarAdapters,
                value.appVersionState,
            )
        }
        if (value.osVersion is Optional.Present) {
            writer.name("osVersion")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.osVersion)
        }
        if (value.sdkVersion is Optional.Present) {
            writer.name("sdkVersion")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.sdkVersion)
        }
    }
}
