/*
 * Converts leaderboard entry JSON to and from LeaderboardEntry and its nested Player.
 * LeaderboardEntryAdapter reads the four listed fields in whatever order they arrive and passes
 * the player object to PlayerAdapter. PlayerAdapter reads __typename, rewinds, and lets
 * PublicUserAdapter parse the same object into playerInfo. Writing reverses this path, so the
 * player's __typename and PublicUser fields end up in one JSON object.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object LeaderboardEntryAdapters {
  object LeaderboardEntryAdapter :
      Adapter<LeaderboardEntry> {
    /**
     * Order matters: selectName returns an index into this list, and the when branches below match
     * on it, so 0 is position and 3 is player.
     */
    private val RESPONSE_NAMES = listOf<String>(
        "position",
        "rank",
        "statValueAsInt",
        "player"
    )

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): LeaderboardEntry {
      var position: Int? = null
      var rank: Int? = null
      var statValueAsInt: Int? = null
      var player: LeaderboardEntry.Player? = null
      // Fields may arrive in any order, and the loop ends once selectName returns something other
      // than 0 to 3.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> position = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> rank = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> statValueAsInt = IntAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) wraps PlayerAdapter with buffering, which lets it rewind and read the player
          // object a second time.
          3 -> player =
              PlayerAdapter.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every field is required, so if any of them is still null, missingField raises an error
      // naming that field instead of building the entry.
      return LeaderboardEntry(
        position = position ?: missingField(reader,
            "position"),
        rank = rank ?: missingField(reader,
            "rank"),
        statValueAsInt = statValueAsInt ?: missingField(reader,
            "statValueAsInt"),
        player = player ?: missingField(reader,
            "player")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LeaderboardEntry
    ) {
      // There is no beginObject here, because the caller must already have opened the entry
      // object.
      writer.name("position")
      IntAdapter.toJson(writer, customScalarAdapters, value.position)
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("statValueAsInt")
      IntAdapter.toJson(writer, customScalarAdapters, value.statValueAsInt)
      writer.name("player")
      PlayerAdapter.obj(true).toJson(writer, customScalarAdapters,
          value.player)
    }
  }

  object PlayerAdapter :
      Adapter<LeaderboardEntry.Player> {
    private val RESPONSE_NAMES = listOf<String>(
        "__typename"
    )

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): LeaderboardEntry.Player {
      var __typename: String? = null
      // Only __typename is taken here, and any other result from selectName ends the loop.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Go back to the start of the object so the fragment adapter can read it as well
      reader.rewind()
      val playerInfo : PublicUser =
          PublicUserAdapters.PublicUserAdapter.fromJson(reader, customScalarAdapters)
      return LeaderboardEntry.Player(
        __typename = __typename ?: missingField(reader,
            "__typename"),
        playerInfo = playerInfo
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LeaderboardEntry.Player
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The PublicUser fields go into the same object right after __typename instead of being
      // nested under a name.
      PublicUserAdapters.PublicUserAdapter.toJson(writer, customScalarAdapters, value.playerInfo)
    }
  }
}
