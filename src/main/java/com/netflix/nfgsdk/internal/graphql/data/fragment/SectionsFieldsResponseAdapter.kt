package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.a_2
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.x_2
import t2.f_2
import t2.g_2

/**
 * Each write emits fields in the same order as its RESPONSE_NAMES, then any fragment fields,
 * matching what read expects.
 */
object SectionsFieldsResponseAdapter {
    object EdgeAdapter : a_2 {
        private val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: f_2, customScalarAdapters: x_2): Any =
            read(reader, customScalarAdapters)

        fun read(reader: f_2, customScalarAdapters: x_2): SectionsFields.Edge {
            var __typename: String? = null

            // Any result other than 0 ends this loop, so only __typename is taken here; every
            // other field is left for the fragment read after the rewind.
            while (reader.l0(RESPONSE_NAMES) == 0) {
                __typename = b_2.a.fromJson(reader, customScalarAdapters) as String?
            }

            // Rewind so the fragment is read from the same object
            reader.i()
            val sectionEdgeFields =
                SectionEdgeFieldsResponseAdapter.SectionEdgeFieldsAdapter.read(reader, customScalarAdapters)
            // Edge holds a non-null typename, so a null from the loop is never stored.
            val typename = __typename ?: com.apollographql.apollo.api.f_2.a(reader, "__typename")
            return SectionsFields.Edge(typename, sectionEdgeFields)
        }

        fun write(writer: g_2, customScalarAdapters: x_2, value: SectionsFields.Edge) {
            writer.name("__typename")
            b_2.a.toJson(writer, customScalarAdapters, value.__typename)
            // Fragment fields go into the same object with no nested name, which is why read
            // rewinds and reads them from that object.
            SectionEdgeFieldsResponseAdapter.SectionEdgeFieldsAdapter.write(
                writer,
                customScalarAdapters,
                value.sectionEdgeFields
            )
        }

