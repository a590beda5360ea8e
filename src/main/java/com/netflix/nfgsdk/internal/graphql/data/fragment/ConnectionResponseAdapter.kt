package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.a_2
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.x_2

import t2.f_2
import t2.g_2

object ConnectionResponseAdapter {
    /**
     * Reads __typename itself, then passes the same object to NodeFieldsAdapter, so both use one
     * reader and one writer.
     */
    object NodeAdapter: a_2<Connection.Node> {
        private val NAMES: List<String> = listOf("__typename")

        const val SIZE: Int = 8

        override fun fromJson(reader: f_2, customScalarAdapters: x_2): Connection.Node {
            var `__typename`: String? = null
            var fields: NodeFields? = null

            while (true) {
                // Only index 0 is handled; any other result ends the loop.
                when (reader.l0(NAMES)) {
                    0 -> `__typename` = b_2.a.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Prepare the reader for the fragment adapter's pass over the same object
            reader.i()
            fields = NodeFieldsResponseAdapter.NodeFieldsAdapter.fromJson(reader, customScalarAdapters)

            // fields is always set by this point, so only a missing __typename reaches the f_2.a
            // fallback.
            return Connection.Node(
                __typename = `__typename` ?: com.apollographql.apollo.api.f_2.a(reader, "__typename"),
                fields = fields
            )
        }

        override fun toJson(
            writer: g_2,
            customScalarAdapters: x_2,
            `value`: Connection.Node
        ) {
            writer.name("__typename")
            b_2.a.toJson(writer, customScalarAdapters, `value`.__typename)
            // Fragment fields follow __typename in the same JSON object with no key of their own,
            // mirroring fromJson.
            NodeFieldsResponseAdapter.NodeFieldsAdapter.toJson(writer, customScalarAdapters, `value`.fields)
        }
    }

    object EdgeAdapter: a_2<Connection.Edge> {
        private val NAMES: List<String> = listOf("node")

        const val SIZE: Int = 8

        override fun fromJson(reader: f_2, customScalarAdapters: x_2): Connection.Edge {
            var node: Connection.Node? = null

            while(true) {
                when (reader.l0(NAMES)) {
                    // toJson uses the same b_2.c(NodeAdapter, true) wrapper, so both directions
                    // stay symmetric.
                    0 -> node = b_2.c(NodeAdapter, true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return Connection.Edge(
                node = node ?: com.apollographql.apollo.api.f_2.a(reader, "node")
            )
        }

        override fun toJson(
            writer: g_2,
            customScalarAdapters: x_2,
            `value`: Connection.Edge
        ) {
            writer.name("node")
            b_2.c(NodeAdapter, true).toJson(writer, customScalarAdapters, `value`.node)
        }

    }

    object PageInfoAdapter: a_2<Connection.PageInfo> {
        private val NAMES: List<String> = listOf("__typename")

        const val SIZE: Int = 8

        /**
         * Same two-pass pattern as NodeAdapter, with PageInfoFieldsAdapter reading the remaining
         * fields.
         */
        override fun fromJson(reader: f_2, customScalarAdapters: x_2): Connection.PageInfo {
            var `__typename`: String? = null
            var fields: PageInfoFields? = null

            while (true) {
                when (reader.l0(NAMES)) {
                    0 -> `__typename` = b_2.a.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Prepare the reader for the fragment adapter's pass over the same object
            reader.i()
            fields = PageInfoFieldsResponseAdapter.PageInfoFieldsAdapter.fromJson(reader, customScalarAdapters)

            return Connection.PageInfo(
                __typename = `__typename` ?: com.apollographql.apollo.api.f_2.a(reader, "__typename"),
                fields = fields
            )
        }

        override fun toJson(
            writer: g_2,
            customScalarAdapters: x_2,
            `value`: Connection.PageInfo
        ) {
            writer.name("__typename")
            b_2.a.toJson(writer, customScalarAdapters, `value`.__typename)
            PageInfoFieldsResponseAdapter.PageInfoFieldsAdapter.toJson(writer, customScalarAdapters, `value`.fields)
        }
    }

    object ConnectionAdapter: a_2<Connection> {
        /**
         * Positions in NAMES are the indices matched below: 0 is pageInfo and 1 is edges.
         * Reordering the list means changing the branches too.
         */
        private val NAMES: List<String> = listOf("pageInfo", "edges")

        const val SIZE: Int = 8

        override fun fromJson(reader: f_2, customScalarAdapters: x_2): Connection {
            var pageInfo: Connection.PageInfo? = null
            var edges: List<Connection.Edge>? = null

            // Keys are matched by index, so pageInfo and edges may arrive in either order.
            while (true) {
                when (reader.l0(NAMES)) {
                    0 -> pageInfo = b_2.c(PageInfoAdapter, true).fromJson(reader, customScalarAdapters)
                    1 -> edges = b_2.a(b_2.d(EdgeAdapter)).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Both keys are required; a missing one goes to f_2.a with its field name.
            return Connection(
                pageInfo = pageInfo ?: com.apollographql.apollo.api.f_2.a(reader, "pageInfo"),
                edges = edges ?: com.apollographql.apollo.api.f_2.a(reader, "edges")
            )
        }

        override fun toJson(
            writer: g_2,
            customScalarAdapters: x_2,
            `value`: Connection
        ) {
            writer.name("pageInfo")
            b_2.c(PageInfoAdapter, true).toJson(writer, customScalarAdapters, `value`.pageInfo)

            writer.name("edges")
            b_2.a(b_2.d(EdgeAdapter)).b(writer, customScalarAdapters, `value`.edges)
        }
    }
}
