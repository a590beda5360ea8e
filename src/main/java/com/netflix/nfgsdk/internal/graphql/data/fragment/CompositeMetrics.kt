package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.a_2
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.x_2
import t2.f_2
import t2.g_2

object CompositeMetrics {

    /**
     * Reads and writes one Metric field by field. It never opens or closes the surrounding JSON
     * object, so the caller must position the reader and writer on it.
     */
    object MetricAdapter : a_2<Metric> {
        // Indices returned by the reader follow this order
        private val FIELD_NAMES =
            listOf("title", "lockedDescription", "lockedIconUrl", "unlockedDescription",
                "unlockedIconUrl", "createdAt", "lockedSortOrder")

        /**
         * Fields may arrive in any order. A repeated name overwrites the earlier value, and any
         * index outside 0..6 ends the reading loop.
         */
        override fun fromJson(reader: f_2, customScalarAdapters: x_2): Metric {
            var title: String? = null
            var lockedDescription: String? = null
            var lockedIconUrl: Any? = null
            var unlockedDescription: String? = null
            var unlockedIconUrl: Any? = null
            var createdAt: Any? = null
            var lockedSortOrder: Int? = null

            while (true) {
                when (reader.l0(FIELD_NAMES)) {
                    0 -> title = b_2.a.fromJson(reader, customScalarAdapters)
                    1 -> lockedDescription = b_2.a.fromJson(reader, customScalarAdapters)
                    // The two icon URLs and createdAt go through b_2.m untyped. Like
                    // lockedSortOrder, they may stay null without any error being reported.
                    2 -> lockedIconUrl = b_2.m.fromJson(reader, customScalarAdapters)
                    3 -> unlockedDescription = b_2.a.fromJson(reader, customScalarAdapters)
                    4 -> unlockedIconUrl = b_2.m.fromJson(reader, customScalarAdapters)
                    5 -> createdAt = b_2.m.fromJson(reader, customScalarAdapters)
                    6 -> lockedSortOrder = b_2.k.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Required fields: report the first one that is missing
            if (title == null) {
                com.apollographql.apollo.api.f_2.a(reader, "title")
            }
            if (lockedDescription == null) {
                com.apollographql.apollo.api.f_2.a(reader, "lockedDescription")
            }
            if (unlockedDescription == null) {
                com.apollographql.apollo.api.f_2.a(reader, "unlockedDescription")
            }

            return Metric(title, lockedDescription, lockedIconUrl, unlockedDescription, unlockedIconUrl, createdAt,
                lockedSortOrder)
        }

        /**
         * Writes all seven names in FIELD_NAMES order, including those whose value is null.
         */
        override fun toJson(writer: g_2, customScalarAdapters: x_2, value: Metric) {
            writer.name("title")
            b_2.a.toJson(writer, customScalarAdapters, value.title)
            writer.name("lockedDescription")
            b_2.a.toJson(writer, customScalarAdapters, value.lockedDescription)
            writer.name("lockedIconUrl")
            b_2.m.toJson(writer, customScalarAdapters, value.lockedIconUrl)
            writer.name("unlockedDescription")
            b_2.a.toJson(writer, customScalarAdapters, value.unlockedDescription)
            writer.name("unlockedIconUrl")
            b_2.m.toJson(writer, customScalarAdapters, value.unlockedIconUrl)
            writer.name("createdAt")
            b_2.m.toJson(writer, customScalarAdapters, value.createdAt)
            writer.name("lockedSortOrder")
            b_2.k.toJson(writer, customScalarAdapters, value.lockedSortOrder)
        }
    }
}
