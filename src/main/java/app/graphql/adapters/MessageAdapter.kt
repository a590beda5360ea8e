/*
 * Reads and writes the required message string of a HandleSuggestionsPoolExhaustedError.
 */
package app.graphql.adapters

import app.ngp.HandleSuggestionsPoolExhaustedError
import s5.Adapter
import s5.Adapters
import s5.CustomScalarAdapters
import w5.JsonReader
import w5.JsonWriter

object MessageAdapter: Adapter<HandleSuggestionsPoolExhaustedError> {
  private val RESPONSE_NAMES = listOf("message")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      HandleSuggestionsPoolExhaustedError {
    var _message: String? = null

    // Any result from selectName other than 0 ends the loop.
    loop@while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _message = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // If message was never read, _message!! throws a NullPointerException, so an absent message
    // aborts decoding.
    return HandleSuggestionsPoolExhaustedError(
      message = _message!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: HandleSuggestionsPoolExhaustedError
  ) {
    // Writes message as a bare name and value pair; no enclosing object is begun or ended here.
    writer.name("message")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.message)
  }
}
