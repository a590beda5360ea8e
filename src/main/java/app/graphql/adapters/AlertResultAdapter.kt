/*
 * Maps a moderation error, which carries a required type name and an optional alert, to and from
 * JSON, handing the alert object to AlertAdapter.
 */
package app.graphql.adapters

import app.ngp.Alert
import app.ngp.UpiHandleModerationError
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object AlertResultAdapter : Adapter<UpiHandleModerationError> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename", "alert")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpiHandleModerationError {
    var _typename: String? = null
    var _alert: Alert? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        // obj(true) buffers the alert before AlertAdapter reads it, and a JSON null or an absent
        // field leaves the alert null.
        1 -> _alert = AlertAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // __typename is required, so if the response lacked it, !! throws NullPointerException.
    return UpiHandleModerationError(
      typename = _typename!!,
      alert = _alert
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpiHandleModerationError) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    writer.name("alert")
    // The alert field is always written, as JSON null when value.alert is null.
    AlertAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.alert)
  }
}
