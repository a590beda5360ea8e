package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.a_2
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.x_2
import t2.f_2
import t2.g_2

object CpuMetrics {
    /**
     * GraphQL Fragment: [CpuMetricsCollector]
     */
    object Adapter : a_2<CpuMetricsCollector> {
        /**
         * The position in this list picks the branch below: 0 reads typename, 1 reads value.
         */
        private val names = listOf("__typename", "value")

        override fun fromJson(reader: f_2, customScalarAdapters: x_2): CpuMetricsCollector {
            var typename: String? = null
            var value: String? = null
            loop@ while (true) {
                // Any index other than 0 or 1 ends the loop, and the two fields are taken in
                // whatever order they arrive.
                when (reader.l0(names)) {
                    0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
                    1 -> value = b_2.i.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            if (typename == null) {
                com.apollographql.apollo.api.f_2.a(reader, "__typename")
            }
            return CpuMetricsCollector(
                typename = typename!!,
                value = value
            )
        }

        override fun toJson(writer: g_2, customScalarAdapters: x_2, value: CpuMetricsCollector) {
            writer.name("__typename")
            b_2.a.toJson(writer, customScalarAdapters, value.typename)
            // value is written even when it is null.
            writer.name("value")
            b_2.i.toJson(writer, customScalarAdapters, value.value)
        }
    }
}
