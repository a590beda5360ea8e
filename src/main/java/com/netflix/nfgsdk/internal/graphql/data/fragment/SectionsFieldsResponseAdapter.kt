/*
 * Converts the SectionsFields fragment between JSON and Kotlin objects with Apollo's streaming
 * JsonReader and JsonWriter. SectionsFieldsAdapter reads the top-level object and hands the nested
 * sections object to SectionsAdapter. SectionsAdapter reads the edge list through EdgeAdapter and
 * the paging data through PageInfoAdapter. Where a type embeds another fragment, the reader is
 * rewound after its own fields so that fragment's adapter parses the same JSON object again.
 * Required fields that never appear end the read through missingField, while nullable ones stay
 * null. Writing mirrors reading: it emits each name before its value, then appends the embedded
 * fragment's fields to the same object.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object SectionsFieldsResponseAdapter {
    /**
     * Reads one edge object as its __typename plus the SectionEdgeFields fragment, both taken from
     * the same JSON object.
     */
    object EdgeAdapter : Adapter {
        private val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any =
            read(reader, customScalarAdapters)

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SectionsFields.Edge {
            var __typename: String? = null

            // The loop ends as soon as selectName returns anything other than 0, at the latest
            // when the object has no more names.
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                __typename = StringAdapter.fromJson(reader, customScalarAdapters) as String?
            }

            // Rewind so the fragment is read from the same object
            reader.rewind()
            val sectionEdgeFields =
                SectionEdgeFieldsResponseAdapter.SectionEdgeFieldsAdapter.read(reader, customScalarAdapters)
            // A missing __typename throws here through missingField, after the fragment has
            // already been parsed.
            val typename = __typename ?: missingField(reader, "__typename")
            return SectionsFields.Edge(typename, sectionEdgeFields)
        }

        /**
         * Writes into an object that the surrounding obj() wrapper has opened. __typename is
         * written first, then the fragment's fields, so both share one JSON object.
         */
        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SectionsFields.Edge) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            SectionEdgeFieldsResponseAdapter.SectionEdgeFieldsAdapter.write(
                writer,
                customScalarAdapters,
                value.sectionEdgeFields
            )
        }

        /**
         * The cast is unchecked, so a value that is not an Edge throws ClassCastException.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any?) {
            write(writer, customScalarAdapters, value as SectionsFields.Edge)
        }
    }

    /**
     * Reads the four paging fields. Both cursors may be null, but both flags must be present.
     */
    object PageInfoAdapter : Adapter {
        private val RESPONSE_NAMES = listOf("startCursor", "endCursor", "hasNextPage", "hasPreviousPage")

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SectionsFields.PageInfo {
            var startCursor: String? = null
            var endCursor: String? = null
            var hasNextPage: Boolean? = null
            var hasPreviousPage: Boolean? = null

            // Each index is a position in RESPONSE_NAMES, and any other result breaks the loop.
            // For {"endCursor":"x","hasNextPage":true}, indexes 1 and 2 match and then the loop
            // ends. hasPreviousPage is still null, so its missingField check below throws.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> startCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters) as String?
                    1 -> endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters) as String?
                    2 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters) as Boolean?
                    3 -> hasPreviousPage = BooleanAdapter.fromJson(reader, customScalarAdapters) as Boolean?
                    else -> break
                }
            }

            val nextPage = hasNextPage ?: missingField(reader, "hasNextPage")
            val previousPage = hasPreviousPage ?: missingField(reader, "hasPreviousPage")
            return SectionsFields.PageInfo(startCursor, endCursor, nextPage, previousPage)
        }

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any =
            read(reader, customScalarAdapters)

        /**
         * Null cursors are written through NullableStringAdapter, so they come back as null when
         * read.
         */
        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SectionsFields.PageInfo) {
            writer.name("startCursor")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.startCursor)
            writer.name("endCursor")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
            writer.name("hasNextPage")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
            writer.name("hasPreviousPage")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.hasPreviousPage)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any?) {
            write(writer, customScalarAdapters, value as SectionsFields.PageInfo)
        }
    }

    /**
     * Top-level adapter: reads __typename and the optional sections object, then rewinds to parse
     * the SectionsContainerFields fragment from the same object.
     */
    object SectionsFieldsAdapter : Adapter {
        private val RESPONSE_NAMES = listOf("__typename", "sections")

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SectionsFields {
            var __typename: String? = null
            var sections: SectionsFields.Sections? = null

            // Index 1 reads sections as a nested object wrapped in nullable(), so a JSON null
            // gives a null Sections rather than a failure.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters) as String?
                    1 -> sections = SectionsAdapter.obj().nullable()
                        .fromJson(reader, customScalarAdapters) as SectionsFields.Sections?
                    else -> break
                }
            }

            // Rewind so the fragment is read from the same object
            reader.rewind()
            // The container fragment reads the object again from its start and takes the names it
            // needs. It must run after the rewind above.
            val sectionsContainerFields =
                SectionsContainerFieldsResponseAdapter.SectionsContainerFieldsAdapter.read(reader, customScalarAdapters)
            // Checked only after both passes, so a missing __typename fails the read even though
            // the fragment parsed.
            val typename = __typename ?: missingField(reader, "__typename")
            return SectionsFields(typename, sections, sectionsContainerFields)
        }

        /**
         * Writes __typename, the nullable sections object and then the container fragment's
         * fields, all into the same already-open object.
         */
        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SectionsFields) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("sections")
            SectionsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.sections)
            SectionsContainerFieldsResponseAdapter.SectionsContainerFieldsAdapter.write(
                writer,
                customScalarAdapters,
                value.sectionsContainerFields
            )
        }

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any =
            read(reader, customScalarAdapters)

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any?) {
            write(writer, customScalarAdapters, value as SectionsFields)
        }
    }

    /**
     * Reads the sections connection: a required totalCount, an optional list of edges and a
     * required pageInfo.
     */
    object SectionsAdapter : Adapter {
        private val RESPONSE_NAMES = listOf("totalCount", "edges", "pageInfo")

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SectionsFields.Sections {
            var totalCount: Int? = null
            var edges: List<SectionsFields.Edge>? = null
            var pageInfo: SectionsFields.PageInfo? = null

            // Index 0 is totalCount, 1 the edges list and 2 pageInfo. Edges are read with
            // obj(true), which buffers each edge object so EdgeAdapter's rewind can re-read it.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> totalCount = IntAdapter.fromJson(reader, customScalarAdapters) as Int?
                    @Suppress("UNCHECKED_CAST")
                    1 -> edges = EdgeAdapter.obj(true).list().nullable()
                        .fromJson(reader, customScalarAdapters) as List<SectionsFields.Edge>?
                    2 -> pageInfo = PageInfoAdapter.obj()
                        .fromJson(reader, customScalarAdapters) as SectionsFields.PageInfo?
                    else -> break
                }
            }

            // Only edges may be absent or null. For example,
            // {"totalCount":0,"pageInfo":{"hasNextPage":false,"hasPreviousPage":false}} yields
            // Sections(0, null, pageInfo with both cursors null).
            val count = totalCount ?: missingField(reader, "totalCount")
            val info = pageInfo ?: missingField(reader, "pageInfo")
            return SectionsFields.Sections(count, edges, info)
        }

        /**
         * Uses the same wrappers as read, including obj(true) for edges and a non-null obj() for
         * pageInfo, so written JSON can be read back by this adapter.
         */
        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SectionsFields.Sections) {
            writer.name("totalCount")
            IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
            writer.name("edges")
            EdgeAdapter.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.edges)
            writer.name("pageInfo")
            PageInfoAdapter.obj().toJson(writer, customScalarAdapters, value.pageInfo)
        }

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any =
            read(reader, customScalarAdapters)

        /**
         * The cast is unchecked, so a value that is not a Sections throws ClassCastException.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any?) {
            write(writer, customScalarAdapters, value as SectionsFields.Sections)
        }
    }
}
