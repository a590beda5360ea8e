/*
 * Decodes a UpiHandleAvailability by first reading __typename. It then runs two separate checks,
 * each after its own rewind, built from that name and the strings "UPIHandleAvailable" and
 * "UPIHandleUnavailableError". Each check that holds fills its property through
 * UpiHandleAvailableAdapter or UpiHandleUnavailableErrorAdapter, and each that fails leaves it
 * null. toJson writes __typename, then each non-null branch inline.
 */
package app.graphql.adapters

import app.ngp.UpiHandleAvailability
import s5.Adapter
import s5.Adapters
import s5.CustomScalarAdapters
import w5.JsonReader
import w5.JsonWriter

object UpiHandleResultAdapter: Adapter<UpiHandleAvailability> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpiHandleAvailability {
    var _typename: String? = null

    loop@while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    val __typename = _typename

    // __typename is required because both branch checks depend on it.
    if (__typename == null) {
      throw IllegalStateException("__typename was not found".toString())
    }

    reader.rewind()
    val _onUPIHandleAvailable =
        if(s5.i_2.a(s5.i_2.c("UPIHandleAvailable"),
        customScalarAdapters.f(), __typename)) {
      UpiHandleAvailableAdapter.fromJson(reader, customScalarAdapters)
    } else {
      null
    }

    // A second rewind is needed because the first branch may have read through the object. The two
    // checks are independent rather than else-if, so nothing in this code stops both properties
    // from being set.
    reader.rewind()
    val _onUPIHandleUnavailableError =
        if(s5.i_2.a(s5.i_2.c("UPIHandleUnavailableError"),
        customScalarAdapters.f(), __typename)) {
      UpiHandleUnavailableErrorAdapter.fromJson(reader, customScalarAdapters)
    } else {
      null
    }

    return UpiHandleAvailability(
      __typename = __typename,
      onUPIHandleAvailable = _onUPIHandleAvailable,
      onUPIHandleUnavailableError = _onUPIHandleUnavailableError
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpiHandleAvailability
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    if (value.onUPIHandleAvailable != null) {
      UpiHandleAvailableAdapter.toJson(writer, customScalarAdapters, value.onUPIHandleAvailable)
    }
    if (value.onUPIHandleUnavailableError != null) {
      UpiHandleUnavailableErrorAdapter.toJson(writer, customScalarAdapters,
          value.onUPIHandleUnavailableError)
    }
  }
}
