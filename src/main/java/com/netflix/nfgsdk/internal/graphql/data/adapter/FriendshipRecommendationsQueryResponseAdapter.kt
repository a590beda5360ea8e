/*
 * Converts the JSON response of the friendship recommendations query to and from its Kotlin model,
 * with one adapter object per nested model type. Reading goes Data → NgpCurrentPlayer →
 * CurrentPlayerFields → a list of FriendshipRecommendation → Player, and Player hands the same
 * JSON object to four shared fragment adapters. Objects that get rewound are wrapped with
 * obj(true), which buffers them so reader.rewind() can replay them from the start.
 * FriendshipRecommendation elements are never rewound and are left unbuffered. Writing mirrors
 * reading: each adapter writes its own named fields, then fragment adapters write theirs into the
 * same open object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.FriendshipRecommendationsQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerCoreFieldsAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerFriendshipFieldsAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerGameFieldsAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerProfileFieldsAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.FriendshipRecommendationReason
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.FriendshipRecommendationReasonAdapter

internal object FriendshipRecommendationsQueryResponseAdapter {
  object Data : Adapter<FriendshipRecommendationsQuery.Data> {
    /**
     * Field names this adapter recognises; selectName yields an index into this list, and any
     * other result ends the read loop.
     */
    private val RESPONSE_NAMES = listOf("ngpCurrentPlayer")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FriendshipRecommendationsQuery.Data {
      var ngpCurrentPlayer: FriendshipRecommendationsQuery.NgpCurrentPlayer? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The nullable wrapper turns a JSON null into a null ngpCurrentPlayer, and buffering
          // lets NgpCurrentPlayer rewind over the object.
          0 -> ngpCurrentPlayer = NgpCurrentPlayer.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // No missingField here: an absent ngpCurrentPlayer simply stays null, so a missing field and
      // a JSON null both give null.
      return FriendshipRecommendationsQuery.Data(
        ngpCurrentPlayer = ngpCurrentPlayer
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FriendshipRecommendationsQuery.Data) {
      writer.name("ngpCurrentPlayer")
      NgpCurrentPlayer.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpCurrentPlayer)
    }
  }

  /**
   * Reads one list element, made of a required reason decoded by
   * FriendshipRecommendationReasonAdapter and a required player.
   */
  object FriendshipRecommendation : Adapter<FriendshipRecommendationsQuery.FriendshipRecommendation> {
    private val RESPONSE_NAMES = listOf("recommendationReason", "player")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FriendshipRecommendationsQuery.FriendshipRecommendation {
      var recommendationReason: FriendshipRecommendationReason? = null
      var player: FriendshipRecommendationsQuery.Player? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> recommendationReason = FriendshipRecommendationReasonAdapter.fromJson(reader, customScalarAdapters)
          // Buffered because Player.fromJson rewinds over this object four times.
          1 -> player = Player.obj(true).fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A field never seen in the loop leaves its variable null, and missingField then fails
      // naming it; an element holding only player fails on recommendationReason.
      return FriendshipRecommendationsQuery.FriendshipRecommendation(
        recommendationReason = recommendationReason ?: missingField(reader, "recommendationReason"),
        player = player ?: missingField(reader, "player")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FriendshipRecommendationsQuery.FriendshipRecommendation) {
      writer.name("recommendationReason")
      FriendshipRecommendationReasonAdapter.toJson(writer, customScalarAdapters, value.recommendationReason)

      writer.name("player")
      Player.obj(true).toJson(writer, customScalarAdapters, value.player)
    }
  }

  object NgpCurrentPlayer : Adapter<FriendshipRecommendationsQuery.NgpCurrentPlayer> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FriendshipRecommendationsQuery.NgpCurrentPlayer {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // After the loop the reader sits at the object's end, so rewinding is needed for
      // CurrentPlayerFields to find id and friendshipRecommendations at all.
      reader.rewind()
      val currentPlayerFields = CurrentPlayerFields.fromJson(reader, customScalarAdapters)

      // __typename is checked only after the fragment read, so a response missing both id and
      // __typename fails on id first.
      return FriendshipRecommendationsQuery.NgpCurrentPlayer(
        __typename = __typename ?: missingField(reader, "__typename"),
        currentPlayerFields = currentPlayerFields
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FriendshipRecommendationsQuery.NgpCurrentPlayer) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment writes id and friendshipRecommendations into this same object after
      // __typename, under no enclosing name, so its fields appear flattened.
      CurrentPlayerFields.toJson(writer, customScalarAdapters, value.currentPlayerFields)
    }
  }

  /**
   * Runs on an object already opened and rewound by NgpCurrentPlayer, which is why it is called
   * directly rather than through obj().
   */
  object CurrentPlayerFields : Adapter<FriendshipRecommendationsQuery.CurrentPlayerFields> {
    private val RESPONSE_NAMES = listOf("id", "friendshipRecommendations")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FriendshipRecommendationsQuery.CurrentPlayerFields {
      var id: String? = null
      var friendshipRecommendations: List<FriendshipRecommendationsQuery.FriendshipRecommendation>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // Every list element is an object read by FriendshipRecommendation. An empty JSON array
          // gives an empty list, but the list itself is required.
          1 -> friendshipRecommendations = FriendshipRecommendation.obj().list().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return FriendshipRecommendationsQuery.CurrentPlayerFields(
        id = id ?: missingField(reader, "id"),
        friendshipRecommendations = friendshipRecommendations ?: missingField(reader, "friendshipRecommendations")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FriendshipRecommendationsQuery.CurrentPlayerFields) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("friendshipRecommendations")
      FriendshipRecommendation.obj().list().toJson(writer, customScalarAdapters, value.friendshipRecommendations)
    }
  }

  /**
   * Player holds only __typename of its own; all its other data comes from four fragment adapters
   * reading the same buffered object.
   */
  object Player : Adapter<FriendshipRecommendationsQuery.Player> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FriendshipRecommendationsQuery.Player {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Each fragment adapter reads through to the end of the object, so a rewind has to come
      // before every one; dropping one would leave that fragment starting at the end.
      reader.rewind()
      val playerCoreFields = PlayerCoreFieldsAdapter.PlayerCoreFields.fromJson(reader, customScalarAdapters)

      reader.rewind()
      val playerProfileFields = PlayerProfileFieldsAdapter.PlayerProfileFields.fromJson(reader, customScalarAdapters)

      reader.rewind()
      val playerGameFields = PlayerGameFieldsAdapter.PlayerGameFields.fromJson(reader, customScalarAdapters)

      reader.rewind()
      val playerFriendshipFields = PlayerFriendshipFieldsAdapter.PlayerFriendshipFields.fromJson(reader, customScalarAdapters)

      // As in NgpCurrentPlayer, a missing __typename is reported only after all four fragments
      // have been read.
      return FriendshipRecommendationsQuery.Player(
        __typename = __typename ?: missingField(reader, "__typename"),
        playerCoreFields = playerCoreFields,
        playerProfileFields = playerProfileFields,
        playerGameFields = playerGameFields,
        playerFriendshipFields = playerFriendshipFields
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FriendshipRecommendationsQuery.Player) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragments write their fields into this object after __typename, in the same order they
      // were read.
      PlayerCoreFieldsAdapter.PlayerCoreFields.toJson(writer, customScalarAdapters, value.playerCoreFields)

      PlayerProfileFieldsAdapter.PlayerProfileFields.toJson(writer, customScalarAdapters, value.playerProfileFields)

      PlayerGameFieldsAdapter.PlayerGameFields.toJson(writer, customScalarAdapters, value.playerGameFields)

      PlayerFriendshipFieldsAdapter.PlayerFriendshipFields.toJson(writer, customScalarAdapters, value.playerFriendshipFields)
    }
  }
}
