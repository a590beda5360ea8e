package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.b_2
import com.netflix.nfgsdk.internal.graphql.data.AggregatedStatValueOperation
import com.netflix.nfgsdk.internal.graphql.data.fragment.AggregatedStatValueFragmentImpl
import t2.f_2
import t2.g_2

/**
 * Each nested object gets its own adapter; the outer one reads the single response field and hands
 * its value to NGPAggregatedStatValueAdapter.
 */
object AggregatedStatValueResponseAdapter {
    object AggregatedStatValue : Adapter<AggregatedStatValueOperation.AggregatedStatValueData> {
        private val fieldNames = listOf("ngpStat_aggregatedStatValue")

        override fun fromJson(
            reader: f_2,
            customScalarAdapters: CustomScalarAdapters
        ): AggregatedStatValueOperation.AggregatedStatValueData {
            var aggregatedStatValue: AggregatedStatValueOperation.StatValue? = null
            // A repeated field overwrites the earlier value. If the field never appears,
            // aggregatedStatValue stays null and the data object carries null.
            while (reader.l0(fieldNames) == 0) {
                aggregatedStatValue = b_2.b(b_2.c(NGPAggregatedStatValueAdapter, true)).fromJson(
                    reader,
                    customScalarAdapters
                )
            }
            return AggregatedStatValueOperation.AggregatedStatValueData(
                aggregatedStatValue = aggregatedStatValue
            )
        }

        override fun toJson(
            writer: g_2,
            customScalarAdapters: CustomScalarAdapters,
            value: AggregatedStatValueOperation.AggregatedStatValueData
        ) {
            // The field name is always written, even when the value is null, through the same
            // wrapped adapter that fromJson uses.
            writer.name("ngpStat_aggregatedStatValue")
            b_2.b(b_2.c(NGPAggregatedStatValueAdapter, true)).toJson(
                writer,
                customScalarAdapters,
                value.aggregatedStatValue
            )
        }
    }

    object NGPAggregatedStatValueAdapter : Adapter<AggregatedStatValueOperation.StatValue> {
        private val fieldNames = listOf("__typename")

        override fun fromJson(
            reader: f_2,
            customScalarAdapters: CustomScalarAdapters
        ): AggregatedStatValueOperation.StatValue {
            var __typename: String? = null
            while (reader.l0(fieldNames) == 0) {
                __typename = b_2.a.fromJson(reader, customScalarAdapters)
            }
            // Rewind so the fragment adapter reads the same object again
            reader.i()
            // Both reads must come from one object: __typename first, then the fragment fields.
            val aggregatedStatValueFragment =
                AggregatedStatValueFragmentImpl.AggregatedStatValueFragmentAdapter.fromJson(reader, customScalarAdapters)
            return AggregatedStatValueOperation.StatValue(
                __typename = __typename ?: com.apollographql.apollo.api.f_2.a(reader, "__typename"),
                aggregatedStatValueFragment = aggregatedStatValueFragment
            )
        }

        override fun toJson(
            writer: g_2,
            customScalarAdapters: CustomScalarAdapters,
            value: AggregatedStatValueOperation.StatValue
        ) {
            writer.name("__typename")
            b_2.a.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment fields go into the same object as __typename, matching the single
            // object that fromJson reads.
            AggregatedStatValueFragmentImpl.AggregatedStatValueFragmentAdapter.toJson(
                writer,
                customScalarAdapters,
                value.aggregatedStatValueFragment
            )
        }
    }
}
