/*
 * Converts the one-field JSON object fullHandle to and from FullHandleResult; the field is
 * nullable in both directions.
 */
package app.graphql.adapters

import app.ngp.FullHandleResult
import s5.Adapter
import s5.Adapters
import s5.CustomScalarAdapters
import w5.JsonReader
import w5.JsonWriter

object FullHandleAdapter : Adapter<FullHandleResult> {
  private val RESPONSE_NAMES = listOf("fullHandle")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FullHandleResult {
    var fullHandle: String? = null

    loop@ while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> fullHandle = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // Nothing is asserted here, so a missing fullHandle and a JSON null both give a result with
    // fullHandle = null.
    return FullHandleResult(
      fullHandle = fullHandle
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FullHandleResult
  ) {
    writer.name("fullHandle")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullHandle)
  }
}
