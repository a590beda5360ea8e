/*
 * Reads and writes AutoLoginTokenResult as a JSON object with one required string field,
 * createAutoLoginToken, using the library's plain string adapter.
 */
package app.graphql.adapters

import app.ngp.AutoLoginTokenResult
import s5.Adapter
import s5.Adapters
import s5.CustomScalarAdapters
import w5.JsonReader
import w5.JsonWriter

object AutoLoginTokenAdapter : Adapter<AutoLoginTokenResult> {
  private val RESPONSE_NAMES = listOf("createAutoLoginToken")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AutoLoginTokenResult {
    var createAutoLoginToken: String? = null

    // The loop runs until selectName returns something other than 0, which is the index of
    // createAutoLoginToken in RESPONSE_NAMES.
    loop@ while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> createAutoLoginToken = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // A missing token leaves the variable null, so !! throws instead of building a result.
    return AutoLoginTokenResult(
      createAutoLoginToken = createAutoLoginToken!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AutoLoginTokenResult
  ) {
    writer.name("createAutoLoginToken")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.createAutoLoginToken)
  }
}
