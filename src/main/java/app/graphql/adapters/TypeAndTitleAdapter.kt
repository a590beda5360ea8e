/*
 * Reads and writes AppInfo from a JSON object whose type and title fields are both optional;
 * WrappedStringAdapter3 converts type to PlayerType2, and title is a plain nullable string.
 */
package app.graphql.adapters

import app.adapters.WrappedStringAdapter3
import app.media.PlayerType2
import app.ngp.AppInfo
import s5.Adapter
import s5.Adapters
import s5.CustomScalarAdapters
import w5.JsonReader
import w5.JsonWriter

object TypeAndTitleAdapter : Adapter<AppInfo> {
  private val RESPONSE_NAMES = listOf("type", "title")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppInfo {
    var _type: PlayerType2? = null
    var title: String? = null

    // Index 0 is type and 1 is title; a field that is absent from the object leaves its variable
    // null, and any other result ends the loop.
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _type = Adapters.nullable(WrappedStringAdapter3).fromJson(reader, customScalarAdapters)
        1 -> title = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Nothing is asserted, so an empty object yields AppInfo with both type and title null.
    return AppInfo(
      type = _type,
      title = title
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AppInfo) {
    writer.name("type")
    Adapters.nullable(WrappedStringAdapter3).toJson(writer, customScalarAdapters, value.type)
    writer.name("title")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
  }
}
