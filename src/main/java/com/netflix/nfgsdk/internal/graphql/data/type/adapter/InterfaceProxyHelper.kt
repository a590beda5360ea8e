/*
 * Converts MembershipStatus to and from a JSON string. Reading goes through
 * MembershipStatus.fromRawValue, not safeValueOf, and writing emits rawValue.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

internal object InterfaceProxyHelper : Adapter<MembershipStatus> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MembershipStatus = MembershipStatus.fromRawValue(reader.nextString()!!)

    public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: MembershipStatus,
    ) {
        writer.value(value.rawValue)
    }
}
