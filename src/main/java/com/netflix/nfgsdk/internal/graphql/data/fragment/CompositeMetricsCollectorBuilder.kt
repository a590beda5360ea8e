/*
 * Maps BasicImage, imported here under the alias Metrics, to and from JSON with an adapter whose
 * two fields, key and url, are both optional.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.fragment.BasicImage as Metrics

object CompositeMetricsCollectorBuilder {

    object CreateMetricsAdapter : Adapter<Metrics> {
        private val FIELD_NAMES = listOf("key", "url")

        /**
         * Returns as soon as selectName yields anything but 0 or 1, with no required-field check.
         * An empty object therefore gives Metrics(null, null), and a repeated key keeps its last
         * value.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Metrics {
            var key: String? = null
            var url: String? = null
            while (true) {
                val index = reader.selectName(FIELD_NAMES)
                when (index) {
                    0 -> key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> return Metrics(key, url)
                }
            }
        }

        /**
         * Both keys are always written in the order FIELD_NAMES lists, with a null key or url
         * written as JSON null. No object start or end is emitted, so the caller must open and
         * close the surrounding object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Metrics) {
            writer.name("key")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
            writer.name("url")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        }
    }
}
