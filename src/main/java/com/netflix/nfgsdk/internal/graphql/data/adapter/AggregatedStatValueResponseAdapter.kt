/*
 * Converts the aggregated-stat query's response data between JSON and
 * GetAggregatedStatValueQuery.Data objects. AggregatedStatValue reads the top-level field and
 * hands its object to NGPAggregatedStatValueAdapter. That adapter reads __typename, rewinds the
 * reader and lets StatResultAdapters parse the fragment fields from the same object. The rewind
 * relies on obj(true) having buffered the nested object first. Writing mirrors this, with the
 * fragment's fields placed in the same JSON object right after __typename.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.GetAggregatedStatValueQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.StatResultAdapters

object AggregatedStatValueResponseAdapter {
    object AggregatedStatValue : Adapter<GetAggregatedStatValueQuery.Data> {
        /**
         * selectName returns an index into this list, so 0 is the only result the read loop
         * accepts.
         */
        private val fieldNames = listOf("ngpStat_aggregatedStatValue")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): GetAggregatedStatValueQuery.Data {
            var ngpStat_aggregatedStatValue: GetAggregatedStatValueQuery.NgpStat_aggregatedStatValue? = null
            // A repeated field overwrites the earlier value. If the field never appears,
            // ngpStat_aggregatedStatValue stays null and the data object carries null.
            while (reader.selectName(fieldNames) == 0) {
                // obj(true) buffers the whole nested object so the inner adapter can rewind over
                // it, and nullable() turns a JSON null into a Kotlin null.
                ngpStat_aggregatedStatValue = NGPAggregatedStatValueAdapter.obj(true).nullable().fromJson(
                    reader,
                    customScalarAdapters
                )
            }
            return GetAggregatedStatValueQuery.Data(
                ngpStat_aggregatedStatValue = ngpStat_aggregatedStatValue
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetAggregatedStatValueQuery.Data
        ) {
            // Only a name and a value are written here, so the caller must already have opened the
            // enclosing JSON object.
            writer.name("ngpStat_aggregatedStatValue")
            NGPAggregatedStatValueAdapter.obj(true).nullable().toJson(
                writer,
                customScalarAdapters,
                value.ngpStat_aggregatedStatValue
            )
        }
    }

    object NGPAggregatedStatValueAdapter : Adapter<GetAggregatedStatValueQuery.NgpStat_aggregatedStatValue> {
        private val fieldNames = listOf("__typename")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): GetAggregatedStatValueQuery.NgpStat_aggregatedStatValue {
            var __typename: String? = null
            // Reading stops at the first selectName result other than 0.
            while (reader.selectName(fieldNames) == 0) {
                __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            }
            // Rewind so the fragment adapter reads the same object again
            reader.rewind()
            // The fragment adapter sees every field of the object, __typename included, and builds
            // aggregatedStatOutcome from them.
            val aggregatedStatOutcome =
                StatResultAdapters.StatResultAdapter.fromJson(reader, customScalarAdapters)
            // missingField throws when no __typename was read, so a response without it fails
            // instead of yielding a partial object.
            return GetAggregatedStatValueQuery.NgpStat_aggregatedStatValue(
                __typename = __typename ?: missingField(reader, "__typename"),
                aggregatedStatOutcome = aggregatedStatOutcome
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetAggregatedStatValueQuery.NgpStat_aggregatedStatValue
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // No field name precedes this call, so the fragment's fields are written straight into
            // the current object after __typename.
            StatResultAdapters.StatResultAdapter.toJson(
                writer,
                customScalarAdapters,
                value.aggregatedStatOutcome
            )
        }
    }
}
