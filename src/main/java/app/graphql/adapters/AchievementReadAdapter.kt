/*
 * Reads and writes the success payload for marking an achievement as read, which has two required
 * strings and a readAt value of untyped JSON. fromJson collects the fields in any order and then
 * builds the object, while toJson writes the three fields in a fixed order.
 */
package app.graphql.adapters

import app.ngp.OnNGPAchievementMarkAsReadSuccess
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AchievementReadAdapter : Adapter<OnNGPAchievementMarkAsReadSuccess> {
  private val RESPONSE_NAMES: List<String> = listOf("achievementName", "idempotentKey", "readAt")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnNGPAchievementMarkAsReadSuccess {
    var _achievementName: String? = null
    var _idempotentKey: String? = null
    var _readAt: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _achievementName = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _idempotentKey = StringAdapter.fromJson(reader, customScalarAdapters)
        // AnyAdapter keeps readAt as whatever JSON value arrives, such as a string, number, map or
        // list, with no conversion to a typed value.
        2 -> _readAt = AnyAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Every field is required, so if one never appeared in the object, its !! throws
    // NullPointerException here.
    return OnNGPAchievementMarkAsReadSuccess(
      achievementName = _achievementName!!,
      idempotentKey = _idempotentKey!!,
      readAt = _readAt!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnNGPAchievementMarkAsReadSuccess) {
    writer.name("achievementName")
    StringAdapter.toJson(writer, customScalarAdapters, value.achievementName)
    writer.name("idempotentKey")
    StringAdapter.toJson(writer, customScalarAdapters, value.idempotentKey)
    writer.name("readAt")
    AnyAdapter.toJson(writer, customScalarAdapters, value.readAt)
  }
}
