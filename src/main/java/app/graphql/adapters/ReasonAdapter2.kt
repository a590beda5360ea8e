/*
 * Reads and writes LimitsExceededError as a JSON object with a nullable reason enum and a nullable
 * localized string object, each handled by its own adapter.
 */
package app.graphql.adapters

import app.graphql.enums.ReasonEnumAdapter
import app.media.Reason
import app.ngp.LimitsExceededError
import app.ngp.LocalizedString
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ReasonAdapter2 : Adapter<LimitsExceededError> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LimitsExceededError {
    var reason: Reason? = null
    var localizedString: LocalizedString? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The enum value goes through ReasonEnumAdapter, wrapped in nullable() so that a JSON null
        // gives a null reason.
        0 -> reason = `ReasonEnumAdapter`.nullable().fromJson(reader, customScalarAdapters)
        // obj() wraps LocalizedStringAdapter in the nested object's begin and end, and nullable()
        // lets the whole field be null.
        1 -> localizedString = `LocalizedStringAdapter`.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Both fields are optional, so an object with neither key still builds a LimitsExceededError
    // with two nulls.
    return LimitsExceededError(
      reason = reason,
      localizedString = localizedString
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: LimitsExceededError,
  ) {
    writer.name("reason")
    `ReasonEnumAdapter`.nullable().toJson(writer, customScalarAdapters, value.reason)
    writer.name("localizedString")
    `LocalizedStringAdapter`.obj().nullable().toJson(writer, customScalarAdapters, value.localizedString)
  }

  private val RESPONSE_NAMES = listOf("reason", "localizedString")
}
