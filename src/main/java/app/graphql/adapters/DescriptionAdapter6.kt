/*
 * Maps a JSON object with a single nullable description string to DescriptionData, and writes it
 * back under the same key.
 */
package app.graphql.adapters

import app.ngp.DescriptionData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DescriptionAdapter6 : Adapter<DescriptionData> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DescriptionData {
    var description: kotlin.String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If the key never appeared, description stays null and DescriptionData is still built; a JSON
    // null gives the same result.
    return DescriptionData(description)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DescriptionData,
  ) {
    // The key is always written, so a null description comes out as an explicit JSON null rather
    // than being left out.
    writer.name("description")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
  }

  private val RESPONSE_NAMES = listOf("description")
}
