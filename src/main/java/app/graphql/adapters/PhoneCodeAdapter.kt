/*
 * Converts a phone code entry, made of an optional prefix, a required code and an optional nested
 * name object, to and from JSON. fromJson gathers the fields in any order, and toJson writes them
 * in list order.
 */
package app.graphql.adapters

import app.ngp.Name
import app.ngp.PhoneCode
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object PhoneCodeAdapter : Adapter<PhoneCode> {
  private val RESPONSE_NAMES: List<String> = listOf("phoneCodePrefix", "code", "name")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PhoneCode {
    var _phoneCodePrefix: String? = null
    var _code: String? = null
    var _name: Name? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The prefix may be null or missing without error, unlike code below.
        0 -> _phoneCodePrefix = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _code = StringAdapter.fromJson(reader, customScalarAdapters)
        // The nested name object is streamed to NameAdapter without buffering, and a JSON null
        // yields a null name.
        2 -> _name = NameAdapter.obj().nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // code is the only required field, so an object lacking it makes !! throw
    // NullPointerException.
    return PhoneCode(
      phoneCodePrefix = _phoneCodePrefix,
      code = _code!!,
      name = _name
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PhoneCode) {
    writer.name("phoneCodePrefix")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.phoneCodePrefix)
    writer.name("code")
    StringAdapter.toJson(writer, customScalarAdapters, value.code)
    writer.name("name")
    NameAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.name)
  }
}
