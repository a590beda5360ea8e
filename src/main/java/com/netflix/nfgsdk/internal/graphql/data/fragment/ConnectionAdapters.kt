/*
 * Converts Connection data between JSON and objects, with one adapter per nested shape.
 * ConnectionAdapter reads totalCount, a list of edges and pageInfo, handing each edge to
 * EdgeAdapter and pageInfo to PageInfoAdapter. EdgeAdapter hands its node to NodeAdapter, which
 * reads __typename and then rewinds so the node fragment adapter can read the whole node again.
 * None of these adapters opens or closes a JSON object itself; the obj() wrappers do that, so each
 * must be called through obj() or from inside an object that is already open. Reading accepts keys
 * in any order, while writing always emits them in one fixed order.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ConnectionAdapters {
    /**
     * Reads and writes one edge, where cursor is required and node may be null.
     */
    object EdgeAdapter: Adapter<Connection.Edge> {
        /**
         * Order matters here, because selectName returns an index into this list: 0 means cursor
         * and 1 means node.
         */
        private val RESPONSE_NAMES = listOf("cursor", "node")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Connection.Edge {
            var cursor: String? = null
            var node: Connection.Node? = null

            // Loops over the object's keys until selectName reports no further listed name; if a
            // key appears twice, its last value wins.
            loop@while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> cursor = StringAdapter.fromJson(reader, customScalarAdapters)
                    // Wrapped with obj(true) so the node's fields are buffered in memory, which
                    // the rewind inside NodeAdapter needs; a JSON null node gives null here.
                    1 -> node = NodeAdapter.obj(true).nullable().fromJson(
                        reader,
                        customScalarAdapters
                    )
                    else -> break@loop
                }
            }
            // A missing cursor makes missingField throw, so no edge is built without one. For
            // example, {"node":null} fails, while {"cursor":"c1","node":null} gives Edge("c1",
            // null).
            return Connection.Edge(cursor = cursor ?: missingField(reader, "cursor"), node = node)
        }

        @Suppress("UNCHECKED_CAST")
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Connection.Edge) {
            writer.name("cursor")
            StringAdapter.toJson(writer, customScalarAdapters, value.cursor)
            writer.name("node")
            // Mirrors the obj(true).nullable() wrapping on the read side, so a null node is
            // written as JSON null.
            NodeAdapter.obj(true).nullable().toJson(
                writer,
                customScalarAdapters,
                value.node
            )
        }
    }

    /**
     * A node is held as its __typename plus whatever the node fragment adapter reads from the same
     * JSON object.
     */
    object NodeAdapter: Adapter<Connection.Node> {
        private val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Connection.Node {
            var typename: String? = null
            // Only __typename is picked out here; selectName skips every other key and leaves it
            // for the fragment adapter.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The fragment adapter reads the same object again from its start
            reader.rewind()
            // Runs after the rewind, so its reading starts again at the object's first key.
            val content = NodeFragmentAdapters.NodeFragmentAdapter.fromJson(reader, customScalarAdapters)
            // If the object carried no __typename, missingField throws.
            return Connection.Node(
                typename = typename ?: missingField(reader, "__typename"),
                content = content
            )
        }

        @Suppress("UNCHECKED_CAST")
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Connection.Node) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.typename)
            // Writes the fragment's fields straight after __typename into the same open object,
            // with no nested object of their own.
            NodeFragmentAdapters.NodeFragmentAdapter.toJson(writer, customScalarAdapters, value.content)
        }
    }

    /**
     * Page info needs both booleans, while endCursor may be absent or JSON null and then stays
     * null.
     */
    object PageInfoAdapter: Adapter<Connection.PageInfo> {
        private val RESPONSE_NAMES = listOf("endCursor", "hasNextPage", "hasPreviousPage")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Connection.PageInfo {
            var endCursor: String? = null
            var hasNextPage: Boolean?= null
            var hasPreviousPage: Boolean?= null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    2 -> hasPreviousPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // For example, {"endCursor":null,"hasNextPage":true,"hasPreviousPage":false} gives
            // PageInfo(null, true, false), and dropping hasPreviousPage makes missingField throw.
            return Connection.PageInfo(
                endCursor = endCursor,
                hasNextPage = hasNextPage ?: missingField(reader, "hasNextPage"),
                hasPreviousPage = hasPreviousPage ?: missingField(reader, "hasPreviousPage")
            )
        }

        @Suppress("UNCHECKED_CAST")
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Connection.PageInfo) {
            writer.name("endCursor")
            // NullableStringAdapter writes JSON null when endCursor is null, so the endCursor key
            // is always present in the output.
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
            writer.name("hasNextPage")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
            writer.name("hasPreviousPage")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.hasPreviousPage)
        }
    }

    /**
     * Top-level adapter, where totalCount and pageInfo are required and edges may be absent or
     * null.
     */
    object ConnectionAdapter: Adapter<Connection> {
        private val RESPONSE_NAMES = listOf("totalCount", "edges", "pageInfo")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Connection {
            var totalCount: Int? = null
            var edges: List<Connection.Edge>? = null
            var pageInfo: Connection.PageInfo? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
                    // Each edge is wrapped in obj(), which opens and closes that edge's JSON
                    // object. The list itself may be null, but its items may not.
                    1 -> edges = EdgeAdapter.obj().list().nullable().fromJson(
                            reader,
                            customScalarAdapters
                        )
                    // Wrapped with obj() but not nullable(), so pageInfo is expected to be a JSON
                    // object and not null.
                    2 -> pageInfo = PageInfoAdapter.obj().fromJson(
                        reader,
                        customScalarAdapters
                    )
                    else -> break@loop
                }
            }
            // For example, {"totalCount":2,"pageInfo":{...}} with no edges key gives a Connection
            // whose edges is null, while omitting totalCount throws through missingField.
            return Connection(
                totalCount = totalCount ?: missingField(reader, "totalCount"),
                edges = edges,
                pageInfo = pageInfo ?: missingField(reader, "pageInfo")
            )
        }

        @Suppress("UNCHECKED_CAST")
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Connection) {
            writer.name("totalCount")
            IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
            writer.name("edges")
            // Writes JSON null when the edges list is null, and one object per edge otherwise.
            EdgeAdapter.obj().list().nullable().toJson(
                writer,
                customScalarAdapters,
                value.edges
            )
            writer.name("pageInfo")
            PageInfoAdapter.obj().toJson(
                writer,
                customScalarAdapters,
                value.pageInfo
            )
        }
    }
}
