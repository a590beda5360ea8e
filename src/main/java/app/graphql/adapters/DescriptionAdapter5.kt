/*
 * Converts FriendshipRejectInvitationError, which holds only an optional description, to and from
 * its JSON object.
 */
package app.graphql.adapters

import app.ngp.FriendshipRejectInvitationError
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DescriptionAdapter5 : Adapter<FriendshipRejectInvitationError> {
  private val RESPONSE_NAMES: List<String> = listOf("description")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FriendshipRejectInvitationError {
    var _description: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // NullableStringAdapter lets a JSON null through, and an absent description also leaves
        // _description null, so decoding never fails for lack of it.
        0 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return FriendshipRejectInvitationError(
      description = _description
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FriendshipRejectInvitationError) {
    writer.name("description")
    // description is always written, as null when unset, so the key is present after a round trip.
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
  }
}
