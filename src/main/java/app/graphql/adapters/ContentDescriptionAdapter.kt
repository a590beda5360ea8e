/*
 * Reads and writes the single optional "description" field of a ContentDescription. The read loop
 * assigns only on index 0 and stops on any other result, so an object without the field gives
 * description = null rather than an error.
 */
package app.graphql.adapters

import app.ngp.ContentDescription
import s5.Adapter
import s5.Adapters
import s5.CustomScalarAdapters
import w5.JsonReader
import w5.JsonWriter

public object ContentDescriptionAdapter : Adapter<ContentDescription> {
  private val FIELD_NAMES: List<String> = listOf(
    "description"
  )

  public override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): ContentDescription {
    var description: String? = null

    while (true) {
      when (reader.g0(FIELD_NAMES)) {
        0 -> description = Adapters.i.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return ContentDescription(
      description = description
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ContentDescription,
  ) {
    // The key is written even when description is null, and the value is left to Adapters.i.
    writer.l0("description")
    Adapters.i.toJson(writer, customScalarAdapters, value.description)
  }
}
