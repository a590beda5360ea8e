/*
 * Maps a JSON object with one optional upiSetHandle field to UpiSetData and back, handing the
 * field's contents to UpiSetHandleUnionAdapter.
 */
package app.graphql.adapters

import app.ngp.NgpUpiSetHandleData
import app.ngp.UpiSetData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object UpiSetHandleAdapter : Adapter<UpiSetData> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpiSetData {
    var upiSetHandle: NgpUpiSetHandleData? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) buffers the nested object before handing it over, which lets the union adapter
        // rewind and read it more than once. The nullable() outside it, together with the initial
        // null, makes a null or missing field give a null upiSetHandle.
        0 -> upiSetHandle = `UpiSetHandleUnionAdapter`.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return UpiSetData(
      upiSetHandle = upiSetHandle
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UpiSetData,
  ) {
    writer.name("upiSetHandle")
    `UpiSetHandleUnionAdapter`.obj(true).nullable().toJson(writer, customScalarAdapters, value.upiSetHandle)
  }

  private val RESPONSE_NAMES = listOf("upiSetHandle")
}
