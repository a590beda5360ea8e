/*
 * Converts the JSON response of the leaderboard query to and from its Kotlin model. Reading goes
 * Data → NgpLeaderboard, which reads the inline OnNGPLeaderboard fields only when __typename
 * matches, and then → MoreEntries, whose content is read by the shared
 * ConnectionResponseAdapter.ConnectionAdapter fragment. NgpLeaderboard and MoreEntries rewind the
 * reader, so each caller wraps them in obj(true) to buffer the object first. The leaderboard and
 * its moreEntries are nullable, while name and each __typename are required.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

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
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesForwardQuery as LeaderboardQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.ConnectionResponseAdapter

internal object LeaderboardQueryResponseAdapter {
  object Data : Adapter<LeaderboardQuery.Data> {
    private val RESPONSE_NAMES = listOf("ngpLeaderboard")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardQuery.Data {
      var ngpLeaderboard: LeaderboardQuery.NgpLeaderboard? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffered so NgpLeaderboard can rewind. A JSON null or an absent field leaves
          // ngpLeaderboard null.
          0 -> ngpLeaderboard = NgpLeaderboard.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return LeaderboardQuery.Data(
        ngpLeaderboard = ngpLeaderboard
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardQuery.Data) {
      writer.name("ngpLeaderboard")
      NgpLeaderboard.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpLeaderboard)
    }
  }

  object MoreEntries : Adapter<LeaderboardQuery.MoreEntries> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardQuery.MoreEntries {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Rewind so the connection fragment reads the whole buffered object from its start; its
      // result is stored as leaderboardEntries.
      reader.rewind()
      val fragment = ConnectionResponseAdapter.ConnectionAdapter.fromJson(reader, customScalarAdapters)

      return LeaderboardQuery.MoreEntries(
        __typename = __typename ?: missingField(reader, "__typename"),
        leaderboardEntries = fragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardQuery.MoreEntries) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment writes its fields into this same object after __typename, without a name of
      // its own.
      ConnectionResponseAdapter.ConnectionAdapter.toJson(writer, customScalarAdapters, value.leaderboardEntries)
    }
  }

  object NgpLeaderboard : Adapter<LeaderboardQuery.NgpLeaderboard> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardQuery.NgpLeaderboard {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Throws IllegalStateException before the type test, because evaluate needs a typename.
      // Unlike missingField elsewhere, this check fails before any further reading.
      check(__typename != null) {
        "__typename was not found"
      }

      // The leaderboard fields are only read when the type condition matches
      var onNGPLeaderboard: LeaderboardQuery.OnNGPLeaderboard? = null
      // True when __typename is one of the listed possible types. "NGPLeaderboard" leads to a
      // rewind and a read of the leaderboard fields, while any other typename skips both and
      // leaves onNGPLeaderboard null.
      if (possibleTypes("NGPLeaderboard").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onNGPLeaderboard = OnNGPLeaderboard.fromJson(reader, customScalarAdapters)
      }
      return LeaderboardQuery.NgpLeaderboard(
        __typename = __typename,
        onNGPLeaderboard = onNGPLeaderboard
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardQuery.NgpLeaderboard) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // A null onNGPLeaderboard writes only __typename; otherwise name and moreEntries are added
      // to the same object.
      value.onNGPLeaderboard?.let { OnNGPLeaderboard.toJson(writer, customScalarAdapters, it) }
    }
  }

  object OnNGPLeaderboard : Adapter<LeaderboardQuery.OnNGPLeaderboard> {
    private val RESPONSE_NAMES = listOf("name", "moreEntries")

    /**
     * Runs on NgpLeaderboard's already buffered object after its rewind, so it is called directly
     * rather than through obj().
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardQuery.OnNGPLeaderboard {
      var name: String? = null
      var moreEntries: LeaderboardQuery.MoreEntries? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // Buffered because MoreEntries rewinds. A JSON null or an absent field leaves
          // moreEntries null, whereas name is enforced with missingField.
          1 -> moreEntries = MoreEntries.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return LeaderboardQuery.OnNGPLeaderboard(
        name = name ?: missingField(reader, "name"),
        moreEntries = moreEntries
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardQuery.OnNGPLeaderboard) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("moreEntries")
      MoreEntries.obj(true).nullable().toJson(writer, customScalarAdapters, value.moreEntries)
    }
  }
}
