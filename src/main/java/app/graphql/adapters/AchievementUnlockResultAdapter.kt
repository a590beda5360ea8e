/*
 * Decodes a polymorphic achievement-unlock result by first finding __typename and then letting
 * each matching fragment adapter read the same object. Only a fragment whose type condition holds
 * is filled, and the others stay null. toJson reverses this: it writes __typename and then the
 * fields of every non-null fragment into the same JSON object.
 */
package app.graphql.adapters

import app.ngp.NgpAchievementUnlock
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object AchievementUnlockResultAdapter : Adapter<NgpAchievementUnlock> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpAchievementUnlock {
    var _typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // An object without __typename can't be matched to any fragment, so decoding fails with an
    // IllegalStateException carrying this message.
    check(_typename != null) {
      "__typename was not found"
    }
    // Each fragment whose type condition matches __typename reads the object again from the start
    reader.rewind()
    // evaluate tests _typename against the listed type name, using the operation variables. For
    // example, a __typename of NGPAchievement_UnknownAchievementError leaves this null and fills
    // only the second fragment.
    val _onUnlockSuccess = if (possibleTypes("NGPAchievement_UnlockSuccess").evaluate(customScalarAdapters.variables(), _typename)) AchievementAdapter.fromJson(reader, customScalarAdapters)
    else null
    reader.rewind()
    val _onUnknownAchievementError = if (possibleTypes("NGPAchievement_UnknownAchievementError").evaluate(customScalarAdapters.variables(), _typename)) UnknownAchievementErrorAdapter.fromJson(reader,
        customScalarAdapters) else null
    reader.rewind()
    val _onArchivedAchievementError = if (possibleTypes("NGPAchievement_ArchivedAchievementError").evaluate(customScalarAdapters.variables(), _typename)) AchievementMessageAdapter.fromJson(reader,
        customScalarAdapters) else null
    return NgpAchievementUnlock(
      typename = _typename,
      onUnlockSuccess = _onUnlockSuccess,
      onUnknownAchievementError = _onUnknownAchievementError,
      onArchivedAchievementError = _onArchivedAchievementError
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpAchievementUnlock) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    // Fragment adapters write their fields without a name of their own, so those fields join
    // __typename in one object instead of being nested.
    if (value.onUnlockSuccess != null) {
      AchievementAdapter.toJson(writer, customScalarAdapters, value.onUnlockSuccess)
    }
    if (value.onUnknownAchievementError != null) {
      UnknownAchievementErrorAdapter.toJson(writer, customScalarAdapters, value.onUnknownAchievementError)
    }
    if (value.onArchivedAchievementError != null) {
      AchievementMessageAdapter.toJson(writer, customScalarAdapters, value.onArchivedAchievementError)
    }
  }
}
