package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.a_2
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.x_2
import t2.f_2
import t2.g_2

object ValueAdapters {
    object ValueAdapter : a_2<Value> {
        private val NAMES: List<String> = listOf("value")

        override fun toJson(writer: g_2, customScalarAdapters: x_2, value: Value) {
            // The field name must be written before the value it labels.
            writer.name("value")
            b_2.i.toJson(writer, customScalarAdapters, value.value)
        }

        override fun fromJson(reader: f_2, customScalarAdapters: x_2): Value {
            var value: String? = null
            // Reads while l0 matches NAMES entry 0; a repeated field keeps the last value, an
            // absent one leaves null.
            while (reader.l0(NAMES) == 0) {
                value = b_2.i.fromJson(reader, customScalarAdapters)
            }
            return Value(
                value = value
            )
        }
    }
}
