/*
 * Reads and writes SendInvitationError as a JSON object whose only field is a nullable description
 * string.
 */
package app.graphql.adapters

import app.ngp.SendInvitationError
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DetailDescriptionAdapter : Adapter<SendInvitationError> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SendInvitationError {
    var description: kotlin.String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Index 0 is "description" in RESPONSE_NAMES; any other result from selectName ends the
        // loop.
        0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing or null description yields a SendInvitationError whose description is null, rather
    // than an error.
    return SendInvitationError(
      description = description
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SendInvitationError,
  ) {
    writer.name("description")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
  }

  private val RESPONSE_NAMES = listOf("description")
}