        override fun toJson(writer: g_2, customScalarAdapters: x_2, value: Any?) {
            write(writer, customScalarAdapters, value as SectionsFields.Edge)
        }
    }

    object PageInfoAdapter : a_2 {
        private val RESPONSE_NAMES = listOf("startCursor", "endCursor", "hasNextPage", "hasPreviousPage")

        fun read(reader: f_2, customScalarAdapters: x_2): SectionsFields.PageInfo {
            var startCursor: String? = null
            var endCursor: String? = null
            var hasNextPage: Boolean? = null
            var hasPreviousPage: Boolean? = null

            // Each index matches a position in RESPONSE_NAMES; any other result stops the loop, so
            // no other field is ever stored.
            while (true) {
                when (reader.l0(RESPONSE_NAMES)) {
                    0 -> startCursor = b_2.i.fromJson(reader, customScalarAdapters) as String?
                    1 -> endCursor = b_2.i.fromJson(reader, customScalarAdapters) as String?
                    2 -> hasNextPage = b_2.f.fromJson(reader, customScalarAdapters) as Boolean?
                    3 -> hasPreviousPage = b_2.f.fromJson(reader, customScalarAdapters) as Boolean?
                    else -> break
                }
            }

            // Both cursors may stay null, but PageInfo requires both page flags to be non-null.
            val nextPage = hasNextPage ?: com.apollographql.apollo.api.f_2.a(reader, "hasNextPage")
            val previousPage = hasPreviousPage ?: com.apollographql.apollo.api.f_2.a(reader, "hasPreviousPage")
            return SectionsFields.PageInfo(startCursor, endCursor, nextPage, previousPage)
        }

        override fun fromJson(reader: f_2, customScalarAdapters: x_2): Any =
            read(reader, customScalarAdapters)

        fun write(writer: g_2, customScalarAdapters: x_2, value: SectionsFields.PageInfo) {
            writer.name("startCursor")
            b_2.i.toJson(writer, customScalarAdapters, value.startCursor)
            writer.name("endCursor")
            b_2.i.toJson(writer, customScalarAdapters, value.endCursor)
            writer.name("hasNextPage")
            b_2.f.toJson(writer, customScalarAdapters, value.hasNextPage)
            writer.name("hasPreviousPage")
            b_2.f.toJson(writer, customScalarAdapters, value.hasPreviousPage)
        }

        override fun toJson(writer: g_2, customScalarAdapters: x_2, value: Any?) {
            write(writer, customScalarAdapters, value as SectionsFields.PageInfo)
        }
    }

    object SectionsFieldsAdapter : a_2 {
        private val RESPONSE_NAMES = listOf("__typename", "sections")

        fun read(reader: f_2, customScalarAdapters: x_2): SectionsFields {
            var __typename: String? = null
            // sections stays null when absent and is passed to SectionsFields as null.
            var sections: SectionsFields.Sections? = null

            while (true) {
                when (reader.l0(RESPONSE_NAMES)) {
                    0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters) as String?
                    1 -> sections = b_2.b(b_2.c(SectionsAdapter, false))
                        .fromJson(reader, customScalarAdapters) as SectionsFields.Sections?
                    else -> break
                }
            }

            // Rewind so the fragment is read from the same object
            reader.i()
            // Read after the rewind, so SectionsFields keeps both its own fields and the container
            // fragment from one object.
            val sectionsContainerFields =
                SectionsContainerFieldsResponseAdapter.SectionsContainerFieldsAdapter.read(reader, customScalarAdapters)
            val typename = __typename ?: com.apollographql.apollo.api.f_2.a(reader, "__typename")
            return SectionsFields(typename, sections, sectionsContainerFields)
        }

        fun write(writer: g_2, customScalarAdapters: x_2, value: SectionsFields) {
            writer.name("__typename")
            b_2.a.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("sections")
            b_2.b(b_2.c(SectionsAdapter, false)).toJson(writer, customScalarAdapters, value.sections)
            SectionsContainerFieldsResponseAdapter.SectionsContainerFieldsAdapter.write(
                writer,
                customScalarAdapters,
                value.sectionsContainerFields
            )
        }

        override fun fromJson(reader: f_2, customScalarAdapters: x_2): Any =
            read(reader, customScalarAdapters)

        override fun toJson(writer: g_2, customScalarAdapters: x_2, value: Any?) {
            write(writer, customScalarAdapters, value as SectionsFields)
        }
    }

    object SectionsAdapter : a_2 {
        private val RESPONSE_NAMES = listOf("totalCount", "edges", "pageInfo")

        /**
         * totalCount and pageInfo must end up non-null; edges alone may remain null.
         */
        fun read(reader: f_2, customScalarAdapters: x_2): SectionsFields.Sections {
            var totalCount: Int? = null
            var edges: List<SectionsFields.Edge>? = null
            var pageInfo: SectionsFields.PageInfo? = null

            while (true) {
                when (reader.l0(RESPONSE_NAMES)) {
                    0 -> totalCount = b_2.b.fromJson(reader, customScalarAdapters) as Int?
                    @Suppress("UNCHECKED_CAST")
                    1 -> edges = b_2.b(b_2.a(b_2.c(EdgeAdapter, true)))
                        .fromJson(reader, customScalarAdapters) as List<SectionsFields.Edge>?
                    2 -> pageInfo = b_2.c(PageInfoAdapter, false)
                        .fromJson(reader, customScalarAdapters) as SectionsFields.PageInfo?
                    else -> break
                }
            }

            // The count is taken as given; it is never compared with the number of edges read.
            val count = totalCount ?: com.apollographql.apollo.api.f_2.a(reader, "totalCount")
            val info = pageInfo ?: com.apollographql.apollo.api.f_2.a(reader, "pageInfo")
            return SectionsFields.Sections(count, edges, info)
        }

        /**
         * These adapters must match those in read, or a written value will not read back the same.
         */
        fun write(writer: g_2, customScalarAdapters: x_2, value: SectionsFields.Sections) {
            writer.name("totalCount")
            b_2.b.toJson(writer, customScalarAdapters, value.totalCount)
            writer.name("edges")
            b_2.b(b_2.a(b_2.c(EdgeAdapter, true))).toJson(writer, customScalarAdapters, value.edges)
            writer.name("pageInfo")
            b_2.c(PageInfoAdapter, false).toJson(writer, customScalarAdapters, value.pageInfo)
        }

        override fun fromJson(reader: f_2, customScalarAdapters: x_2): Any =
            read(reader, customScalarAdapters)

        override fun toJson(writer: g_2, customScalarAdapters: x_2, value: Any?) {
            write(writer, customScalarAdapters, value as SectionsFields.Sections)
        }
    }
}
