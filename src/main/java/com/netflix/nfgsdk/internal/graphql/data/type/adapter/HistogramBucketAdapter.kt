package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.HistogramBucket

import t2.f_2
import t2.g_2

/**
 * Write-only adapter with one optional "base" field, written through OperationBaseInputAdapter.
 */
object HistogramBucketAdapter : Adapter<HistogramBucket> {
    override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): HistogramBucket {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: g_2, customScalarAdapters: CustomScalarAdapters, value: HistogramBucket) {
        if (value.base is Optional.Present) {
            writer.name("base")
            Adapters.e(Adapters.b(Adapters.d(OperationBaseInputAdapter))).b(
                writer,
                customScalarAdapters,
                value.base,
            )
        }
    }
}
