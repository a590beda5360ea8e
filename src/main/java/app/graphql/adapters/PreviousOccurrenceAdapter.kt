/*
 * Wraps the value of the "ngpLeaderboard_previousOccurrence" field in an NgpPreviousOccurrenceData
 * and hands the nested object to NgpLeaderboardPreviousOccurrence3Adapter. Both directions build
 * the same chain, Adapters.b(Adapters.c(..., true)), so reading and writing treat the value alike,
 * and the field may be null.
 */
package app.graphql.adapters

import app.ngp.NgpLeaderboardPreviousOccurrence3
import app.ngp.NgpPreviousOccurrenceData
import s5.Adapter
import s5.Adapters
import s5.CustomScalarAdapters
import w5.JsonReader
import w5.JsonWriter

public object PreviousOccurrenceAdapter : Adapter<NgpPreviousOccurrenceData> {
  private val FIELD_NAMES: List<String> = listOf(
    "ngpLeaderboard_previousOccurrence"
  )

  public override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): NgpPreviousOccurrenceData {
    var ngpLeaderboardPreviousOccurrence: NgpLeaderboardPreviousOccurrence3? = null

    while (true) {
      when (reader.g0(FIELD_NAMES)) {
        // The key keeps its underscore form both in FIELD_NAMES and in toJson while the Kotlin
        // property is camelCase, so the two string literals must stay identical.
        0 -> ngpLeaderboardPreviousOccurrence =
            Adapters.b(Adapters.c(NgpLeaderboardPreviousOccurrence3Adapter,
            true)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // An absent key leaves ngpLeaderboardPreviousOccurrence null instead of failing.
    return NgpPreviousOccurrenceData(
      ngpLeaderboardPreviousOccurrence = ngpLeaderboardPreviousOccurrence
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NgpPreviousOccurrenceData,
  ) {
    writer.l0("ngpLeaderboard_previousOccurrence")
    Adapters.b(Adapters.c(NgpLeaderboardPreviousOccurrence3Adapter, true)).toJson(writer,
        customScalarAdapters, value.ngpLeaderboardPreviousOccurrence)
  }
}
