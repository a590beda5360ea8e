/*
 * Converts the player-not-found error to and from JSON. It holds a required type name, a required
 * player id and an optional localized description decoded by LocalizedDescription3Adapter. Fields
 * may arrive in any order, and toJson writes them in RESPONSE_NAMES order.
 */
package app.graphql.adapters

import app.ngp.LocalizedDescription3
import app.ngp.PlayerNotFoundError
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object PlayerDescriptionAdapter : Adapter<PlayerNotFoundError> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename", "playerId", "localizedDescription")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerNotFoundError {
    var _typename: String? = null
    var _playerId: String? = null
    var _localizedDescription: LocalizedDescription3? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        // playerId uses the non-null StringAdapter instead of a nullable() one, so a JSON null
        // here fails to decode.
        1 -> _playerId = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _localizedDescription = LocalizedDescription3Adapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Both __typename and playerId are required: if either was never read, its !! throws
    // NullPointerException, while a missing localizedDescription stays null.
    return PlayerNotFoundError(
      typename = _typename!!,
      playerId = _playerId!!,
      localizedDescription = _localizedDescription
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerNotFoundError) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    writer.name("playerId")
    StringAdapter.toJson(writer, customScalarAdapters, value.playerId)
    writer.name("localizedDescription")
    LocalizedDescription3Adapter.obj().nullable().toJson(writer, customScalarAdapters, value.localizedDescription)
  }
}
