/*
 * Converts NgpPlayersData to and from JSON through its single ngpPlayers field, a nullable list
 * whose entries are decoded and encoded by PlayerAdapter.
 */
package app.graphql.adapters

import app.ngp.NgpPlayersData
import app.ngp.Player
import s5.Adapter
import s5.Adapters
import s5.CustomScalarAdapters
import w5.JsonReader
import w5.JsonWriter

object PlayersAdapter: Adapter<NgpPlayersData> {
  private val RESPONSE_NAMES = listOf("ngpPlayers")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NgpPlayersData {
    var _ngpPlayers: List<Player?>? = null

    loop@while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // toJson builds the same adapter chain again: nullable over list over obj(PlayerAdapter,
        // true). Changing one without the other would make the two directions disagree.
        0 -> _ngpPlayers = Adapters.nullable(Adapters.list(Adapters.obj(PlayerAdapter,
            true))).fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return NgpPlayersData(
      ngpPlayers = _ngpPlayers
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NgpPlayersData
  ) {
    writer.name("ngpPlayers")
    Adapters.nullable(Adapters.list(Adapters.obj(PlayerAdapter, true))).toJson(writer,
        customScalarAdapters, value.ngpPlayers)
  }
}
