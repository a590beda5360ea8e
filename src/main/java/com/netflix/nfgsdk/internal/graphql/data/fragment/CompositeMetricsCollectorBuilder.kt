package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.a_2
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.x_2
import t2.f_2
import t2.g_2

object CompositeMetricsCollectorBuilder {

    /**
     * Both key and url are optional. Unlike MetricAdapter, no missing field is reported, so either
     * may come back null.
     */
    object CreateMetricsAdapter : a_2<Metrics> {
        private val FIELD_NAMES = listOf("key", "url")

        override fun fromJson(reader: f_2, customScalarAdapters: x_2): Metrics {
            var key: String? = null
            var url: String? = null
            while (true) {
                // An index outside 0..1 returns at once with whatever was read so far.
                val index = reader.l0(FIELD_NAMES)
                when (index) {
                    0 -> key = b_2.i.fromJson(reader, customScalarAdapters)
                    1 -> url = b_2.i.fromJson(reader, customScalarAdapters)
                    else -> return Metrics(key, url)
                }
            }
        }

        /**
         * Writes key before url, matching FIELD_NAMES order, even when a value is null.
         */
        override fun toJson(writer: g_2, customScalarAdapters: x_2, value: Metrics) {
            writer.name("key")
            b_2.i.toJson(writer, customScalarAdapters, value.key)
            writer.name("url")
            b_2.i.toJson(writer, customScalarAdapters, value.url)
        }
    }
}
