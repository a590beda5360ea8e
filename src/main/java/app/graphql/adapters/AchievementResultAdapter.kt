/*
 * Turns the JSON object for an achievement mark-as-read result into an Achievement3 and back.
 * fromJson first scans for __typename, then rewinds the reader once per possible type and lets
 * that type's adapter reread the same object. Only branches whose type name matches are filled;
 * the rest stay null. toJson writes __typename and then the fields of each non-null branch into
 * the same object.
 */
package app.graphql.adapters

import app.ngp.Achievement3
import app.ngp.OnNGPAchievementAchievementLockedError
import app.ngp.OnNGPAchievementMarkAsReadSuccess
import app.ngp.OnNGPAchievementUnknownAchievementError
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object AchievementResultAdapter : Adapter<Achievement3> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Achievement3 {
    var __typename: kotlin.String? = null
    // The loop ends as soon as selectName returns anything other than 0, the index of __typename
    // in RESPONSE_NAMES, so __typename is the only field taken in this pass. The other fields are
    // left for the branch adapters after the rewind.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Without a type name no branch can be chosen, so a missing __typename throws
    // IllegalStateException instead of producing an empty result.
    check(__typename != null) {
      "__typename was not found"
    }

    reader.rewind()
    var onNGPAchievementMarkAsReadSuccess: OnNGPAchievementMarkAsReadSuccess? = null
    // For example, a __typename of "NGPAchievement_UnknownAchievementError" fails this check and
    // passes the next one, so only onNGPAchievementUnknownAchievementError is set.
    if (possibleTypes("NGPAchievement_MarkAsReadSuccess").evaluate(customScalarAdapters.variables(), __typename)) onNGPAchievementMarkAsReadSuccess = AchievementReadAdapter.fromJson(reader, customScalarAdapters)

    reader.rewind()
    var onNGPAchievementUnknownAchievementError: OnNGPAchievementUnknownAchievementError? = null
    if (possibleTypes("NGPAchievement_UnknownAchievementError").evaluate(customScalarAdapters.variables(), __typename)) onNGPAchievementUnknownAchievementError = UnknownAchievementErrorAdapter.fromJson(reader, customScalarAdapters)

    reader.rewind()
    var onNGPAchievementAchievementLockedError: OnNGPAchievementAchievementLockedError? = null
    if (possibleTypes("NGPAchievement_AchievementLockedError").evaluate(customScalarAdapters.variables(), __typename)) onNGPAchievementAchievementLockedError = RefreshAccountHolder.fromJson(reader, customScalarAdapters)

    return Achievement3(
      __typename = __typename,
      onNGPAchievementMarkAsReadSuccess = onNGPAchievementMarkAsReadSuccess,
      onNGPAchievementUnknownAchievementError = onNGPAchievementUnknownAchievementError,
      onNGPAchievementAchievementLockedError = onNGPAchievementAchievementLockedError
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Achievement3,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    // Branch adapters write no key of their own, so their fields land beside __typename in the
    // caller's object.
    if (value.onNGPAchievementMarkAsReadSuccess != null) {
    AchievementReadAdapter.toJson(writer, customScalarAdapters, value.onNGPAchievementMarkAsReadSuccess)
    }
    if (value.onNGPAchievementUnknownAchievementError != null) {
    UnknownAchievementErrorAdapter.toJson(writer, customScalarAdapters, value.onNGPAchievementUnknownAchievementError)
    }
    if (value.onNGPAchievementAchievementLockedError != null) {
    RefreshAccountHolder.toJson(writer, customScalarAdapters, value.onNGPAchievementAchievementLockedError)
    }
  }

  private val RESPONSE_NAMES = listOf("__typename")
}
