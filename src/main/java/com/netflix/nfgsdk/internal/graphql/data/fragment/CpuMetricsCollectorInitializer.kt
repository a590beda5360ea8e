package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.a_2
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.l_2
import com.apollographql.apollo.api.x_2
import t2.f_2
import t2.g_2

object CpuMetricsCollectorInitializer {

    object Adapter : a_2<EntityFields> {
        /**
         * Only __typename is read here, and the loop stops at the first other index.
         */
        private val names = listOf("__typename")

        override fun fromJson(reader: f_2, customScalarAdapters: x_2): EntityFields {
            var typename: String? = null
            loop@ while (true) {
                when (reader.l0(names)) {
                    0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            if (typename == null) {
                // A missing __typename throws IllegalStateException, so typename is non-null past
                // this point.
                error("__typename was not found")
            }
            /*
            *  If the typename is one of the implementations of the fragment field that contribute to
            * its children, we parse them, otherwise we return an instance of the fragment with just its
            * own fields.
            */

            var videoFields: VideoFields? = null
            // videoFields is set only when this check passes for typename against the five listed
            // types; otherwise it stays null.
            if (l_2.b(
                    l_2.e("Episode", "Movie", "Season", "Show", "Supplemental"),
                    customScalarAdapters.c,
                    typename,
                    customScalarAdapters.d,
                    null
                )
            ) {
                // This call runs before the nested adapter reads from the same reader, so keep
                // this order.
                reader.i()
                videoFields = VideoFieldsAdapters.Adapter.fromJson(reader, customScalarAdapters)
            }

            return EntityFields(
                typename = typename,
                videoFields = videoFields
            )
        }

        /**
         * When videoFields is null, only __typename is written.
         */
        override fun toJson(writer: g_2, customScalarAdapters: x_2, value: EntityFields) {
            writer.name("__typename")
            b_2.a.toJson(writer, customScalarAdapters, value.typename)
            /*
            * If some fields are contributed by specific implementations of this fragment field, we
            * serialize them.
            */
            value.videoFields?.let { videoFields -> VideoFieldsAdapters.Adapter.toJson(writer, customScalarAdapters, videoFields) }
        }
    }
}
