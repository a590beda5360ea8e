package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.type.NumberAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.FriendshipStatus as TimeoutError
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Adapters for FriendshipFragment. They read and write fields only, so any nested object is passed
 * through obj().
 */
object MetricsAdapters {
  object StatusAdapter : Adapter<FriendshipFragment.Friendship> {
    private val statusField: List<String> =
        listOf(
      "status"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FriendshipFragment.Friendship =
        readStatus(reader, customScalarAdapters)

    fun writeStatus(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      metrics: FriendshipFragment.Friendship,
    ) {
      // Emits only the field name and value. The caller opens and closes the enclosing object.
      writer.name("status")
      NumberAdapter.TimeoutErrorAdapter.write(writer, customScalarAdapters, metrics.status)
    }

    /**
     * Loops until reader.l0 returns anything other than 0. A repeated "status" key overwrites the
     * earlier value. If no status was read, missingField fails the parse instead of building a
     * Friendship.
     */
    fun readStatus(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FriendshipFragment.Friendship {
      var status: TimeoutError? = null
      while (true) {
        when (reader.selectName(statusField)) {
          0 -> status = NumberAdapter.TimeoutErrorAdapter.read(reader, customScalarAdapters)
          else -> break
        }
      }
      return FriendshipFragment.Friendship(
          status = status ?: missingField(reader, "status")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FriendshipFragment.Friendship,
    ) = writeStatus(writer, customScalarAdapters, value)
  }

  object FriendshipAdapter : Adapter<FriendshipFragment> {
    private val friendshipField: List<String> =
        listOf(
      "friendship"
    )

    fun readFriendship(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FriendshipFragment {
      var friendship: FriendshipFragment.Friendship? = null
      while (true) {
        when (reader.selectName(friendshipField)) {
          // obj() wraps StatusAdapter so the nested friendship object is entered and left around
          // readStatus.
          0 -> friendship =
              StatusAdapter
                  .obj()
                  .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without "friendship" fails here rather than producing a FriendshipFragment with
      // a null value.
      return FriendshipFragment(
          friendship = friendship ?: missingField(reader, "friendship")
      )
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FriendshipFragment =
        readFriendship(reader, customScalarAdapters)

    fun writeFriendship(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      collector: FriendshipFragment,
    ) {
      writer.name("friendship")
      StatusAdapter
          .obj()
          .toJson(writer, customScalarAdapters, collector.friendship)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FriendshipFragment,
    ) = writeFriendship(writer, customScalarAdapters, value)
  }
}
