/*
 * Decodes an Account2 in two steps. It reads __typename, rewinds, and then always passes the whole
 * object to ResultPayloadAdapter, with no check on the type name. toJson writes __typename
 * followed by whatever ResultPayloadAdapter writes into the same object.
 */
package app.graphql.adapters

import app.graphql.fragments.ResultPayloadAdapter
import app.ngp.Account2
import s5.Adapter
import s5.Adapters
import s5.CustomScalarAdapters
import w5.JsonReader
import w5.JsonWriter

object TypedResultAdapter: Adapter<Account2> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Account2 {
    var _typename: String? = null

    loop@while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    val __typename = _typename

    // A missing __typename aborts decoding with an IllegalStateException before any account fields
    // are read.
    if (__typename == null) {
      throw IllegalStateException("__typename was not found".toString())
    }

    // Rewinding lets ResultPayloadAdapter read the object again after the name loop has advanced
    // the reader.
    reader.rewind()
    val accountFields = ResultPayloadAdapter.fromJson(reader, customScalarAdapters)
    return Account2(
      __typename = __typename,
      accountFields = accountFields
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Account2
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    ResultPayloadAdapter.toJson(writer, customScalarAdapters, value.accountFields)
  }
}
