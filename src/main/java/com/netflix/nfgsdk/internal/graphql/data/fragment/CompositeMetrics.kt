/*
 * Converts achievement definitions between Apollo JSON streams and AchievementDefinition values
 * through a single stateless adapter. fromJson collects each matched field into a local and stops
 * at the first selectName result that is not a known index. It then rejects any result that lacks
 * one of the three required strings before it builds the value. toJson writes all seven names in
 * the order FIELD_NAMES lists them, so its output uses only names that fromJson recognizes.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object CompositeMetrics {

    /**
     * Reads and writes one AchievementDefinition field by field. It never opens or closes the surrounding JSON
     * object, so the caller must position the reader and writer on it.
     */
    object MetricAdapter : Adapter<AchievementDefinition> {
        // Indices returned by the reader follow this order
        private val FIELD_NAMES =
            listOf("title", "lockedDescription", "lockedIconUrl", "unlockedDescription",
                "unlockedIconUrl", "createdAt", "lockedSortOrder")

        /**
         * Each recognized key overwrites its local, so if a name appears twice the last value
         * wins. For example, an object holding only title, lockedDescription and
         * unlockedDescription yields a definition whose two icon URLs, createdAt and
         * lockedSortOrder are all null.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AchievementDefinition {
            var title: String? = null
            var lockedDescription: String? = null
            var lockedIconUrl: Any? = null
            var unlockedDescription: String? = null
            var unlockedIconUrl: Any? = null
            var createdAt: Any? = null
            var lockedSortOrder: Int? = null

            // Only a selectName result of 0 through 6 keeps the loop going. Any other index, such
            // as -1, leaves through the else branch.
            while (true) {
                when (reader.selectName(FIELD_NAMES)) {
                    0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> lockedDescription = StringAdapter.fromJson(reader, customScalarAdapters)
                    // The two icon URLs and createdAt go through NullableAnyAdapter untyped. Like
                    // lockedSortOrder, they may stay null without any error being reported.
                    2 -> lockedIconUrl = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                    3 -> unlockedDescription = StringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> unlockedIconUrl = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                    5 -> createdAt = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                    6 -> lockedSortOrder = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Required fields: report the first one that is missing
            if (title == null) {
                missingField(reader, "title")
            }
            if (lockedDescription == null) {
                missingField(reader, "lockedDescription")
            }
            if (unlockedDescription == null) {
                missingField(reader, "unlockedDescription")
            }

            // missingField does not return normally, so by this point the three required strings
            // are known to be non-null.
            return AchievementDefinition(title, lockedDescription, lockedIconUrl, unlockedDescription, unlockedIconUrl, createdAt,
                lockedSortOrder)
        }

        /**
         * Optional values are still written with their name, as JSON null through the nullable
         * adapters, so every output object carries all seven keys.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AchievementDefinition) {
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("lockedDescription")
            StringAdapter.toJson(writer, customScalarAdapters, value.lockedDescription)
            writer.name("lockedIconUrl")
            NullableAnyAdapter.toJson(writer, customScalarAdapters, value.lockedIconUrl)
            writer.name("unlockedDescription")
            StringAdapter.toJson(writer, customScalarAdapters, value.unlockedDescription)
            writer.name("unlockedIconUrl")
            NullableAnyAdapter.toJson(writer, customScalarAdapters, value.unlockedIconUrl)
            writer.name("createdAt")
            NullableAnyAdapter.toJson(writer, customScalarAdapters, value.createdAt)
            writer.name("lockedSortOrder")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.lockedSortOrder)
        }
    }
}
