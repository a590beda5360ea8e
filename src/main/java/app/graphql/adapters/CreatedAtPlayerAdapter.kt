/*
 * Maps a JSON object with createdAt and player to CreatedAtPlayer and back; createdAt goes through
 * the untyped AnyAdapter, while LeaderboardInfoAdapter parses player.
 */
package app.graphql.adapters

import app.ngp.CreatedAtPlayer
import app.ngp.LeaderboardInfo
import s5.Adapter
import s5.Adapters
import s5.CustomScalarAdapters
import w5.JsonReader
import w5.JsonWriter

object CreatedAtPlayerAdapter : Adapter<CreatedAtPlayer> {
  private val RESPONSE_NAMES = listOf("createdAt", "player")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CreatedAtPlayer {
    var createdAt: Any? = null
    var player: LeaderboardInfo? = null

    // Index 0 is createdAt and 1 is player, in RESPONSE_NAMES order, so the two fields may arrive
    // in either order; any other result stops the loop.
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> createdAt = Adapters.AnyAdapter.fromJson(reader, customScalarAdapters)
        1 -> player = Adapters.obj(LeaderboardInfoAdapter, true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Both fields are required, so a response missing either one fails here with
    // NullPointerException.
    return CreatedAtPlayer(
      createdAt = createdAt!!,
      player = player!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CreatedAtPlayer
  ) {
    writer.name("createdAt")
    Adapters.AnyAdapter.toJson(writer, customScalarAdapters, value.createdAt)
    writer.name("player")
    Adapters.obj(LeaderboardInfoAdapter, true).toJson(writer, customScalarAdapters, value.player)
  }
}
