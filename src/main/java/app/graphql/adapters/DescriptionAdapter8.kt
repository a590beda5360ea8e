/*
 * Reads and writes the single nullable description field of a PreferredLanguageInvalidError. An
 * absent or null description gives a null property rather than an error.
 */
package app.graphql.adapters

import app.ngp.PreferredLanguageInvalidError
import s5.Adapter
import s5.Adapters
import s5.CustomScalarAdapters
import w5.JsonReader
import w5.JsonWriter

object DescriptionAdapter8: Adapter<PreferredLanguageInvalidError> {
  private val RESPONSE_NAMES = listOf("description")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PreferredLanguageInvalidError {
    var _description: String? = null

    // Only result 0, the index of description in RESPONSE_NAMES, is handled; any other result ends
    // the loop.
    loop@while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _description = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return PreferredLanguageInvalidError(
      description = _description
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PreferredLanguageInvalidError
  ) {
    writer.name("description")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
  }
}
