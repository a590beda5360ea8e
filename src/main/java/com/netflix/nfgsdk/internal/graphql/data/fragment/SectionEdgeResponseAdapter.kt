/*
 * Reads and writes SectionEdge objects, each with an id, a cursor and an optional node.
 * SectionEdgeAdapter collects the three keys and passes the node object through NodeAdapter inside
 * obj(true).nullable(). NodeAdapter reads __typename first. Only when that type name is one of the
 * listed section types does it rewind and let SectionAdapter read the same object into
 * pinotSectionData; otherwise that field stays null. On output the same shape is rebuilt, with the
 * section fields appended to the node object when they are present.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes

object SectionEdgeResponseAdapter {

  object SectionEdgeAdapter : Adapter<SectionEdge> {

    private val names = listOf(
      "id",
      "cursor",
      "node",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SectionEdge {
      var id: String? = null
      var cursor: String? = null
      var node: SectionEdge.Node? = null
      loop@ while (true) {
        when (reader.selectName(names)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> cursor = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> node = NodeAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A missing id or cursor goes to missingField with the field name, while node may stay null.
      return SectionEdge(
          id = id ?: missingField(reader, "id"),
          cursor = cursor ?: missingField(reader, "cursor"),
          node = node
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: SectionEdge) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("cursor")
      StringAdapter.toJson(writer, customScalarAdapters, value.cursor)
      writer.name("node")
      // The "node" key is written unconditionally, and nullable() writes a JSON null when
      // value.node is null.
      NodeAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }

    const val SIZE_HINT: Int = 8
  }

  object NodeAdapter : Adapter<SectionEdge.Node> {

    private val names = listOf(
      "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SectionEdge.Node {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(names)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Unlike id and cursor above, a missing __typename here fails through check with an
      // IllegalStateException before any fragment is read, because the type test below needs it.
      check(__typename != null) { "__typename was not found" }

      // The section fragment is only read for the section types listed here
      var pinotSection: PinotSectionData? = null
      // For example, __typename "PinotGallerySection" makes evaluate return true, so the object is
      // read again as section data. A type name not in the list, such as "PinotEntityConnection",
      // skips the rewind and leaves pinotSection null.
      if (possibleTypes("AB71816_PinotContainerSection", "PinotCarouselSection", "PinotGallerySection", "PinotListSection", "PinotNestedCarouselSection", "PinotSingleItemSection", "PinotZeroItemsSection").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        pinotSection = SectionResponseAdapter.SectionAdapter.fromJson(reader, customScalarAdapters)
      }
      return SectionEdge.Node(
        __typename = __typename,
        pinotSectionData = pinotSection
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: SectionEdge.Node) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // A node whose type was not in the list has no section data, so it serializes to just
      // __typename, the same shape fromJson accepts for it.
      if (value.pinotSectionData != null) {
        SectionResponseAdapter.SectionAdapter.toJson(writer, customScalarAdapters, value.pinotSectionData)
      }
    }

    const val SIZE_HINT: Int = 8
  }
}
