/*
 * Reads and writes VideoSummaryData, imported here as VideoSummary, as the fields of an Apollo
 * JSON object. fromJson collects each known field into a nullable local and then builds the model.
 * It fails through missingField when a required field never appeared. toJson writes the same four
 * fields in list order.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.netflix.nfgsdk.internal.graphql.data.fragment.VideoSummaryData as VideoSummary

internal object VideoSummaryAdapters {
    object VideoSummaryAdapter : Adapter<VideoSummary> {
        /**
         * Indices 0 to 3 here match the when branches in fromJson, so the two must change
         * together.
         */
        private val RESPONSE_NAMES = listOf("__typename", "videoId", "unifiedEntityId", "title")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoSummary {
            var __typename: String? = null
            var videoId: Int? = null
            var unifiedEntityId: String? = null
            var title: String? = null
            while (true) {
                // The loop stops on the first result that is not 0 to 3, and a repeated field
                // keeps its last value.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> videoId = IntAdapter.fromJson(reader, customScalarAdapters)
                    2 -> unifiedEntityId = StringAdapter.fromJson(reader, customScalarAdapters)
                    // title is the only optional field, so it is read with the nullable adapter.
                    3 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // __typename, videoId and unifiedEntityId are required. If, say, videoId never
            // appears, it stays null and missingField ends the read with an error that names that
            // field.
            return VideoSummary(
                __typename = __typename ?: missingField(reader, "__typename"),
                videoId = videoId ?: missingField(reader, "videoId"),
                unifiedEntityId = unifiedEntityId ?: missingField(reader, "unifiedEntityId"),
                title = title
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoSummary) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("videoId")
            IntAdapter.toJson(writer, customScalarAdapters, value.videoId)
            writer.name("unifiedEntityId")
            StringAdapter.toJson(writer, customScalarAdapters, value.unifiedEntityId)
            writer.name("title")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
        }
    }
}
