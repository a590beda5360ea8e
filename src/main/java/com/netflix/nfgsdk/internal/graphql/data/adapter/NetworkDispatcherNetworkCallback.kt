/*
 * Writes the NgpSignupNavigateBackMutation variables into a JSON object that is already open:
 * flowKey as a required string, then locale through the nullable adapter, so a null locale is
 * written as an explicit JSON null rather than skipped.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

internal object NetworkDispatcherNetworkCallback {
    @JvmStatic
    fun write(
        writer: JsonWriter,
        value: com.netflix.nfgsdk.internal.graphql.data.NgpSignupNavigateBackMutation,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        writer.name("flowKey")
        StringAdapter.toJson(writer, customScalarAdapters, value.flowKey)
        writer.name("locale")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.locale)
    }
}
