/*
 * Builds an NgpProgressValidationError from one optional "description" field, read in a loop and
 * written back under the same key.
 */
package app.graphql.adapters

import app.ngp.NgpProgressValidationError
import s5.Adapter
import s5.Adapters
import s5.CustomScalarAdapters
import w5.JsonReader
import w5.JsonWriter

public object DescriptionAdapter : Adapter<NgpProgressValidationError> {
  private val FIELD_NAMES: List<String> = listOf(
    "description"
  )

  /**
   * No field is required, so an empty object still produces an NgpProgressValidationError whose
   * description is null.
   */
  public override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): NgpProgressValidationError {
    var description: String? = null

    while (true) {
      when (reader.g0(FIELD_NAMES)) {
        0 -> description = Adapters.i.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return NgpProgressValidationError(
      description = description
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NgpProgressValidationError,
  ) {
    // This literal must match the entry in FIELD_NAMES so that what toJson writes can be read back
    // by fromJson.
    writer.l0("description")
    Adapters.i.toJson(writer, customScalarAdapters, value.description)
  }
}
