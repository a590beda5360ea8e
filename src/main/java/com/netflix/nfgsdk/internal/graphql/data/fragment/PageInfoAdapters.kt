/*
 * Converts a GraphQL PageInfo object to and from JSON for cursor paging. fromJson collects the
 * four fields in any order. The two booleans are required, while either cursor may be null or
 * absent. toJson writes all four fields back by name, and a null cursor is written as a JSON null.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object PageInfoAdapters {
  object PageInfoAdapter : Adapter<PageInfo> {
    /**
     * These indices match the when branches: 0 and 1 are the booleans, and 2 and 3 are the
     * cursors.
     */
    private val RESPONSE_NAMES = listOf<String>(
        "hasNextPage",
        "hasPreviousPage",
        "startCursor",
        "endCursor"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            PageInfo {
      var hasNextPage: Boolean? = null
      var hasPreviousPage: Boolean? = null
      var startCursor: String? = null
      var endCursor: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> hasPreviousPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> startCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only the two booleans go through missingField. A cursor that never appears stays null, so
      // input such as {"hasNextPage":false,"hasPreviousPage":false} still parses.
      return PageInfo(
        hasNextPage = hasNextPage ?: missingField(reader,
            "hasNextPage"),
        hasPreviousPage = hasPreviousPage ?: missingField(reader,
            "hasPreviousPage"),
        startCursor = startCursor,
        endCursor = endCursor
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PageInfo
    ) {
      // This writes members only, so the caller must already have begun the enclosing object.
      writer.name("hasNextPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
      writer.name("hasPreviousPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasPreviousPage)
      writer.name("startCursor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.startCursor)
      writer.name("endCursor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
    }
  }
}
