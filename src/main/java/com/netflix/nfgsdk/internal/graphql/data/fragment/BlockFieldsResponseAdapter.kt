/*
 * Converts the block fragment between JSON and the BlockFields model using Apollo Adapter objects.
 * ResponseAdapter handles the outer object, which has a single "block" key, and passes the nested
 * object to BlockAdapter wrapped by obj(). BlockAdapter reads "status" and "createdAt". When
 * reading, a missing required value goes to missingField. When writing, the keys always come out
 * in a fixed order.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.type.BlockStatus
import com.netflix.nfgsdk.internal.graphql.data.type.NumberAdapter

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

public object BlockFieldsResponseAdapter {
  public object ResponseAdapter : Adapter<BlockFields> {
    public const val VERSION: Int = 8

    private val RESPONSE_NAMES: List<String> = listOf("block")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BlockFields {
      var block: BlockFields.Block? = null
      // The loop keeps reading while selectName reports index 0 ("block") and stops on any other
      // result; if the key repeats, the last value wins.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        block = BlockAdapter.obj().fromJson(reader, customScalarAdapters)
      }

      // A null here means "block" never appeared; missingField does not return normally, so
      // BlockFields is only built with a value.
      if (block == null) {
        missingField(reader, "block")
      }

      return BlockFields(block)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: BlockFields,
    ) {
      // Only the key name is written here, and the obj()-wrapped adapter writes the nested object
      // as its value.
      writer.name("block")
      BlockAdapter.obj().toJson(writer, customScalarAdapters, value.block)
    }
  }

  public object BlockAdapter : Adapter<BlockFields.Block> {
    public const val VERSION: Int = 8

    private val RESPONSE_NAMES: List<String> = listOf("status", "createdAt")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BlockFields.Block {
      var status: BlockStatus? = null
      var createdAt: Any? = null
      // This loop dispatches on the selected index: 0 reads status, 1 reads createdAt, and any
      // other result leaves the loop.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> status = NumberAdapter.BlockStatusAdapter.fromJson(reader, customScalarAdapters)
          // createdAt is kept as whatever generic value NullableAnyAdapter returns, possibly null,
          // so its absence is never an error.
          1 -> createdAt = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Only status is required; a missing createdAt simply stays null.
      if (status == null) {
        missingField(reader, "status")
      }

      return BlockFields.Block(
        status = status,
        createdAt = createdAt,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: BlockFields.Block,
    ) {
      // Keys are written in RESPONSE_NAMES order, and createdAt is written even when it is null.
      writer.name("status")
      NumberAdapter.BlockStatusAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("createdAt")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.createdAt)
    }
  }
}
