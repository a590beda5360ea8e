package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.a_2
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.l_2
import com.apollographql.apollo.api.x_2
import t2.f_2
import t2.g_2

object SectionEdgeResponseAdapter {

  object SectionEdgeAdapter : a_2<SectionEdge> {

    private val names = listOf(
      "id",
      "cursor",
      "node",
    )

    override fun fromJson(reader: f_2, customScalarAdapters: x_2): SectionEdge {
      var id: String? = null
      var cursor: String? = null
      var node: SectionEdge.Node? = null
      loop@ while (true) {
        // Each index is a position in names, so these branches must stay in step with that list;
        // any other result ends the loop.
        when (reader.l0(names)) {
          0 -> id = b_2.a.fromJson(reader, customScalarAdapters)
          1 -> cursor = b_2.a.fromJson(reader, customScalarAdapters)
          2 -> node = b_2.b(b_2.c(NodeAdapter, true)).fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A missing id or cursor goes to f_2.a with the field name, while node may stay null.
      return SectionEdge(
          id = id ?: com.apollographql.apollo.api.f_2.a(reader, "id"),
          cursor = cursor ?: com.apollographql.apollo.api.f_2.a(reader, "cursor"),
          node = node
        )
    }

    override fun toJson(writer: g_2, customScalarAdapters: x_2, `value`: SectionEdge) {
      writer.name("id")
      b_2.a.toJson(writer, customScalarAdapters, value.id)
      writer.name("cursor")
      b_2.a.toJson(writer, customScalarAdapters, value.cursor)
      writer.name("node")
      b_2.b(b_2.c(NodeAdapter, true)).toJson(writer, customScalarAdapters, value.node)
    }

    const val SIZE_HINT: Int = 8
  }

  object NodeAdapter : a_2<SectionEdge.Node> {

    private val names = listOf(
      "__typename",
    )

    override fun fromJson(reader: f_2, customScalarAdapters: x_2): SectionEdge.Node {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.l0(names)) {
          0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Kotlin check throws IllegalStateException here when no __typename was read, before any
      // fragment read.
      check(__typename != null) { "__typename was not found" }

      // The section fragment is only read for the section types listed here
      var pinotSection: PinotSection? = null
      // Any other __typename leaves pinotSection null.
      if (l_2.b(l_2.e("AB71816_PinotContainerSection", "PinotCarouselSection", "PinotGallerySection", "PinotListSection", "PinotNestedCarouselSection", "PinotSingleItemSection", "PinotZeroItemsSection"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
        // The fragment fields sit in the same object, so that object is read again.
        reader.i()
        pinotSection = PinotSectionResponseAdapter.PinotSectionAdapter.fromJson(reader, customScalarAdapters)
      }
      return SectionEdge.Node(
        __typename = __typename,
        pinotSection = pinotSection
      )
    }

    override fun toJson(writer: g_2, customScalarAdapters: x_2, `value`: SectionEdge.Node) {
      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.__typename)

      // Fragment fields are written into the same object, after __typename.
      if (value.pinotSection != null) {
        PinotSectionResponseAdapter.PinotSectionAdapter.toJson(writer, customScalarAdapters, value.pinotSection)
      }
    }

    const val SIZE_HINT: Int = 8
  }
}
