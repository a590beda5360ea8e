/*
 * Converts an Achievement2 between JSON and object form using the "achievementName" and "message"
 * fields. fromJson and toJson share only FIELD_NAMES, and the when maps indices 0 and 1 to its
 * first and second entries.
 */
package app.graphql.adapters

import app.ngp.Achievement2
import s5.Adapter
import s5.Adapters
import s5.CustomScalarAdapters
import w5.JsonReader
import w5.JsonWriter

public object AchievementMessageAdapter : Adapter<Achievement2> {
  private val FIELD_NAMES: List<String> = listOf(
    "achievementName",
    "message"
  )

  public override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): Achievement2 {
    var achievementName: String? = null
    var message: String? = null

    // The loop ends on any result from reader.g0 other than 0 or 1. A field that appears twice
    // keeps its last value.
    while (true) {
      when (reader.g0(FIELD_NAMES)) {
        0 -> achievementName = Adapters.a.fromJson(reader, customScalarAdapters)
        1 -> message = Adapters.i.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // achievementName!! throws NullPointerException if that field never arrived, while a missing
    // message just stays null.
    return Achievement2(
      achievementName = achievementName!!,
      message = message
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Achievement2,
  ) {
    writer.l0("achievementName")
    Adapters.a.toJson(writer, customScalarAdapters, value.achievementName)

    writer.l0("message")
    Adapters.i.toJson(writer, customScalarAdapters, value.message)
  }
}
