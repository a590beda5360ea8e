package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.SocialDbRecord

import t2.f_2
import t2.g_2

/**
 * Write-only adapter with four optional fields. Each is written only when Present, in the order
 * appVersion, appVersionState, osVersion, sdkVersion.
 */
object SocialDbRecordAdapter : Adapter<SocialDbRecord> {
    override fun fromJson(
        reader: f_2,
        customScalarAdapters: CustomScalarAdapters,
    ): SocialDbRecord {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: g_2,
        customScalarAdapters: CustomScalarAdapters,
        value: SocialDbRecord,
    ) {
        if (value.appVersion is Optional.Present) {
            writer.name("appVersion")
            Adapters.e(Adapters.i).b(writer, customScalarAdapters, value.appVersion)
        }
        // Uses AppVersionStateAdapter instead of the string adapter shared by the three version
        // fields.
        if (value.appVersionState is Optional.Present) {
            writer.name("appVersionState")
            Adapters.e(Adapters.b(AppVersionStateAdapter)).b(
                writer,
                customScalarAdapters,
                value.appVersionState,
            )
        }
        if (value.osVersion is Optional.Present) {
            writer.name("osVersion")
            Adapters.e(Adapters.i).b(writer, customScalarAdapters, value.osVersion)
        }
        if (value.sdkVersion is Optional.Present) {
            writer.name("sdkVersion")
            Adapters.e(Adapters.i).b(writer, customScalarAdapters, value.sdkVersion)
        }
    }
}
