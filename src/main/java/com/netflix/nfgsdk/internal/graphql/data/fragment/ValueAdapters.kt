/*
 * Converts LocValue to and from Apollo JSON as a single nullable string field named value.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.fragment.LocValue as Value

object ValueAdapters {
    object ValueAdapter : Adapter<Value> {
        /**
         * Names passed to selectName, whose returned index maps to this list, so index 0 means
         * value.
         */
        private val NAMES: List<String> = listOf("value")

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Value) {
            writer.name("value")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
        }

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Value {
            var value: String? = null
            // The loop continues only while selectName returns 0; any other result ends it, so a
            // missing field leaves value null, and if the key repeats, the last one read wins.
            while (reader.selectName(NAMES) == 0) {
                value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            }
            return Value(
                value = value
            )
        }
    }
}
