/*
 * Converts a CpuMetricsCollector to and from Apollo JSON. fromJson scans the object's fields into
 * locals, checks that the required __typename arrived, then builds the data class. toJson writes
 * the same two fields back in a fixed order.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object CpuMetrics {
    /**
     * GraphQL Fragment: [CpuMetricsCollector]
     */
    object Adapter : com.apollographql.apollo.api.Adapter<CpuMetricsCollector> {
        private val names = listOf("__typename", "value")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CpuMetricsCollector {
            var typename: String? = null
            var value: String? = null
            // Index 0 is __typename and 1 is value; any other result of selectName ends the loop.
            // A field seen twice keeps its last value.
            loop@ while (true) {
                when (reader.selectName(names)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // value may stay null, but an absent __typename goes to missingField, which ends
            // parsing with an error, so the !! below is reached only with a name.
            if (typename == null) {
                missingField(reader, "__typename")
            }
            return CpuMetricsCollector(
                typename = typename!!,
                value = value
            )
        }

        /**
         * NullableStringAdapter writes null for a missing value, so both keys are always emitted.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CpuMetricsCollector) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.typename)
            writer.name("value")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
        }
    }
}
