/*
 * Parses and writes the fragment aliased EntityFields with Apollo JSON. fromJson reads only
 * __typename first. When that name is one of five listed types, it rewinds and lets
 * VideoSummaryAdapter parse the whole object into videoSummaryData; otherwise that part stays
 * null. toJson mirrors this.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.fragment.MovieOrShowEntity as EntityFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.VideoSummaryData as VideoFields

object CpuMetricsCollectorInitializer {

    object Adapter : com.apollographql.apollo.api.Adapter<EntityFields> {
        private val names = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EntityFields {
            var typename: String? = null
            // The loop ends as soon as selectName returns anything but 0.
            loop@ while (true) {
                when (reader.selectName(names)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            if (typename == null) {
                error("__typename was not found")
            }
            /*
            *  If the typename is one of the implementations of the fragment field that contribute to
            * its children, we parse them, otherwise we return an instance of the fragment with just its
            * own fields.
            */

            var videoFields: VideoFields? = null
            // The condition holds only for the five listed type names, so a typename of Movie
            // parses video fields while Game leaves videoFields null.
            if (possibleTypes("Episode", "Movie", "Season", "Show", "Supplemental").evaluate(customScalarAdapters.falseVariables,
                    typename,
                    customScalarAdapters.deferredFragmentIdentifiers,
                    null
                )
            ) {
                // The loop has already consumed fields of this object, so rewind returns to its
                // start and the nested adapter can read every field again.
                reader.rewind()
                videoFields = VideoSummaryAdapters.VideoSummaryAdapter.fromJson(reader, customScalarAdapters)
            }

            return EntityFields(
                __typename = typename,
                videoSummaryData = videoFields
            )
        }

        /**
         * Nested fields go into the same object right after __typename, with no key of their own.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EntityFields) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            /*
            * If some fields are contributed by specific implementations of this fragment field, we
            * serialize them.
            */
            value.videoSummaryData?.let { videoFields -> VideoSummaryAdapters.VideoSummaryAdapter.toJson(writer, customScalarAdapters, videoFields) }
        }
    }
}
