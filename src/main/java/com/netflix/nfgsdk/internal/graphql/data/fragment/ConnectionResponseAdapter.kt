/*
 * Converts a paginated leaderboard connection between JSON and its Kotlin model. ConnectionAdapter
 * reads and writes the pageInfo object and the edges list, and each edge holds one node.
 * NodeAdapter and PageInfoAdapter first read their own __typename, then rewind and pass the same
 * object to the matching fragment adapter. Their callers wrap them with obj(true) so the object is
 * buffered and can be rewound, while EdgeAdapter reads in one pass and is wrapped unbuffered.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries as Connection
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntry as NodeFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.PageInfo as PageInfoFields


object ConnectionResponseAdapter {
    /**
     * Reads one node as its __typename plus the LeaderboardEntry fragment's fields, both taken
     * from the same JSON object.
     */
    object NodeAdapter: Adapter<Connection.Node> {
        private val NAMES: List<String> = listOf("__typename")

        const val SIZE: Int = 8

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Connection.Node {
            var `__typename`: String? = null
            var fields: NodeFields? = null

            // The loop stops at the first selectName result other than 0, so a node without
            // __typename leaves it null.
            while (true) {
                when (reader.selectName(NAMES)) {
                    0 -> `__typename` = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Prepare the reader for the fragment adapter's pass over the same object
            reader.rewind()
            // The rewind works only because EdgeAdapter reads nodes through NodeAdapter.obj(true),
            // which buffers the node object; a plain streaming reader could not go back to the
            // object's start.
            fields = LeaderboardEntryAdapters.LeaderboardEntryAdapter.fromJson(reader, customScalarAdapters)

            // fields is always set by this point, so only a missing __typename reaches the missingField
            // fallback.
            return Connection.Node(
                __typename = `__typename` ?: missingField(reader, "__typename"),
                leaderboardEntry = fields
            )
        }

        /**
         * Writes __typename and then lets the fragment adapter add its fields to the same object;
         * the enclosing obj wrapper opens and closes that object, so this method writes only names
         * and values.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: Connection.Node
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, `value`.__typename)
            LeaderboardEntryAdapters.LeaderboardEntryAdapter.toJson(writer, customScalarAdapters, `value`.leaderboardEntry)
        }
    }

    object EdgeAdapter: Adapter<Connection.Edge> {
        private val NAMES: List<String> = listOf("node")

        const val SIZE: Int = 8

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Connection.Edge {
            var node: Connection.Node? = null

            while(true) {
                when (reader.selectName(NAMES)) {
                    // toJson uses the same NodeAdapter.obj(true) wrapper, so both directions
                    // stay symmetric.
                    0 -> node = NodeAdapter.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return Connection.Edge(
                node = node ?: missingField(reader, "node")
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: Connection.Edge
        ) {
            writer.name("node")
            NodeAdapter.obj(true).toJson(writer, customScalarAdapters, `value`.node)
        }

    }

    /**
     * Follows the same two-pass pattern as NodeAdapter, reading __typename, rewinding, and then
     * reading the PageInfo fragment, so it also depends on the buffered obj(true) wrapper that
     * ConnectionAdapter applies.
     */
    object PageInfoAdapter: Adapter<Connection.PageInfo> {
        private val NAMES: List<String> = listOf("__typename")

        const val SIZE: Int = 8

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Connection.PageInfo {
            var `__typename`: String? = null
            var fields: PageInfoFields? = null

            while (true) {
                when (reader.selectName(NAMES)) {
                    0 -> `__typename` = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Prepare the reader for the fragment adapter's pass over the same object
            reader.rewind()
            fields = PageInfoAdapters.PageInfoAdapter.fromJson(reader, customScalarAdapters)

            return Connection.PageInfo(
                __typename = `__typename` ?: missingField(reader, "__typename"),
                pageInfo = fields
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: Connection.PageInfo
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, `value`.__typename)
            PageInfoAdapters.PageInfoAdapter.toJson(writer, customScalarAdapters, `value`.pageInfo)
        }
    }

    /**
     * The when branches match on index, so 0 must stay pageInfo and 1 must stay edges as long as
     * NAMES keeps that order.
     */
    object ConnectionAdapter: Adapter<Connection> {
        private val NAMES: List<String> = listOf("pageInfo", "edges")

        const val SIZE: Int = 8

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Connection {
            var pageInfo: Connection.PageInfo? = null
            var edges: List<Connection.Edge>? = null

            // For {"pageInfo":{...},"edges":[...]}, selectName gives 0 and then 1, and the next
            // call ends the loop; the branches also work if the keys arrive in the other order.
            while (true) {
                when (reader.selectName(NAMES)) {
                    0 -> pageInfo = PageInfoAdapter.obj(true).fromJson(reader, customScalarAdapters)
                    // EdgeAdapter is wrapped unbuffered because it never rewinds; an empty edges
                    // array yields an empty list, which is not treated as a missing field.
                    1 -> edges = EdgeAdapter.obj().list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Both keys are required; a missing one goes to missingField with its field name.
            return Connection(
                pageInfo = pageInfo ?: missingField(reader, "pageInfo"),
                edges = edges ?: missingField(reader, "edges")
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: Connection
        ) {
            // The obj wrappers here must match those in fromJson, buffered for pageInfo and
            // unbuffered for each edge, so reading and writing handle the same nesting.
            writer.name("pageInfo")
            PageInfoAdapter.obj(true).toJson(writer, customScalarAdapters, `value`.pageInfo)

            writer.name("edges")
            EdgeAdapter.obj().list().toJson(writer, customScalarAdapters, `value`.edges)
        }
    }
}
